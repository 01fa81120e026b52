/*
 * The settings and launch screen. onCreate shows each row's stored setting, hands the first three
 * rows to SettingPresenter and counts txtBattery up to the battery level. onPause writes every row
 * back, so SharePData gets the settings whenever the screen leaves the front. Optimize switches
 * the radios off and opens DoneActivity; restore opens the dialog that asks first.
 */
package pt.bralarix.faster.charging.uis;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import customview.CustomLinearLayout;

import pt.bralarix.faster.charging.R;
import pt.bralarix.faster.charging.data.SharePData;
import pt.bralarix.faster.charging.functions.ChargingManager;
import pt.bralarix.faster.charging.models.TextViewAnimation;
import pt.bralarix.faster.charging.setting.SettingPresenter;

/** The launcher screen; started with IS_OPTIMIZE, it optimizes at once. */
public class MainActivity extends BaseActivity {
    /** The rows' settings, with the defaults that BroadCastCharging uses. */
    private static final int[] SETTINGS = {R.string.auto_run_app_and_optimize, R.string.show_dialog_when_plug_charger,
            R.string.do_not_run_app_when_plug_charger, R.string.auto_exit_app_when_unplug_charger,
            R.string.restore_state_when_unplug};
    /**
     * Position i of SETTINGS, DEFAULTS and rows belong together, so all three must keep the same
     * order and length.
     */
    private static final boolean[] DEFAULTS = {true, false, false, true, true};

    @BindView(R.id.txtBattery)
    TextView txtBattery;
    @BindViews({R.id.rowAutoRun, R.id.rowAsk, R.id.rowDoNothing, R.id.rowAutoExit, R.id.rowRestore})
    List<CustomLinearLayout> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharePData share = SharePData.getInstance(this);
        // On a first run no key is stored, so rows 0, 3 and 4 come up selected from DEFAULTS.
        for (int i = 0; i < SETTINGS.length; i++) if (share.getValue(getString(SETTINGS[i]), DEFAULTS[i])) rows.get(i).setSelected();
        // Runs after the stored values are applied, so the presenter sees them.
        new SettingPresenter().initRadioButton(rows.get(0), rows.get(1), rows.get(2));

        int level = ((BatteryManager) getSystemService(BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // With the level at 80, the text counts from 0 up to 80%; the true flag drops decimals.
        txtBattery.startAnimation(new TextViewAnimation(txtBattery, 0, level, "%", 1000, true));
        // Comes last, so the views are bound and the animation started before the screen optimizes
        // without a click.
        if (getIntent().getBooleanExtra("IS_OPTIMIZE", false)) optimize();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharePData share = SharePData.getInstance(this);
        for (int i = 0; i < SETTINGS.length; i++) share.setData(getString(SETTINGS[i]), rows.get(i).isSelected());
    }

    @OnClick(R.id.btnOptimize)
    public void optimize() {
        new ChargingManager(this).start();
        startActivity(new Intent(this, DoneActivity.class));
    }

    @OnClick(R.id.btnRestore)
    public void restore() {
        startActivity(new Intent(this, DialogAskToRestore.class));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }
}
