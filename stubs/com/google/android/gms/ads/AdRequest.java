package com.google.android.gms.ads;

/** Stand-in for the ads SDK's request: empty, as there is no ad server. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
