/*
 * Shows a song-request panel as a two-page pager with a tab strip: a song catalogue page and a
 * requested-songs page whose title carries the request count. init() fills the shared titles and
 * fragments lists once and builds the pager adapter. It then builds the indicator, which reads
 * titles through navigatorAdapter and may jump to the page chosen in newInstance. EventBus events
 * keep the second title's count current and ask child pages to finish refreshing. The upload label
 * forwards its click to a listener supplied from outside. The EventBus registration starts in
 * init() and ends in onDestroy().
 */
package com.almefen.dating.page.room;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.KtvMusicListEvent;
import com.almefen.dating.enumeration.room.EKtvMusicListType;
import com.almefen.dating.util.gift.KtvManager;
import com.almefen.dating.widget.component.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * KTV点歌面板
 */
public class MusicOrderBoardFragment extends BaseFragment {

    @BindView(R.id.mi_music_order)
    MagicIndicator miMusicOrder;
    @BindView(R.id.vp_music_order)
    ViewPager vpMusicOrder;

    /**
     * Tab labels read by navigatorAdapter; index 1 is rewritten when the request count changes.
     * The list is kept when the view is recreated, so init() fills it only when it is empty.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Pages in tab order: index 0 is the catalogue and index 1 the requested list. The event
     * handlers cast by these positions.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Page to open first; -1 means none. initIndicator() applies it only when it falls inside
     * fragments.
     */
    private int initialPage = -1;

    /**
     * Held so onEvent can ask the tab strip to redraw after a title change. It stays null until
     * initIndicator() runs, and onEvent checks for that.
     */
    private CommonNavigatorAdapter navigatorAdapter;
    private View.OnClickListener onUploadClickListener;

    /**
     * Stores the starting page in the arguments under "param" so it survives recreation; init()
     * reads it back and defaults to -1.
     */
    public static MusicOrderBoardFragment newInstance(int initialPage) {
        Bundle args = new Bundle();
        args.putInt("param", initialPage);

        MusicOrderBoardFragment fragment = new MusicOrderBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnUploadClickListener(View.OnClickListener onUploadClickListener) {
        this.onUploadClickListener = onUploadClickListener;
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.777778f);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return NullCheckUtils.isNullOrEmpty(titles) ? 0 : titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(getContext());
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtils.dp2px(3.0f));
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(15.0f));
                linePagerIndicator.setRoundRadius(DensityUtils.dp2px(2.0f));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getColor(R.color.colorIndicatorMark));
                return linePagerIndicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#BD2ADA"));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setPadding(DensityUtils.dp2px(4.0f), 0, DensityUtils.dp2px(4.0f), 0);
                // Tapping a title moves the pager. The ViewPagerHelper binding below keeps the
                // strip in step when the user swipes instead.
                simplePagerTitleView.setOnClickListener(view -> vpMusicOrder.setCurrentItem(index));
                return simplePagerTitleView;
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);
        miMusicOrder.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miMusicOrder, vpMusicOrder);

        // This runs after initViewPager(), so the adapter exists. Example: newInstance(1) gives
        // initialPage 1, and 1 < 2 pages, so the requested list opens. A value of -1 or 5 leaves
        // the pager on page 0.
        if (initialPage >= 0 && initialPage < fragments.size()) {
            vpMusicOrder.setCurrentItem(initialPage);
        }
    }

    private void initViewPager() {
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager());
        tabAdapter.setFragments(fragments);
        vpMusicOrder.setAdapter(tabAdapter);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_music_order_board;
    }

    @Override
    protected void init(View view) {
        super.init(view);

        if (getArguments() != null) {
            initialPage = getArguments().getInt("param", -1);
        }

        // EventBus throws if the same subscriber registers twice, so any registration left from an
        // earlier init() is dropped first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);

        if (NullCheckUtils.isNullOrEmpty(titles)) {
            titles.add("点歌");
            // A count of 0 shows the bare label; a count of 3 gives the label followed by 3.
            titles.add("已点" + (KtvManager.getInstance().getMusicCount() == 0 ? "" : KtvManager.getInstance().getMusicCount()));
        }

        if (NullCheckUtils.isNullOrEmpty(fragments)) {
            BaseFragment musicPlayListFragment = new MusicPlayListFragment();
            // Each child page gets this fragment's dialog before it is added, so both pages share
            // it.
            musicPlayListFragment.setDialog(dialog);
            fragments.add(musicPlayListFragment);

            BaseFragment orderedListFragment = KtvMusicListFragment.newInstance(EKtvMusicListType.ORDERED_LIST.ordinal());
            orderedListFragment.setDialog(dialog);
            fragments.add(orderedListFragment);
        }

        // The pager is set up first because initIndicator() binds the strip to the pager and may
        // set its current page, which needs the adapter in place.
        initViewPager();
        initIndicator();
    }

    @OnClick(R.id.tv_music_upload)
    public void onClick() {
        if (onUploadClickListener == null) {
            Logger.wtf("onClick:onUploadClickListener is null");
        } else {
            // The listener receives null instead of the clicked view, so it must not rely on its
            // argument.
            onUploadClickListener.onClick(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the registration made in init(); later events no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread, so titles, the tab strip and the child fragments
     * are touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KtvMusicListEvent event) {
        Logger.logMsg(TAG, "onEvent:接收事件 event = " + event.toString());

        switch (event.getEvent()) {
            case ORDERED_MUSIC_COUNT_CHANGE:
                if (NullCheckUtils.isNullOrEmpty(titles) || navigatorAdapter == null) {
                    return;
                }

                String orderedMusicCountTitle = "已点" + (event.getMusicCount() == 0 ? "" : event.getMusicCount());
                // The strip is redrawn only when the text really changes. For example, a count
                // going from 2 to 3 redraws it, but a repeated 3 does not.
                if (!orderedMusicCountTitle.equals(titles.get(1))) {
                    titles.set(1, orderedMusicCountTitle);
                    navigatorAdapter.notifyDataSetChanged();
                }
                break;
            // Falls through to the shared step after the switch, just like the count change.
            case ORDERED_MUSIC_DATA_CHANGE:
                // 刷新已点列表
                break;
            // Asks tab 1 of the catalogue page to refresh; refreshTab skips it while that tab is
            // on screen.
            case MY_ORDERED_MUSIC_DATA_CHANGE:
                // 刷新我点的
                if (NullCheckUtils.isNullOrEmpty(fragments) || fragments.size() < 1 || !(fragments.get(0) instanceof MusicPlayListFragment)) {
                    return;
                }
                ((MusicPlayListFragment) fragments.get(0)).refreshTab(1);
                return;
            // Same as above but for tab 2 of the catalogue page.
            case MY_UPLOADED_MUSIC_DATA_CHANGE:
                // 刷新我上传的
                if (NullCheckUtils.isNullOrEmpty(fragments) || fragments.size() < 1 || !(fragments.get(0) instanceof MusicPlayListFragment)) {
                    return;
                }
                ((MusicPlayListFragment) fragments.get(0)).refreshTab(2);
                return;
            default:
                return;
        }

        // Only the count-change and data-change cases reach this point. The requested list is told
        // to finish refreshing only while it is not the visible page. A missing pager, fewer than
        // two pages or a page of another type stops here.
        if (vpMusicOrder == null || vpMusicOrder.getCurrentItem() == 1
                || NullCheckUtils.isNullOrEmpty(fragments) || fragments.size() < 2 || !(fragments.get(1) instanceof KtvMusicListFragment)) {
            return;
        }
        ((KtvMusicListFragment) fragments.get(1)).finishRefreshForOrdered();
    }
}
