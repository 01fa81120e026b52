/*
 * Confirmation screen with no toolbar. Its onAttachedToWindow is empty, so it adds no lock-screen
 * flags. Yes restores device state through ChargingManager only and then closes; No just closes.
 */
package pt.bralarix.faster.charging.uis;

import android.support.v7.widget.Toolbar;

import butterknife.OnClick;

import pt.bralarix.faster.charging.R;
import pt.bralarix.faster.charging.functions.ChargingManager;

public class DialogAskToRestore extends BaseActivity {

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_ask_to_restore;
    }


    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @OnClick(R.id.btn_no)
    public void clickNo() {
        finish();
    }

    @OnClick(R.id.btn_yes)
    public void clickYes() {
        // restore
        new ChargingManager(this).restoreDeviceState();
        finish();

    }
}
