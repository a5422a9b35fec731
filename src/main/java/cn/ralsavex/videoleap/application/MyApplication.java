package cn.ralsavex.videoleap.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.ralsavex.videoleap.utils.SharedPreferencesUtil;

import com.blankj.utilcode.util.Utils;
import com.maoerduo.adlibrary.ATMManager;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.SDKInitStatusListener;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import nl.bravobit.ffmpeg.FFmpeg;

public class MyApplication extends Application {
    private final String TAG = MyApplication.class.getSimpleName();
    private static MyApplication mInstance;

    /**
     * Set here as well as in onCreate, so getInstance() returns this instance as soon as Android
     * constructs the application, before onCreate runs.
     */
    public MyApplication() {
        mInstance = this;
    }

    public static MyApplication getInstance() {
        return mInstance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Runs in attachBaseContext, ahead of onCreate, so classes in secondary dex files can be
        // loaded by the SDK setup in onCreate.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Utils.init(this);
        SharedPreferencesUtil.getInstance(this, "nike");
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
        initFFmpegBinary(this);


        MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> map = mIntegralSDK.getMTGConfigurationMap("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_APP_KEY");
        mIntegralSDK.init(map, this, new SDKInitStatusListener() {

            @Override
            public void onInitSuccess() {
                Log.e(TAG, "onInitSuccess: ");
                // the ad library is set up only once Mintegral has initialized
                ATMManager.getInstance().init(MyApplication.this);

            }

            // If initialization fails, ATMManager is never initialized for this process, and
            // nothing here retries it.
            @Override
            public void onInitFail() {
                Log.e(TAG, "onInitFail: ");
            }
        });


    }



    /**
     * Logs an error when FFmpeg does not support the device's CPU architecture
     *
     * @param appContext application context
     */
    private void initFFmpegBinary(Context appContext) {
        FFmpeg ffmpeg = FFmpeg.getInstance(appContext);
        // Unsupported hardware is only logged. Startup carries on and the FFmpeg instance is still
        // created.
        if (!ffmpeg.isSupported()) {
            Log.e("ZApplication", "Android cup arch not supported!");
        }
    }
}
