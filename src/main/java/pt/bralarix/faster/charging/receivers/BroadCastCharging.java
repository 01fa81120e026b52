/*
 * Reacts to power broadcasts using boolean preferences read through SharePData. When power is
 * connected, it either does nothing, opens the DialogAsk prompt, or starts MainActivity with the
 * optimize extra. When power is disconnected or the battery changes, it clears the stored charging
 * state, may send a close broadcast, and may restore device state through both charging managers.
 * onReceive stores the context in a field first, because getValueData reads preferences through
 * that field.
 */
package pt.bralarix.faster.charging.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pt.bralarix.faster.charging.R;
import pt.bralarix.faster.charging.data.SharePData;
import pt.bralarix.faster.charging.functions.ChargingManager;
import pt.bralarix.faster.charging.functions.ChargingManagerTam;
import pt.bralarix.faster.charging.uis.DialogAsk;
import pt.bralarix.faster.charging.uis.MainActivity;

public class BroadCastCharging extends BroadcastReceiver {
    /**
     * Set at the start of each onReceive, and getValueData depends on it.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            // The checks run in a fixed order: the opt-out ends handling before the focus check is
            // made, and the dialog preference takes priority over auto-run.
            if (getValueData(R.string.do_not_run_app_when_plug_charger, false)) return;
            // Nothing is launched while the stored my_app_focused flag is set.
            if (SharePData.getInstance(context).getValue("my_app_focused"))
                return;
            if (getValueData(R.string.show_dialog_when_plug_charger, false)) {
                Intent it = new Intent(context, DialogAsk.class);
                // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK
                // with it replaces any existing task with the dialog.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(it);
            } else {
                if (getValueData(R.string.auto_run_app_and_optimize, true)) {
                    context.startActivity(new Intent(context, MainActivity.class).putExtra("IS_OPTIMIZE", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }

        } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED) || action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            SharePData.getInstance(context).setData("charging_state", false);
            if (getValueData(R.string.auto_exit_app_when_unplug_charger, true)) {
                Intent broadcastIntent = new Intent();
                // This custom action goes to whatever receivers listen for it; this receiver does
                // not handle it.
                broadcastIntent.setAction("COM.PACKAGE.ACTION_CLOSE");
                context.sendBroadcast(broadcastIntent);
            }
            if (getValueData(R.string.restore_state_when_unplug, true)) {
                new ChargingManager(context).restoreDeviceState();
                new ChargingManagerTam(context).restoreDeviceState();

            }

        }
    }

    /**
     * Turns the string resource into a preference key and returns its stored boolean, with
     * defValue passed as the default.
     */
    private boolean getValueData(int keyDataID, boolean defValue) {
        String keyData = mContext.getString(keyDataID);
        SharePData share = SharePData.getInstance(mContext);
        return share.getValue(keyData, defValue);
    }
}
