/*
 * Connects CertifyLevelViewHolder to its layout. The constructor finds each required view by id,
 * stores it in the holder's field, and gives the two edit fields debounced click listeners that
 * forward to onViewClicked. unbind undoes this by clearing those fields and listeners, and it may
 * run only once per binding.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class CertifyLevelViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CertifyLevelViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the game-ID field.
   */
  private View gameIdView;

  /**
   * Kept so unbind can detach the click listener from the game-level field.
   */
  private View gameLevelView;

  @UiThread
  public CertifyLevelViewHolder_ViewBinding(final CertifyLevelViewHolder target, View source) {
    this.target = target;

    View view;
    // Each view must exist with the given type; the quoted text names the field in the error
    // raised when it does not.
    target.tvCertifyingLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_certifying_level_title, "field 'tvCertifyingLevelTitle'", TextView.class);
    target.tvCertifyingGameIdTitle = Utils.findRequiredViewAsType(source, R.id.tv_certifying_game_id_title, "field 'tvCertifyingGameIdTitle'", TextView.class);
    target.tvCertifyingGameLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_certifying_game_level_title, "field 'tvCertifyingGameLevelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_certifying_game_id, "field 'etCertifyingGameId' and method 'onViewClicked'");
    target.etCertifyingGameId = Utils.castView(view, R.id.et_certifying_game_id, "field 'etCertifyingGameId'", EditText.class);
    gameIdView = view;
    // Debounced, so a quick second tap does not call onViewClicked again and open another picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_certifying_game_level, "field 'etCertifyingGameLevel' and method 'onViewClicked'");
    target.etCertifyingGameLevel = Utils.castView(view, R.id.et_certifying_game_level, "field 'etCertifyingGameLevel'", EditText.class);
    gameLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifyLevelViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertifyingLevelTitle = null;
    target.tvCertifyingGameIdTitle = null;
    target.tvCertifyingGameLevelTitle = null;
    target.etCertifyingGameId = null;
    target.etCertifyingGameLevel = null;

    gameIdView.setOnClickListener(null);
    gameIdView = null;
    gameLevelView.setOnClickListener(null);
    gameLevelView = null;
  }
}
