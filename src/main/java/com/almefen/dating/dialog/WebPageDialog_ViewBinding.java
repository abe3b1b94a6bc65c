/*
 * Binds the WebPageDialog layout. The web view and card are looked up and cast into the dialog's
 * fields, while the close button and the root layout are also kept here and given debounced
 * listeners that forward to onClick. unbind runs only once, nulling the four fields and then
 * removing both listeners.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.MyDsWebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebPageDialog_ViewBinding implements Unbinder {
  private WebPageDialog target;

  private View viewWebPageClose;

  private View viewWebPageRoot;

  @UiThread
  public WebPageDialog_ViewBinding(final WebPageDialog target, View source) {
    this.target = target;

    View view;
    // Lookups throw if a required id is missing or has another view type.
    target.dwvWebPage = Utils.findRequiredViewAsType(source, R.id.dwv_web_page, "field 'dwvWebPage'", MyDsWebView.class);
    target.cvWebPage = Utils.findRequiredViewAsType(source, R.id.cv_web_page, "field 'cvWebPage'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_web_page_close, "field 'ivWebPageClose' and method 'onClick'");
    target.ivWebPageClose = Utils.castView(view, R.id.iv_web_page_close, "field 'ivWebPageClose'", ImageView.class);
    viewWebPageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root itself is clickable, which is how onClick sees taps outside the card.
    view = Utils.findRequiredView(source, R.id.cl_web_page_root, "field 'clWebPageRoot' and method 'onClick'");
    target.clWebPageRoot = Utils.castView(view, R.id.cl_web_page_root, "field 'clWebPageRoot'", ConstraintLayout.class);
    viewWebPageRoot = view;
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
    WebPageDialog target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dwvWebPage = null;
    target.cvWebPage = null;
    target.ivWebPageClose = null;
    target.clWebPageRoot = null;

    // Removing the listeners drops their captured reference to the dialog.
    viewWebPageClose.setOnClickListener(null);
    viewWebPageClose = null;
    viewWebPageRoot.setOnClickListener(null);
    viewWebPageRoot = null;
  }
}
