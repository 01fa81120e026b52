package pt.content.helper;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the maker's helper library: with no app store, users are unpaid, never rated. */
public class RateHelper {
    public static boolean isPremium(Context context) {
        return false;
    }

    public static void actionStart(Activity activity) {
    }
}
