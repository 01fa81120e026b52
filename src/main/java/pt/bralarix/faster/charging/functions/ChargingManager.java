/*
 * Turns Wi-Fi and Bluetooth off for charging and later switches them back to how they were. The
 * earlier state is kept in SharePData, so another instance, or a later run of the app, can restore
 * it. The SAVED flag pairs the calls: start records only when no record is pending, and
 * restoreDeviceState acts only when one is, then clears it.
 */
package pt.bralarix.faster.charging.functions;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;

import pt.bralarix.faster.charging.data.SharePData;

/** Switches Wi-Fi and Bluetooth off while charging, and puts back what the phone had. */
public class ChargingManager {
    private static final String SAVED = "charging_manager_saved";
    private static final String WIFI = "charging_manager_wifi";
    private static final String BLUETOOTH = "charging_manager_bluetooth";

    private final SharePData share;
    private final WifiManager wifiManager;
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    public ChargingManager(Context context) {
        share = SharePData.getInstance(context);
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** A state saved and not yet restored is kept: it is what the phone had. */
    public void start() {
        if (!share.getValue(SAVED)) {
            share.setData(WIFI, wifiManager.isWifiEnabled());
            share.setData(BLUETOOTH, bluetoothAdapter.isEnabled());
            share.setData(SAVED, true);
        }
        // Runs on every start, so a repeated start turns the radios off again without overwriting
        // the first record.
        wifiManager.setWifiEnabled(false);
        bluetoothAdapter.disable();
    }

    public void restoreDeviceState() {
        if (!share.getValue(SAVED)) return;
        wifiManager.setWifiEnabled(share.getValue(WIFI));
        if (share.getValue(BLUETOOTH)) bluetoothAdapter.enable();
        else bluetoothAdapter.disable();
        share.setData(SAVED, false);
    }
}
