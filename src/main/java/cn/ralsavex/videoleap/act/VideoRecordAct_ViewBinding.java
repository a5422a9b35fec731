/*
 * Connects VideoRecordAct to its recording layout for Butter Knife. The constructor fills ten view
 * fields of the activity, and for seven of them it also installs a listener that forwards to
 * target.onClick. Each of those seven views is also kept in a field of its own, so unbind can
 * detach the listener after the activity's fields are cleared. unbind may run once; a second call
 * throws because target is then null.
 */
package cn.ralsavex.videoleap.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralsavex.videoleap.R;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Binds the recording screen's views. Clicks on the seven listed controls go to target.onClick;
 * start_lz keeps the listener that initView sets.
 */
public class VideoRecordAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks a spent binding.
   */
  private VideoRecordAct target;

  /**
   * Held only for unbind, which removes its click listener.
   */
  private View view_exit_image;

  private View view_save;

  private View view_switch_camear;

  private View view_exit;

  private View view_lj;

  private View view_lamp_open;

  private View view_lamp_close;

  @UiThread
  public VideoRecordAct_ViewBinding(final VideoRecordAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'surfaceView'", SurfaceView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // One lookup serves both uses: castView checks and casts the view for the field, and the same
    // View gets the click listener.
    view = Utils.findRequiredView(source, R.id.exit_image, "field 'exit_image' and method 'onClick'");
    target.exit_image = Utils.castView(view, R.id.exit_image, "field 'exit_image'", ImageView.class);
    view_exit_image = view;
    // A click arriving before an earlier one's re-enable has run on the main thread is dropped, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    view_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Along with surfaceView and time, one of only three fields here that get no click wiring.
    target.start_lz = Utils.findRequiredViewAsType(source, R.id.start_lz, "field 'start_lz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switch_camear, "field 'switch_camear' and method 'onClick'");
    target.switch_camear = Utils.castView(view, R.id.switch_camear, "field 'switch_camear'", ImageView.class);
    view_switch_camear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
    view_exit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lj, "field 'lj' and method 'onClick'");
    // lj is cast to RoundedImageView, so the layout must declare that class at this id or the cast
    // check throws.
    target.lj = Utils.castView(view, R.id.lj, "field 'lj'", RoundedImageView.class);
    view_lj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lamp_open, "field 'lamp_open' and method 'onClick'");
    target.lamp_open = Utils.castView(view, R.id.lamp_open, "field 'lamp_open'", ImageView.class);
    view_lamp_open = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lamp_close, "field 'lamp_close' and method 'onClick'");
    target.lamp_close = Utils.castView(view, R.id.lamp_close, "field 'lamp_close'", ImageView.class);
    view_lamp_close = view;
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
    // Copied to a local before the field is nulled, so the clears below still reach the activity.
    VideoRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.time = null;
    target.exit_image = null;
    target.save = null;
    target.start_lz = null;
    target.switch_camear = null;
    target.exit = null;
    target.lj = null;
    target.lamp_open = null;
    target.lamp_close = null;

    // Listeners are removed last; every one of these views was fetched in the constructor, so none
    // of the references is null here.
    view_exit_image.setOnClickListener(null);
    view_exit_image = null;
    view_save.setOnClickListener(null);
    view_save = null;
    view_switch_camear.setOnClickListener(null);
    view_switch_camear = null;
    view_exit.setOnClickListener(null);
    view_exit = null;
    view_lj.setOnClickListener(null);
    view_lj = null;
    view_lamp_open.setOnClickListener(null);
    view_lamp_open = null;
    view_lamp_close.setOnClickListener(null);
    view_lamp_close = null;
  }
}
