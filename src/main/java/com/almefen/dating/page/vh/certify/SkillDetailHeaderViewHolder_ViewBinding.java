/*
 * Binds the skill header holder's ten views by id. The cover becomes both a field and a click
 * target that calls the holder's no-argument onViewClicked. unbind nulls all ten fields, then
 * detaches the cover listener, and may succeed only once.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AudioBubbleView;

public class SkillDetailHeaderViewHolder_ViewBinding implements Unbinder {
  private SkillDetailHeaderViewHolder target;

  /**
   * Kept only so unbind can remove the cover's listener.
   */
  private View viewSkillDetailCover;

  @UiThread
  public SkillDetailHeaderViewHolder_ViewBinding(final SkillDetailHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The cover is both a field and a click target, so it is looked up once as a View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_skill_detail_cover, "field 'ivSkillDetailCover' and method 'onViewClicked'");
    target.ivSkillDetailCover = Utils.castView(view, R.id.iv_skill_detail_cover, "field 'ivSkillDetailCover'", ImageView.class);
    viewSkillDetailCover = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further debounced clicks
    // until the main thread re-enables them. The view argument is dropped because onViewClicked
    // takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // A missing id or wrong view type throws IllegalStateException quoting this description, so
    // the header layout must contain every id below.
    target.abvSkillDetail = Utils.findRequiredViewAsType(source, R.id.abv_skill_detail, "field 'abvSkillDetail'", AudioBubbleView.class);
    target.tvSkillDetailName = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_name, "field 'tvSkillDetailName'", TextView.class);
    target.tvSkillDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_price, "field 'tvSkillDetailPrice'", TextView.class);
    target.tvSkillDetailSku = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_sku, "field 'tvSkillDetailSku'", TextView.class);
    target.tvSkillDetailLevel = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_level, "field 'tvSkillDetailLevel'", TextView.class);
    target.tvSkillDetailScore = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_score, "field 'tvSkillDetailScore'", TextView.class);
    target.tvSkillDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_count, "field 'tvSkillDetailCount'", TextView.class);
    target.tvSkillDetailTag = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_tag, "field 'tvSkillDetailTag'", TextView.class);
    target.tvSkillDetailIntro = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_intro, "field 'tvSkillDetailIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the fields makes any second unbind throw.
    SkillDetailHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSkillDetailCover = null;
    target.abvSkillDetail = null;
    target.tvSkillDetailName = null;
    target.tvSkillDetailPrice = null;
    target.tvSkillDetailSku = null;
    target.tvSkillDetailLevel = null;
    target.tvSkillDetailScore = null;
    target.tvSkillDetailCount = null;
    target.tvSkillDetailTag = null;
    target.tvSkillDetailIntro = null;

    // Without this the cover would keep a listener holding the holder after unbind.
    viewSkillDetailCover.setOnClickListener(null);
    viewSkillDetailCover = null;
  }
}
