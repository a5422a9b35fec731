package cn.ralsavex.videoleap.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of every activity: sets the layout, binds its views, then initView() and initData().
 */
public abstract class BaseActivity extends FragmentActivity {
    protected final String TAG = getClass().getSimpleName();
    // Whether the screen lies under a translucent status bar.
    private boolean isState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isState && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(intiLayout());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void setState(boolean isState) {
        this.isState = isState;
    }

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();
}
