/*
 * Single-method callback that receives a boolean through isHomePress.
 */
package pt.bralarix.faster.charging.uis;

public interface HomePress {
    public void isHomePress(boolean isView);
}
