/*
 * Bottom popup that fetches the filter groups for a key from HomeApi, renders each group as a
 * title plus a single-choice tag grid four items wide, and records the user's choices in
 * filterGroups. loadData skips the request when the key and the selected groups are unchanged;
 * otherwise it clears the views, shows the progress bar and rebuilds the content when the response
 * arrives. Tag selections write into filterGroups, and the confirm button hands that list to the
 * callback before dismissing.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.api.HomeApi;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.FilterGroupBean;
import com.almefen.dating.bean.home.FilterItemBean;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.util.image.CompareUtils;
import com.almefen.dating.util.image.Toaster;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class HomeFilterDialog extends BasePopupDialog {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.pb_filter)
    ProgressBar pbFilter;

    // item宽度
    private int itemWidth = 0;
    // 筛选条件
    private List<FilterGroupBean> filterGroups = new ArrayList<>();
    // 筛选类型
    private String filterKey;
    // 确定按钮监听
    private DataCallback<List<FilterGroupBean>> callback;

    /**
     * onCreateContentView must run before loadData, which shows pbFilter and clears llFilter;
     * since filterKey starts null, the first call with a non-empty key always reaches the request.
     */
    public HomeFilterDialog(Context context, String key, List<FilterGroupBean> list) {
        super(context);
        onCreateContentView();
        // 加载数据
        loadData(key, list);
    }

    private TextView createTitleView(String title) {
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_13));
        tvTitle.setTextColor(getColor(R.color.colorTextDark));
        return tvTitle;
    }

    /**
     * Returns an empty layout with no adapter when the group has no items. Otherwise it allows one
     * selection and preselects the item whose value matches the stored choice for this group's
     * key, falling back to position 0 when there is no stored choice or no match; e.g. a stored
     * value equal to the third item's value preselects position 2.
     */
    private TagFlowLayout createTagLayout(FilterGroupBean group) {
        TagFlowLayout tagLayout = new TagFlowLayout(context);
        if (NullCheckUtils.isNullOrEmpty(group.getList())) {
            return tagLayout;
        }
        tagLayout.setMaxSelectCount(1);
        TagAdapter<FilterItemBean> adapter = new TagAdapter<FilterItemBean>(group.getList()) {
            @Override
            public View getView(FlowLayout parent, int position, FilterItemBean bean) {
                return createTagView(bean.getDesc(), position);
            }
        };
        tagLayout.setAdapter(adapter);
        // The chosen item replaces the list of the stored group with the same key, or a new
        // single-item group is appended when none exists yet; a deselect delivers an empty set,
        // which changes nothing, so the earlier choice stays recorded.
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                if (!NullCheckUtils.isNullOrEmpty(set)) {
                    for (int position : set) {
                        if (!NullCheckUtils.isNullOrEmpty(filterGroups)) {
                            for (FilterGroupBean filterGroup : filterGroups) {
                                if (filterGroup.getKey().equals(group.getKey())) {
                                    // singletonList cannot grow, so the stored group keeps exactly
                                    // one chosen item.
                                    filterGroup.setList(Collections.singletonList(
                                            group.getList().get(position)));
                                    return;
                                }
                            }
                        }
                        FilterGroupBean filterGroup =
                                new FilterGroupBean(group.getTitle(),
                                        group.getKey(), group.getList().get(position));
                        filterGroups.add(filterGroup);
                    }
                }
            }
        });
        int position = 0;
        if (!NullCheckUtils.isNullOrEmpty(filterGroups)) {
            for (FilterGroupBean filterGroup : filterGroups) {
                if (CompareUtils.stringsEqual(
                        filterGroup.getKey(), group.getKey())) {
                    if (!NullCheckUtils.isNullOrEmpty(filterGroup.getList())) {
                        FilterItemBean filterItem = filterGroup.getList().get(0);
                        for (FilterItemBean item : group.getList()) {
                            if (CompareUtils.stringsEqual(
                                    item.getValue(), filterItem.getValue())) {
                                position = group.getList().indexOf(item);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
        adapter.setSelectedList(position);
        return tagLayout;
    }

    /**
     * Lays tags four to a row: positions with remainder 0, 1 or 2 by 4 get a right gap and the
     * fourth column (3, 7, ...) none, while every tag from position 4 on gets a top gap that
     * spaces the rows below the first.
     */
    private TextView createTagView(String desc, int position) {
        TextView tvItem = new TextView(context);
        tvItem.setText(desc);
        int padding = (int) getDim(R.dimen.dp_6);
        tvItem.setPadding(0, padding, 0, padding);
        tvItem.setTextColor(getColorStateList(R.color.color_home_filter));
        tvItem.setBackground(getDrawable(R.drawable.selector_home_filter));
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_13));
        tvItem.setGravity(Gravity.CENTER);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemWidth,
                (int) getDim(R.dimen.dp_30));
        if (position % 4 != 3) {
            params.rightMargin = (int) getDim(R.dimen.dp_12_5);
        }
        if (position >= 4) {
            params.topMargin = (int) getDim(R.dimen.dp_12);
        }
        tvItem.setLayoutParams(params);
        return tvItem;
    }

    /**
     * Appends a title and a tag grid per group to llFilter in list order; a null or empty list
     * only logs and adds nothing.
     */
    private void showFilterGroups(List<FilterGroupBean> filterGroups) {
        if (NullCheckUtils.isNullOrEmpty(filterGroups)) {
            Logger.wtf("HomeFilterDialog->loadData", "无有效数据");
            return;
        }
        for (FilterGroupBean group : filterGroups) {
            // 筛选条件标题
            TextView tvTitle = createTitleView(group.getTitle());
            llFilter.addView(tvTitle);
            // 筛选条件列表
            TagFlowLayout tagLayout = createTagLayout(group);
            llFilter.addView(tagLayout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) getDim(R.dimen.dp_5);
            params.bottomMargin = (int) getDim(R.dimen.dp_20);
            tagLayout.setLayoutParams(params);
        }
        pbFilter.setVisibility(View.GONE);
    }

    /**
     * 数据加载
     *
     * @param key            筛选类型
     * @param filterGroups   已选条件
     */
    public void loadData(String key, List<FilterGroupBean> filterGroups) {
        if (NullCheckUtils.isNullOrEmpty(key)) {
            Logger.wtf("HomeFilterDialog->loadData", "数据无效");
            toast("数据无效");
            return;
        }
        // Reopening with the same key and an equal selection keeps the views already built instead
        // of fetching again.
        if (key.equals(filterKey) &&
                CompareUtils.listsEqual(filterGroups, this.filterGroups)) {
            return;
        }
        // The caller's list is kept by reference, so later tag selections change that same list
        // object.
        this.filterGroups = filterGroups;
        this.filterKey = key;
        pbFilter.setVisibility(View.VISIBLE);
        llFilter.removeAllViews();
        // 获取筛选条件
        HomeApi.getFilterGroups(key, new DataResultCallback<List<FilterGroupBean>>() {
            @Override
            public void onSuccess(List<FilterGroupBean> list) {
                // The progress bar is also hidden here because showFilterGroups returns early on
                // an empty list without hiding it.
                showFilterGroups(list);
                pbFilter.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, Throwable throwable) {
                super.onError(code, throwable);
                // A toast appears only when the error carries no message text; the dialog is then
                // closed if still showing, since it has nothing to offer.
                if (NullCheckUtils.isNullOrEmpty(throwable.getMessage())) {
                    Toaster.showShortToast("筛选数据获取失败");
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public HomeFilterDialog setCallback(DataCallback<List<FilterGroupBean>> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_home_filter;
    }

    @Override
    protected void init() {
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(getColor(R.color.blackTrans60));
        // Four equal columns after two side margins and three gaps; e.g. a 1080 px screen with 60
        // px margins and 37 px gaps gives (1080 - 120 - 111) / 4 = 212 px, integer division
        // dropping the remainder.
        itemWidth = (ScreenUtils2.getScreenWidth() - (int) getDim(R.dimen.dp_20) * 2 -
                (int) getDim(R.dimen.dp_12_5) * 3) / 4;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @OnClick(R.id.stv_filter)
    public void onViewClicked() {
        // The callback gets the selection only when it holds at least one group; the dialog closes
        // in every case, including with no selection or no callback.
        if (!NullCheckUtils.isNullOrEmpty(filterGroups)) {
            if (callback != null) {
                callback.onSuccess(filterGroups);
            } else {
                Logger.wtf("HomeFilterDialog->onViewClicked", "listener is null");
            }
        }
        dismiss();
    }
}
