/*
 * Connects MvControlView to its inflated layout: the constructor looks up each required id in
 * source, casts it to its field's type, and stores it into target. For clickable ids it also
 * attaches a debouncing listener that forwards the tap to target.onClick, and keeps a private
 * reference to that view. unbind reverses this. It clears the target fields, detaches each stored
 * listener and drops the references. After that the binding cannot be used again.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

/**
 * ButterKnife.bind constructs this class, and the instance serves as the Unbinder returned by that
 * call.
 */
public class MvControlView_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where its null value also marks the binding as already released.
   */
  private MvControlView target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after the target's fields are set to null.
   */
  private View viewTvMvcOrigin;

  private View viewTvMvcReport;

  private View viewIvMvcNextIcon;

  private View viewIvMvcPlayIcon;

  private View viewTvMvcNext;

  private View viewTvMvcPlay;

  private View viewClMvcRoot;

  private View viewBgMvcPlay;

  private View viewTvMvcReportSmall;

  /**
   * bg_mvc_next has no field in MvControlView, so this is the only reference used to detach its
   * listener.
   */
  private View viewBgMvcNext;

  @UiThread
  public MvControlView_ViewBinding(final MvControlView target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message names the field if the id is missing or its view has a
    // different type.
    target.sbMvc = Utils.findRequiredViewAsType(source, R.id.sb_mvc, "field 'sbMvc'", SeekBar.class);
    target.tvMvcTime = Utils.findRequiredViewAsType(source, R.id.tv_mvc_time, "field 'tvMvcTime'", TextView.class);
    // For ids that carry both a field and a click, the view is fetched once, cast for the field
    // and then reused for the listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_mvc_origin, "field 'tvMvcOrigin' and method 'onClick'");
    target.tvMvcOrigin = Utils.castView(view, R.id.tv_mvc_origin, "field 'tvMvcOrigin'", TextView.class);
    viewTvMvcOrigin = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before calling doClick, which
    // passes the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mvc_report, "field 'tvMvcReport' and method 'onClick'");
    target.tvMvcReport = Utils.castView(view, R.id.tv_mvc_report, "field 'tvMvcReport'", TextView.class);
    viewTvMvcReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sbMvcVocal = Utils.findRequiredViewAsType(source, R.id.sb_mvc_vocal, "field 'sbMvcVocal'", SeekBar.class);
    target.sbMvcBgm = Utils.findRequiredViewAsType(source, R.id.sb_mvc_bgm, "field 'sbMvcBgm'", SeekBar.class);
    target.groupVolume = Utils.findRequiredViewAsType(source, R.id.group_volume, "field 'groupVolume'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_mvc_next_icon, "field 'ivMvcNextIcon' and method 'onClick'");
    target.ivMvcNextIcon = Utils.castView(view, R.id.iv_mvc_next_icon, "field 'ivMvcNextIcon'", ImageView.class);
    viewIvMvcNextIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mvc_play_icon, "field 'ivMvcPlayIcon' and method 'onClick'");
    target.ivMvcPlayIcon = Utils.castView(view, R.id.iv_mvc_play_icon, "field 'ivMvcPlayIcon'", ImageView.class);
    viewIvMvcPlayIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mvc_next, "field 'tvMvcNext' and method 'onClick'");
    target.tvMvcNext = Utils.castView(view, R.id.tv_mvc_next, "field 'tvMvcNext'", TextView.class);
    viewTvMvcNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mvc_play, "field 'tvMvcPlay' and method 'onClick'");
    target.tvMvcPlay = Utils.castView(view, R.id.tv_mvc_play, "field 'tvMvcPlay'", TextView.class);
    viewTvMvcPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mvc_root, "field 'clMvcRoot' and method 'onClick'");
    target.clMvcRoot = Utils.castView(view, R.id.cl_mvc_root, "field 'clMvcRoot'", ConstraintLayout.class);
    viewClMvcRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_mvc_play, "field 'bgMvcPlay' and method 'onClick'");
    // The field is declared as a plain View, so no cast is needed.
    target.bgMvcPlay = view;
    viewBgMvcPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mvc_report_small, "field 'tvMvcReportSmall' and method 'onClick'");
    target.tvMvcReportSmall = Utils.castView(view, R.id.tv_mvc_report_small, "field 'tvMvcReportSmall'", TextView.class);
    viewTvMvcReportSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.groupAudiencePannel = Utils.findRequiredViewAsType(source, R.id.group_audience_pannel, "field 'groupAudiencePannel'", Group.class);
    // The description mentions only the method, because this id is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.bg_mvc_next, "method 'onClick'");
    viewBgMvcNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MvControlView target = this.target;
    // A second call fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any MvControlView method that touches these views would hit null fields.
    target.sbMvc = null;
    target.tvMvcTime = null;
    target.tvMvcOrigin = null;
    target.tvMvcReport = null;
    target.sbMvcVocal = null;
    target.sbMvcBgm = null;
    target.groupVolume = null;
    target.ivMvcNextIcon = null;
    target.ivMvcPlayIcon = null;
    target.tvMvcNext = null;
    target.tvMvcPlay = null;
    target.clMvcRoot = null;
    target.bgMvcPlay = null;
    target.tvMvcReportSmall = null;
    target.groupAudiencePannel = null;

    // Removing each listener stops the views from calling back into the released target; the
    // reference is dropped afterwards.
    viewTvMvcOrigin.setOnClickListener(null);
    viewTvMvcOrigin = null;
    viewTvMvcReport.setOnClickListener(null);
    viewTvMvcReport = null;
    viewIvMvcNextIcon.setOnClickListener(null);
    viewIvMvcNextIcon = null;
    viewIvMvcPlayIcon.setOnClickListener(null);
    viewIvMvcPlayIcon = null;
    viewTvMvcNext.setOnClickListener(null);
    viewTvMvcNext = null;
    viewTvMvcPlay.setOnClickListener(null);
    viewTvMvcPlay = null;
    viewClMvcRoot.setOnClickListener(null);
    viewClMvcRoot = null;
    viewBgMvcPlay.setOnClickListener(null);
    viewBgMvcPlay = null;
    viewTvMvcReportSmall.setOnClickListener(null);
    viewTvMvcReportSmall = null;
    viewBgMvcNext.setOnClickListener(null);
    viewBgMvcNext = null;
  }
}
