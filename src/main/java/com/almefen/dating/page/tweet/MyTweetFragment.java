/*
 * Shows the user's own tweets and their favourite tweets as two swipeable pages under a tab strip,
 * and opens the publish screen from a button once storage permission is granted. init builds the
 * page fragments and their titles in matching order and hands the pages to the ViewPager. It then
 * calls initIndicator, which builds one tab per title and links the tab strip to the pager in both
 * directions. The view fields must already be bound before init runs, because every step uses
 * them.
 */
package com.almefen.dating.page.tweet;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.enumeration.ETweetListType;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyTweetFragment extends BaseFragment {
    /**
     * Set from the layout by MyTweetFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.mi_my_tweet)
    MagicIndicator miMyTweet;
    @BindView(R.id.vp_my_tweet)
    ViewPager vpMyTweet;

    /**
     * Tab i selects pager page i, so titles must list the pages in the same order the adapter
     * holds them.
     */
    private void initIndicator(final List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // When the tabs overflow the strip, the selected tab is scrolled toward the horizontal
        // middle of the strip.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs, so getTitleView is never called and never indexes
                // into it.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of stretching
                // it to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px scales dp by the screen density, so at density 2.0 the line is 3 dp,
                // which is about 6 px tall.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The start and end edges of the line use different curves, so during a swipe the
                // line stretches and then contracts instead of sliding rigidly.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.colorIndicatorMark));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // index always falls within 0 to titles.size() - 1, because getCount reports
                // titles.size().
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.colorIndicatorUnSelect));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.colorIndicatorSelected));
                colorTransitionPagerTitleView.setTextSize(18);
                // Tapping a tab only changes the pager page; the indicator follows through the
                // link made by ViewPagerHelper.bind.
                colorTransitionPagerTitleView.setOnClickListener(v -> vpMyTweet.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }
        });
        miMyTweet.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title scaling track the finger while swiping.
        ViewPagerHelper.bind(miMyTweet, vpMyTweet);
    }

    @Override
    protected void init(View contentView) {
        super.init(contentView);
        // fragments and titles are filled in parallel, so entry 0 of each describes the
        // published-tweets page and entry 1 describes the favourites page.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The list type is passed as the enum's ordinal; the two trailing arguments are left empty
        // for these personal lists.
        fragments.add(TweetListFragment.newInstance(ETweetListType.TWEET_MY_PUBLISH.ordinal(), "", ""));
        fragments.add(TweetListFragment.newInstance(ETweetListType.TWEET_MY_FAVOR.ordinal(), "", ""));
        titles.add("我发布的");
        titles.add("我喜欢的");
        // Uses the child fragment manager, so the pages are owned by this fragment rather than by
        // the activity.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        vpMyTweet.setAdapter(adapter);
        initIndicator(titles);
    }

    /**
     * The publish screen opens only after the storage request reports onPermit. Cancel and deny
     * show the same failure toast, an error shows its own message, and onAlert does nothing.
     */
    @OnClick(R.id.tv_my_tweet_publish)
    public void onViewClicked() {
        PermissionManager.getInstance().requestStoragePermission(activity, new PermissionManager.PermissionCallback() {
            @Override
            public void onPermit() {
                Jumper.openTweetPublishActivity(activity);
            }

            @Override
            public void onCanceled() {
                Toaster.showShortToast("授权失败，无法发布动态");
            }

            @Override
            public void onDenied() {
                Toaster.showShortToast("授权失败，无法发布动态");
            }

            @Override
            public void onError(String msg) {
                Toaster.showShortToast(msg);
            }

            @Override
            public void onAlert() {

            }
        });
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_my_tweet;
    }
}
