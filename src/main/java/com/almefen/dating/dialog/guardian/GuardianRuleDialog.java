/*
 * Shows the guardian rules in a popup: init binds a GuardianRulePresenter, asks it to load and
 * makes the content scrollable, and showGuardianRule fills the title and body. It holds the
 * GuardianMsgDialog that opened it, and the back button shows that dialog again before closing
 * this one.
 */
package com.almefen.dating.dialog.guardian;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.bean.guardian.GuardianRuleBean;
import com.almefen.dating.room.GuardianRulePresenter;
import com.almefen.dating.room.GuardianRuleView;
import com.almefen.dating.dialog.base.BasePopupDialog;

public class GuardianRuleDialog extends BasePopupDialog<GuardianRulePresenter> implements GuardianRuleView {
    @BindView(R.id.tv_rule_title)
    TextView tvRuleTitle;
    @BindView(R.id.tv_rule_content)
    TextView tvRuleContent;
    /**
     * Must be non-null: the back handler calls showPopupWindow on it.
     */
    private GuardianMsgDialog msgDialog;

    public GuardianRuleDialog(Context context, GuardianMsgDialog dialog) {
        super(context);
        msgDialog = dialog;
        onCreateContentView();
    }

    @Override
    protected void init() {
        setBackgroundColor(getColor(R.color.blackTrans80));

        bindPresenter(new com.almefen.dating.dialog.presenter.GuardianRulePresenter(this));
        presenter.loadGuardianRule();
        // ScrollingMovementMethod lets long rule text scroll inside the TextView itself.
        tvRuleContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim9();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_guardian_rule;
    }

    @Override
    public void showGuardianRule(GuardianRuleBean ruleBean) {
        tvRuleTitle.setText(ruleBean.getTitle());
        tvRuleContent.setText(ruleBean.getDesc());
    }

    @OnClick(R.id.iv_rule_back)
    public void onViewClicked() {
        msgDialog.showPopupWindow();
        // Variant 9 pairs with the show animation for this exit; the dismiss listener set by the
        // message dialog then restores that dialog's own exit animation.
        setDismissAnimation(genDismissAnim9());
        dismiss();
    }
}
