/*
 * Connects a SendMsgDialog to its inflated layout. The constructor looks up the input and group
 * views into the dialog's fields and attaches debounced click listeners to the send button and the
 * root view; both forward to onViewClicked. The two clickable views are kept so unbind can detach
 * their listeners. unbind also clears the dialog's fields and may run only once.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class SendMsgDialog_ViewBinding implements Unbinder {
  private SendMsgDialog target;

  private View viewSendBtn;

  private View viewMessageRoot;

  @UiThread
  public SendMsgDialog_ViewBinding(SendMsgDialog target, View source) {
    this.target = target;

    View view;
    target.chatMessageInput = Utils.findRequiredViewAsType(source, R.id.chat_message_input, "field 'chatMessageInput'", EditText.class);
    target.clGroupInput = Utils.findRequiredViewAsType(source, R.id.cl_group_input, "field 'clGroupInput'", ConstraintLayout.class);
    // findRequiredView fails if the id is absent from source, and the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onViewClicked'");
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_message_root, "method 'onViewClicked'");
    viewMessageRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMsgDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatMessageInput = null;
    target.clGroupInput = null;

    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
    viewMessageRoot.setOnClickListener(null);
    viewMessageRoot = null;
  }
}
