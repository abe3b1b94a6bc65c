/*
 * Binds four views from the fragment's root view into the fragment's fields, and sends clicks on
 * the close icon and the invite text to the fragment's onClick. unbind undoes all of this. The
 * constructor needs a source view that contains every bound id, and unbind may run only once per
 * binding.
 */
package com.almefen.dating.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.MyDsWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View closeView;

  private View inviteView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.bcWebView = Utils.findRequiredViewAsType(source, R.id.bc_web_view, "field 'bcWebView'", BreadCrumb.class);

    view = Utils.findRequiredView(source, R.id.iv_web_view_close, "field 'ivWebViewClose' and method 'onClick'");
    target.ivWebViewClose = Utils.castView(view, R.id.iv_web_view_close, "field 'ivWebViewClose'", ImageView.class);
    // Keeps the clicked view so that unbind can detach its listener after the fragment field is
    // cleared.
    closeView = view;
    // The debouncing listener drops rapid repeat taps, so only one of them reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mdwvWebView = Utils.findRequiredViewAsType(source, R.id.mdwv_web_view, "field 'mdwvWebView'", MyDsWebView.class);

    view = Utils.findRequiredView(source, R.id.tv_web_view_invite, "field 'tvWebViewInvite' and method 'onClick'");
    target.tvWebViewInvite = Utils.castView(view, R.id.tv_web_view_invite, "field 'tvWebViewInvite'", TextView.class);
    // Kept for the same reason as closeView: unbind needs it to remove the invite click listener.
    inviteView = view;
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
    WebViewFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcWebView = null;
    target.ivWebViewClose = null;
    target.mdwvWebView = null;
    target.tvWebViewInvite = null;

    // The listeners hold the fragment through target, so they are removed here as well as the
    // field references.
    closeView.setOnClickListener(null);
    closeView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
