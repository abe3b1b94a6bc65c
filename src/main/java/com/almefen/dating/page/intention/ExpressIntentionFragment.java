/*
 * Quick confession screen: the user picks a friend, a gift from tabbed gift pages, a count and a
 * message, and sendGift hands these to the presenter. init registers for EventBus and binds
 * ExpressIntentionPresenterImpl. It then builds the gift tabs from the GiftCacheManager cache,
 * reloads the gift types and rebuilds the tabs only if they changed, and shows the gold balance.
 * The friend arrives as a ChooseUserEvent, while GiftCacheManager holds the selected tab index and
 * supplies the selected gift per tab. onDestroyView unregisters what init registered.
 */
package com.almefen.dating.page.intention;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.ChooseUserEvent;
import com.almefen.dating.bean.gift.GiftBean;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.bean.gift.GiftTagBean;
import com.almefen.dating.intention2.RandomIntentionPresenter;
import com.almefen.dating.intention2.RandomIntentionView;
import com.almefen.dating.dialog.gift.GiftCountSelectDialog;
import com.almefen.dating.enumeration.EGiftCount;
import com.almefen.dating.page.gift.GiftDisplayFragment;
import com.almefen.dating.page.vh.gift.GiftItemViewHolder;
import com.quararen.ut.ListUtils;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.gift.GiftCacheManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ScaleTransitionPagerTitleView;


import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 快速表白
 */
public class ExpressIntentionFragment extends BaseFragment<RandomIntentionPresenter> implements RandomIntentionView {
    @BindView(R.id.bc_express_intention)
    BreadCrumb bcExpressIntention;
    @BindView(R.id.tv_express_intention_gold)
    TextView tvExpressIntentionGold;
    @BindView(R.id.iv_express_intention_avatar)
    ImageView ivExpressIntentionAvatar;
    @BindView(R.id.tv_express_intention_nick)
    TextView tvExpressIntentionNick;
    @BindView(R.id.mi_express_intention)
    MagicIndicator miExpressIntention;
    @BindView(R.id.vp_express_intention)
    ViewPager vpExpressIntention;
    @BindView(R.id.et_express_intention_msg)
    EditText etExpressIntentionMsg;
    @BindView(R.id.btn_express_intention_send)
    TextView btnExpressIntentionSend;
    /**
     * Created anew in each setupGiftTabs call; it stays null when no tags were ever available,
     * which sendGift checks.
     */
    private FragmentTabAdapter pagerAdapter;
    @BindView(R.id.tv_express_intention_gift_count)
    TextView tvExpressIntentionGiftCount;

    /**
     * Number of gifts to send, 1 by default and replaced by the value chosen in
     * GiftCountSelectDialog.
     */
    private int giftCount = 1;

    /**
     * 好友ID
     */
    private String targetUserId;

    /**
     * 礼物种类标签列表
     */
    private List<GiftTagBean> giftTags;


    /**
     * 礼物选择监听
     */
    private GiftItemViewHolder.OnGiftItemSelectListener giftItemListener;


    /**
     * Builds the MagicIndicator tab strip for the given titles and keeps it in step with the
     * ViewPager. A page-change listener is added on every call. Each page selection also stores
     * its index in GiftCacheManager, so the index can be restored the next time the tabs are set
     * up.
     */
    private void setupIndicator(List<String> tabTitles) {
        // 构建导航
        CommonNavigator navigator = new CommonNavigator(getContext());
        // 选中标题滚动后所处的相对位置
        navigator.setScrollPivotX(0.65f);
        // 标题栏适配器：提供页卡标题数量、指示条与标题视图
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // 设定标签数
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // 指示条构建(有多种适配器)
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // 设置指示条模式
                indicator.setMode(2);
                // 设置重心线的高度
                indicator.setLineHeight(net.lucode.hackware.magicindicator.e.b_2.a(context, 3.0));
                // 设置重心线的宽度
                indicator.setLineWidth(net.lucode.hackware.magicindicator.e.b_2.a(context, 15.0));
                // 设置重心线的四个坐标弧度半径
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.e.b_2.a(context, 2.0));
                // 设置重心线起始与结束时的插值器
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // 设置重心线的颜色
                indicator.setColors(getColor(R.color.colorIndicatorMark));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // 构建页卡标题视图
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // 设置标题最小缩放范围
                simplePagerTitleView.setMinScale(1.0f);
                // 设置标题字体粗细(本质为缩放而已)
                simplePagerTitleView.setBoldWhenEnter(true);
                // 设置标题文本
                simplePagerTitleView.setText(tabTitles.get(i));
                // 设置常规标题字体颜色
                simplePagerTitleView.setNormalColor(getColor(R.color.colorIndicatorUnSelect));
                // 设置选定标题字体颜色
                simplePagerTitleView.setSelectedColor(getColor(R.color.colorIndicatorSelected));
                // 文字大小固定设定为14sp
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_14));
                // 标题点击后导航到某页卡
                simplePagerTitleView.setOnClickListener(view -> vpExpressIntention.setCurrentItem(i));
                return simplePagerTitleView;
            }
        });
        miExpressIntention.setNavigator(navigator);

        // Every pager callback is forwarded to the indicator here, which is how the strip follows
        // swipes.
        vpExpressIntention.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // 主动触发导航条状态改变
                miExpressIntention.onPageScrollStateChanged(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                miExpressIntention.onPageScrolled(arg0, arg1, arg2);
            }

            @Override
            public void onPageSelected(int arg0) {
                //主动触发页卡改变
                miExpressIntention.onPageSelected(arg0);
                // 记录选中的页卡
                GiftCacheManager.getInstance().setSelectedIndex(arg0);
            }
        });

    }

    /**
     * ViewPager设置
     * 设置适配器
     * 设置限制加载页卡数
     *
     * @param fragments 礼物子页面集合
     */
    private void setupPager(List<Fragment> fragments) {
        pagerAdapter.setFragments(fragments);
        vpExpressIntention.setAdapter(pagerAdapter);
        // The limit equals the page count, so every gift page stays alive instead of being
        // recreated when swiped away.
        vpExpressIntention.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 配置礼物栏目
     */
    private void setupGiftTabs(List<GiftTagBean> tagBeanList) {
        // Null or empty tags leave the existing pager untouched.
        if (NullCheckUtils.isNullOrEmpty(tagBeanList)) {
            Logger.wtf("tagBeanList is invalid");
            return;
        }

        // A fresh adapter on each call, so a rebuild after new data replaces all gift pages.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        pagerAdapter.reset();

        List<Fragment> possibleGiftFragments = new ArrayList<>();
        List<String> tagTitles = new ArrayList<>();

        // One GiftDisplayFragment per tag, keyed by the tag key and sharing giftItemListener.
        // Pages and titles are built in the same loop, so tab i matches page i.
        for (GiftTagBean tagBean : tagBeanList) {
            GiftDisplayFragment fragment = GiftDisplayFragment.newInstance(tagBean.getKey());
            fragment.setOuterItemListener(giftItemListener);
            possibleGiftFragments.add(fragment);
            tagTitles.add(tagBean.getTitle());
        }

        setupPager(possibleGiftFragments);
        setupIndicator(tagTitles);

        // 查询缓存中上一次选择的位置(0~n)
        int index = GiftCacheManager.getInstance().getSelectedIndex() >= 0
                ? GiftCacheManager.getInstance().getSelectedIndex() : 0;
        // A negative cached index falls back to the first tab, so -1 becomes 0.
        vpExpressIntention.setCurrentItem(index);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_express_intention;
    }

    @Override
    public void showToast(String msg) {
        // Text from the presenter is placed into the message input rather than shown as a toast.
        etExpressIntentionMsg.setText(msg);
    }

    @Override
    public void showEmptyIntention() {
        // Reports the gift as sent and closes the hosting activity.
        toast("送礼成功");
        activity.finish();
    }

    @Override
    protected void init(View rootView) {
        // Registered here and unregistered in onDestroyView, so onEvent receives ChooseUserEvent
        // only while the view exists.
        EventBus.getDefault().register(this);

        bindPresenter(new ExpressIntentionPresenterImpl(this));

        // 礼物选择监听
        giftItemListener = new GiftItemViewHolder.OnGiftItemSelectListener() {
            @Override
            public void onGiftItemSelected(GiftItemBean bean, int selectedPos) {
                // Gifts carrying tips show them as a toast when selected.
                if (!NullCheckUtils.isNullOrEmpty(bean.getTips())) {
                    toast(bean.getTips());
                }
            }
        };

        mPresenter.refreshIntention();

        // 优先使用缓存的礼物列表
        giftTags = GiftCacheManager.getInstance().getTagList();
        // giftItemListener must already be assigned here, because setupGiftTabs hands it to every
        // gift page it creates. The cached tags let the tabs appear before any fresh data arrives.
        setupGiftTabs(giftTags);

        // 再加载最新礼物数据
        GiftCacheManager.getInstance().loadTypes(new DataCallback<GiftBean>() {
            @Override
            public void onSuccess(GiftBean data) {
                // The callback can arrive after the fragment is detached or its views are unbound,
                // and the result is then dropped.
                if (!isAdded() || null == vpExpressIntention) {
                    return;
                }
                // Tabs are rebuilt only when the fresh type list differs from the one shown, which
                // avoids recreating every page for unchanged data.
                if (!ListUtils.isEqual(giftTags, data.getTypes())) {
                    giftTags = data.getTypes();
                    setupGiftTabs(giftTags);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });

        // 金币展示
        int gold = UserInfoManager.getInstance().fetchGoldCoinBalance(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The view update is posted to the main thread, and the null check skips it if the
                // view has been unbound meanwhile.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvExpressIntentionGold != null) {

                            tvExpressIntentionGold.setText(String.format("%d", data));
                        }
                    }
                });
            }

            @Override
            public void onFailed(String msg) {

            }
        });
        // The synchronously returned balance is shown at once; the callback above overwrites it
        // when a fresh value arrives.
        tvExpressIntentionGold.setText(String.format("%d", gold));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the chosen friend's id for sendGift and makes the nickname and the circular avatar
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseUserEvent event) {
        // 好友选择确定回调
        targetUserId = event.getUser().getUserId();
        tvExpressIntentionNick.setText(event.getUser().getNick());
        tvExpressIntentionNick.setVisibility(View.VISIBLE);
        ivExpressIntentionAvatar.setVisibility(View.VISIBLE);
        GlideUtils.loadCircle(activity, event.getUser().getAvatar(), ivExpressIntentionAvatar);
    }

    @OnClick({R.id.view_express_choose_bg, R.id.iv_express_intention_avatar, R.id.tv_express_intention_choose, R.id.tv_express_intention_nick, R.id.btn_express_intention_send, R.id.tv_express_intention_charge,R.id.tv_express_intention_gift_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_express_choose_bg:
            case R.id.tv_express_intention_nick:
            case R.id.tv_express_intention_choose:
            case R.id.iv_express_intention_avatar:
                // Tapping the choose background, the avatar, the nickname or the choose text all
                // open the friend chooser.
                Jumper.chooseUser4Gift(activity);
                break;
            case R.id.btn_express_intention_send:
                sendGift();
                break;
            case R.id.tv_express_intention_charge:
                Jumper.openChargeActivity(activity);
                break;

            case R.id.tv_express_intention_gift_count:
                // The down arrow shows while the count dialog is open, and onDismiss swaps in the
                // up arrow.
                Drawable downIcon = getDrawable(R.mipmap.ic_arraw_down);
                // 显示礼物数量选择弹窗
                tvExpressIntentionGiftCount.setCompoundDrawablesWithIntrinsicBounds(null, null, downIcon, null);
                GiftCountSelectDialog dialog = new GiftCountSelectDialog(activity, new GiftCountSelectDialog.OnGiftCountSelectListener() {
                    @Override
                    public void onGiftCountSelected(EGiftCount selected) {
                        tvExpressIntentionGiftCount.setText(String.valueOf(selected.getCount()));
                        // Only the count is kept here; the gift itself is read from
                        // GiftCacheManager at send time.
                        giftCount = selected.getCount();
                    }
                });
                dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvExpressIntentionGiftCount.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_arraw_up), null);
                    }
                });
                dialog.showPopupWindow(btnExpressIntentionSend);
                break;
        }
    }

    /**
     * 发送礼物
     */
    private void sendGift() {
        String message = etExpressIntentionMsg.getText().toString();
        // A null adapter means the tabs were never built because no gift tags were available.
        if (pagerAdapter == null) {
            Logger.wtf("adapter is null");
            return;
        }
        // Each tab keeps its own selection in GiftCacheManager, so the gift sent is the one
        // selected on the currently visible tab.
        GiftItemBean selectedGift = GiftCacheManager.getInstance().getSelectedGiftAt(vpExpressIntention.getCurrentItem());

        if (selectedGift == null) {
            toast("请选择礼物");
            return;
        }

        int id = selectedGift.getGiftId();
        // Backpack gifts pass 1 in this argument and others pass 0; the chosen quantity goes
        // separately as giftCount.
        int count = selectedGift.isBackpack() ? 1 : 0;

        // The gift is checked before the friend, so with neither chosen the user is asked for the
        // gift first.
        if (NullCheckUtils.isNullOrEmpty(targetUserId)) {
            toast("请选择好友");
            return;
        }
        // The message is passed as typed, including when it is empty.
        mPresenter.matchRandomIntention(targetUserId, id, message, count,giftCount);
    }
}
