/*
 * Runs the main screen, which switches between two tab fragments in one container and guards
 * against leaving on a single back press. initView creates both fragments under keys 0 and 1 and
 * adds fragment 0. It then reads an optional "post" intent extra to pick the starting tab.
 * changeTab and the two bottom-bar click targets hide the current fragment and show the chosen
 * one. SelectColor swaps the bottom icons, logs an analytics event and shows an ATMManager ad when
 * one is ready. Back presses go through exit(), which uses a static flag and a delayed Handler
 * message so that only a second press within 2000 ms closes the app.
 */
package cn.ralsavex.videoleap;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralsavex.videoleap.adapter.AppSigning;
import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.base.BaseLog;
import cn.ralsavex.videoleap.bean.AppSeeEntity;
import cn.ralsavex.videoleap.fragment.EditFragment;
import cn.ralsavex.videoleap.fragment.HomeFragment;

import com.maoerduo.adlibrary.ATMManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 主页activity
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.img_two_bottom)
    ImageView img_two_bottom;

    @BindView(R.id.img_three_bottom)
    ImageView img_three_bottom;

    private AppSeeEntity.SplashAd splashAd;

    private final String TAG = "TGSDKSampleApp";
    /**
     * Only showResult cancels and clears this dialog, and only when both static flags are true.
     */
    private ProgressDialog loadingDlg = null;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }
    /**
     * Starting tab taken from the "post" extra; stays 0 when the extra is absent.
     */
    private int postiton = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setState(false);
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.txt_two_bottom)
    TextView txt_two_bottom;
    @BindView(R.id.txt_three_bottom)
    TextView txt_three_bottom;

    /**
     * Posts to the UI thread, so callers on any thread can show the alert; the optional loading
     * dialog is dismissed first.
     */
    private void showResult(final String result) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (hasInited && hasPreloaded && loadingDlg != null) {
                    loadingDlg.cancel();
                    loadingDlg = null;
                }
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage(result).setTitle(R.string.app_name)
                        .setPositiveButton(R.string.ok_label, null).show();
            }
        });
    }

    private void showResult(int resId) {
        showResult(getString(resId));
    }

    @Override
    public void initView() {
        String text = AppSigning.getSha1(this);
        BaseLog.LogD("text",text);
        // Keys 0 and 1 are the positions used by changeTab, onClick and SelectColor: EditFragment
        // is tab 0 and HomeFragment is tab 1.
        fragments.put(0, new EditFragment());
        fragments.put(1, new HomeFragment());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Only tab 0 is attached here; tab 1 is added the first time changeTab selects it.
        fragmentTransaction.add(fragmentContentId, fragments.get(0));
        currentTab = 0;
        fragmentTransaction.commit();

        if (getIntent().getStringExtra("post") == null) {
            postiton = 0;
        } else {
            // A non-numeric extra throws NumberFormatException here. Any number other than 0 opens
            // tab 1: "2" shows HomeFragment, but postiton stays 2, so the SelectColor call below
            // changes no icons.
            postiton = Integer.valueOf(getIntent().getStringExtra("post"));
            if (postiton == 0) {
                // currentTab is already 0, so changeTab returns at once and only the SelectColor
                // call below updates the icons.
                changeTab(0);
            } else {
                // changeTab(1) calls SelectColor(1) itself, so SelectColor runs again below with
                // the same position.
                changeTab(1);
            }
        }
        SelectColor(postiton);
    }

    public void SelectColor(int position) {
        // Runs on every tab selection, whichever position is passed.
        if (ATMManager.getInstance().isReady()){
            ATMManager.getInstance().show();

        }
        // Only positions 0 and 1 change icons and log events; any other value leaves the bar
        // unchanged.
        if (position == 1) {
            MobclickAgent.onEvent(MainActivity.this, "click_funnyvideo");
            img_two_bottom.setImageResource(R.drawable.ic_home_select);
            img_three_bottom.setImageResource(R.mipmap.jj);

        } else if (position == 0) {
            MobclickAgent.onEvent(MainActivity.this, "click_Home");
            img_two_bottom.setImageResource(R.drawable.home_unselected);
            img_three_bottom.setImageResource(R.mipmap.jj1);
        }
    }

    public static final int PAGE_COMMON = 0;//普通的页面

    public static final int PAGE_TRANSLUCENT = 1;//半透明页面

    public static final int PAGE_COORDINATOR = 2;//炫酷的CoordinatorLayout，沉浸式

    public static final int PAGE_COLLAPSING_TOOLBAR = 3;//CollapsingToolbarLayout

    private int fragmentContentId = R.id.fragment_content;
    private int currentTab;
    private HashMap<Integer, Fragment> fragments = new HashMap<>();

    private void changeTab(int position) {
        // Reselecting the shown tab does nothing: no transaction, no icon change, no analytics
        // event and no ad.
        if (currentTab == position) {
            return;
        }
        Fragment fragment = fragments.get(position);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Adding a fragment instance that is already added makes FragmentManager throw, so a
        // fragment is added only on its first selection.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(fragmentContentId, fragment);
        }
        // hide and show, rather than replace, keep both fragments and their views alive between
        // switches.
        fragmentTransaction.hide(fragments.get(currentTab));
        fragmentTransaction.show(fragments.get(position));
        currentTab = position;
        SelectColor(currentTab);
        // currentTab and the icons are updated even when the commit is skipped because the
        // activity is finishing. commitAllowingStateLoss lets a switch go through after the state
        // has been saved.
        if (!isFinishing()) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    @OnClick({R.id.Lin_three, R.id.Lin_two})
    public void onClick(View v) {
        // Lin_two selects tab 0 and Lin_three selects tab 1.
        switch (v.getId()) {
            case R.id.Lin_two:
                changeTab(0);
                break;
            case R.id.Lin_three:
                changeTab(1);
                break;
        }
    }


    @Override
    public void initData() {
        BaseLog.LogE(TAG, "initData");
        BaseLog.LogE(TAG,"google");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Receives the delayed message sent by exit(), and clearing the flag ends the window for a
     * second back press.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super, so the default handling never finishes the activity; only
        // exit() can close it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so the flag is shared by every MainActivity instance in the process.
     */
    private static boolean isExit = false;

    private static boolean hasInited;
    private static boolean hasPreloaded;

    // 执行退出处理
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }
}
