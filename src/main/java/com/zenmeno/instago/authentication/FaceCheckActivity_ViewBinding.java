/*
 * Connects a FaceCheckActivity to its layout views through ButterKnife's Unbinder helpers. The
 * constructor finds each required view under a source view, casts it to the expected type and
 * stores it in the activity's fields. Three of those views (the back icon, the left text and the
 * start button) also get a debounced click listener that forwards to target.onViewClicked. unbind
 * reverses this once: it nulls the activity fields and detaches the three listeners, and a second
 * call throws.
 */
package com.zenmeno.instago.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.zenmeno.instago.authentication.fromSDK.SenseCameraPreview;

public class FaceCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FaceCheckActivity target;

  /**
   * Keeps the back icon view so unbind can still remove its click listener after the activity
   * field is cleared.
   */
  private View view2131297131;

  /**
   * Keeps the left text view for the same listener removal in unbind.
   */
  private View view2131298664;

  /**
   * Keeps the start button for the same listener removal in unbind.
   */
  private View view2131296502;

  @UiThread
  public FaceCheckActivity_ViewBinding(FaceCheckActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view and every id must exist in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceCheckActivity_ViewBinding(final FaceCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297131 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onViewClicked'");
    target.tvLeftText = Utils.castView(view, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    view2131298664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step, and a missing id or a wrong
    // type throws here.
    target.mNoteTextView = Utils.findRequiredViewAsType(source, R.id.linkface_txt_note, "field 'mNoteTextView'", TextView.class);
    target.mNoticeImage = Utils.findRequiredViewAsType(source, R.id.img_notice, "field 'mNoticeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_start, "field 'buttonStart' and method 'onViewClicked'");
    target.buttonStart = Utils.castView(view, R.id.button_start, "field 'buttonStart'", Button.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCameraPreviewView = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraPreviewView'", SenseCameraPreview.class);
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    target.mResultImageView = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'mResultImageView'", ImageView.class);
    target.mFaceImageView = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'mFaceImageView'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceCheckActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLeftText = null;
    target.mNoteTextView = null;
    target.mNoticeImage = null;
    target.buttonStart = null;
    target.mCameraPreviewView = null;
    target.rlCamera = null;
    target.mResultImageView = null;
    target.mFaceImageView = null;
    target.tvResult = null;
    target.rlResult = null;
    target.tvIcon = null;

    // The listeners are cleared through the retained references because the activity fields were
    // just nulled, which releases the anonymous listeners that hold the activity.
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131298664.setOnClickListener(null);
    view2131298664 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
