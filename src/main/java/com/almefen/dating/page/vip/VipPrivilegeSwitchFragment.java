/*
 * Shows the privilege settings list. It takes a VipDetailBean as JSON in its arguments, keeps only
 * the privileges that have a switch, and lists them once with no refresh or paging. Toggling a
 * switch sends the privilege key and new state through VipPrivilegeSwitchPresenter, and each
 * success shows a toast.
 */
package com.almefen.dating.page.vip;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararen.json.Json;
import com.almefen.dating.adapter.VipPrivilegeSwitchListAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.vip.VipDetailBean;
import com.almefen.dating.bean.vip.VipPrivilegeBean;
import com.almefen.dating.vip2.VipActionPresenter;
import com.almefen.dating.vip2.VipActionView;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.page.vh.vip.VipPrivilegeSwitchViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 特权设置Fragment
 **/
public class VipPrivilegeSwitchFragment
        extends BaseMvpListFragment<LinearLayoutManager,
                VipPrivilegeSwitchListAdapter,
                VipActionPresenter>
        implements VipActionView {

    /**
     * Switchable privileges parsed from the arguments; stays empty when the data is missing or
     * invalid.
     */
    private List<VipPrivilegeBean> privilegeList = new ArrayList<>();
    /**
     * Passed to the adapter when it is created; stays false if the arguments could not be parsed.
     */
    private boolean isVip = false;

    /**
     * Stores the detail JSON under KEY_DATA, where getArgumentData reads and parses it.
     */
    public static VipPrivilegeSwitchFragment newInstance(String jsonData) {
        Bundle bundle = new Bundle();
        bundle.putString(EArgsKey.KEY_DATA.getKey(), jsonData);
        VipPrivilegeSwitchFragment fragment = new VipPrivilegeSwitchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected VipPrivilegeSwitchListAdapter requestAdapter() {
        // isVip is read at creation time, so it must already be set from the arguments; otherwise
        // the adapter gets false.
        return new VipPrivilegeSwitchListAdapter(
                activity,
                isVip,
                baseListRecyclerView);
    }

    /**
     * Refresh and load more are both off, so the list from the arguments is the whole content.
     */
    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected LinearLayoutManager requestLayoutManager() {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void doYourJobsAfterInitList() {
        showToolbar("特权设置");
        setToolbarTransparent();
        showTransBackground();
        // Loads the filtered list once; an empty list shows nothing to toggle.
        simpleLoadList(simpleProcessData(
                ViewHolderDictionary.VH_CODE_VIP_PRIVILEGE_SWITCH.ordinal(),
                privilegeList));
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        bindPresenter(new VipPrivilegeSwitchPresenter(this));
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
        // Missing or unparsable data, or a detail without privileges, logs and returns, leaving
        // the list empty and isVip false.
        String data = bundle.getString(EArgsKey.KEY_DATA.getKey());
        if (NullCheckUtils.isNullOrEmpty(data)) {
            Logger.wtf("data is invalid");
            return;
        }

        VipDetailBean detail = Json.fromJson(data, VipDetailBean.class);
        if (detail == null || NullCheckUtils.isNullOrEmpty(detail.getList())) {
            Logger.wtf("会员特权设置数据无效");
            return;
        }

        // Only privileges with a switch are listed, since the rest have nothing to set here.
        for (VipPrivilegeBean privilege : detail.getList()) {
            if (privilege.isHaveSwitch()) {
                privilegeList.add(privilege);
            }
        }

        isVip = detail.isVip();
    }

    @Override
    protected void setListenerOnAdapter() {
        // Every toggle sends its own request at once. The null check skips a toggle that arrives
        // when no presenter is bound.
        adapter.setSwitchListener(new VipPrivilegeSwitchViewHolder.VipPrivilegeSwitchListener() {
            @Override
            public void onSwitchChanged(String key, boolean stat) {
                if (mPresenter != null) {
                    mPresenter.requestVipAction(key, stat);
                }
            }
        });
    }

    /**
     * Called once for each successful switch action.
     */
    @Override
    public void onVipActionDone() {
        toast("设置成功");
    }


}
