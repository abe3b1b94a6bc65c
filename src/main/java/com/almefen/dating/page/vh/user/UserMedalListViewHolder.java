/*
 * Shows one medal: its image, loaded through Fresco from a URL passed through CdnUrlUtil, its
 * name, and a marker for medals flagged as hidden.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.user.UserMedalBean;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;

public class UserMedalListViewHolder extends BaseViewHolder<UserMedalBean> {

  @BindView(R.id.sdv_user_medal)
  SimpleDraweeView sdvUserMedal;

  @BindView(R.id.tv_user_medal_name)
  TextView tvUserMedalName;

  @BindView(R.id.tv_user_medal_hidden)
  TextView tvUserMedalHidden;

  public UserMedalListViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.item_user_medal);
  }

  @Override
  public void setViewData(UserMedalBean data) {
    super.setViewData(data);
    if (dataIsNull()) return;

    // The avatar value goes through resolveCdnUrl before Fresco loads it into the drawee view.
    FrescoUtil.load(sdvUserMedal, CdnUrlUtil.resolveCdnUrl(data.getAvatar()));

    tvUserMedalName.setText(data.getName());

    // INVISIBLE rather than GONE keeps the marker's space, so rows with and without it have the
    // same layout.
    tvUserMedalHidden.setVisibility(data.isHidden() ? View.VISIBLE : View.INVISIBLE);
  }
}
