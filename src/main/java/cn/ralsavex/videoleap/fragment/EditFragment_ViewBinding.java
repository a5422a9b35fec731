/*
 * Connects the inflated layout to an EditFragment. The constructor looks up six required views,
 * casts four of them into the fragment's RelativeLayout fields, and gives all six a
 * DebouncingOnClickListener that forwards to target.onClick. Each view is kept in a field so that
 * unbind can later detach its listener and drop the references. unbind may run only once per
 * binding, because it checks and then clears target.
 */
package cn.ralsavex.videoleap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralsavex.videoleap.R;

public class EditFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null while the bindings are live. unbind sets it to null, and a second unbind call
   * checks it to detect that the bindings were already cleared.
   */
  private EditFragment target;

  /**
   * Each of the six view fields below keeps one clicked view, so unbind can remove its listener.
   * The field names are used as they stand.
   */
  private View view2131230735;

  private View view2131230737;

  private View view2131230734;

  private View view2131230736;

  private View view2131231101;

  private View view2131231096;

  /**
   * source is the root view searched for every id. findRequiredView fails when an id is absent,
   * and its description string names the field and method involved.
   */
  @UiThread
  public EditFragment_ViewBinding(final EditFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup, so every view is saved into its own field before the
    // next lookup reassigns it.
    View view;
    view = Utils.findRequiredView(source, R.id.Video_shooting, "field 'Video_shooting' and method 'onClick'");
    target.Video_shooting = Utils.castView(view, R.id.Video_shooting, "field 'Video_shooting'", RelativeLayout.class);
    view2131230735 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which keeps fast double taps from starting a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Video_watermarking, "field 'Video_watermarking' and method 'onClick'");
    target.Video_watermarking = Utils.castView(view, R.id.Video_watermarking, "field 'Video_watermarking'", RelativeLayout.class);
    view2131230737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Video_clip id fills the Video_editing field, matching the field's annotation in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.Video_clip, "field 'Video_editing' and method 'onClick'");
    target.Video_editing = Utils.castView(view, R.id.Video_clip, "field 'Video_editing'", RelativeLayout.class);
    view2131230734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Video_wallpaper, "field 'Video_wallpaper' and method 'onClick'");
    target.Video_wallpaper = Utils.castView(view, R.id.Video_wallpaper, "field 'Video_wallpaper'", RelativeLayout.class);
    view2131230736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_edit and tv_camera get only a click listener and no field, so the fragment cannot reach
    // them as fields.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is nulled before any cleanup, so a repeated call throws instead of dereferencing fields
   * that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding views after its layout is gone.
    target.Video_editing = null;
    target.Video_shooting = null;
    target.Video_watermarking = null;
    target.Video_wallpaper = null;

    // Removing each listener breaks the link from the view back to the fragment through
    // target.onClick.
    view2131230735.setOnClickListener(null);
    view2131230735 = null;
    view2131230737.setOnClickListener(null);
    view2131230737 = null;
    view2131230734.setOnClickListener(null);
    view2131230734 = null;
    view2131230736.setOnClickListener(null);
    view2131230736 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
  }
}
