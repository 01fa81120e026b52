package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK: with no ad server, nothing to set up. */
public class MobileAds {
    /**
     * Empty in this stub; the SDK initializes itself here.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
