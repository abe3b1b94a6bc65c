/*
 * Shows a popup with one VIP privilege's icon, title and description, all taken from the bean
 * passed to the constructor. The constructor stores the bean before building the content view, and
 * init copies its fields into the three bound views. Tapping either the close icon or the root
 * layout dismisses the popup.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.vip.VipPrivilegeBean;
import com.almefen.dating.util.glide.GlideUtils;

/**
 * Description：VIP 权益详情
 */
public class PrivilegeDialog extends BasePopupDialog {

    @BindView(R.id.iv_privilege_detail_icon)
    ImageView ivPrivilegeDetailIcon;
    @BindView(R.id.tv_privilege_detail_name)
    TextView tvPrivilegeDetailName;
    @BindView(R.id.tv_privilege_desc)
    TextView tvPrivilegeDesc;

    private VipPrivilegeBean privilegeBean = null;


    public PrivilegeDialog(Context context, VipPrivilegeBean data) {
        super(context);
        privilegeBean = data;
        // Called only after privilegeBean is assigned, so init finds the bean when it fills the
        // views.
        onCreateContentView();
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_privilege;
    }

    @Override
    protected void init() {
        // With no bean the views keep their layout defaults and the failure is only logged.
        if (privilegeBean == null) {
            Logger.wtf("data is null");
            return;
        }
        GlideUtils.load(context, privilegeBean.getIcon(), ivPrivilegeDetailIcon);
        tvPrivilegeDetailName.setText(privilegeBean.getTitle());
        tvPrivilegeDesc.setText(privilegeBean.getDesc());
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    /**
     * Both ids fall into the same branch, so a tap anywhere on the root layout, not only on the
     * close icon, closes the popup.
     */
    @OnClick({R.id.iv_privilege_close, R.id.cl_privilege_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_privilege_close:
            case R.id.cl_privilege_root:
                dismiss();
                break;
            default:
                break;
        }
    }


}
