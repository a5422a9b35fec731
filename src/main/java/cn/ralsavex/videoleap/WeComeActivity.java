/*
 * Runs the launch splash screen: it asks for runtime permissions, shows a Mintegral splash ad in a
 * container, then moves on to MainActivity. initView calls initPermission, which loads the ad at
 * once before Android M or when every permission is held. Otherwise it requests the missing ones,
 * and onRequestPermissionsResult either asks again or loads the ad. loadSplashAd builds the
 * handler, attaches listeners through setListener, and calls loadAndShow. The activity's resume,
 * pause and destroy calls are passed on to that handler. A load failure, show failure, dismissal,
 * or a resume after an ad click leads to InitSp, which opens MainActivity and finishes this
 * screen.
 */
package cn.ralsavex.videoleap;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.utils.SharedPreferencesUtil;

import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashLoadListener;
import com.mintegral.msdk.out.MTGSplashShowListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 闪屏页
 */
public class WeComeActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    ViewGroup container;
    @BindView(R.id.skip_view)
    TextView skipView;
    @BindView(R.id.splash_holder)
    View splashHolder;
    private int countDownTime = 5;
    /**
     * Passed to setLoadTimeOut before each loadAndShow.
     */
    private int loadTimeOut = 5;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setState(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int intiLayout() {
        return R.layout.wecome_activity;
    }

    @Override
    public void initView() {
        setState(false);
        // Four permissions are checked; the request they may trigger uses request code 1, which
        // onRequestPermissionsResult matches.
        initPermission(new String[] {
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE},
                "相机权限不可用",
                "由于上传照片需要获取相机相关权限，获取相册功能；"
                        + "\n"
                        + "否则，您将无法正常使用相机功能");
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(WeComeActivity.this, "click_App");
    }

    /**
     * Stays null until loadSplashAd runs, so the lifecycle overrides do nothing while permissions
     * are pending.
     */
    MTGSplashHandler mtgSplashHandler;

    private void loadSplashAd() {
        mtgSplashHandler = new MTGSplashHandler("YOUR_PLACEMENT_ID","YOUR_UNIT_ID");
        // Listeners are attached before loadAndShow so that they are in place when loading starts.
        setListener();
        mtgSplashHandler.setLoadTimeOut(loadTimeOut);
        mtgSplashHandler.loadAndShow(container);
    }

    public void setListener() {
        mtgSplashHandler.setSplashLoadListener
                (new MTGSplashLoadListener() {
                    @Override
                    public void onLoadSuccessed(int requestType) {
                        Log.e(TAG, "====================onLoadSuccessed" + requestType);
                        // Hides the placeholder view so that the loaded ad in the container can be
                        // seen.
                        splashHolder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(String message, int requestType) {
                        Log.e(TAG, "====================onLoadFailed" + message + requestType);
                        // InitSp is posted with runOnUiThread so that the activity start and
                        // finish happen on the main thread, whatever thread the SDK calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                InitSp();
                            }
                        });
                    }
                });
        mtgSplashHandler.setSplashShowListener
                (new MTGSplashShowListener() {
                    @Override
                    public void onShowSuccessed() {
                        Log.e(TAG, "====================onShowSuccessed");
                    }

                    @Override
                    public void onShowFailed(String message) {
                        Log.e(TAG, "====================onShowFailed" + message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                InitSp();
                            }
                        });

                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "====================onAdClicked");
                        // Only this callback sets the flag, and nothing clears it, so every later
                        // onResume leaves the splash.
                        isClick = true;
                    }

                    @Override
                    public void onDismiss(int type) {
                        Log.e(TAG, "====================onDismiss" + type);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                InitSp();
                            }
                        });
                    }

                    @Override
                    public void onAdTick(long millisUntilFinished) {
                        Log.e(TAG, "====================onAdTick" + millisUntilFinished);
                    }
                });
    }

    private boolean isClick;

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is told about the resume only after loadSplashAd has created it.
        if (mtgSplashHandler != null) {
            mtgSplashHandler.onResume();
            // Without a click, the splash waits for the fail or dismiss callbacks to move on.
            if (isClick) {
                InitSp();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mtgSplashHandler != null) {
            mtgSplashHandler.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mtgSplashHandler != null) {
            mtgSplashHandler.onPause();
        }
    }

    // 请求尚未授予的权限；全部已授予时直接加载开屏广告
    public void initPermission(String permissionArrays[], String title, String content) {
        // Below Android M, permissions are granted at install time, so the ad loads without any
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestPermissionList = new ArrayList<>();
            // Only permissions not yet granted are collected: with camera already granted, three
            // are requested.
            for (int i = 0; i < permissionArrays.length; i++) {
                int hasPermission = ContextCompat.checkSelfPermission(this, permissionArrays[i]);
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionList.add(permissionArrays[i]);
                }
            }
            if (!requestPermissionList.isEmpty()) {
                startRequestPermission(requestPermissionList);
            } else {
                loadSplashAd();
            }
        } else {
            loadSplashAd();
        }
    }

    private void startRequestPermission(List<String> requestPermissionList) {
        if (!requestPermissionList.isEmpty()) {
            // Request code 1 is the only code that onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, requestPermissionList.
                    toArray(new String[requestPermissionList.size()]), 1);
        }
    }


    private void InitSp() {
        // Both branches open MainActivity and finish the same way; the first call only turns the
        // stored "wec" flag from its default true to false.
        if ((boolean) SharedPreferencesUtil.getData("wec", true)) {
            SharedPreferencesUtil.putData("wec", false);
            startActivity(new Intent(WeComeActivity.this, MainActivity.class));
            // Finishing takes the splash off the back stack, so back from MainActivity does not
            // return here.
            finish();
        } else {
            startActivity(new Intent(WeComeActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied entry that the system may still ask for re-requests the full permission set
        // once. The ad loads when every entry is granted or refused for good. An empty result
        // array does nothing, so the splash stays up.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED
                                || !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            // The ad loads only when the loop reaches the last index without a
                            // break. For results [granted, denied for good, granted], it loads at
                            // i=2.
                            if (i == grantResults.length - 1) {
                                loadSplashAd();
                            }
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            // The re-request passes every permission from the result, including
                            // the ones already granted.
                            startRequestPermission(Arrays.asList(permissions));
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the user cannot leave the splash with back.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
