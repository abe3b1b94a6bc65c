/*
 * Binds the list fragment's six own views on top of the bindings of the base list fragment and
 * clears them again on unbind. The constructor calls the base binding first, so the inherited list
 * views are set before these fields; findRequiredViewAsType throws if any of these ids is missing
 * or has the wrong view type. unbind clears this class's fields and then calls the base unbind, so
 * the inherited fields are cleared too. A second call throws IllegalStateException because target
 * has already been nulled.
 */
package com.almefen.dating.page.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;
import com.almefen.dating.widget.component.view.AvatarView;

public class RankFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private RankFragment target;

  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    // Binds the inherited list views through the base binding before this class's own fields.
    super(target, source);

    this.target = target;

    target.clRankOthers = Utils.findRequiredViewAsType(source, R.id.cl_rank_others, "field 'clRankOthers'", ConstraintLayout.class);
    target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tvRankNumber'", TextView.class);
    target.ivRankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_rank_avatar, "field 'ivRankAvatar'", AvatarView.class);
    target.tvRankNick = Utils.findRequiredViewAsType(source, R.id.tv_rank_nick, "field 'tvRankNick'", TextView.class);
    target.tvRankValue2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_value_2, "field 'tvRankValue2'", TextView.class);
    target.clRankMy = Utils.findRequiredViewAsType(source, R.id.cl_rank_my, "field 'clRankMy'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRankOthers = null;
    target.tvRankNumber = null;
    target.ivRankAvatar = null;
    target.tvRankNick = null;
    target.tvRankValue2 = null;
    target.clRankMy = null;

    // Runs after this class's own fields are cleared, so the base class then releases the
    // inherited list views as well.
    super.unbind();
  }
}
