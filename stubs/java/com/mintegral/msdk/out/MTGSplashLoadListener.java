// Stand-in for the Mintegral ad SDK's splash load callback.
package com.mintegral.msdk.out;

public interface MTGSplashLoadListener {
    void onLoadSuccessed(int requestType);

    void onLoadFailed(String message, int requestType);
}
