/*
 * Robolectric tests that drive the app through its charger broadcasts and its screens. They cover
 * plugging and unplugging, the two dialogs, the done screen, the settings rows, SettingPresenter
 * and TextViewAnimation. Each test gets a fresh Robolectric application, so stored flags and
 * device switches start clean. The helpers send a broadcast and run the main looper so receivers
 * finish before the test reads which screen, if any, they started.
 */
package pt.bralarix.faster.charging.uis;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Transformation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

import customview.CustomLinearLayout;
import pt.bralarix.faster.charging.R;
import pt.bralarix.faster.charging.data.SharePData;
import pt.bralarix.faster.charging.functions.ChargingManager;
import pt.bralarix.faster.charging.functions.ChargingManagerTam;
import pt.bralarix.faster.charging.models.TextViewAnimation;
import pt.bralarix.faster.charging.setting.SettingPresenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit builds a new instance for each test, so these handles belong to that test's own
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharePData share = SharePData.getInstance(app);
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

    /**
     * Sends the action, lets every receiver run, and returns the class name of the next activity
     * started, or null when none was.
     */
    private String send(String action) {
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper; without this idle the receivers would not
        // have run yet.
        shadowOf(getMainLooper()).idle();
        return nextStarted();
    }

    private String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // and a test can check that nothing further was started.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private void set(int setting, boolean value) {
        share.setData(app.getString(setting), value);
    }

    /** The idle lets the next click through the debouncing listener. */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Compares row i's selection with the i-th argument, in the binding order of the rows.
     */
    private static void assertRows(MainActivity main, boolean... selected) {
        for (int i = 0; i < selected.length; i++) assertEquals(selected[i], main.rows.get(i).isSelected());
    }

    @Test
    public void plugOptimizesByDefault() {
        // Wi-Fi is switched on first, so finding it off later shows the optimize ran.
        wifi.setWifiEnabled(true);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent, so its IS_OPTIMIZE extra reaches onCreate; that is what
        // makes DoneActivity open without a click.
        Robolectric.buildActivity(MainActivity.class, started).setup().pause();
        assertFalse(wifi.isWifiEnabled());
        assertEquals(DoneActivity.class.getName(), nextStarted());
    }

    @Test
    public void plugStartsNothingWhenAppInFrontOptedOutOrAutoRunOff() {
        set(R.string.show_dialog_when_plug_charger, true);
        // A resumed screen sets my_app_focused, so this plug starts nothing even with the ask
        // setting on.
        ActivityController<DialogAskToRestore> screen = Robolectric.buildActivity(DialogAskToRestore.class).setup();
        assertNull(send(Intent.ACTION_POWER_CONNECTED));
        screen.pause();
        // The pause cleared the flag, so the same plug now opens DialogAsk.
        assertEquals(DialogAsk.class.getName(), send(Intent.ACTION_POWER_CONNECTED));
        set(R.string.do_not_run_app_when_plug_charger, true);
        // The do-not-run setting wins while the ask setting is still on.
        assertNull(send(Intent.ACTION_POWER_CONNECTED));
        set(R.string.do_not_run_app_when_plug_charger, false);
        set(R.string.show_dialog_when_plug_charger, false);
        set(R.string.auto_run_app_and_optimize, false);
        // With every plug setting off, auto run included, nothing starts either.
        assertNull(send(Intent.ACTION_POWER_CONNECTED));
    }

    /**
     * Turns all three on and runs both managers, so each records on; then it checks all three went
     * off, leaving callers to see whether a restore brings them back.
     */
    private void optimize() {
        wifi.setWifiEnabled(true);
        bluetooth.enable();
        ContentResolver.setMasterSyncAutomatically(true);
        new ChargingManager(app).start();
        new ChargingManagerTam(app).start();
        assertFalse(wifi.isWifiEnabled() || bluetooth.isEnabled() || ContentResolver.getMasterSyncAutomatically());
    }

    /**
     * Optimizes with a DialogAskToRestore screen open, unplugs, and returns that screen so callers
     * can see whether the unplug closed it.
     */
    private Activity optimizeAndUnplug() {
        optimize();
        Activity screen = Robolectric.setupActivity(DialogAskToRestore.class);
        send(Intent.ACTION_POWER_DISCONNECTED);
        return screen;
    }

    @Test
    public void unplugClosesScreensAndRestoresBothManagersUnlessSettingsOff() {
        // Under default settings the unplug finishes the open screen, and both managers restore
        // all three switches to on.
        assertTrue(optimizeAndUnplug().isFinishing());
        assertTrue(wifi.isWifiEnabled() && bluetooth.isEnabled() && ContentResolver.getMasterSyncAutomatically());

        set(R.string.auto_exit_app_when_unplug_charger, false);
        set(R.string.restore_state_when_unplug, false);
        // The first unplug cleared both pending records, so this second optimize records on again.
        // With auto exit and restore off, the screen stays open and the switches stay off.
        assertFalse(optimizeAndUnplug().isFinishing());
        assertFalse(wifi.isWifiEnabled() || ContentResolver.getMasterSyncAutomatically());
    }

    @Test
    public void dialogAskShowsOverLockScreenAndYesOptimizesInNewTask() {
        DialogAsk dialog = Robolectric.setupActivity(DialogAsk.class);
        // The window flag lets the dialog show over the lock screen.
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        click(dialog.findViewById(R.id.btn_yes));
        Intent started = shadowOf(app).getNextStartedActivity();
        // Each flag is tested with a mask, so other flags on the intent, such as NEW_TASK, do not
        // affect the check.
        assertTrue(started.getBooleanExtra("IS_OPTIMIZE", false) && dialog.isFinishing()
                && (started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // A fresh dialog, because the first one is already finishing.
        dialog = Robolectric.setupActivity(DialogAsk.class);
        click(dialog.findViewById(R.id.btn_no));
        // No starts nothing and still closes the dialog.
        assertTrue(nextStarted() == null && dialog.isFinishing());
    }

    @Test
    public void dialogAskToRestoreYesRestoresOnlyChargingManager() {
        optimize();
        DialogAskToRestore dialog = Robolectric.setupActivity(DialogAskToRestore.class);
        // No closes the dialog and leaves Wi-Fi off.
        click(dialog.findViewById(R.id.btn_no));
        assertTrue(dialog.isFinishing() && !wifi.isWifiEnabled());

        dialog = Robolectric.setupActivity(DialogAskToRestore.class);
        click(dialog.findViewById(R.id.btn_yes));
        // Yes restores only ChargingManager's record: Wi-Fi comes back, while sync, recorded by
        // ChargingManagerTam, stays off.
        assertTrue(dialog.isFinishing() && wifi.isWifiEnabled() && !ContentResolver.getMasterSyncAutomatically());
    }

    @Test
    public void doneAnimatesInFallsBackToBannerAndDoneSwitchesSyncOffOnce() {
        ContentResolver.setMasterSyncAutomatically(true);
        // Only created, not started, so the entrance animation can be stepped task by task in the
        // loop below.
        ActivityController<DoneActivity> controller = Robolectric.buildActivity(DoneActivity.class).create();
        DoneActivity done = controller.get();
        assertEquals(View.INVISIBLE, done.adViewNE.getVisibility());
        // Frame by frame: the button shows, then the ads.
        for (int i = 0; i < 1000 && done.btnDone.getVisibility() != View.VISIBLE; i++)
            shadowOf(getMainLooper()).runOneTask();
        // The loop stops after 1000 tasks, so a button that never shows fails here instead of
        // hanging. Once the button shows, the ads frame is still hidden.
        assertEquals(View.INVISIBLE, done.frameLayout.getVisibility());
        shadowOf(getMainLooper()).idle();
        // Running the rest of the queue finishes the entrance, after which the ads frame is
        // visible.
        assertEquals(View.VISIBLE, done.frameLayout.getVisibility());

        // Brought to resumed and visible, so the click reaches a live window.
        controller.start().resume().visible();
        click(done.btnDone);
        controller.pause();
        // Sync was switched on at the test's start and is off after the click and pause.
        assertTrue(done.isFinishing() && !ContentResolver.getMasterSyncAutomatically());
        // The pause started it again, keeping what the phone had.
        new ChargingManagerTam(app).restoreDeviceState();
        // Reading true proves the record still holds the on set at the start, not the off from an
        // earlier start.
        assertTrue(ContentResolver.getMasterSyncAutomatically());
    }

    /** The README's start: as a phone's launcher does; prints the first screen. */
    @Test
    public void mainStartsFromLauncherWithLevelAndDefaultRows() throws Exception {
        // Sets the level the screen reads, so its count-up should end on 80%.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // Resolves the launcher activity from the manifest the way a launcher would, so the cast
        // below fails if the manifest names another screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        MainActivity main = (MainActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        // Runs what is queued on the main looper before the screen is read.
        shadowOf(getMainLooper()).idle();
        System.out.println(main.getTitle() + ": " + ShadowView.innerText(main.findViewById(android.R.id.content)));
        for (CustomLinearLayout row : main.rows)
            System.out.println((row.isSelected() ? "[x] " : "[ ] ") + ShadowView.innerText(row));
        assertEquals("80%", main.txtBattery.getText().toString());
        assertRows(main, true, false, false, true, true);
        // Launching without IS_OPTIMIZE starts no other screen.
        assertNull(nextStarted());
    }

    @Test
    public void rowPickedIsSavedAndThePlugActsOnIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().rows.get(1));
        click(controller.get().rows.get(4));
        // The pause writes the rows to SharePData and clears my_app_focused, so the plug below is
        // not held back by an app in front.
        controller.pause().stop().destroy();
        assertEquals(DialogAsk.class.getName(), send(Intent.ACTION_POWER_CONNECTED));
        // From the defaults true, false, false, true, true, the two clicks give false, true,
        // false, true, false: picking row 1 turned row 0 off, and row 4 simply flipped.
        assertRows(Robolectric.setupActivity(MainActivity.class), false, true, false, true, false);
    }

    @Test
    public void settingPresenterKeepsFirstInOrderOfSeveralSelected() {
        CustomLinearLayout[] rows = {new CustomLinearLayout(app, null), new CustomLinearLayout(app, null),
                new CustomLinearLayout(app, null)};
        rows[1].setSelected();
        rows[2].setSelected();
        // Rows 1 and 2 are on and row 0 is off going in; the presenter leaves only row 0 on.
        new SettingPresenter().initRadioButton(rows);
        assertTrue(rows[0].isSelected() && !rows[1].isSelected() && !rows[2].isSelected());
    }

    @Test
    public void textViewAnimationCountsUpWithAndWithoutDecimals() {
        TextView text = new TextView(app);
        // Halfway through, the default interpolator is at 0.5 too.
        for (boolean noDecimal : new boolean[]{false, true}) {
            TextViewAnimation animation = new TextViewAnimation(text, 0, 25, "%", 1000, noDecimal);
            // Start time 0 and a transformation at 500 put the 1000 ms animation at its halfway
            // point: 25 × 0.5 = 12.5, shown as 12.5%, or as 12% without decimals.
            animation.setStartTime(0);
            animation.getTransformation(500, new Transformation());
            assertEquals(noDecimal ? "12%" : "12.5%", text.getText().toString());
        }
    }
}
