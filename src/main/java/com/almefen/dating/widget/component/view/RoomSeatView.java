/*
 * A seat widget for a voice room. It inflates a fixed child layout, binds its children, reads XML
 * attributes for sizes, images and tag styling, and then starts in the empty-seat state. Callers
 * push data through setSeatUser or setSeatUserWithGame, which copy user details onto the avatar,
 * nickname, value and badge views and then pick a seat status. setSeatStatus switches the mute
 * icon, the tag and the empty or locked image. The stored userNumber, userId and seatStatus are
 * shared state: the ids feed isCurrentUser and setDefaultNick, and the status decides whether
 * playRipple animates.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomSeatStatus;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.util.gift.PendingIdRegistry;
import com.almefen.dating.util.gift.RtcManager;

/**
 * 座位View
 */
public class RoomSeatView extends RelativeLayout {

    /**
     * Filled in by ButterKnife in initViews and null until that bind runs, so methods that use
     * them without a null check rely on the constructor having inflated the layout first.
     */
    @BindView(R.id.iv_seat_stroke)              ImageView    ivSeatStroke;
    @BindView(R.id.iv_seat_ripple_bg)           ImageView    ivSeatRippleBg;
    @BindView(R.id.av_seat)                     RoomAvatarView avSeat;
    @BindView(R.id.tv_seat_nick)                TextView     tvSeatNick;
    @BindView(R.id.tv_seat_value)               TextView     tvSeatValue;
    @BindView(R.id.iv_seat_mute)                ImageView    ivSeatMute;
    @BindView(R.id.tv_seat_owner_tag)           TextView     tvSeatOwnerTag;
    @BindView(R.id.iv_seat_popularity_king)     ImageView    ivSeatPopularityKing;
    @BindView(R.id.cl_seat_root)                ConstraintLayout clSeatRoot;
    @BindView(R.id.iv_seat_captain)             ImageView    ivSeatCaptain;  // 队长标识

    /**
     * 空麦时默认图片
     */
    private int emptySeatRes   = R.drawable.room_seat_waiting_v2;
    /**
     * 锁麦时默认图片
     */
    private int lockedSeatRes  = R.drawable.room_seat_lock_v2;

    /**
     * Last status passed to setSeatStatus; playRipple reads it to skip the animation on FREE,
     * LOCKED, LEAVE and MUTE seats.
     */
    private ERoomSeatStatus seatStatus = ERoomSeatStatus.FREE;
    /**
     * Set only from XML; when true the stroke ring is shown on FREE and LOCKED seats, and
     * setAvatarImages hides it once a user with an avatar URL is set.
     */
    private boolean         showStroke = false;

    /** 默认昵称 */
    private String defaultNick;
    /** 默认昵称颜色 */
    @ColorRes
    private int defaultNickColor = R.color.white;
    /** 是否展示价值值 */
    private boolean valueVisible = false;
    /**
     * Identity of the seated user, both cleared by FREE and LOCKED; isCurrentUser compares against
     * one of them depending on the RTC engine in use, and setDefaultNick only paints the nickname
     * while both are empty.
     */
    private String  userNumber;
    private String  userId;

    /**
     * Built without attributes, so applyAttributes never runs: the seat is not put into FREE here
     * and the field defaults stay as declared.
     */
    public RoomSeatView(Context context) {
        super(context);
        initViews();
    }

    /**
     * The layout must be inflated before applyAttributes, because most attribute cases write into
     * bound child views.
     */
    public RoomSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    public RoomSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyAttributes(attrs);
    }

    private float getDimen(@DimenRes int resId) {
        return getContext().getResources().getDimension(resId);
    }

    /**
     * 将XML中添加的属性设置给View
     */
    private void applyAttributes(AttributeSet attrs) {
        // Only attributes present in the XML are visited; getIndex returns each one's position in
        // the RoomSeatView styleable, and that position is what the case numbers match.
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.RoomSeatView);
        int N = mTypedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int      attr           = mTypedArray.getIndex(i);
            ConstraintSet set;
            switch (attr) {
                case 3:
                    // 是否需要显示边框圈
                    showStroke = mTypedArray.getBoolean(attr, false);
                    break;
                case 1:
                    setStrokeRes(mTypedArray.getResourceId(attr, 0));
                    break;
                case 2:
                    // A fraction of the screen width. For example, 0.2 on a 1080 px wide screen
                    // gives 216 px, which setAvatarSize turns into a 270 px width. A negative
                    // value means the attribute is unset.
                    float value = mTypedArray.getFloat(attr, -1);
                    if (value < 0) {  // 支持大于1去设置
                        break;
                    }
                    float size = ScreenUtils2.getScreenWidth(getContext()) * value;
                    setAvatarSize(size);
                    break;
                // Absolute avatar size, with dp_55 as the fallback value.
                case 0:
                    float size1 = mTypedArray.getDimension(attr, getDimen(R.dimen.dp_55));
                    setAvatarSize(size1);
                    break;
                case 4:
                    // Accepted only in 0..1 because it is used as a percent constraint; other
                    // values leave the mute icon's constraints untouched.
                    float muteSize = mTypedArray.getFloat(attr, -1);
                    if (muteSize < 0 || muteSize > 1) {
                        break;
                    }
                    // 静音icon的宽高按头像的百分比设定
                    set = new ConstraintSet();
                    set.clone(avSeat);
                    set.constrainPercentHeight(ivSeatMute.getId(), muteSize);
                    set.constrainPercentWidth(ivSeatMute.getId(), muteSize);
                    set.applyTo(avSeat);
                    break;
                case 5:
                    // A positive value caps the nickname length with an input filter; zero or
                    // negative leaves the filters as they are.
                    int maxLength = mTypedArray.getInteger(attr, -1);
                    if (maxLength > 0) {
                        tvSeatNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                    }
                    break;
                case 6:
                    float nickSize = mTypedArray.getDimension(attr, getResources().getDimension(R.dimen.sp_12));
                    tvSeatNick.setTextSize(TypedValue.COMPLEX_UNIT_PX, nickSize);
                    break;
                case 7:
                    // Only stored here. The image is applied by the setSeatStatus(FREE) call after
                    // the loop, so the order of attributes does not matter for it.
                    emptySeatRes = mTypedArray.getResourceId(attr, R.drawable.room_seat_waiting_v2);
                    break;
                case 8:
                    lockedSeatRes = mTypedArray.getResourceId(attr, R.drawable.room_seat_lock_v2);
                    break;
                case 9:
                    tvSeatNick.setVisibility(mTypedArray.getBoolean(attr, false) ? VISIBLE : GONE);
                    break;
                case 10:
                    // Also kept in the field, because setValue ignores every value while it is
                    // false.
                    valueVisible = mTypedArray.getBoolean(attr, false);
                    tvSeatValue.setVisibility(valueVisible ? VISIBLE : GONE);
                    break;
                case 11:
                    setTagBgRes(mTypedArray.getResourceId(attr, R.drawable.bg_solid_black_trans30_radius));
                    break;
                case 12:
                    // 标签的高度百分比
                    float tagHeight = mTypedArray.getFloat(attr, 0.2f);
                    set = new ConstraintSet();
                    set.clone(avSeat);
                    set.constrainPercentHeight(tvSeatOwnerTag.getId(), tagHeight);
                    set.applyTo(avSeat);
                    break;
                case 13:
                    // 设置座位标识
                    setSeatTag(mTypedArray.getString(attr));
                    break;
                case 14:
                    // 座位标签文本颜色
                    tvSeatOwnerTag.setTextColor(mTypedArray.getColor(attr, ContextCompat.getColor(getContext(), R.color.white)));
                    break;
                case 15:
                    // 座位标签文本大小
                    float textSize = mTypedArray.getDimension(attr, getContext().getResources().getDimension(R.dimen.sp_9));
                    tvSeatOwnerTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    break;
                case 16:
                    // 标签的宽度百分比
                    float tagWidth = mTypedArray.getFloat(attr, 0.4f);
                    set = new ConstraintSet();
                    set.clone(avSeat);
                    set.constrainPercentWidth(tvSeatOwnerTag.getId(), tagWidth);
                    set.applyTo(avSeat);
                    break;
            }
        }
        // Runs after the loop so the FREE state uses the emptySeatRes and showStroke values read
        // from XML.
        mTypedArray.recycle();
        // 默认处于空座位
        setSeatStatus(ERoomSeatStatus.FREE);
    }


    private void initViews() {
        // The inflated children are attached to this view, and the annotated fields are then bound
        // from them.
        View layout = inflate(getContext(), R.layout.widgt_seat_view, this);
        ButterKnife.bind(layout, this);
    }


    private void setAvatarImages(String avatarUrl, String coverUrl) {
        avSeat.setAvatarAndMedia(avatarUrl, coverUrl);

        // The stroke is hidden only when there is an avatar URL and the stroke feature is on;
        // otherwise its visibility is left unchanged.
        if (NullCheckUtils.isNullOrEmpty(avatarUrl) || !showStroke) {
            return;
        }
        ivSeatStroke.setVisibility(INVISIBLE);
    }

    /**
     * 设置性别
     */
    private void setGender(EUserGender gender) {
        // An uninitialised gender changes nothing; any other value that is not SEX_MALE gets the
        // female overlay, ripple and value icon.
        if (EUserGender.SEX_UNINIT_INFORMATION.equals(gender)) {
            return;
        }
        avSeat.setOverlayImages(EUserGender.SEX_MALE.equals(gender) ? R.mipmap.fg_seat_male : R.mipmap.fg_seat_female,
                                EUserGender.SEX_MALE.equals(gender) ? R.drawable.bg_hollow_circle_blue : R.drawable.bg_hollow_circle_pink);
        ivSeatRippleBg.setImageResource(EUserGender.SEX_MALE.equals(gender) ? R.mipmap.bg_chatroom_ripple_male : R.mipmap.bg_chatroom_ripple_female);
        tvSeatValue.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),
                EUserGender.SEX_MALE.equals(gender) ? R.mipmap.ic_value_male : R.mipmap.ic_value_female), null, null, null);
    }

    /**
     * 设置昵称
     */
    private void setNick(String nick) {
        // Null becomes empty text. Text colour is reset to white only for a non-empty nickname;
        // setUser applies the VIP colour after this call.
        tvSeatNick.setText(nick == null ? "" : nick);
        if (NullCheckUtils.isNullOrEmpty(nick)) {
            return;
        }
        tvSeatNick.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * 描边显示
     */
    private void setStrokeRes(@DrawableRes int resId) {
        // A resource id of 0 hides the ring; INVISIBLE keeps its space in the layout.
        if (resId == 0) {
            ivSeatStroke.setVisibility(INVISIBLE);
        } else {
            ivSeatStroke.setVisibility(VISIBLE);
            ivSeatStroke.setImageResource(resId);
        }
    }

    /**
     * 设置价值
     */
    private void setValue(int value) {
        // Does nothing unless the value view was enabled in XML. A negative value hides the text
        // but keeps its space, and the text is clamped to 0, so -1 leaves an invisible "0".
        if (valueVisible) {
            tvSeatValue.setVisibility(value < 0 ? INVISIBLE : VISIBLE);
            tvSeatValue.setText(String.valueOf(Math.max(value, 0)));
        }
    }

    /**
     * 设置是否VIP
     */
    private void setVip(boolean isVip) {
        // setUser calls this after setNick, so this colour replaces the white set there.
        tvSeatNick.setTextColor(ContextCompat.getColor(getContext(), isVip ? R.color.colorVip : R.color.white));
    }

    /**
     * 播放水波效果
     */
    public void playRipple(int leftGroup, int rightGroup) {
        // Nothing plays when both groups are 0.
        if (leftGroup == 0 && rightGroup == 0) {
            return;
        }

        switch (seatStatus) {
            case LOCKED:
            case LEAVE:
            case MUTE:
            case FREE:
                return;
            // Only statuses outside the four listed above, such as NORMAL, animate. The avatar
            // builds the animation and hands it back through the callback, which starts it on the
            // ripple background.
            default:
                avSeat.crossfadeOverlays(leftGroup, rightGroup, new Callback<Animation>() {
                    @Override
                    public void onSuccess(Animation data) {
                        ivSeatRippleBg.startAnimation(data);
                    }
                });
                break;
        }
    }

    /**
     * 判断当前用户是否为操作者
     */
    public boolean isCurrentUser(String userNumber) {
        // Returns false for an empty argument or when neither id is stored. Otherwise the argument
        // is compared with userId while TRTC is in use and with userNumber in other cases, so a
        // seat holding only a number never matches under TRTC.
        if (NullCheckUtils.isNullOrEmpty(userNumber)) {
            return false;
        }
        if (NullCheckUtils.isNullOrEmpty(this.userNumber) && NullCheckUtils.isNullOrEmpty(userId)) {
            return false;
        }
        return userNumber.equals(RtcManager.getInstance().isUsingTrtc() ? userId : this.userNumber);
    }

    /**
     * 上麦用户
     */
    public void setUser(BaseUserBean user, boolean isRoomOwner) {
        // Nickname is written before the VIP colour so the colour sticks. The user's own status is
        // applied only for the owner seat and only when it is a valid ordinal; for example, status
        // 2 picks values()[2], while an out-of-range value keeps the current status.
        userNumber = user.getNumber();
        userId = user.getUserId();
        setAvatarImages(user.getAvatar(), user.getAvatarCover());
        // When isFemale is false the user maps to male, so this path never reaches the
        // uninitialised-gender branch of setGender.
        setGender(user.isFemale() ? EUserGender.SEX_FEMALE : EUserGender.SEX_MALE);
        setNick(user.getNick());
        setVip(user.isVip());
        setValue(user.getPopularity());
        setPopularityKing(user.isPopularKing());
        if (isRoomOwner) {
            if (user.getStatus() >= 0 && user.getStatus() < ERoomSeatStatus.values().length) {
                setSeatStatus(ERoomSeatStatus.values()[user.getStatus()]);
            }
        }
    }

    /**
     * 座位状态 & 麦位数据
     */
    public void setSeatUser(SeatUserBean bean) {
        // The bean's own status is applied after setUser, so on the owner seat a valid bean status
        // replaces the one taken from the user. An invalid bean status keeps whatever setUser
        // applied, and a missing user leaves the user views as they were.
        if (bean.getUser() != null) {
            boolean isRoomOwner = ERoomSeat.ROOM_OWNER.equals(bean.getRoomSeat());
            setUser(bean.getUser(), isRoomOwner);
        }
        if (bean.getStatus() >= 0 && bean.getStatus() < ERoomSeatStatus.values().length) {
            setSeatStatus(ERoomSeatStatus.values()[bean.getStatus()]);
        }
    }

    /**
     * 获取昵称View, 用于弹窗的anchor
     */
    public View getAnchor() {
        // Falls back to the avatar when the nickname is hidden or gone.
        if (tvSeatNick.getVisibility() == VISIBLE) {
            return tvSeatNick;
        }
        return avSeat;
    }

    /**
     * 获取头像左边
     */
    public int getAvatarLeft() {
        // Returns 0 when the views are not bound.
        return avSeat == null ? 0 : avSeat.getLeft();
    }

    /** 获取头像大小 */
    public int getAvatarSize() {
        // Uses the avatar's laid-out height, so it is 0 before layout.
        return avSeat == null ? 0 : avSeat.getHeight();
    }

    public AvatarView getAvatarView() {
        return avSeat;
    }

    /**
     * 设置座位状态 & 麦位数据
     */
    public void setSeatUserWithGame(SeatUserBean seatUserBean) {

        // setSeatUser must run first, because its setSeatStatus call resets the tag; the game tag
        // written below then replaces it.
        setSeatUser(seatUserBean);
        // 游戏中, 座位显示游戏标识
        if (seatUserBean.haveUser()) {
            // The game tag appears only when a game status exists and the user's id is registered
            // as pending; a zero background id keeps the current tag background.
            if (seatUserBean.getGameRoomSeatStatus() != null && PendingIdRegistry.getInstance().isPending(seatUserBean.getUser().getUserId())) {
                setSeatTag(seatUserBean.getGameRoomSeatStatus().getTagName());
                if (seatUserBean.getGameRoomSeatStatus().getTagBgRes() != 0) {
                    setTagBgRes(seatUserBean.getGameRoomSeatStatus().getTagBgRes());
                }
            }

            // 设置房间队长的样式显示
            setCaptain(seatUserBean.isCaptain());
        } else {
            // An empty seat always hides the captain badge.
            setCaptain(false);
        }
    }

    /**
     * 重置默认值
     */
    public void resetToDefault() {
        // setValue(-1) hides the value. The nickname text and colour go back to those given to
        // setDefaultNick, which are null text and white until that method is called.
        setValue(-1);
        tvSeatNick.setText(defaultNick);
        tvSeatNick.setTextColor(ContextCompat.getColor(getContext(), defaultNickColor));
    }

    /**
     * 设置默认昵称
     */
    public void setDefaultNick(String nick, @ColorRes int textColor) {
        // Always stores the defaults, but paints them now only if no user identity is held, that
        // is before any user was set or after FREE or LOCKED.
        defaultNick = nick;
        defaultNickColor = textColor;
        if (NullCheckUtils.isNullOrEmpty(userId) && NullCheckUtils.isNullOrEmpty(userNumber)) {
            if (tvSeatNick != null) {
                tvSeatNick.setText(nick);
                tvSeatNick.setTextColor(ContextCompat.getColor(getContext(), textColor));
            }
        }
    }

    /**
     * Only the avatar's width changes, to size / 0.8; for example, 80 px gives 100 px, and the
     * cast drops any fraction.
     */
    public void setAvatarSize(float size) {
        ViewGroup.LayoutParams params = avSeat.getLayoutParams();
        int                    value  = (int) (size / 0.8F);
        params.width = value;
        avSeat.setLayoutParams(params);
    }

    public void setCaptain(boolean isShow) {
        ivSeatCaptain.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置是否是人气王
     */
    public void setPopularityKing(boolean isShow) {
        ivSeatPopularityKing.setVisibility(isShow ? VISIBLE : GONE);
    }


    /**
     * 设置座位状态
     */
    public void setSeatStatus(ERoomSeatStatus status) {
        // FREE and LOCKED clear the seated identity and reset the avatar, VIP colour, popularity
        // badge, value and tag. LEAVE only sets a tag and leaves the mute icon as it was. MUTE and
        // NORMAL toggle the mute icon and clear the tag.
        seatStatus = status;
        switch (seatStatus) {
            case FREE:
                userNumber = null;
                userId = null;
                avSeat.setDefaultImage(emptySeatRes);
                avSeat.reset();
                ivSeatMute.setVisibility(View.GONE);
                if (showStroke) {
                    ivSeatStroke.setVisibility(VISIBLE);
                }
                setVip(false);
                setPopularityKing(false);
                setValue(-1);
                setSeatTag(null);
                break;
            case LOCKED:
                userNumber = null;
                userId = null;
                ivSeatMute.setVisibility(View.GONE);
                avSeat.setDefaultImage(lockedSeatRes);
                avSeat.reset();
                if (showStroke) {
                    ivSeatStroke.setVisibility(VISIBLE);
                }
                setVip(false);
                setPopularityKing(false);
                setValue(-1);
                setSeatTag(null);
                break;
            case LEAVE:
                setSeatTag("离开");
                break;
            case MUTE:
                ivSeatMute.setVisibility(View.VISIBLE);
                setSeatTag(null);
                break;
            case NORMAL:
                ivSeatMute.setVisibility(View.GONE);
                setSeatTag(null);
                break;
        }
    }

    /**
     * 设置座位标签
     */
    public void setSeatTag(String text) {
        // Null or empty text hides the tag, and null is shown as empty text.
        tvSeatOwnerTag.setVisibility(NullCheckUtils.isNullOrEmpty(text) ? GONE : VISIBLE);
        tvSeatOwnerTag.setText(text == null ? "" : text);
    }

    /**
     * 设置座位标签文本颜色
     */
    public void setSeatTagTextColor(@ColorRes int textColor) {
        tvSeatOwnerTag.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    /**
     * 设置座位标签背景
     */
    public void setTagBgRes(@DrawableRes int resId) {
        tvSeatOwnerTag.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }
}
