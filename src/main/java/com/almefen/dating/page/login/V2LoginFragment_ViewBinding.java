/*
 * Connects the views of the login layout to V2LoginFragment's fields and routes clicks on seven of
 * them to the fragment's onViewClicked. The constructor looks up each view in the given source
 * view and casts it to the field's type. It also keeps a private reference to each clickable view.
 * unbind later clears every fragment field and detaches those listeners. The two steps pair up:
 * unbind may run only once after construction, and a second call throws.
 */
package com.almefen.dating.page.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ShadowTextView;

public class V2LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private V2LoginFragment target;

  /**
   * Each private View field below holds one clickable view so that unbind can remove its listener
   * after the fragment's own field has been nulled.
   */
  private View viewLoginClear;

  private View viewLoginShowPwd;

  private View viewLoginBtn;

  private View viewLoginOtherWay;

  private View viewLoginForgot;

  private View viewLoginAgreement;

  private View viewLoginAgreementCheckbox;

  @UiThread
  public V2LoginFragment_ViewBinding(final V2LoginFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the found view while that view is cast, stored and
    // given its listener.
    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that failure message.
    target.bcLogin = Utils.findRequiredViewAsType(source, R.id.bc_login, "field 'bcLogin'", BreadCrumb.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.tvLoginSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_sub_title, "field 'tvLoginSubTitle'", TextView.class);
    target.etLoginInputNumber = Utils.findRequiredViewAsType(source, R.id.et_login_input_number, "field 'etLoginInputNumber'", EditText.class);
    // Clickable views are looked up once as a plain View and then cast, so the same object serves
    // both the fragment field and the listener reference.
    view = Utils.findRequiredView(source, R.id.iv_login_clear, "field 'ivLoginClear' and method 'onViewClicked'");
    target.ivLoginClear = Utils.castView(view, R.id.iv_login_clear, "field 'ivLoginClear'", ImageView.class);
    viewLoginClear = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view, so onViewClicked has to tell the seven views
        // apart by their id.
        target.onViewClicked(clickedView);
      }
    });
    target.etLoginInputPwd = Utils.findRequiredViewAsType(source, R.id.et_login_input_pwd, "field 'etLoginInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_show_pwd, "field 'ivLoginShowPwd' and method 'onViewClicked'");
    target.ivLoginShowPwd = Utils.castView(view, R.id.iv_login_show_pwd, "field 'ivLoginShowPwd'", ImageView.class);
    viewLoginShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The login button field is a ShadowTextView, so this cast checks for that type rather than
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", ShadowTextView.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_other_way, "field 'tvLoginOtherWay' and method 'onViewClicked'");
    target.tvLoginOtherWay = Utils.castView(view, R.id.tv_login_other_way, "field 'tvLoginOtherWay'", TextView.class);
    viewLoginOtherWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forgot, "field 'tvLoginForgot' and method 'onViewClicked'");
    target.tvLoginForgot = Utils.castView(view, R.id.tv_login_forgot, "field 'tvLoginForgot'", TextView.class);
    viewLoginForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'tvLoginAgreement' and method 'onViewClicked'");
    target.tvLoginAgreement = Utils.castView(view, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    viewLoginAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_agreement_checkbox, "field 'ivLoginAgreementCheckbox' and method 'onViewClicked'");
    target.ivLoginAgreementCheckbox = Utils.castView(view, R.id.iv_login_agreement_checkbox, "field 'ivLoginAgreementCheckbox'", ImageView.class);
    viewLoginAgreementCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    V2LoginFragment target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so the check fails
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment itself
    // stays alive.
    target.bcLogin = null;
    target.tvLoginTitle = null;
    target.tvLoginSubTitle = null;
    target.etLoginInputNumber = null;
    target.ivLoginClear = null;
    target.etLoginInputPwd = null;
    target.ivLoginShowPwd = null;
    target.tvLoginBtn = null;
    target.tvLoginOtherWay = null;
    target.tvLoginForgot = null;
    target.tvLoginAgreement = null;
    target.ivLoginAgreementCheckbox = null;

    // Each listener holds the fragment as its target, so removing them stops the views from
    // keeping the fragment reachable.
    viewLoginClear.setOnClickListener(null);
    viewLoginClear = null;
    viewLoginShowPwd.setOnClickListener(null);
    viewLoginShowPwd = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewLoginOtherWay.setOnClickListener(null);
    viewLoginOtherWay = null;
    viewLoginForgot.setOnClickListener(null);
    viewLoginForgot = null;
    viewLoginAgreement.setOnClickListener(null);
    viewLoginAgreement = null;
    viewLoginAgreementCheckbox.setOnClickListener(null);
    viewLoginAgreementCheckbox = null;
  }
}
