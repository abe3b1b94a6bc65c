/*
 * Lists recent visitors in a refreshable, pageable list, with a button to the VIP center shown
 * only to users who are not VIP. The base list fragment calls onDataRequest, which asks the
 * presenter for a page. showVisitorList then tags the returned beans with the visitor view type
 * and hands them to the list.
 */
package com.almefen.dating.page.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.MyVisitorListAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.bean.user.VisitorUserBean;
import com.almefen.dating.contract.VisitorPresenter;
import com.almefen.dating.contract.VisitorView;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

public class MyVisitorFragment extends DynamicListFragment<LinearLayoutManager, MyVisitorListAdapter,
        VisitorPresenter> implements VisitorView {

    @BindView(R.id.tv_my_visitor_btn)
    TextView tvMyVisitorBtn;

    @Override
    protected void getArgumentData(Bundle bundle) {

    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_my_visitor;
    }

    @Override
    protected MyVisitorListAdapter requestAdapter() {
        return new MyVisitorListAdapter(this.activity, baseListRecyclerView);
    }

    @Override
    protected LinearLayoutManager requestLayoutManager() {
        return new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showToolbar("最近来访");
        bindPresenter(new VisitorPresenterImpl(this));
        // Visibility is set once, before the list is built, from the VIP flag at that moment: GONE
        // for VIP users and VISIBLE otherwise. Nothing in this class sets it again.
        tvMyVisitorBtn.setVisibility(UserInfoManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    protected void setListenerOnAdapter() {

    }

    @Override
    protected void onDataRequest(Callback callback) {
        super.onDataRequest(callback);
        // The base handling runs first, then the count and page fields are passed to the presenter
        // in that order.
        mPresenter.getVisitorList(this.count, this.page);
    }

    @Override
    public void showVisitorList(List<VisitorUserBean> visitorUserBeanList) {
        // When isSafeInvoke reports false, the delivered visitors are dropped and the list is left
        // unchanged.
        if (!isSafeInvoke()) {
            return;
        }
        // Each bean is tagged with VH_CODE_MY_VISITOR before the list goes to simpleLoadList.
        simpleLoadList(simpleProcessData(ViewHolderDictionary.VH_CODE_MY_VISITOR, visitorUserBeanList));
    }

    @OnClick(R.id.tv_my_visitor_btn)
    public void onViewClicked() {
        Jumper.openVipCenter(this.activity);
    }
}
