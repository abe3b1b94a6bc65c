/*
 * Shows one VIP privilege as an icon loaded through GlideUtils and a title. The fields are filled
 * in by the matching _ViewBinding class.
 */
package com.almefen.dating.page.vh.financial;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.vip.VipPrivilegeBean;
import com.almefen.dating.util.glide.GlideUtils;

public class VipPrivilegeViewHolder extends BaseViewHolder<VipPrivilegeBean> {

    @BindView(R.id.iv_privilege_icon)
    ImageView ivPrivilegeIcon;
    @BindView(R.id.tv_privilege_name)
    TextView tvPrivilegeName;

    public VipPrivilegeViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_vip_privilege);
    }

    @Override
    public void setViewData(VipPrivilegeBean dataBean) {
        super.setViewData(dataBean);
        // With no data the method returns early, leaving the icon and title from earlier use.
        if(dataIsNull()) {
            return;
        }
        // The icon is loaded from the bean with the holder's context.
        GlideUtils.load(context, dataBean.getIcon(), ivPrivilegeIcon);
        tvPrivilegeName.setText(dataBean.getTitle());
    }
}
