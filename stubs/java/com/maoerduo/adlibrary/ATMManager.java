// Stand-in for the ad library's manager (ad services are not rebuilt here): it never has an ad.
package com.maoerduo.adlibrary;

import android.app.Application;

public class ATMManager {
    private static final ATMManager INSTANCE = new ATMManager();

    public static ATMManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    /** No ad is ever loaded. */
    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
