// Stand-in for the Mintegral ad SDK's splash ad (ad services are not rebuilt here): there is
// never an ad, so loadAndShow reports a failed load.
package com.mintegral.msdk.out;

import android.view.ViewGroup;

public class MTGSplashHandler {
    private MTGSplashLoadListener loadListener;

    public MTGSplashHandler(String placementId, String unitId) {
    }

    public void setLoadTimeOut(long loadTimeOut) {
    }

    public void setSplashLoadListener(MTGSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MTGSplashShowListener listener) {
    }

    public void loadAndShow(ViewGroup container) {
        if (loadListener != null) {
            loadListener.onLoadFailed("no ad", 1);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
