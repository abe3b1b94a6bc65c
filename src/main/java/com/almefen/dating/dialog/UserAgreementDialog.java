/*
 * Popup showing the user agreement text, in which two ranges of characters link to the contract
 * and privacy URLs. Disagreeing closes the dialog and exits the process. Agreeing saves a flag,
 * marks the agreement accepted in ApiClientConfig, rebuilds the user agent, and notifies the
 * listener. The back key and outside touches cannot close it.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.enumeration.common.EAppUrl;
import com.almefen.dating.http.ApiClientConfig;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.RichTextUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAgreementDialog extends BasePopupDialog {


  @BindView(R.id.tv_user_agreement_content) TextView tvUserAgreementContent;

  /**
   * Optional. If it is not set, an agree tap is only logged and the dialog still closes.
   */
  private OnAgreeClickListener agreeListener;

  public UserAgreementDialog(Context context) {
    super(context);
    onCreateContentView();
  }

  public void setOnAgreeClickListener(OnAgreeClickListener agreeClickListener) {
    this.agreeListener = agreeClickListener;
  }

  @Override
  protected void init() {
    List<RichTextOptionBean> richTextOptionList = new ArrayList<>();
    // The offsets index into the text the layout already holds, so changing that string means
    // updating 8–16 and 17–27 as well.
    richTextOptionList.add(new RichTextOptionBean(8, 16, getColor(com.mobile.auth.R.color.colorAccent), view -> {
      SchemeHandler.INSTANCE.handleUrl(context, EAppUrl.URL_USER_CONTRACT.getUrl());
    }));

    richTextOptionList.add(new RichTextOptionBean(17, 27, getColor(com.mobile.auth.R.color.colorAccent), view -> {
      SchemeHandler.INSTANCE.handleUrl(context, EAppUrl.URL_PRIVACY_POLICY.getUrl());
    }));
    // The text is read back from the view itself, so the offsets above apply to the layout's text.
    RichTextUtils.setRichTextList(tvUserAgreementContent,
        tvUserAgreementContent.getText().toString(), richTextOptionList);
  }

  @Override
  protected int requestLayoutId() {
    return R.layout.dialog_user_agreement;
  }

  @Override
  protected Animation onCreateDismissAnimation() {
    return genDismissAnim2();
  }

  @Override
  protected Animation onCreateShowAnimation() {
    return genShowAnim2();
  }

  @OnClick({R.id.tv_user_agreement_disagree, R.id.tv_user_agreement_agree})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_user_agreement_disagree:
        //不同意用户协议
        dismiss();
        // Exits the whole process right after dismiss is requested.
        System.exit(0);
        break;
      case R.id.tv_user_agreement_agree:
        // The saved "isReadUserAgreement" flag and the static ApiClientConfig flag are both set
        // before the user agent is rebuilt and the listener is called.
        SpUtil.put(this.context, "isReadUserAgreement", true);
        //初始化Http
        ApiClientConfig.sUserAgreementAccepted = true;
        ApiClientConfig.buildUserAgent();

        if (null != agreeListener) {
          agreeListener.onAgree();
        } else {
          Logger.attention("UserAgreementDialog", "onAgreeClickListener is null");
        }
        dismiss();
        break;
    }
  }

  /**
   * The outside-touch settings are applied again on every show, just before the base class
   * displays the dialog.
   */
  @Override
  public void showPopupWindow() {
    setOutSideTouchable(false);
    setOutSideDismiss(false);
    super.showPopupWindow();
  }

  /**
   * Returns true for every back press, so the press is reported as handled.
   */
  @Override
  public boolean onBackPressed() {
    //禁用返回键
    return true;
  }

  public interface OnAgreeClickListener {
    void onAgree();
  }
}
