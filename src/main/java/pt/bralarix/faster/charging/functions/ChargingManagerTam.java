/*
 * Does for the system-wide auto-sync switch what ChargingManager does for Wi-Fi and Bluetooth.
 * start records the current setting unless a record is pending, then turns sync off.
 * restoreDeviceState writes the recorded value back and clears the pending flag, and does nothing
 * when none is pending. Its keys differ from ChargingManager's, so restoring one never touches the
 * other's record.
 */
package pt.bralarix.faster.charging.functions;

import android.content.ContentResolver;
import android.content.Context;

import pt.bralarix.faster.charging.data.SharePData;

/** Switches automatic sync off while charging, and puts back what the phone had. */
public class ChargingManagerTam {
    private static final String SAVED = "charging_manager_tam_saved";
    private static final String SYNC = "charging_manager_tam_sync";

    private final SharePData share;

    public ChargingManagerTam(Context context) {
        share = SharePData.getInstance(context);
    }

    public void start() {
        if (!share.getValue(SAVED)) {
            share.setData(SYNC, ContentResolver.getMasterSyncAutomatically());
            share.setData(SAVED, true);
        }
        ContentResolver.setMasterSyncAutomatically(false);
    }

    public void restoreDeviceState() {
        if (!share.getValue(SAVED)) return;
        ContentResolver.setMasterSyncAutomatically(share.getValue(SYNC));
        share.setData(SAVED, false);
    }
}
