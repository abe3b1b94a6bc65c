/*
 * Binds the views of a skill edit fragment's layout to that fragment's fields and sends clicks on
 * five views to its single onViewClicked(View) handler. The constructor looks up every view in the
 * source hierarchy and assigns the typed fields on the target. It also keeps its own references to
 * the clickable views so that unbind can later detach their listeners. unbind may run once: it
 * clears the target reference first, so a second call throws, and it then nulls every bound field
 * and removes each click listener.
 */
package com.almefen.dating.page.skill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ReviewingView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object ends the binding through unbind.
 */
public class SkillEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private SkillEditFragment target;

  /**
   * The five View fields exist only so unbind can remove the click listeners; the commit and tag
   * views have no matching field on the fragment, so these fields are their only references.
   */
  private View priceView;

  private View levelView;

  private View imageView;

  private View commitView;

  private View tagView;

  @UiThread
  public SkillEditFragment_ViewBinding(final SkillEditFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout or the view has a different type, so the layout and the fragment's field types must
    // stay in step.
    target.bcSkillEdit = Utils.findRequiredViewAsType(source, R.id.bc_skill_edit, "field 'bcSkillEdit'", BreadCrumb.class);
    target.sbSkillEditSwitch = Utils.findRequiredViewAsType(source, R.id.sb_skill_edit_switch, "field 'sbSkillEditSwitch'", SwitchButton.class);
    View view;
    // The price, level and image views are both stored on the fragment and clickable, so each is
    // looked up once and then cast, and the field and the listener share that one lookup.
    view = Utils.findRequiredView(source, R.id.tv_skill_edit_price, "field 'tvSkillEditPrice' and method 'onViewClicked'");
    target.tvSkillEditPrice = Utils.castView(view, R.id.tv_skill_edit_price, "field 'tvSkillEditPrice'", TextView.class);
    priceView = view;
    // All five listeners pass the clicked view to the same onViewClicked, so the fragment tells
    // them apart by view id; the debouncing base class drops a click that arrives while another is
    // still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSkillEditAudio = Utils.findRequiredViewAsType(source, R.id.rv_skill_edit_audio, "field 'rvSkillEditAudio'", ReviewingView.class);
    target.abvSkillEditAudio = Utils.findRequiredViewAsType(source, R.id.abv_skill_edit_audio, "field 'abvSkillEditAudio'", AudioBubbleView.class);
    target.tvSkillEditTag1 = Utils.findRequiredViewAsType(source, R.id.tv_skill_edit_tag1, "field 'tvSkillEditTag1'", TextView.class);
    target.tvSkillEditTag2 = Utils.findRequiredViewAsType(source, R.id.tv_skill_edit_tag2, "field 'tvSkillEditTag2'", TextView.class);
    target.tvSkillEditTag3 = Utils.findRequiredViewAsType(source, R.id.tv_skill_edit_tag3, "field 'tvSkillEditTag3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_edit_level, "field 'tvSkillEditLevel' and method 'onViewClicked'");
    target.tvSkillEditLevel = Utils.castView(view, R.id.tv_skill_edit_level, "field 'tvSkillEditLevel'", TextView.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSkillEditImageVerifying = Utils.findRequiredViewAsType(source, R.id.rv_skill_edit_image_verifying, "field 'rvSkillEditImageVerifying'", ReviewingView.class);
    view = Utils.findRequiredView(source, R.id.iv_skill_edit_image, "field 'ivSkillEditImage' and method 'onViewClicked'");
    target.ivSkillEditImage = Utils.castView(view, R.id.iv_skill_edit_image, "field 'ivSkillEditImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSkillEditIntro = Utils.findRequiredViewAsType(source, R.id.rv_skill_edit_intro, "field 'rvSkillEditIntro'", ReviewingView.class);
    target.etSkillEditIntro = Utils.findRequiredViewAsType(source, R.id.et_skill_edit_intro, "field 'etSkillEditIntro'", EditText.class);
    target.tvSkillEditLimit = Utils.findRequiredViewAsType(source, R.id.tv_skill_edit_limit, "field 'tvSkillEditLimit'", TextView.class);
    target.groupSkillEditLevel = Utils.findRequiredViewAsType(source, R.id.group_skill_edit_level, "field 'groupSkillEditLevel'", Group.class);
    target.clSkillEditImage = Utils.findRequiredViewAsType(source, R.id.cl_skill_edit_image, "field 'clSkillEditImage'", ConstraintLayout.class);
    // The commit and tag rows are found only to attach a click listener; no field on the fragment
    // receives them.
    view = Utils.findRequiredView(source, R.id.tv_skill_edit_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_skill_edit_tag, "method 'onViewClicked'");
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SkillEditFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcSkillEdit = null;
    target.sbSkillEditSwitch = null;
    target.tvSkillEditPrice = null;
    target.rvSkillEditAudio = null;
    target.abvSkillEditAudio = null;
    target.tvSkillEditTag1 = null;
    target.tvSkillEditTag2 = null;
    target.tvSkillEditTag3 = null;
    target.tvSkillEditLevel = null;
    target.rvSkillEditImageVerifying = null;
    target.ivSkillEditImage = null;
    target.rvSkillEditIntro = null;
    target.etSkillEditIntro = null;
    target.tvSkillEditLimit = null;
    target.groupSkillEditLevel = null;
    target.clSkillEditImage = null;

    // Listeners are removed after the fragment's fields are cleared, because the clickable views
    // are still reachable through these private fields, which are then dropped.
    priceView.setOnClickListener(null);
    priceView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    tagView.setOnClickListener(null);
    tagView = null;
  }
}
