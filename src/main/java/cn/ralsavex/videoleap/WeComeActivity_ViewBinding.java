/*
 * Looks up the splash screen's three views into WeComeActivity's fields when constructed, and
 * clears them on unbind. No clicks are wired here, so there is nothing else to release. Each
 * lookup throws if its id is missing from the layout, and a second unbind throws because target is
 * already null.
 */
package cn.ralsavex.videoleap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the splash screen's ad container, skip text and placeholder.
 */
public class WeComeActivity_ViewBinding implements Unbinder {
  private WeComeActivity target;

  @UiThread
  public WeComeActivity_ViewBinding(WeComeActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
    target.skipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skipView'", TextView.class);
    // splashHolder is kept as a plain View, so no class check is made.
    target.splashHolder = Utils.findRequiredView(source, R.id.splash_holder, "field 'splashHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WeComeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.skipView = null;
    target.splashHolder = null;
  }
}
