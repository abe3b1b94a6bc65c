/*
 * Full-screen dialog fragment that shows two rank pages, popularity and heroism, in a ViewPager
 * with a tab indicator bound to it. onCreateView inflates the layout and binds the views, then
 * initView builds the page list and adapter and finally calls initIndicator, which reads the same
 * titles list to build the tabs. A page-change listener pauses SVGA animation on the page being
 * left and resumes it on the new one, tracking the visible page in currentPosition. onAttach swaps
 * the given context for the RoomActivity on the activity stack, onStart stretches the window to
 * match its parent, and tapping the root layout dismisses the dialog.
 */
package com.almefen.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.quararen.ut.activity.ActivityStack;
import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.adapter.FragmentListPagerAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.enumeration.ERankInRoomCategory;
import com.almefen.dating.page.rank.RankPagerFragment;
import com.almefen.dating.util.SvgaAnimHelper;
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

public class RankDialog extends DialogFragment {

    @BindView(R.id.mi_rank_board_dialog)
    MagicIndicator miRankBoardDialog;
    @BindView(R.id.vp_rank_board_dialog)
    ViewPager vpRankBoardDialog;

    Unbinder unbinder;

    /**
     * titles and fragments are parallel lists: entry i of titles labels the tab for page i of
     * fragments, so both must be appended in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * Index of the page on screen; starts at 0 because the pager opens on its first page, and
     * onPageSelected reads it to pause the page being left.
     */
    private int currentPosition = 0;

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(MainApplication.getAppContext());
        commonNavigator.setScrollPivotX(2.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 15dp width set below instead of
                // sizing it to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0f));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0f));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(MainApplication.getAppContext(), R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setBoldWhenEnter(true);
                titleView.setMinScale(0.875F);
                // The navigator asks only for indices below getCount, so this lookup stays within
                // titles.
                titleView.setText(titles.get(index));
                titleView.setNormalColor(ContextCompat.getColor(MainApplication.getAppContext(), R.color.whiteTrans60));
                titleView.setSelectedColor(ContextCompat.getColor(MainApplication.getAppContext(), R.color.colorTextLight));
                titleView.setTextSize(16f);
                // A tab tap moves the pager; the reverse direction, swipes moving the indicator,
                // comes from ViewPagerHelper.bind below.
                titleView.setOnClickListener(v -> vpRankBoardDialog.setCurrentItem(index));
                return titleView;
            }
        });
        miRankBoardDialog.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miRankBoardDialog, vpRankBoardDialog);
    }

    private void initView() {
        // The titles list's size sets the tab count, so these two entries pair with the two
        // fragments added next.
        titles.add("人气榜");
        titles.add("豪气榜");
        fragments.add(RankPagerFragment.newInstance(1, ERankInRoomCategory.POPULARITY.getCode()));
        fragments.add(RankPagerFragment.newInstance(1, ERankInRoomCategory.HEROISM.getCode()));
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        vpRankBoardDialog.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 already keeps both pages alive from the start.
        vpRankBoardDialog.setOffscreenPageLimit(1);
        vpRankBoardDialog.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Grows the limit to cover every page up to the selected one and never shrinks it;
                // selecting page 1 gives pageLimit 2, which exceeds 1, so the limit becomes 2.
                int pageLimit = position + 1;
                if (pageLimit > vpRankBoardDialog.getOffscreenPageLimit()) {
                    vpRankBoardDialog.setOffscreenPageLimit(pageLimit);
                }
                // The old page is paused through currentPosition before that field is overwritten
                // with the new position; reversing these lines would pause the wrong page.
                SvgaAnimHelper.pauseIfAnimatable(fragments.get(currentPosition));
                SvgaAnimHelper.resumeIfAnimatable(fragments.get(position));
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initIndicator();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context Android passes in is ignored; the fragment attaches with the RoomActivity
        // taken from ActivityStack instead.
        super.onAttach((Context) ActivityStack.findActivity(RoomActivity.class));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a plain Dialog with the TransAnimDialog theme; the visible content is supplied
        // separately by onCreateView.
        return new Dialog(getActivity(), R.style.TransAnimDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_rank, container);
        // Binding has to come before initView, which uses the bound pager and indicator; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        //全屏
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then there is no
        // window to resize.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        try {
            // Stretches the window to its parent in both directions; any exception is logged, and
            // the window then keeps its prior size.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            Logger.wtf("RankDialog->onStart", "RankDialog渲染全屏展示失败 e = " + e.getMessage());
        }
    }

    @OnClick(R.id.cl_rank_board_root)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the root layout is bound to this handler, so every tap that arrives here closes
            // the dialog.
            case R.id.cl_rank_board_root:
                dismiss();
                break;
            default:
                break;
        }
    }
}
