/*
 * Binds AudienceListViewHolder to its layout. The required av_audience_list view becomes the
 * avAudienceList field and gets a debounced listener calling onViewClicked. unbind clears both and
 * may run only once.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class AudienceListViewHolder_ViewBinding implements Unbinder {
  private AudienceListViewHolder target;

  /**
   * Held so unbind can detach the listener from the same view.
   */
  private View audienceAvatarView;

  @UiThread
  public AudienceListViewHolder_ViewBinding(final AudienceListViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.av_audience_list, "field 'avAudienceList' and method 'onViewClicked'");
    target.avAudienceList = Utils.castView(view, R.id.av_audience_list, "field 'avAudienceList'", AvatarView.class);
    audienceAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudienceListViewHolder target = this.target;
    // Throwing on a null target catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avAudienceList = null;

    // Dropping the listener releases the holder it captured.
    audienceAvatarView.setOnClickListener(null);
    audienceAvatarView = null;
  }
}
