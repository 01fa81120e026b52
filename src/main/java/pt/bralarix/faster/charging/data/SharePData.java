/*
 * Stores the app's boolean flags under string keys in one private preferences file, share_data,
 * which every other class reads and writes through.
 */
package pt.bralarix.faster.charging.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one store of flags: settings, app state and what the charging managers save. */
public class SharePData {
    private final SharedPreferences preferences;

    private SharePData(Context context) {
        preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a fresh wrapper, but all of them open the same file, so a flag set through
     * one is seen through the others.
     */
    public static SharePData getInstance(Context context) {
        return new SharePData(context);
    }

    public boolean getValue(String key) {
        // A key that was never set reads as false, the same as one set to false.
        return preferences.getBoolean(key, false);
    }

    /** An unset key gives defValue: each setting has its own default. */
    public boolean getValue(String key, boolean defValue) {
        return hasKey(key) ? getValue(key) : defValue;
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    public void setData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
