/*
 * Butter Knife view binding for ImChatFragment: the constructor looks up each of the fragment's
 * five views by id in the given root and stores it in the matching field, failing if any is
 * missing or has the wrong type. unbind nulls those same fields and drops the target, so a second
 * unbind throws. After unbind, the fragment's view fields are null, which is why its callbacks
 * check them before use.
 */
package com.almefen.dating.page.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ImMsgLayout;
import com.almefen.dating.widget.component.view.InputLayout;
import com.almefen.dating.widget.component.view.SoundRecordStatusLayout;

import butterknife.internal.Utils;

public class ImChatFragment_ViewBinding implements Unbinder {
  private ImChatFragment target;

  @UiThread
  public ImChatFragment_ViewBinding(ImChatFragment target, View source) {
    this.target = target;

    target.bcImChat = Utils.findRequiredViewAsType(source, R.id.bc_im_chat, "field 'bcImChat'", BreadCrumb.class);
    target.imlImChat = Utils.findRequiredViewAsType(source, R.id.iml_im_chat, "field 'imlImChat'", ImMsgLayout.class);
    target.srslImChat = Utils.findRequiredViewAsType(source, R.id.srsl_im_chat, "field 'srslImChat'", SoundRecordStatusLayout.class);
    target.ilImChat = Utils.findRequiredViewAsType(source, R.id.il_im_chat, "field 'ilImChat'", InputLayout.class);
    target.tvImChatTip = Utils.findRequiredViewAsType(source, R.id.tv_im_chat_tip, "field 'tvImChatTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcImChat = null;
    target.imlImChat = null;
    target.srslImChat = null;
    target.ilImChat = null;
    target.tvImChatTip = null;
  }
}
