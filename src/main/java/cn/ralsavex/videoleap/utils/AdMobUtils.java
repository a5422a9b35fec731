package cn.ralsavex.videoleap.utils;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtils {
    private static InterstitialAd mInterstitialAd;

    /**
     * One interstitial ad for the whole app, with the unit id of the app's configuration.
     */
    public static InterstitialAd getInterstitialInstance(Context context) {
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(AdGdtUtils.getAppInfo().getGoogleInterstitialAdUnitId());
        }
        return mInterstitialAd;
    }
}
