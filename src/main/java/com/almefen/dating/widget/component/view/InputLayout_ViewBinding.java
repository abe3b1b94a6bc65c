/*
 * Binds an InputLayout to the views found under a source view. The constructor looks up each
 * required id and stores eight of the views in the layout's fields. It gives seven of them a
 * debouncing click listener, and every listener calls the layout's single onClick(View), which
 * must tell the buttons apart by id. unbind() undoes this only once: it nulls the layout's fields,
 * removes each listener and drops its own references, and a second call throws.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class InputLayout_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind(); unbind() reads a null here as bindings
   * already cleared.
   */
  private InputLayout target;

  /**
   * Each View field below keeps one clickable view so unbind() can detach its listener, including
   * the image, camera and gift buttons that get no field on the target.
   */
  private View cameraView;

  private View inputImageView;

  private View soundSwitchView;

  private View faceView;

  private View sendView;

  private View giftView;

  private View fastReplyView;

  @UiThread
  public InputLayout_ViewBinding(final InputLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, so a layout missing any of these
    // views fails at bind time; the quoted text only feeds that error message.
    view = Utils.findRequiredView( source, R.id.iv_input_fast_reply, "field 'ivInputFastReply' and method 'onClick'");
    target.ivInputFastReply = Utils.castView(view, R.id.iv_input_fast_reply, "field 'ivInputFastReply'", ImageView.class);
    fastReplyView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView( source, R.id.iv_input_sound_switch, "field 'ivInputSoundSwitch' and method 'onClick'");
    target.ivInputSoundSwitch = Utils.castView(view, R.id.iv_input_sound_switch, "field 'ivInputSoundSwitch'", ImageView.class);
    soundSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The message input and sound button are bound as fields only; no listener is attached to them
    // here.
    target.etInputMessage = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'etInputMessage'", EditText.class);
    target.btnInputSound = Utils.findRequiredViewAsType(source, R.id.btn_input_sound, "field 'btnInputSound'", Button.class);
    view = Utils.findRequiredView( source, R.id.iv_input_face, "field 'ivInputFace' and method 'onClick'");
    target.ivInputFace = Utils.castView(view, R.id.iv_input_face, "field 'ivInputFace'", ImageView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView( source, R.id.iv_input_send, "field 'ivInputSend' and method 'onClick'");
    target.ivInputSend = Utils.castView(view, R.id.iv_input_send, "field 'ivInputSend'", ImageView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dvInputCall = Utils.findRequiredViewAsType(source, R.id.dv_input_call, "field 'dvInputCall'", DialView.class);
    target.flInputMoreContainer = Utils.findRequiredViewAsType(source, R.id.fl_input_more_container, "field 'flInputMoreContainer'", FrameLayout.class);
    // These last three views are click-only: nothing is assigned on the target, and the view is
    // kept solely so unbind() can clear its listener.
    view = Utils.findRequiredView( source, R.id.iv_input_image, "method 'onClick'");
    inputImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView( source, R.id.iv_input_camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView( source, R.id.iv_input_gift, "method 'onClick'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputLayout target = this.target;
    // this.target is nulled right below, so a second unbind() lands here and throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInputFastReply = null;
    target.ivInputSoundSwitch = null;
    target.etInputMessage = null;
    target.btnInputSound = null;
    target.ivInputFace = null;
    target.ivInputSend = null;
    target.dvInputCall = null;
    target.flInputMoreContainer = null;

    // Clearing each listener stops the views from holding anonymous listeners that reference the
    // target after unbinding.
    fastReplyView.setOnClickListener(null);
    fastReplyView = null;
    soundSwitchView.setOnClickListener(null);
    soundSwitchView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    inputImageView.setOnClickListener(null);
    inputImageView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
