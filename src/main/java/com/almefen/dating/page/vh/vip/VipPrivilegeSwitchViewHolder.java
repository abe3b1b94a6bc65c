/*
 * Shows one VIP privilege row with an icon, title, description and an on/off switch, and reports
 * switch changes through VipPrivilegeSwitchListener. Whether the switch may change is fixed per
 * holder by the constructor flag; when it is false, any flip is pushed back to off without firing
 * events. Tapping the row root calls performClick on the switch, so the row and the switch share
 * one path into onClick, and switchOn is reloaded from the bean on every bind.
 */
package com.almefen.dating.page.vh.vip;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.vip.VipPrivilegeBean;
import com.almefen.dating.util.glide.GlideUtils;

public class VipPrivilegeSwitchViewHolder extends BaseViewHolder<VipPrivilegeBean> {

    @BindView(R.id.iv_vip_privilege_icon)
    ImageView ivVipPrivilegeIcon;
    @BindView(R.id.tv_vip_privilege_title)
    TextView tvVipPrivilegeTitle;
    @BindView(R.id.tv_vip_privilege_desc)
    TextView tvVipPrivilegeDesc;
    @BindView(R.id.sb_vip_privilege)
    SwitchButton sbVipPrivilege;

    // 是否允许切换
    private boolean switchEnabled = false;
    /* 当前开关的值 */
    private boolean switchOn = false;
    /* 开关变更的监听 */
    private VipPrivilegeSwitchListener listener;

    public VipPrivilegeSwitchViewHolder(@NonNull ViewGroup parent, boolean switchEnabled, VipPrivilegeSwitchListener listener) {
        super(parent, R.layout.item_vip_privilege_with_switch);
        this.switchEnabled = switchEnabled;
        this.listener = listener;
    }

    @Override
    public void setViewData(VipPrivilegeBean data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        GlideUtils.loadImage(context, data.getIcon(), ivVipPrivilegeIcon);
        tvVipPrivilegeTitle.setText(data.getTitle());
        tvVipPrivilegeDesc.setText(data.getDesc());
        switchOn = data.isSwitchOn();
        // The listener is removed before setChecked so that loading bound data is not reported as
        // a user change.
        sbVipPrivilege.setOnCheckedChangeListener(null);
        sbVipPrivilege.setChecked(switchOn);
        sbVipPrivilege.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onClick();
            }
        });
    }

    @OnClick({R.id.cl_vip_privilege_root})
    public void onViewClicked() {
        sbVipPrivilege.performClick();
    }

    /* 不允许切换时把开关复位为关闭 */
    private void onClick() {
        // Trace with switching enabled and switchOn false: the tap checks the switch, this runs,
        // toggleSwitch sets switchOn to true and sets the switch to true, the state it already
        // has, then the listener gets the switch name and true.
        if (switchEnabled) {
            toggleSwitch();
            if (listener != null) {
                listener.onSwitchChanged(getData().getSwitchName(), switchOn);
            }
        } else {
            // setCheckedImmediatelyNoEvent resets the switch without firing onCheckedChanged, so
            // this does not re-enter onClick; switchOn is left unchanged.
            sbVipPrivilege.setCheckedImmediatelyNoEvent(false);
        }
    }

    private void toggleSwitch() {
        switchOn = !switchOn;
        sbVipPrivilege.setChecked(switchOn);
    }

    public interface VipPrivilegeSwitchListener {
        /**
         * 开关切换了
         *
         * @param switchName 开关名
         * @param switchOn   是否开启
         */
        void onSwitchChanged(String switchName, boolean switchOn);
    }
}
