/*
 * Wires MainActivity's bottom bar for Butter Knife. The constructor looks up four views into the
 * activity's fields and hooks two row views to the activity's onClick; unbind undoes both. The
 * binding keeps its own references to the two clickable rows, because the activity has no field
 * for them and unbind needs them to remove the listeners. unbind may run only once.
 */
package cn.ralsavex.videoleap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's bottom bar. Clicks on both tabs go to target.onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and refused.
   */
  private MainActivity target;

  private View viewLinThree;

  private View viewLinTwo;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted text names the field in that message.
    target.img_two_bottom = Utils.findRequiredViewAsType(source, R.id.img_two_bottom, "field 'img_two_bottom'", ImageView.class);
    target.img_three_bottom = Utils.findRequiredViewAsType(source, R.id.img_three_bottom, "field 'img_three_bottom'", ImageView.class);
    target.txt_two_bottom = Utils.findRequiredViewAsType(source, R.id.txt_two_bottom, "field 'txt_two_bottom'", TextView.class);
    target.txt_three_bottom = Utils.findRequiredViewAsType(source, R.id.txt_three_bottom, "field 'txt_three_bottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Lin_three, "method 'onClick'");
    viewLinThree = view;
    // The debouncing listener drops a click that arrives before an earlier click's re-enable has
    // run on the main thread, so a fast double tap on either row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Lin_two, "method 'onClick'");
    viewLinTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_two_bottom = null;
    target.img_three_bottom = null;
    target.txt_two_bottom = null;
    target.txt_three_bottom = null;

    // Listeners are removed so the rows no longer hold callbacks into the released activity.
    viewLinThree.setOnClickListener(null);
    viewLinThree = null;
    viewLinTwo.setOnClickListener(null);
    viewLinTwo = null;
  }
}
