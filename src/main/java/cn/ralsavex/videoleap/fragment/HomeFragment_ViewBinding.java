/*
 * Fills HomeFragment's list and refresh-layout fields from the inflated view and clears them on
 * unbind. No listeners are attached, so unbind only nulls the fields; a second call throws because
 * target is already null.
 */
package cn.ralsavex.videoleap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralsavex.videoleap.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the feed's list and the refresh layout around it.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.comm_recycle = Utils.findRequiredViewAsType(source, R.id.comm_recycle, "field 'comm_recycle'", RecyclerView.class);
    // The refresh layout must be a SmartRefreshLayout, or the type check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_recycle = null;
    target.refreshLayout = null;
  }
}
