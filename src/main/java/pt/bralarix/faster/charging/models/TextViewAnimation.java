/*
 * Animates a TextView's number from one value to another by overriding applyTransformation, which
 * the animation framework calls on each frame with the interpolated time. Each frame computes the
 * value between from and to and writes it with the suffix appended. The noDecimal flag can only be
 * set through the second constructor and chooses between truncating to an int and printing up to
 * two decimals with US symbols.
 */
package pt.bralarix.faster.charging.models;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TextViewAnimation extends Animation {
    private TextView txt;
    private float from, to;
    private String suffix;
    boolean noDecimal = false;

    public TextViewAnimation(TextView textView, float from, float to, String suffix, long milliSeconds) {
        super();
        this.txt = textView;
        this.from = from;
        this.to = to;
        this.suffix = suffix;
        this.setDuration(milliSeconds);
    }

    public TextViewAnimation(TextView textView, float from, float to, String suffix, long milliSeconds, boolean noDecimal) {
        this(textView, from, to, suffix, milliSeconds);
        this.noDecimal = noDecimal;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // With from 20, to 80 and interpolatedTime 0.5, value is 20 + 60 * 0.5 = 50.
        float value = from + (to - from) * interpolatedTime;
        if (noDecimal) {
            // The cast truncates toward zero, so 49.9 shows as 49.
            txt.setText((int) value + suffix);

        } else {
            // Locale.US fixes the separator as a dot, and "#.##" drops trailing zeros, so 3.5
            // prints as 3.5 and 3.456 as 3.46.
            DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            txt.setText(decimalFormat.format(value) + suffix);
        }

    }
}
