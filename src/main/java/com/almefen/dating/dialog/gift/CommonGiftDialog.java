/*
 * Shows a full-screen gift-sending dialog. Its look and its send action depend on an
 * ECommonGiftType read from the arguments: sending to one user in a room, choosing among room
 * seats, sending to someone with a checkbox option, or sending to a tweet with a link to the
 * tweet's received gifts. initView sets up the views for the chosen mode and then loads gift
 * categories. Cached tags are shown at once and rebuilt only if loadTypes returns a different
 * list. Each tag becomes a GiftDisplayFragment page in the ViewPager, kept in step with the
 * MagicIndicator tab bar. The presenter runs the follow, user info and send requests, and reports
 * back through the RoomSettingsView callbacks in this class.
 */
package com.almefen.dating.dialog.gift;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.adapter.GiftRoomSeatAdapter;
import com.almefen.dating.room.RoomSettingsPresenter;
import com.almefen.dating.room.RoomSettingsView;
import com.almefen.dating.base.BaseDialogFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftBean;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.bean.gift.GiftTagBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.dialog.presenter.GiftPresenter;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.ECommonGiftType;
import com.almefen.dating.enumeration.EGiftCount;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomSeatStatus;
import com.almefen.dating.page.gift.GiftDisplayFragment;
import com.almefen.dating.page.vh.gift.GiftItemViewHolder;
import com.quararen.ut.ListUtils;
import com.almefen.dating.util.gift.GiftCacheManager;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.e.b_2;

import razerdp.basepopup.BasePopupWindow;

public class CommonGiftDialog extends BaseDialogFragment<RoomSettingsPresenter> implements RoomSettingsView {
    /**
     * Chosen once in initArgs. It decides which views initView shows, what a tap on the private
     * label does, and which presenter call sendGift makes.
     */
    private ECommonGiftType giftType;
    private String userId;
    /**
     * Holds the KEY_DATA argument. It is used only by the tweet mode, both to open the tweet's
     * gift list and to send a tweet gift.
     */
    private String tweetId;
    @BindView(R.id.mi_common_gift)
    MagicIndicator miCommonGift;
    @BindView(R.id.vp_common_gift)
    ViewPager vpCommonGift;
    private FragmentTabAdapter pagerAdapter;
    @BindView(R.id.cb_common_gift_private)
    CheckBox cbCommonGiftPrivate;
    @BindView(R.id.tv_common_gift_private)
    TextView tvCommonGiftPrivate;
    @BindView(R.id.tv_common_gift_count)
    TextView tvCommonGiftCount;
    @BindView(R.id.tv_common_gift_balance)
    TextView tvCommonGiftBalance;
    @BindView(R.id.tv_common_gift_send)
    TextView tvCommonGiftSend;
    @BindView(R.id.divider_common_gift)
    View dividerCommonGift;
    @BindView(R.id.group_common_gift_room_seats)
    Group groupCommonGiftRoomSeats;
    @BindView(R.id.rv_common_gift_room_seats)
    RecyclerView rvCommonGiftRoomSeats;
    private GiftRoomSeatAdapter seatAdapter;
    /**
     * The last follow state the presenter confirmed. The follow button is redrawn optimistically
     * on tap, and the failure callbacks use this value to restore it.
     */
    private boolean followed;
    @BindView(R.id.iv_common_gift_room_all_bg)
    ImageView ivCommonGiftRoomAllBg;
    @BindView(R.id.tv_common_gift_room_all)
    TextView tvCommonGiftRoomAll;
    @BindView(R.id.group_common_gift_room_someone)
    Group groupCommonGiftRoomSomeone;
    /**
     * Created lazily by the first setAllSeatsSelected call and reused after that, so repeated
     * toggles restart a single animation object.
     */
    private RotateAnimation rotateAnimation;
    @BindView(R.id.av_common_gift_room)
    AvatarView avCommonGiftRoom;
    @BindView(R.id.tv_common_gift_room_nick)
    TextView tvCommonGiftRoomNick;
    @BindView(R.id.tv_common_gift_room_follow)
    TextView tvCommonGiftRoomFollow;
    @BindView(R.id.cl_room_gift_root)
    ConstraintLayout clRoomGiftRoot;
    /**
     * Given to every GiftDisplayFragment. It must be assigned in initView before loadGiftData
     * builds the pages, or the pages would get a null listener.
     */
    private GiftItemViewHolder.OnGiftItemSelectListener giftItemListener;
    @BindView(R.id.cl_common_gift_activity_group)
    ConstraintLayout clCommonGiftActivityGroup;
    @BindView(R.id.tv_common_gift_activity_desc)
    TextView tvCommonGiftActivityDesc;
    @BindView(R.id.tv_common_gift_activity_check)
    TextView tvCommonGiftActivityBtn;
    /**
     * The tag list that is currently rendered. The server result is compared with it so the pager
     * is rebuilt only when the categories really change.
     */
    private List<GiftTagBean> giftTags;
    /**
     * Starts at 1 and changes only when a count is picked in the popup from showCountSelector.
     */
    private int giftCount = 1;

    /**
     * The type is stored as its ordinal, and initArgs turns it back with values()[ordinal], so
     * both rely on the same enum order. The data argument is later read as the tweet id.
     */
    public static CommonGiftDialog newInstance(ECommonGiftType type, String userId, String data) {
        CommonGiftDialog dialog = new CommonGiftDialog();
        Bundle args = new Bundle();
        args.putInt(EArgsKey.KEY_TYPE.getKey(), type.ordinal());
        args.putString(EArgsKey.KEY_USER_ID.getKey(), userId);
        args.putString(EArgsKey.KEY_DATA.getKey(), data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Presenter callbacks can arrive after the dialog is gone, so the views are touched only
        // while the fragment is added and visible.
        if (!isViewReady()) {
            return;
        }
        // Stored before the button is drawn so later follow or unfollow taps start from the
        // server's state.
        followed = userInfoBean.isFollowed();
        updateFollowButton(userInfoBean.isFollowed());
        avCommonGiftRoom.setAvatarAndMedia(userInfoBean.getAvatar(), userInfoBean.getAvatarCover());
        tvCommonGiftRoomNick.setText(userInfoBean.getNick());
        // Only VIP users get the main color. Otherwise the nick keeps the color from the layout.
        if (userInfoBean.isVip()) {
            tvCommonGiftRoomNick.setTextColor(getColor(R.color.colorMainColor));
        }
    }

    @Override
    protected RoomSettingsPresenter requestPresenter() {
        // The declared type is RoomSettingsPresenter, but the instance is a GiftPresenter, which
        // receives this view for its callbacks.
        return new GiftPresenter(this);
    }

    @Override
    public void showUnfollowed() {
        // The toast runs before the view check, so the user still gets feedback after the dialog
        // is closed. Only the button state needs the view.
        toast("\u53d6\u5173\u6210\u529f");
        if (!isViewReady()) {
            return;
        }
        followed = false;
        tvCommonGiftRoomFollow.setClickable(true);
        updateFollowButton(followed);
    }

    @Override
    public void showFollowed() {
        toast("\u5173\u6ce8\u6210\u529f");
        if (!isViewReady()) {
            return;
        }
        followed = true;
        tvCommonGiftRoomFollow.setClickable(true);
        updateFollowButton(followed);
    }

    @Override
    public void showGiftSent() {
        Toaster.showShortToast("\u9001\u793c\u6210\u529f");
    }


    @Override
    protected void initArgs(Bundle arguments) {
        // Bundle.getInt returns 0 for a missing key, so a dialog built without newInstance falls
        // back to the first enum constant. An ordinal outside the enum throws
        // ArrayIndexOutOfBoundsException.
        giftType = ECommonGiftType.values()[arguments.getInt(EArgsKey.KEY_TYPE.getKey())];
        userId = arguments.getString(EArgsKey.KEY_USER_ID.getKey());
        tweetId = arguments.getString(EArgsKey.KEY_DATA.getKey());
    }

    @Override
    protected void initView() {
        // When a gift is picked on any page, the activity banner appears if the gift has tips and
        // hides if it has none. The banner's button shows only when the gift also has button text.
        giftItemListener = new GiftItemViewHolder.OnGiftItemSelectListener() {
            @Override
            public void onGiftItemSelected(GiftItemBean giftItemBean, int selectedIndex) {
                if (NullCheckUtils.isNullOrEmpty(giftItemBean.getTips())) {
                    clCommonGiftActivityGroup.setVisibility(View.GONE);
                    return;
                }
                clCommonGiftActivityGroup.setVisibility(View.VISIBLE);
                tvCommonGiftActivityDesc.setText(giftItemBean.getTips());
                tvCommonGiftActivityBtn.setVisibility(NullCheckUtils.isNullOrEmpty(giftItemBean.getBtn()) ? View.GONE : View.VISIBLE);
                tvCommonGiftActivityBtn.setText(giftItemBean.getBtn());
            }
        };
        // Each mode shows its own recipient area. The two room modes hide the private option and
        // set the GiftCacheManager login flag to true; the square and tweet modes set it to false.
        // Any other type leaves the default layout.
        switch (giftType) {
            case SEND2SOMEONE_IN_ROOM:
                hidePrivateViews();
                showSomeoneGroup();
                mPresenter.loadUserInfo(userId);
                GiftCacheManager.getInstance().setLoggedIn(true);
                break;
            case CHOOSE_SOMEONE_IN_ROOM_2_SEND:
                hidePrivateViews();
                showSeatsGroup();
                initSeatList();
                GiftCacheManager.getInstance().setLoggedIn(true);
                break;
            case SEND2SOMEONE_SYNC2SQUARE:
                showSyncSquareOption();
                GiftCacheManager.getInstance().setLoggedIn(false);
                break;
            case SEND2TWEET_CHECK_RECEIVED_GIFTS:
                showCheckReceivedGifts();
                GiftCacheManager.getInstance().setLoggedIn(false);
                break;
            default:
                break;
        }
        // Runs after the mode setup so the gift pages are created with giftItemListener already in
        // place.
        loadGiftData();
        if (ECommonGiftType.SEND2SOMEONE_IN_ROOM.equals(giftType)) {
            mPresenter.loadUserInfo(userId);
        }
    }

    @Override
    public void showUnfollowFailed() {
        // The unfollow request failed, so followed was never changed and the button goes back to
        // the state it had before the tap.
        toast("\u53d6\u5173\u5931\u8d25");
        if (!isViewReady()) {
            return;
        }
        tvCommonGiftRoomFollow.setClickable(true);
        updateFollowButton(followed);
    }

    @Override
    public void showFollowFailed() {
        toast("\u5173\u6ce8\u5931\u8d25");
        if (!isViewReady()) {
            return;
        }
        tvCommonGiftRoomFollow.setClickable(true);
        updateFollowButton(followed);
    }

    /**
     * Dismisses after launching because the new screen replaces this dialog.
     */
    private void openTweetGiftList() {
        Jumper.openTweetGiftListActivity(getActivity(), tweetId);
        dismiss();
    }

    /**
     * Builds the list of recipients in display order. The room owner comes first unless the
     * current user owns the room. After that come the seats, skipping empty seats, seats without a
     * user id, the current user and seat id "-1". The bridegroom is moved to index 0, and the
     * bride goes right after the bridegroom if he is already in the list, otherwise to index 0.
     * Example with owner O and seats A, bride, groom: [O] then [O,A], then the bride has no groom
     * before her so [bride,O,A], then [groom,bride,O,A].
     */
    private List<SeatUserBean> getSeatUsers() {
        List<SeatUserBean> list = new ArrayList<>();
        // the room owner is a recipient unless the current user owns the room
        if (!RoomManager.getInstance().isOwner()) {
            SeatUserBean seatUserBean = new SeatUserBean(ERoomSeat.ROOM_OWNER, ERoomSeatStatus.FREE.ordinal(), RoomManager.getInstance().getOwner());
            list.add(seatUserBean);
        }
        List<SeatUserBean> seats = RoomManager.getInstance().getSeats();
        for (SeatUserBean seat : seats) {
            if (null == seat.getUser() ||
                    NullCheckUtils.isNullOrEmpty(seat.getUser().getUserId()) ||
                    seat.getUser().getUserId().equals(UserInfoManager.getInstance().getUserId()) ||
                    seat.getSeatId().equals("-1")) {
                continue;
            }
            // bridegroom goes first, bride right after the bridegroom
            if (String.valueOf(ERoomSeat.ROOM_BRIDEGROOM.getSeatId()).equals(seat.getSeatId())) {
                list.add(0, seat);
                continue;
            }
            if (String.valueOf(ERoomSeat.ROOM_BRIDE.getSeatId()).equals(seat.getSeatId())) {
                // With an empty list the bride is appended, which puts her at index 0 just like
                // the search below would.
                if (NullCheckUtils.isNullOrEmpty(list)) {
                    list.add(seat);
                    continue;
                }
                int bridegroomIndex = 0;
                for (SeatUserBean bean : list) {
                    if (String.valueOf(ERoomSeat.ROOM_BRIDEGROOM.getSeatId()).equals(bean.getSeatId())) {
                        // The index after the bridegroom. If no bridegroom is found,
                        // bridegroomIndex stays 0 and the bride goes to the front.
                        bridegroomIndex = list.indexOf(bean) + 1;
                        break;
                    }
                }
                list.add(bridegroomIndex, seat);
                continue;
            }
            list.add(seat);
        }
        return list;
    }

    private void hidePrivateViews() {
        tvCommonGiftPrivate.setVisibility(View.GONE);
        cbCommonGiftPrivate.setVisibility(View.GONE);
    }

    /**
     * Builds a tab navigator whose adapter returns the number of titles, one LinePagerIndicator
     * with fixed-width rounded bars, and one scaling title view per index. Tapping a title
     * switches the ViewPager to that page.
     */
    private void initMagicIndicator(List<String> titleList) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new a_2() {
            @Override
            public int a() {
                return titleList.size();
            }

            @Override
            public c b(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(b_2.a(context, 3));
                indicator.setLineWidth(b_2.a(context, 10));
                indicator.setRoundRadius(b_2.a(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(R.color.colorIndicatorMark));
                return indicator;
            }

            @Override
            public d_2 c(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setNormalColor(getColor(R.color.colorIndicatorUnSelect));
                titleView.setSelectedColor(getColor(R.color.colorIndicatorSelected));
                titleView.setTextSize(14);
                titleView.setMinScale(1f);
                titleView.setOnClickListener(v -> vpCommonGift.setCurrentItem(index));
                return titleView;
            }
        });
        miCommonGift.setNavigator(commonNavigator);
        // Forwards the pager's scroll, selection and state events to the indicator so the tab bar
        // follows swipes. The selected page is also saved in GiftCacheManager, which setupGiftTags
        // reads to restore the tab.
        vpCommonGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                miCommonGift.b(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                miCommonGift.c(position);
                GiftCacheManager.getInstance().setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                miCommonGift.a(state);
            }
        });
    }

    /**
     * A new adapter is made each time the tags change. Setting the offscreen limit to the fragment
     * count keeps every gift page alive instead of destroying pages that are off screen.
     */
    private void setupPager(List<Fragment> fragmentList) {
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        pagerAdapter.reset();
        pagerAdapter.setFragments(fragmentList);
        vpCommonGift.setAdapter(pagerAdapter);
        vpCommonGift.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * A null or empty tag list is logged and ignored, so the pager keeps whatever it showed
     * before.
     */
    private void setupGiftTags(List<GiftTagBean> tagBeanList) {
        if (NullCheckUtils.isNullOrEmpty(tagBeanList)) {
            Logger.wtf("tagBeanList is invalid");
            return;
        }
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (GiftTagBean tagBean : tagBeanList) {
            GiftDisplayFragment giftDisplayFragment = GiftDisplayFragment.newInstance(tagBean.getKey());
            giftDisplayFragment.setOuterItemListener(giftItemListener);
            fragmentList.add(giftDisplayFragment);
            titleList.add(tagBean.getTitle());
        }
        setupPager(fragmentList);
        initMagicIndicator(titleList);
        // The saved index can be negative, and Math.max clamps that case to the first page. For
        // example, -1 becomes 0, while 2 stays 2.
        int selectedIndex = Math.max(GiftCacheManager.getInstance().getSelectedIndex(), 0);
        vpCommonGift.setCurrentItem(selectedIndex);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the TransDialog style for the dialog window.
        return new Dialog(requireContext(), R.style.TransDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is started, so the size is set after
        // super.onStart. This stretches the dialog to full screen, and taps on the root area close
        // it.
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
    }

    /**
     * isVisible alone is not enough: both checks must pass before the presenter callbacks update
     * the views.
     */
    private boolean isViewReady() {
        return isAdded() && isVisible();
    }

    private void loadGiftData() {
        // Shows the cached tags at once so the dialog is not empty while loadTypes is running.
        giftTags = GiftCacheManager.getInstance().getTagList();
        setupGiftTags(giftTags);
        GiftCacheManager.getInstance().loadTypes(new DataCallback<GiftBean>() {
            @Override
            public void onSuccess(GiftBean giftBean) {
                // The callback can fire after the dialog has been removed or its views unbound. It
                // returns early in that case rather than touching the views.
                if (!isAdded() || null == vpCommonGift) {
                    return;
                }
                if (NullCheckUtils.isNullOrEmpty(giftBean.getTypes())) {
                    Logger.wtf("\u793c\u7269\u5206\u7c7b\u6570\u636e\u65e0\u6548");
                    return;
                }
                // Rebuilds the pager only when the server list differs, which avoids resetting
                // pages the user is already browsing.
                if (!ListUtils.isSameList(giftTags, giftBean.getTypes())) {
                    giftTags = giftBean.getTypes();
                    setupGiftTags(giftTags);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                Logger.wtf("\u521d\u59cb\u5316\u793c\u7269\u5206\u7c7b\u6570\u636e\u5931\u8d25 errMsg = " + errMsg);
            }
        });
        long balance = UserInfoManager.getInstance().fetchGoldCoinBalance(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer balance) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != tvCommonGiftBalance) {
                            tvCommonGiftBalance.setText(String.valueOf(balance));
                        }
                    }
                });
            }

            @Override
            public void onFailed(String s) {
            }
        });
        tvCommonGiftBalance.setText(String.valueOf(balance));
    }

    private void initSeatList() {
        // Starts in the not-all state, which shows the outer image and starts its rotation before
        // any seat is loaded.
        setAllSeatsSelected(false);
        //visible Seats
        groupCommonGiftRoomSeats.setVisibility(View.VISIBLE);
        seatAdapter = new GiftRoomSeatAdapter(getActivity(), rvCommonGiftRoomSeats);
        seatAdapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // After each seat tap, the adapter decides whether every seat is now selected, and
                // the all button is redrawn to match.
                setAllSeatsSelected(seatAdapter.isSelectAll());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvCommonGiftRoomSeats.setLayoutManager(layoutManager);
        rvCommonGiftRoomSeats.setAdapter(seatAdapter);
        refreshSeatData();
    }

    /**
     * Wraps each recipient from getSeatUsers with the seat view-holder type, so the adapter knows
     * which holder to bind.
     */
    private void refreshSeatData() {
        List<MultiListItemDataWrapper> mData = new ArrayList<>();
        for (SeatUserBean seatUserBean : getSeatUsers()) {
            mData.add(new MultiListItemDataWrapper(ViewHolderDictionary.GIFT_DIALOG_ROOM_SEAT_ITEM.ordinal(), seatUserBean));
        }
        seatAdapter.refreshData(mData);
    }

    @OnClick({R.id.tv_common_gift_count, R.id.tv_common_gift_balance, R.id.tv_common_gift_incharge, R.id.tv_common_gift_private,
            R.id.iv_common_gift_room_all_bg, R.id.tv_common_gift_room_all, R.id.cb_common_gift_private,
            R.id.av_common_gift_room, R.id.tv_common_gift_room_info, R.id.tv_common_gift_room_follow,
            R.id.cl_room_gift_root, R.id.tv_common_gift_room_nick, R.id.tv_common_gift_send,
            R.id.cl_common_gift_activity_group, R.id.cl_common_gift_group})
    public void onViewClicked(View view) {
        // All bound views share one handler. Taps on cl_common_gift_group reach the default branch
        // and do nothing, so a tap on the panel does not fall through to the root's dismiss.
        switch (view.getId()) {
            case R.id.cl_common_gift_activity_group:
                // Opens the link of the gift selected on the current page and then closes the
                // dialog. If no gift is selected or it has no link, the tap does nothing.
                GiftItemBean giftItemBean = GiftCacheManager.getInstance().getSelectedGiftAt(vpCommonGift.getCurrentItem());
                if (giftItemBean != null && !NullCheckUtils.isNullOrEmpty(giftItemBean.getLink())) {
                    SchemeHandler.INSTANCE.handleUrl(MainApplication.getAppContext(), giftItemBean.getLink());
                    dismiss();
                }
                break;
            case R.id.cl_room_gift_root:
                dismiss();
                break;
            case R.id.tv_common_gift_count:
                showCountSelector();
                break;
            case R.id.tv_common_gift_balance:
            case R.id.tv_common_gift_incharge:
                Jumper.openChargeActivity(getContext());
                break;
            case R.id.iv_common_gift_room_all_bg:
            case R.id.tv_common_gift_room_all:
                // The all button exists only in seat mode, where seatAdapter is set. The selection
                // flips in the adapter and in the button's look together.
                if (null != seatAdapter) {
                    boolean selectAll = !seatAdapter.isSelectAll();
                    seatAdapter.setAllSelected(selectAll);
                    setAllSeatsSelected(selectAll);
                }
                break;
            case R.id.tv_common_gift_private:
                // The same label acts as the private toggle in three modes. In tweet mode,
                // showCheckReceivedGifts turned it into a link to the tweet's received gifts.
                switch (giftType) {
                    case CHOOSE_SOMEONE_IN_ROOM_2_SEND:
                    case SEND2SOMEONE_IN_ROOM:
                    case SEND2SOMEONE_SYNC2SQUARE:
                        togglePrivate();
                        break;
                    case SEND2TWEET_CHECK_RECEIVED_GIFTS:
                        openTweetGiftList();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_common_gift_send:
                sendGift();
                break;
            case R.id.av_common_gift_room:
            case R.id.tv_common_gift_room_nick:
            case R.id.tv_common_gift_room_info:
                // Hands the user id to RoomManager to show their info, then closes this dialog.
                RoomManager.getInstance().showUserInfo(userId);
                dismiss();
                break;
            case R.id.tv_common_gift_room_follow:
                // Blocks repeat taps while a request is in flight. showUnfollowed, showFollowed,
                // showUnfollowFailed and showFollowFailed each make it clickable again.
                tvCommonGiftRoomFollow.setClickable(false);
                if (followed) {
                    mPresenter.unfollowUser(userId);
                } else {
                    mPresenter.followUser(userId);
                }
                // The button shows the expected new state at once. The followed field changes only
                // in showFollowed or showUnfollowed.
                updateFollowButton(!followed);
                break;
            default:
                break;
        }
    }

    private void sendGift() {
        // pagerAdapter is set only after at least one non-empty tag list has been shown. Without
        // it there are no gift pages to send from.
        if (null == pagerAdapter) {
            Logger.wtf("adapter is null");
            return;
        }
        // Each page keeps its own selection in GiftCacheManager, so the gift comes from the page
        // the user is viewing.
        GiftItemBean item = GiftCacheManager.getInstance().getSelectedGiftAt(vpCommonGift.getCurrentItem());
        if (null == item) {
            toast("\u8bf7\u9009\u62e9\u793c\u7269");
            return;
        }
        long giftId = item.getGiftId();
        boolean backpack = item.isBackpack();
        switch (giftType) {
            case CHOOSE_SOMEONE_IN_ROOM_2_SEND:
                // Sends to the selected seat user ids and also passes the adapter's select-all
                // flag.
                mPresenter.sendGiftToUsers(seatAdapter.getSelectedUserIds(), giftCount, String.valueOf(giftId), backpack, seatAdapter.isSelectAll(), true);
                break;
            case SEND2SOMEONE_IN_ROOM:
                mPresenter.sendGiftToUsers(Collections.singletonList(userId), giftCount, String.valueOf(giftId), backpack, false, true);
                break;
            case SEND2SOMEONE_SYNC2SQUARE:
                // A checked checkbox is sent as 0 and an unchecked one as 1. A backpack gift is
                // sent as 1 and any other gift as 0.
                mPresenter.sendGift(giftId, userId, cbCommonGiftPrivate.isChecked() ? 0 : 1, backpack ? 1 : 0, giftCount);
                break;
            case SEND2TWEET_CHECK_RECEIVED_GIFTS:
                mPresenter.sendTweetGift(tweetId, giftId, backpack ? 1 : 0, giftCount);
                break;
            default:
                break;
        }
        // Dismisses right after the request is made, so the result is shown by showGiftSent
        // through Toaster, which needs no view of this dialog.
        dismiss();
    }

    /**
     * Reuses the private label as a text link and hides its checkbox, since tweet mode has no
     * private option.
     */
    private void showCheckReceivedGifts() {
        tvCommonGiftPrivate.setText("\u67e5\u770b\u6536\u5230\u7684\u793c\u7269>>");
        cbCommonGiftPrivate.setVisibility(View.GONE);
    }

    private void showSeatsGroup() {
        dividerCommonGift.setVisibility(View.VISIBLE);
        groupCommonGiftRoomSeats.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the down arrow while the popup is open. Choosing a count or closing the popup brings
     * back the up arrow. A choice also stores the count used by sendGift and shows it, for example
     * 10.
     */
    private void showCountSelector() {
        tvCommonGiftCount.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_arraw_down), null);
        BasePopupWindow dialog = new GiftCountSelectDialog(getDialog(), new GiftCountSelectDialog.OnGiftCountSelectListener() {
            @Override
            public void onGiftCountSelected(EGiftCount count) {
                tvCommonGiftCount.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_arraw_up), null);
                giftCount = count.getCount();
                tvCommonGiftCount.setText(String.valueOf(count.getCount()));
            }
        });
        dialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCommonGiftCount.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.ic_arraw_up), null);
            }
        });
        dialog.showPopupWindow(tvCommonGiftCount);
    }

    private void showSomeoneGroup() {
        dividerCommonGift.setVisibility(View.VISIBLE);
        groupCommonGiftRoomSomeone.setVisibility(View.VISIBLE);
    }

    private void showSyncSquareOption() {
        tvCommonGiftPrivate.setText("\u540c\u6b65\u5230\u5fc3\u610f\u5899");
        cbCommonGiftPrivate.setVisibility(View.VISIBLE);
        tvCommonGiftPrivate.setTextColor(getColor(R.color.colorTextMiddle));
    }

    /**
     * The ring rotates a full 360 degrees around its center every 5000 ms, at constant speed, with
     * no end. Selecting all cancels any running rotation and shows the selected background with
     * dark text. Deselecting shows the outer ring with white text and calls reset before start, so
     * the rotation restarts from 0 degrees.
     */
    private void setAllSeatsSelected(boolean selectAll) {
        if (null == rotateAnimation) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(5000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotateAnimation.setInterpolator(new LinearInterpolator());
        }
        if (selectAll) {
            if (null != ivCommonGiftRoomAllBg.getAnimation()) {
                ivCommonGiftRoomAllBg.getAnimation().cancel();
            }
            ivCommonGiftRoomAllBg.setImageResource(R.drawable.bg_gift_select_all_seats);
            tvCommonGiftRoomAll.setTextColor(Color.parseColor("#3E2F0F"));
        } else {
            ivCommonGiftRoomAllBg.setImageResource(R.drawable.room_gift_seat_all_outer);
            tvCommonGiftRoomAll.setTextColor(getColor(R.color.white));
            rotateAnimation.reset();
            ivCommonGiftRoomAllBg.startAnimation(rotateAnimation);
        }
    }

    /**
     * Followed state gets light text on a filled background. Not-followed state gets main-color
     * text on an outlined background.
     */
    private void updateFollowButton(boolean followed) {
        tvCommonGiftRoomFollow.setText(followed ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8");
        tvCommonGiftRoomFollow.setTextColor(getColor(followed ? R.color.colorTextLight : R.color.colorMainColor));
        tvCommonGiftRoomFollow.setBackground(getDrawable(followed ? R.drawable.bg_solid_white_trans10_radius : R.drawable.bg_stroke_color_main_radius));
    }

    /**
     * Flips the checkbox and changes the label color with it. A checked box goes with
     * colorTextMiddle and an unchecked box with colorTextDark.
     */
    private void togglePrivate() {
        if (cbCommonGiftPrivate.isChecked()) {
            tvCommonGiftPrivate.setTextColor(getColor(R.color.colorTextDark));
            cbCommonGiftPrivate.setChecked(false);
        } else {
            tvCommonGiftPrivate.setTextColor(getColor(R.color.colorTextMiddle));
            cbCommonGiftPrivate.setChecked(true);
        }
    }

    @Override
    protected int requestLayoutId() {
        // The inflated layout has to contain every id bound by the BindView and OnClick
        // annotations above.
        return R.layout.dialog_common_gift;
    }
}
