/*
 * Shows one user's motto string in a single text view, and falls back to a fixed placeholder
 * sentence when the string is null or empty.
 */
package com.almefen.dating.page.vh.user;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;

public class UserInfoMottoViewHolder extends BaseViewHolder<String> {

  @BindView(R.id.tv_user_info_motto)
  TextView tvUserInfoMotto;

  public UserInfoMottoViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.item_user_information_motto);
  }

  @Override
  public void setViewData(String str) {
    super.setViewData(str);
    // There is no dataIsNull early return here: a null motto is replaced by the placeholder, so
    // the previous row's text is never left showing.
    if (NullCheckUtils.isNullOrEmpty(str)){
      str="这个家伙很懒，什么都没有留下。";
    }

    tvUserInfoMotto.setText(str);
  }
}
