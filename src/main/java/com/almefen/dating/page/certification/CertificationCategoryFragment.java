/*
 * Shows the list of certification categories as a single page that supports refresh but not
 * load-more. Before the list is built, it shows the toolbar, a transparent background and a
 * loading indicator, and binds the presenter. Each refresh asks the presenter for categories, and
 * the presenter answers through showCertifyCategories, which wraps every bean as a category row
 * and loads them. Every resume after the first refreshes the user and reloads the list.
 */
package com.almefen.dating.page.certification;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.CertificationCategoryAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.bean.certify.CertificationCategoryBean;
import com.almefen.dating.certify2.CertifyCategoryPresenter;
import com.almefen.dating.certify2.CertifyCategoryView;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class CertificationCategoryFragment extends BaseMvpListFragment<FastScrollLinearLayoutManager, CertificationCategoryAdapter, CertifyCategoryPresenter> implements CertifyCategoryView {
    /**
     * Lets onResume skip the reload on the first resume and reload on every later one.
     */
    private boolean firstResume = true;

    /**
     * 展示资质认证分类列表
     */
    @Override
    public void showCertifyCategories(List<CertificationCategoryBean> categories) {
        // Each bean becomes one row tagged with the category view type's ordinal. An empty input
        // loads an empty list.
        List<MultiListItemDataWrapper> options = new ArrayList<>();
        for (CertificationCategoryBean bean : categories) {
            options.add(new MultiListItemDataWrapper(
                    ViewHolderDictionary.VH_CODE_CERTIFICATION_CATEGORY.ordinal(),
                    bean)
            );
        }
        simpleLoadList(options);
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void getArgumentData(Bundle arguments) {

    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showToolbar(getString(R.string.open_skill));
        showTransBackground();
        showLoading("加载中");
        // Binding here sets mPresenter, which onDataRefresh and onResume rely on to request
        // categories.
        bindPresenter(new CertificationCategoryPresenter(this));
    }

    @Override
    protected CertificationCategoryAdapter requestAdapter() {
        // The adapter gets the base list's RecyclerView as well as the activity.
        return new CertificationCategoryAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, LinearLayoutManager.VERTICAL);
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    protected void setListenerOnAdapter() {

    }

    @Override
    protected void onDataRefresh(Callback<Object> refreshUiFinishedCallBack) {
        super.onDataRefresh(refreshUiFinishedCallBack);
        // The result comes back asynchronously through showCertifyCategories or
        // onListRefreshFailed, not through the callback passed in.
        mPresenter.requestCertifyCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfoManager.getInstance().refreshUser();
        // The first resume only clears the flag. Later resumes reload the list, as long as a
        // presenter has been bound.
        if (firstResume) {
            firstResume = false;
        } else if (mPresenter != null) {
            // A null callback is passed because the reload comes from the lifecycle, not from a
            // pull gesture with a UI to finish.
            onDataRefresh(null);
        }
    }
}
