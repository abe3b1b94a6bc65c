/*
 * Shows a settings screen as a flat list built from groups of options, fetched from the link
 * passed at creation, and lets the user change an option through a picker. The presenter reloads
 * the links on every resume and after each save. The first load rebuilds the whole list; later
 * loads compare against the stored optionGroups and refresh only the rows that changed. Picking a
 * value submits it, and the result returns to showSettingSaved, which closes the picker and
 * reloads. EventBus cache-clear events refresh the cleanup rows.
 */
package com.almefen.dating.page.setting;

import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.SettingListAdapter;
import com.almefen.dating.adapter.decoration.TopOffsetDecoration;
import com.almefen.dating.setting2.SettingLinksPresenter;
import com.almefen.dating.setting2.SettingLinksView;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.SettingLinksBean;
import com.almefen.dating.bean.common.OptionBean;
import com.almefen.dating.bean.common.OptionOptionBean;
import com.almefen.dating.bean.common.OptionTipBean;
import com.almefen.dating.bean.event.CacheClearEvent;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.page.vh.user.OptionViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页
 */

public class SettingFragment extends BaseMvpListFragment<FastScrollLinearLayoutManager,
        SettingListAdapter, SettingLinksPresenter> implements SettingLinksView {

    private String title;
    private String link;

    private OptionsPickerView pickerView;
    /**
     * Groups from the last build or comparison. It is null until the first load, which is how
     * showSettingLinks tells a first load from an update.
     */
    private List<List<OptionBean>> optionGroups;

    public SettingFragment() {
    }

    @Override protected boolean isRefreshEnable() {
        return false;
    }

    @Override protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override protected boolean isRefreshJust1Time() {
        return false;
    }

    /**
     * Walks the new groups in the same flattened order buildItems uses, so position matches
     * adapter rows: for group sizes [2,3], rows 0-1 are group 0 and rows 2-4 are group 1. A
     * mismatch in group count or in one group's size falls back to a full rebuild. Otherwise only
     * items whose equals fails are replaced, and the trailing tip row is not compared.
     */
    private void refreshChangedOptions(List<List<OptionBean>> groups, OptionTipBean tip) {
        if (groups.size() != optionGroups.size()) {
            adapter.refreshData(buildItems(groups, tip));
        } else {  //组数相等
            int position = -1;
            for (int grPst = 0; grPst < groups.size(); grPst++) {
                if (groups.get(grPst).size() != optionGroups.get(grPst).size()) {
                    adapter.refreshData(buildItems(groups, tip));
                    // After a full rebuild, positions no longer refer to the old rows, so the
                    // remaining groups are not compared.
                    break;
                }
                for (int itemPst = 0; itemPst < groups.get(grPst).size(); itemPst++) {
                    position++;
                    if (!groups.get(grPst).get(itemPst).equals(optionGroups.get(grPst).get(itemPst))) {
                        adapter.refreshPosition(position,
                                new MultiListItemDataWrapper<>(ViewHolderDictionary.SETTING_OPTION.ordinal(),
                                        groups.get(grPst).get(itemPst)));
                    }
                }
            }
            //保存新数组为当前数组，为下次比较服务
            optionGroups = groups;
        }
    }

    /**
     * Only the last item of each group is changed: it shows a divider unless its group is the last
     * one. With three groups, the last items of groups 0 and 1 get a divider and the last item of
     * group 2 does not. Items are changed in place and the same list is returned.
     */
    private List<List<OptionBean>> updateDividers(List<List<OptionBean>> links) {
        //修改分割线显示状态
        for (List<OptionBean> group : links) {
            boolean isLastGroup = (links.indexOf(group) == links.size() - 1);
            for (OptionBean item : group) {
                if (group.indexOf(item) == group.size() - 1) {
                    item.setShowDivider(!isLastGroup);
                }
            }
        }
        return links;
    }

    /**
     * Prefers getLinks over getLink. If both are null or empty it logs and returns an empty list,
     * and the built list then holds at most the tip row.
     */
    private List<List<OptionBean>> extractLinks(SettingLinksBean links) {
        if (!NullCheckUtils.isNullOrEmpty(links.getLinks())) {
            return links.getLinks();
        } else if (!NullCheckUtils.isNullOrEmpty(links.getLink())) {
            return links.getLink();
        } else {
            Logger.attention(TAG, "settingLinksBean中无List<List<OptionBean>>数据");
            return new ArrayList<>();
        }
    }

    /**
     * Flattens the groups into one row per option in group order and appends the tip row last when
     * one is present.
     */
    private List<MultiListItemDataWrapper> buildItems(List<List<OptionBean>> settingLinksBean, OptionTipBean tip) {
        settingLinksBean = updateDividers(settingLinksBean);

        optionGroups = settingLinksBean;//保存新数组为当前数组，为下次比较服务

        List<MultiListItemDataWrapper> viewHolderDataWrapper = new ArrayList<>();

        //创建扁平数组
        for (List<OptionBean> optionGroup : settingLinksBean) {
            for (OptionBean item : optionGroup) {
                viewHolderDataWrapper.add(new MultiListItemDataWrapper(ViewHolderDictionary.SETTING_OPTION.ordinal(), item));
            }
        }
        if (tip != null) {
            viewHolderDataWrapper.add(new MultiListItemDataWrapper(ViewHolderDictionary.SETTING_OPTION_TIP, tip));
        }
        return viewHolderDataWrapper;
    }

    /**
     * If the key or the option list is null or empty, it only logs and returns, so a row without
     * choices opens no picker.
     */
    private void showPickerView(String key, List<OptionOptionBean> options) {
        if (NullCheckUtils.isNullOrEmpty(key) || NullCheckUtils.isNullOrEmpty(options)) {
            Logger.wtf("SettingFragment->showPickerView", "params is invalid");
            return;
        }

        OptionsPickerBuilder opBuilder =
                new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        showLoading("提交中...");
                        int value = options.get(options1).getValue();
                        mPresenter.selectSetting(key, value);
                    }
                });

        opBuilder.h(20);
        opBuilder.i(getColor(R.color.colorPickerDivider));
        opBuilder.e(getColor(R.color.colorPickerBackground));
        opBuilder.r(getColor(R.color.colorPickerBackground));
        opBuilder.f(getColor(R.color.colorPickerNegative));
        opBuilder.n(getColor(R.color.colorPickerPositive));
        opBuilder.p(getColor(R.color.colorPickerSelected));
        opBuilder.q(getColor(R.color.colorPickerUnSelect));
        opBuilder.k(0, 1);
        opBuilder.c(false);
        opBuilder.b(false);
        opBuilder.j("", null, null);
        opBuilder.d(1711276032);
        // Kept in a field so that showSettingSaved can reach this picker once the submission
        // returns.
        pickerView = opBuilder.a();

        List<String> cardItem = new ArrayList<>();
        for (OptionOptionBean card : options) {
            cardItem.add(card.getTitle());
        }
        pickerView.B(cardItem);
        pickerView.w();
    }

    //----------------------------------------以下是父虚方法和接口实现---------------------------------------------
    public static SettingFragment newInstance(String title, String link) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_TITLE.getKey(), title);
        args.putString(EArgsKey.KEY_LINK.getKey(), link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SettingListAdapter requestAdapter() {
        return new SettingListAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, 1);
    }

    @Override
    public void showSettingLinks(SettingLinksBean settingLinksBean) {
        List<List<OptionBean>> links = extractLinks(settingLinksBean);
        // A null or empty optionGroups marks the first load and gets a full rebuild. Otherwise
        // dividers are set on the new groups before comparison, so both sides have passed through
        // updateDividers.
        if (NullCheckUtils.isNullOrEmpty(optionGroups)) {  //第一次创建
            adapter.refreshData(buildItems(links, settingLinksBean.getTips()));
        } else {//修改部分更新
            links = updateDividers(links);
            refreshChangedOptions(links, settingLinksBean.getTips());
        }
    }

    @Override
    protected void doYourJobsAfterInitList() {
        baseListRecyclerView.addItemDecoration(new TopOffsetDecoration());
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showToolbar(title);
        bindPresenter(new SettingPresenter(this));
        // Unregistering first means register is never called twice on the same subscriber when
        // this setup runs again; EventBus throws in that case.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getArgumentData(Bundle args) {
        title = args.getString(EArgsKey.KEY_TITLE.getKey());
        link = args.getString(EArgsKey.KEY_LINK.getKey());
    }

    /**
     * The success toast appears even while the fragment is hidden. Dismissing loading, closing the
     * picker and reloading happen only while the fragment is added and visible; otherwise the next
     * onResume does the reload.
     */
    @Override public void showSettingSaved(boolean saved) {
        if (saved) {
            toast("保存成功");
        }
        if (!isAdded() || !isVisible()) {
            return;
        }
        dismissLoading();

        if (pickerView != null && pickerView.r()) {
            pickerView.f();
        }

        mPresenter.requestSettingLinks(link);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CacheClearEvent cacheClearEvent) {
        // Only the MV and GLIDE_IMAGE_CACHE categories touch the list; all other categories are
        // ignored.
        switch (cacheClearEvent.getCacheCategory()) {
            case MV:
            case GLIDE_IMAGE_CACHE:
                adapter.refreshCleanOptions();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on other screens. With no link there is
        // nothing to request.
        if (NullCheckUtils.isNullOrEmpty(link)) {
            Logger.attention(TAG, "url is invalid");
            return;
        }
        mPresenter.requestSettingLinks(link);
    }

    @Override
    protected void setListenerOnAdapter() {
        // Taps on an option row pass that row's key and choices to showPickerView.
        adapter.setExternalListener(new OptionViewHolder.OptionSelectListener() {
            @Override
            public void onSelect(String key, List<OptionOptionBean> options) {
                showPickerView(key, options);
            }
        });
    }
}
