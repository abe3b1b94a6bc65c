/*
 * Butter Knife binder that finds the two text views of AcExplanationViewHolder in the inflated row
 * and assigns them to its fields. unbind reverses this. Utils.findRequiredViewAsType throws when
 * an id is missing or is not a TextView, so a mismatched layout fails as soon as the holder is
 * created.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class AcExplanationViewHolder_ViewBinding implements Unbinder {
  private AcExplanationViewHolder target;

  @UiThread
  public AcExplanationViewHolder_ViewBinding(AcExplanationViewHolder target, View source) {
    this.target = target;

    target.tvAcExplanationTitle = Utils.findRequiredViewAsType(source, R.id.tv_ac_explanation_title, "field 'tvAcExplanationTitle'", TextView.class);
    target.tvAcExplanationContent = Utils.findRequiredViewAsType(source, R.id.tv_ac_explanation_content, "field 'tvAcExplanationContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcExplanationViewHolder target = this.target;
    // unbind works only once: a second call finds target already null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAcExplanationTitle = null;
    target.tvAcExplanationContent = null;
  }
}
