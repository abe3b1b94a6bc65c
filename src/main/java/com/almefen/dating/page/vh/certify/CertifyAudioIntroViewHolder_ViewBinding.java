/*
 * Connects a CertifyAudioIntroViewHolder to its inflated layout. It assigns the bubble, record
 * button, status text and title views to the holder. It gives the record button and the status
 * text each a debouncing click listener, and both listeners call onViewClicked with the tapped
 * view, which is then switched on by id. Both clickable views are kept in fields so unbind can
 * remove their listeners. unbind nulls the holder fields and may only be called once.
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

public class CertifyAudioIntroViewHolder_ViewBinding implements Unbinder {
  private CertifyAudioIntroViewHolder target;

  private View viewRecordBtn;

  private View viewRecordStatus;

  @UiThread
  public CertifyAudioIntroViewHolder_ViewBinding(final CertifyAudioIntroViewHolder target,
      View source) {
    this.target = target;

    target.abvCertifying = Utils.findRequiredViewAsType(source, R.id.abv_certifying, "field 'abvCertifying'", AudioBubbleView.class);
    View view;
    // The record button is both a field and a click source. It is therefore looked up once as a
    // plain View, kept for unbind, and then cast to ImageView. castView throws if the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_certifying_record_btn, "field 'ivCertifyingRecordBtn' and method 'onViewClicked'");
    target.ivCertifyingRecordBtn = Utils.castView(view, R.id.iv_certifying_record_btn, "field 'ivCertifyingRecordBtn'", ImageView.class);
    viewRecordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status text follows the same pattern and is cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_certifying_record_status, "field 'tvCertifyingRecordStatus' and method 'onViewClicked'");
    target.tvCertifyingRecordStatus = Utils.castView(view, R.id.tv_certifying_record_status, "field 'tvCertifyingRecordStatus'", TextView.class);
    viewRecordStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCertifyingIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_certifying_intro_title, "field 'tvCertifyingIntroTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifyAudioIntroViewHolder target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abvCertifying = null;
    target.ivCertifyingRecordBtn = null;
    target.tvCertifyingRecordStatus = null;
    target.tvCertifyingIntroTitle = null;

    // Listeners are removed through the saved views, since the holder's own fields were nulled
    // just above.
    viewRecordBtn.setOnClickListener(null);
    viewRecordBtn = null;
    viewRecordStatus.setOnClickListener(null);
    viewRecordStatus = null;
  }
}
