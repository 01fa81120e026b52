/*
 * Completion screen shown after an optimization pass. onCreate records a RateHelper start, loads
 * ads for non-premium users, and chains three animations: the image scales in, then the Done
 * button fades in, then the ad frame animates in. Ads try the native express unit first and fall
 * back to the banner if it fails. Leaving through the Done button or Back calls finish and starts
 * ChargingManagerTam. onPause starts it as well unless an ad was opened.
 */
package pt.bralarix.faster.charging.uis;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

import pt.content.helper.AdsHelper;
import pt.content.helper.RateHelper;
import pt.bralarix.faster.charging.R;
import pt.bralarix.faster.charging.functions.ChargingManagerTam;

public class DoneActivity extends BaseActivity implements AdsHelper.AdLoadFailListener {

    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.adViewNE)
    NativeExpressAdView adViewNE;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Cleared when the native ad is opened; after that, onPause no longer starts
     * ChargingManagerTam.
     */
    Boolean noAdOpened = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RateHelper.actionStart(this);
        // Premium users get no ad initialization or request, so the ad views stay unloaded.
        if (!RateHelper.isPremium(this)) {
            MobileAds.initialize(this, getString(R.string.appID));
            loadAds();
        }

        Animation anim_scale_in = AnimationUtils.loadAnimation(this, R.anim.anim_72111_scale_in);
        imageView.startAnimation(anim_scale_in);
        anim_scale_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The button is made visible only when the image animation ends.
                btnDone.setVisibility(View.VISIBLE);
                Animation anim_fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_72111_fade_in);
                btnDone.startAnimation(anim_fade_in);
                anim_fade_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The ad frame is shown last, after the button's fade ends.
                        frameLayout.setVisibility(View.VISIBLE);
                        Animation anim_ads = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_72111_ads);
                        frameLayout.startAnimation(anim_ads);
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    }



    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // If the native ad fails to load, that view is hidden and a banner is requested in adView
        // instead.
        adViewNE.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                adViewNE.setVisibility(View.INVISIBLE);
                adView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                // Opening the native ad sets this flag, so the pause it causes does not start
                // ChargingManagerTam.
                noAdOpened = false;
                super.onAdOpened();
            }
        });
        adViewNE.loadAd(adRequest);

    }

    /**
     * The AdsHelper callbacks are left empty; this screen handles its ads through the listener set
     * in loadAds.
     */
    @Override
    public void onLoadAds(View adView) {

    }

    @Override
    public void onAdLoadFail() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_done;
    }

    @OnClick(R.id.btnDone)
    public void btnDoneClicked() {
        exitDoneActivity();
    }

    private void exitDoneActivity() {
        // finish only schedules the close, so the manager start and the exit transition below
        // still run in this call.
        finish();
        new ChargingManagerTam(this).start();
        overridePendingTransition(R.anim.slide_in_alpha, R.anim.slide_out_button);
    }

    @Override
    public void onBackPressed() {
        // Runs the same exit path before the default Back handling, which also finishes the
        // activity.
        exitDoneActivity();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // This also runs on the pause that follows exitDoneActivity, which has already called
        // start once.
        if (noAdOpened) {
            new ChargingManagerTam(this).start();
        }
        super.onPause();
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }
}
