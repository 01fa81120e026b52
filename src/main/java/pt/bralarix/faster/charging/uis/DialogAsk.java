/*
 * Prompt screen started by the charging receiver, able to wake the device and show over the lock
 * screen. It gives BaseActivity its layout and no toolbar. Its generated binding wires the two
 * buttons: No just closes the prompt, while Yes opens MainActivity in a fresh task with the
 * optimize extra and then finishes.
 */
package pt.bralarix.faster.charging.uis;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import butterknife.OnClick;

import pt.bralarix.faster.charging.R;

public class DialogAsk extends BaseActivity {

    @Override
    public void onAttachedToWindow() {
        // The flags are added once the window is attached, so the prompt turns the screen on,
        // keeps it on and dismisses the keyguard.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager
                .LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_ask;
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
        Intent it = new Intent(this, MainActivity.class);
        it.putExtra("IS_OPTIMIZE", true);
        // CLEAR_TASK combined with NEW_TASK discards the existing task, so MainActivity starts as
        // its root.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        finish();

    }
}
