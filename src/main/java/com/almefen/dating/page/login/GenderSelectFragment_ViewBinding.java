/*
 * Butter Knife binding for GenderSelectFragment. The constructor finds each required view by id,
 * assigns the fragment's fields and sends clicks on both gender images and the start button to
 * onViewClicked through debouncing listeners. unbind nulls the fields and detaches those three
 * listeners, and works once per binding.
 */
package com.almefen.dating.page.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class GenderSelectFragment_ViewBinding implements Unbinder {
  private GenderSelectFragment target;

  /**
   * References to the three clickable views outlive the fragment's fields, so unbind can still
   * reach them to clear their listeners.
   */
  private View maleView;

  private View femaleView;

  private View startView;

  @UiThread
  public GenderSelectFragment_ViewBinding(final GenderSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not an
    // ImageView; the quoted text names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_gender_select_male, "field 'ivGenderSelectMale' and method 'onViewClicked'");
    target.ivGenderSelectMale = Utils.castView(view, R.id.iv_gender_select_male, "field 'ivGenderSelectMale'", ImageView.class);
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gender_select_female, "field 'ivGenderSelectFemale' and method 'onViewClicked'");
    target.ivGenderSelectFemale = Utils.castView(view, R.id.iv_gender_select_female, "field 'ivGenderSelectFemale'", ImageView.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views without click handlers are found and cast in one findRequiredViewAsType call.
    target.etGenderSelectInviteCode = Utils.findRequiredViewAsType(source, R.id.et_gender_select_invite_code, "field 'etGenderSelectInviteCode'", EditText.class);
    target.tvGenderSelectMaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_gender_select_male_title, "field 'tvGenderSelectMaleTitle'", TextView.class);
    target.tvGenderSelectFemaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_gender_select_female_title, "field 'tvGenderSelectFemaleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gender_select_start, "field 'tvGenderSelectStart' and method 'onViewClicked'");
    target.tvGenderSelectStart = Utils.castView(view, R.id.tv_gender_select_start, "field 'tvGenderSelectStart'", TextView.class);
    startView = view;
    // A second click arriving before the main thread re-enables the debouncer's shared flag is
    // ignored, so a double tap on start reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderSelectFragment target = this.target;
    // A second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGenderSelectMale = null;
    target.ivGenderSelectFemale = null;
    target.etGenderSelectInviteCode = null;
    target.tvGenderSelectMaleTitle = null;
    target.tvGenderSelectFemaleTitle = null;
    target.tvGenderSelectStart = null;

    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
