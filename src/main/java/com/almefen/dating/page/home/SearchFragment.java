/*
 * Runs a search screen whose single list switches between two states: one search history item, or
 * results made of an optional room followed by users. History loads right after the list is built
 * and again whenever the input is emptied. A search starts from the keyboard's search action, a
 * history keyword tap, or the base class's refresh and load-more through onDataRequest. Each
 * search opens a loading dialog that showSearchResult closes. The two display methods also set the
 * refresh layout's N and L to false for history and to true for results.
 */
package com.almefen.dating.page.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.home.SearchResultAdapter;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.BaseRoomInfoBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.bean.search.SearchHistoryBean;
import com.almefen.dating.bean.search.SearchResultBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.contract.SearchPresenter;
import com.almefen.dating.contract.SearchView;
import com.almefen.dating.util.gift.RoomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchFragment extends DynamicListFragment<LinearLayoutManager, SearchResultAdapter,
        SearchPresenter> implements SearchView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    @Override
    protected void getArgumentData(Bundle bundle) {

    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    /**
     * 初始化时是否需要自動刷新
     */
    @Override
    protected boolean isNeedAutoRefreshWhenInitial() {
        // With auto refresh off, the first content shown is the history loaded in
        // doYourJobsAfterInitList rather than a search on empty text.
        return false;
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
        return R.layout.fragment_search;
    }

    @Override
    protected SearchResultAdapter requestAdapter() {
        return new SearchResultAdapter(this.activity, baseListRecyclerView);
    }

    @Override
    protected LinearLayoutManager requestLayoutManager() {
        return new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        //EditText的上边距
        setTopMargin(baseListRoot, tvSearchCancel, getDim(R.dimen.dp_12));
        bindPresenter(new SearchPresenterImpl(this));
    }

    @Override
    protected void doYourJobsAfterInitList() {
        //加载搜索历史
        mPresenter.getSearchHistory();
        baseListRefreshLayout.N(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入框由空变为有内容时 显示清除按钮
                boolean showClear = NullCheckUtils.isNullOrEmpty(s.toString()) && after > 0;
                //输入框被清空时 隐藏清除按钮并显示历史
                boolean resetStatus = !NullCheckUtils.isNullOrEmpty(s.toString()) &&
                        after == 0 && count == s.toString().length();
                // Example: from empty, typing one letter gives an empty s and after 1, so the
                // clear icon appears. Selecting all of "abc" and deleting it gives count 3 and
                // after 0, so the icon hides and history reloads. Deleting one letter of "abc"
                // gives count 1, and nothing changes.
                if (showClear) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                } else {
                    if (resetStatus) {
                        ivSearchClear.setVisibility(View.GONE);
                        //显示搜索历史
                        mPresenter.getSearchHistory();
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed; other actions return false and keep their
                // default handling. The page goes back to 0 so a new keyword starts from its first
                // page.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索 重置页码
                    page = 0;
                    //显示加载框
                    showLoading("搜索中...");
                    mPresenter.searchUsers(page, count, etSearch.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setSearchListener(new SearchResultAdapter.SearchResultClickListener() {
            @Override
            public void onClearHistory() {
                mPresenter.clearSearchHistory();
            }

            @Override
            public void onKeywordClick(String keyword) {
                // setText runs the text watcher before the search, so going from empty to the
                // keyword shows the clear icon. The search then uses the keyword argument
                // directly.
                etSearch.setText(keyword);
                //搜索 重置页码
                page = 0;
                //显示加载框
                showLoading("搜索中...");
                mPresenter.searchUsers(page, count, keyword);
            }

            @Override
            public void onRoomClick(BaseRoomInfoBean roomInfoBean) {
                // The loading dialog closes on both success and failure. Joining the room is left
                // to RoomManager.
                showLoading("加载中...");
                //如果是房间 直接进去
                RoomManager.getInstance().joinRoomById(roomInfoBean.getRoomId(), new DataCallback<RoomInfoBean>() {
                    @Override
                    public void onSuccess(RoomInfoBean roomInfoBean) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        dismissLoading();
                    }
                }, activity);

            }

            @Override
            public void onUserClick(BaseUserBean userBean) {
                //如果是用户 打开用户详情
                Jumper.openUserInfo(activity, userBean);
            }
        });
    }

    @Override
    protected void onDataRequest(Callback callback) {
        super.onDataRequest(callback);
        //显示加载框
        showLoading("搜索中...");
        // Refresh and load-more come through here. They reuse the current input text and the page
        // held by the base class, so the same keyword is paged.
        mPresenter.searchUsers(page, count, etSearch.getText().toString());
    }

    @OnClick({R.id.iv_search_clear, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                // Emptying a non-empty field fires the watcher's reset branch, which hides this
                // icon and reloads the history.
                etSearch.setText("");
                break;
            case R.id.tv_search_cancel:
                activity.finish();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {

        // Back first empties a non-empty field, which also brings back the history through the
        // watcher, and consumes the press. Only an empty field lets the base class handle back.
        if (!NullCheckUtils.isNullOrEmpty(etSearch.getText().toString())) {
            //如果非空 清空输入框
            etSearch.setText("");
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected boolean isSafeInvoke() {
        // Besides being added, this requires a recycler view and an adapter, which both display
        // methods use right after this check.
        return isAdded() && null != baseListRecyclerView && null != adapter;
    }

    @Override
    public void showSearchResult(SearchResultBean searchResultBean) {
        if (!isSafeInvoke()) {
            return;
        }
        //关闭加载框
        dismissLoading();
        //允许再刷新
        baseListRefreshLayout.N(true);
        baseListRefreshLayout.L(true);
        simpleLoadList(buildResultItems(searchResultBean));
    }

    private List<MultiListItemDataWrapper> buildResultItems(SearchResultBean searchResultBean) {
        List<MultiListItemDataWrapper> result = new ArrayList<>();
        // No room and no users gives an empty list. Otherwise the room comes first, then the users
        // in order: a room plus two users gives three items, with the room at position 0.
        if (!searchResultBean.haveRoom() &&
                NullCheckUtils.isNullOrEmpty(searchResultBean.getUsers())) {
            //如果沒有房間 沒有用戶
            return result;
        }

        //添加房間
        if (searchResultBean.haveRoom()) {
            result.add(new MultiListItemDataWrapper(ViewHolderDictionary.SEARCH_RESULT_ROOM,
                    searchResultBean.getRoom()));
        }
        //添加用戶列表
        if (!NullCheckUtils.isNullOrEmpty(searchResultBean.getUsers())) {
            for (BaseUserBean temp : searchResultBean.getUsers()) {
                result.add(new MultiListItemDataWrapper(ViewHolderDictionary.SEARCH_RESULT_USER, temp));
            }
        }

        return result;
    }

    @Override
    public void showSearchHistory(SearchHistoryBean searchHistoryBean) {
        if (!isSafeInvoke()) {
            return;
        }
        //隐藏空视图
        baseListEmpty.setVisibility(View.GONE);
        //禁止刷新与加载
        baseListRefreshLayout.N(false);
        baseListRefreshLayout.L(false);
        // A null bean or an empty key list clears the adapter. Otherwise the whole bean becomes
        // one SEARCH_HISTORY item, so all keywords share a single list item.
        if (null == searchHistoryBean || NullCheckUtils.isNullOrEmpty(searchHistoryBean.getKeyList())) {
            //去除数据
            adapter.refreshData(new ArrayList<>());
            return;
        }
        List<MultiListItemDataWrapper> items = new ArrayList<>();
        items.add(new MultiListItemDataWrapper(ViewHolderDictionary.SEARCH_HISTORY, searchHistoryBean));
        adapter.refreshData(items);
    }
}
