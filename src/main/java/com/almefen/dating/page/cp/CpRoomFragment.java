/*
 * Shows one couple room for a user id passed in the fragment arguments and lets viewers open
 * profiles and send a like, while couple members can also check in and open the dress and history
 * screens. initParams reads the id, init binds a CpRoomPresenter and requests the room, and
 * showCpRoom stores the returned bean in roomBean and works out whether the viewer is one of the
 * couple. Clicks are ignored until roomBean holds a coupleId. The check-in and like results update
 * the views already drawn, in place. Resumes after a room has been shown reload it.
 */
package com.almefen.dating.page.cp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.cp.CpRoomBean;
import com.almefen.dating.bean.cp.CpToastBean;
import com.almefen.dating.cp2.CpRoomView;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class CpRoomFragment extends BaseFragment<com.almefen.dating.cp2.CpRoomPresenter> implements CpRoomView {

  @BindView(R.id.bc_cp_room) BreadCrumb bcCpRoom;
  @BindView(R.id.tv_cp_room_intimate_value) TextView tvCpRoomIntimateValue;
  @BindView(R.id.iv_cp_room_avatar_left) ImageView ivCpRoomAvatarLeft;
  @BindView(R.id.iv_cp_room_avatar_right) ImageView ivCpRoomAvatarRight;
  @BindView(R.id.tv_cp_room_nick_left) TextView tvCpRoomNickLeft;
  @BindView(R.id.tv_cp_room_nick_right) TextView tvCpRoomNickRight;
  @BindView(R.id.tv_cp_room_days) TextView tvCpRoomDays;
  @BindView(R.id.iv_cp_room_check) ImageView ivCpRoomCheck;
  @BindView(R.id.tv_cp_room_check) TextView tvCpRoomCheck;
  @BindView(R.id.iv_cp_room_dress) ImageView ivCpRoomDress;
  @BindView(R.id.iv_cp_room_history) ImageView ivCpRoomHistory;
  @BindView(R.id.iv_cp_room_wish) ImageView ivCpRoomWish;
  @BindView(R.id.tv_cp_room_wish) TextView tvCpRoomWish;
  @BindView(R.id.iv_cp_room_background) ImageView ivCpRoomBackground;
  @BindView(R.id.tv_cp_room_wish_count) TextView tvCpRoomWishCount;
  @BindView(R.id.group_cp_room_component) Group groupCpRoomComponent;

  private String userId;
  /**
   * Last room delivered to showCpRoom. It stays null until the first load succeeds, and it gates
   * both clicks and the reloads in onResume.
   */
  private CpRoomBean roomBean;
  /**
   * True when the logged-in user id equals either member's id. It decides which controls are
   * visible and which toast showCpWished shows.
   */
  private boolean isCouple;

  @OnClick({R.id.iv_cp_room_avatar_left, R.id.iv_cp_room_avatar_right, R.id.iv_cp_room_check,
      R.id.iv_cp_room_wish, R.id.tv_cp_room_check, R.id.tv_cp_room_nick_left,
      R.id.tv_cp_room_nick_right, R.id.tv_cp_room_wish_count, R.id.iv_cp_room_history, R.id.iv_cp_room_dress})
  public void onViewClicked(View view) {
    // Clicks that come before the room loads, or on a room without a coupleId, are logged and
    // ignored.
    if (roomBean == null || NullCheckUtils.isNullOrEmpty(roomBean.getCoupleId())) {
      Logger.wtf("CpRoomFragment->onViewClicked", "cpRoomBean is invalid");
      return;
    }
    switch (view.getId()) {
      case R.id.iv_cp_room_check:
      case R.id.tv_cp_room_check:
        // This loading is dismissed in showCheckInResult, but only while the fragment is still attached.
        showLoading("提交中...");
        mPresenter.checkIn();
        break;
      case R.id.iv_cp_room_dress:
        if (roomBean == null) {
          Logger.wtf("CpRoomFragment->onViewClicked", "cpRoomBean is null");
          return;
        }
        // The whole bean is passed here, while history receives only the coupleId.
        Jumper.openCpRoomDressActivity(activity, roomBean);
        break;
      case R.id.iv_cp_room_history:
        Jumper.openCpHistoryActivity(activity, roomBean.getCoupleId());
        break;
      case R.id.iv_cp_room_wish:
      case R.id.tv_cp_room_wish:
      case R.id.tv_cp_room_wish_count:
        // The wish request goes through sendCpWish. On success it reaches showCpWished,
        // which dismisses this loading.
        showLoading("提交中...");
        mPresenter.sendCpWish(roomBean.getCoupleId());
        break;
      // The left avatar and nickname open the profile from getUser, and the right ones open the
      // profile from getCouple, on the same sides that showCpRoom draws them.
      case R.id.tv_cp_room_nick_left:
      case R.id.iv_cp_room_avatar_left:
        if (roomBean == null) return;
        if (roomBean.getUser() == null) return;
        Jumper.openUserInfo(activity,
            roomBean.getUser().getUserId(), roomBean.getUser().getNick(),
            roomBean.getUser().isVip());
        break;
      case R.id.tv_cp_room_nick_right:
      case R.id.iv_cp_room_avatar_right:
        if (roomBean == null) return;
        if (roomBean.getCouple() == null) return;
        Jumper.openUserInfo(activity,
            roomBean.getCouple().getUserId(), roomBean.getCouple().getNick(),
            roomBean.getCouple().isVip());
      default: break;
    }
  }

  /**
   * The arguments must carry the user id under the key "param", which is where initParams reads
   * it.
   */
  public static CpRoomFragment newInstance(Bundle params) {

    CpRoomFragment fragment = new CpRoomFragment();
    fragment.setArguments(params);
    return fragment;
  }

  @Override
  protected int requestLayoutId() {
    return R.layout.fragment_cp_room;
  }

  @Override
  protected void init(View parentView) {
    super.init(parentView);
    // The presenter must be bound before loadCpRoom below, because every request goes through
    // mPresenter.
    bindPresenter(new CpRoomPresenter(this));

    // userId is read from the arguments in initParams. When it is null or empty, the host
    // activity is finished and no room request is sent.
    if (NullCheckUtils.isNullOrEmpty(userId)) {
      toast("数据异常");
      activity.finish();
      return;
    }
    mPresenter.loadCpRoom(userId);
  }

  /**
   * The user id is read under the key "param". With no argument bundle, userId stays null.
   */
  @Override
  protected void initParams(Bundle params) {
    super.initParams(params);

    Bundle bundle = getArguments();
    if (bundle == null) return;
    userId = bundle.getString("param");

  }

  @Override
  public void showCpRoom(CpRoomBean cpRoomBean) {

    // Stored first so that clicks and later results read this room; showCheckInResult and
    // showCpWished work from its days and wish count.
    this.roomBean = cpRoomBean;

    // Makes the views in the component group visible once room data is present.
    groupCpRoomComponent.setVisibility(View.VISIBLE);

    bcCpRoom.setTitle(cpRoomBean.getShowTitle());

    if (!NullCheckUtils.isNullOrEmpty(cpRoomBean.getShowBackground()))
      GlideUtils.loadImage(activity, cpRoomBean.getShowBackground(), ivCpRoomBackground);

    // The bean must carry both members, because getUser and getCouple are read here without null
    // checks.
    GlideUtils.loadCircle(activity, cpRoomBean.getUser().getAvatar(), ivCpRoomAvatarLeft);
    GlideUtils.loadCircle(activity, cpRoomBean.getCouple().getAvatar(), ivCpRoomAvatarRight);
    tvCpRoomNickLeft.setText(cpRoomBean.getUser().getNick());
    tvCpRoomNickRight.setText(cpRoomBean.getCouple().getNick());
    tvCpRoomNickLeft.setTextColor(getColor(cpRoomBean.getUser().isVip() ? R.color.colorVip : R.color.white));
    tvCpRoomNickRight.setTextColor(getColor(cpRoomBean.getCouple().isVip() ? R.color.colorVip : R.color.white));

    tvCpRoomIntimateValue.setText(TextFormatUtil.formatCount(cpRoomBean.getIntimate()));

    tvCpRoomDays.setText(String.valueOf(cpRoomBean.getDays()));

    // The wish count shown here is the base that showCpWished adds one to.
    tvCpRoomWishCount.setText(String.valueOf(cpRoomBean.getWishCount()));

    // 是否当前CP房间的CP
    isCouple = (UserInfoManager.getInstance().getUserId().equals(cpRoomBean.getUser().getUserId())
        || UserInfoManager.getInstance().getUserId().equals(cpRoomBean.getCouple().getUserId()));

    // Non-members see only the room: the dress, check-in and history controls are hidden from
    // them, while the like control stays available.
    if (isCouple) {
      ivCpRoomDress.setVisibility(View.VISIBLE);
      ivCpRoomCheck.setVisibility(View.VISIBLE);
      tvCpRoomCheck.setVisibility(View.VISIBLE);
      ivCpRoomHistory.setVisibility(View.VISIBLE);

      // When the bean reports a check-in, the check control is drawn as done and its icon is made
      // unclickable.
      if (cpRoomBean.isCheckIn()) showCheckedState();

    } else {
      ivCpRoomDress.setVisibility(View.GONE);
      ivCpRoomCheck.setVisibility(View.GONE);
      tvCpRoomCheck.setVisibility(View.GONE);
      ivCpRoomHistory.setVisibility(View.GONE);
    }

    if (cpRoomBean.isWished()) showWishedState();

  }

  @Override
  public void showCheckInResult(CpToastBean cpToastBean) {
    Toaster.showShortToast(cpToastBean.getToast());

    if (isAdded() && !activity.isFinishing() && tvCpRoomDays != null) {
      showCheckedState();

      // Days are rewritten only when the response differs from the loaded room. For example, a
      // room loaded with 11 days and a response of 12 shows 12, while roomBean still holds 11.
      if (cpToastBean.getDays() != roomBean.getDays()) tvCpRoomDays.setText(String.valueOf(cpToastBean.getDays()));

      dismissLoading();
    }
  }

  @Override
  public void showCpWished() {
    if (isCouple) {
      Toaster.showShortToast("点赞成功");
    } else {
      Toaster.showShortToast("谢谢小可爱的点赞");
    }

    // These checks match showCheckInResult: the toast is shown first, and the views are touched only
    // while they are still bound.
    if (isAdded() && !activity.isFinishing() && tvCpRoomWishCount != null) {
      showWishedState();

      // The new count comes from the loaded bean, not from the response: a room loaded with 7
      // wishes shows 8, and roomBean still holds 7.
      tvCpRoomWishCount.setText(String.valueOf(roomBean.getWishCount() + 1));

      dismissLoading();
    }
  }

  /**
   * Marks check-in as done by swapping the icon, disabling clicks on the icon and relabelling and
   * recolouring the text.
   */
  private void showCheckedState() {
    ivCpRoomCheck.setImageResource(R.mipmap.ic_cp_checked);
    ivCpRoomCheck.setClickable(false);
    tvCpRoomCheck.setText("已打卡");
    tvCpRoomCheck.setTextColor(getColor(R.color.colorTextAccent));
  }

  /**
   * Marks the like as done by swapping the icon, disabling clicks on the icon and the count, and
   * relabelling the text.
   */
  private void showWishedState() {
    ivCpRoomWish.setImageResource(R.mipmap.ic_cp_wished);
    ivCpRoomWish.setClickable(false);
    tvCpRoomWishCount.setClickable(false);
    tvCpRoomWish.setText("已点赞");
  }

  @Override
  public void onResume() {
    super.onResume();

    // roomBean is set only by showCpRoom, so this reload runs only after a room has been shown;
    // before that, the request from init is the only one.
    if (roomBean != null) {
      if (mPresenter != null && !NullCheckUtils.isNullOrEmpty(userId)) mPresenter.loadCpRoom(userId);
    }

  }
}
