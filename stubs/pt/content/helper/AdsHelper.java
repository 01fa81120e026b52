package pt.content.helper;

import android.view.View;

/** Stand-in for the maker's helper library. */
public class AdsHelper {
    public interface AdLoadFailListener {
        void onLoadAds(View adView);

        void onAdLoadFail();
    }
}
