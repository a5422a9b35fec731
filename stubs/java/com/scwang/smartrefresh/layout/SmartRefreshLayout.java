// Stand-in for SmartRefreshLayout 1.0 (not served here): a layout around one scrolling child.
// Pulling the child down at its top calls onRefresh; pulling it up at its end calls onLoadmore,
// unless the content does not fill the layout and that is switched off. It draws no header or
// footer, so the bounce and footer settings change nothing.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean loadmoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    // 1 while the child is pulled down at its top, -1 while pulled up at its end.
    private int pull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableLoadmoreWhenContentNotFull(boolean enabled) {
        loadmoreWhenContentNotFull = enabled;
    }

    public void setEnableOverScrollBounce(boolean enabled) {
    }

    public void setEnableFooterTranslationContent(boolean enabled) {
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    private void track(MotionEvent ev) {
        View content = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0 && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                pull = 1;
            } else if (dy < -touchSlop && !content.canScrollVertically(1)
                    && (loadmoreWhenContentNotFull || content.canScrollVertically(-1))) {
                pull = -1;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (pull == 1 && !refreshing && refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (pull == -1 && !loading && loadmoreListener != null) {
                loading = true;
                loadmoreListener.onLoadmore(this);
            }
            pull = 0;
        }
        return true;
    }
}
