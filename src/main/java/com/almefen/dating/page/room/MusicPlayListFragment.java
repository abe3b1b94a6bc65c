/*
 * Shows a search box above a three-tab pager of song lists, and swaps the pager for a
 * search-result page while the box holds text. init() fills titles and fragments once, sets up the
 * pager, then the tab strip bound to it, then the search-box listeners. When the box gains focus,
 * the search page is attached into the container. Each text change then either runs a search
 * through that page or clears it and returns to the tabs. refreshTab() is called from outside to
 * make a background tab finish its refresh.
 */
package com.almefen.dating.page.room;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.room.EKtvMusicListType;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @描述 点歌面板歌曲列表
 **/
public class MusicPlayListFragment extends BaseFragment {

    @BindView(R.id.et_play_list)
    EditText etPlayList;
    @BindView(R.id.iv_play_list_clear)
    ImageView ivPlayListClear;
    @BindView(R.id.mi_play_list)
    MagicIndicator miPlayList;
    @BindView(R.id.vp_play_list)
    ViewPager vpPlayList;
    @BindView(R.id.fl_play_list_container)
    FrameLayout flPlayListContainer;

    /**
     * Tab labels. They are filled only when the list is empty, so a repeated init() still leaves
     * three entries.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Pages in tab order: hot songs, songs the user requested, and songs the user uploaded.
     * refreshTab() indexes into this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Created along with the fragment and reused for every search, so the same page instance
     * handles all queries.
     */
    private KtvMusicListFragment searchListFragment = KtvMusicListFragment.newInstance(EKtvMusicListType.SEARCH_LIST.ordinal());


    private void initIndicator() {
        miPlayList.setBackgroundColor(Color.WHITE);
        miPlayList.setBackgroundColor(Color.TRANSPARENT);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setFillColor(getColor(R.color.white));
                wrapPagerIndicator.setAlpha(0.08f);
                return wrapPagerIndicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getColor(R.color.colorTextDark));
                simplePagerTitleView.setSelectedColor(getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpPlayList.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });

        miPlayList.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miPlayList, vpPlayList);
    }

    /**
     * 搜索栏获取焦点时显示搜索面板
     */
    private void showSearchList() {
        // The page is attached only on the first focus; once it is added, later focus changes do
        // nothing here.
        if (searchListFragment.isAdded()) {
            return;
        }
        // Uses a commit that tolerates state loss, so focus arriving after the state was saved
        // does not throw.
        getChildFragmentManager().beginTransaction().replace(flPlayListContainer.getId(), searchListFragment).commitAllowingStateLoss();
    }

    private void initViewPager() {
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager());
        tabAdapter.setFragments(fragments);
        vpPlayList.setAdapter(tabAdapter);
        // With three pages, a limit of 3 keeps every page attached once it is created, so
        // switching tabs does not rebuild the lists.
        vpPlayList.setOffscreenPageLimit(3);
    }

    /**
     * true hides the tab strip and pager and shows the search container; false reverses this. Only
     * visibility changes, and the search page stays attached.
     */
    private void toggleSearchMode(boolean isSearchMode) {
        if (isSearchMode) {
            miPlayList.setVisibility(View.GONE);
            flPlayListContainer.setVisibility(View.VISIBLE);
            vpPlayList.setVisibility(View.GONE);
        } else {
            miPlayList.setVisibility(View.VISIBLE);
            flPlayListContainer.setVisibility(View.GONE);
            vpPlayList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Valid indexes are 0 to 2. Example: refreshTab(1) while page 0 is showing makes the
     * requested-by-me list finish refreshing; with page 1 showing, nothing happens. An
     * out-of-range index is logged and ignored.
     */
    public void refreshTab(int index) {
        if (index < 0 || index >= fragments.size()) {
            Logger.wtf("refresh:'index' is unexpected");
            return;
        }
        if (vpPlayList == null || vpPlayList.getCurrentItem() == index
                || NullCheckUtils.isNullOrEmpty(fragments) || fragments.size() < index + 1 || !(fragments.get(index) instanceof KtvMusicListFragment)) {
            return;
        }
        ((KtvMusicListFragment) fragments.get(index)).finishRefreshForOrdered();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_music_play_list;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        if (NullCheckUtils.isNullOrEmpty(titles)) {
            titles.add("热门");
            titles.add("我点过的");
            titles.add("我上传的");
        }

        if (NullCheckUtils.isNullOrEmpty(fragments)) {
            // Each list page gets this fragment's dialog before it is added.
            BaseFragment hotFragment = KtvMusicListFragment.newInstance(EKtvMusicListType.HOT.ordinal());
            hotFragment.setDialog(dialog);
            fragments.add(hotFragment);

            BaseFragment orderedFragment = KtvMusicListFragment.newInstance(EKtvMusicListType.ORDERED_FROM_ME.ordinal());
            orderedFragment.setDialog(dialog);
            fragments.add(orderedFragment);

            BaseFragment uploadedFragment = KtvMusicListFragment.newInstance(EKtvMusicListType.UPLOADED_FROM_ME.ordinal());
            uploadedFragment.setDialog(dialog);
            fragments.add(uploadedFragment);
        }

        // The pager is set up before the strip because the strip binds to the pager.
        initViewPager();
        initIndicator();

        etPlayList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus acts; losing focus leaves the search page in place.
                if (hasFocus) {
                    showSearchList();
                }
            }
        });
        etPlayList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the empty text set by onClick().
                String content = s.toString();
                // Empty text returns to the tabs, clears old results and hides the clear icon.
                // Otherwise each edit searches again: typing "ab" runs one search for "a" and one
                // for "ab".
                if (NullCheckUtils.isNullOrEmpty(content)) {
                    toggleSearchMode(false);
                    searchListFragment.clearSearchResult();
                    ivPlayListClear.setVisibility(View.GONE);
                } else {
                    toggleSearchMode(true);
                    searchListFragment.searchMusic(content);
                    ivPlayListClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.iv_play_list_clear)
    public void onClick() {
        // Setting empty text goes through afterTextChanged, which is what leaves search mode and
        // clears the results.
        etPlayList.setText("");
    }
}
