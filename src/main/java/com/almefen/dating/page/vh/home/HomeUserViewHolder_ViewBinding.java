/*
 * Binds HomeUserViewHolder's nine view fields from the item layout and attaches debouncing click
 * listeners to two views, the card button and the card root. Both listeners call the holder's
 * onViewClicked with the tapped view, so it can branch on the id. The two clickable views are kept
 * so unbind can remove their listeners; unbind may run only once and also clears the fields.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.AvatarView;

public class HomeUserViewHolder_ViewBinding implements Unbinder {
  private HomeUserViewHolder target;

  private View btnView;

  private View rootView;

  @UiThread
  public HomeUserViewHolder_ViewBinding(final HomeUserViewHolder holder, View source) {
    this.target = holder;

    holder.avHomeUser = Utils.findRequiredViewAsType(source, R.id.av_home_user, "field 'avHomeUser'", AvatarView.class);
    holder.tvHomeUserNick = Utils.findRequiredViewAsType(source, R.id.tv_home_user_nick, "field 'tvHomeUserNick'", TextView.class);
    holder.tvHomeUserAge = Utils.findRequiredViewAsType(source, R.id.tv_home_user_age, "field 'tvHomeUserAge'", TextView.class);
    holder.tvHomeUserCity = Utils.findRequiredViewAsType(source, R.id.tv_home_user_city, "field 'tvHomeUserCity'", TextView.class);
    holder.tvHomeUserMotto = Utils.findRequiredViewAsType(source, R.id.tv_home_user_motto, "field 'tvHomeUserMotto'", TextView.class);
    holder.abvHomeVoice = Utils.findRequiredViewAsType(source, R.id.abv_home_voice, "field 'abvHomeVoice'", AudioBubbleView.class);
    holder.llHomePicsContainer = Utils.findRequiredViewAsType(source, R.id.ll_home_pics_container, "field 'llHomePicsContainer'", LinearLayout.class);
    // bgHomeUser is a plain View, so no cast is needed.
    holder.bgHomeUser = Utils.findRequiredView(source, R.id.bg_home_user, "field 'bgHomeUser'");
    holder.tvHomeStatus = Utils.findRequiredViewAsType(source, R.id.tv_home_status, "field 'tvHomeStatus'", TextView.class);
    View view;
    // The button has no field in the holder; it is looked up only for its click, and btnView keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.stv_home_btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onViewClicked(view);
      }
    });
    // The card root is bound the same way, and both listeners pass on the view they received so
    // the holder's switch on the id works.
    view = Utils.findRequiredView(source, R.id.cl_home_user_root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUserViewHolder target = this.target;
    // Once cleared, target is null, so calling unbind twice throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avHomeUser = null;
    target.tvHomeUserNick = null;
    target.tvHomeUserAge = null;
    target.tvHomeUserCity = null;
    target.tvHomeUserMotto = null;
    target.abvHomeVoice = null;
    target.llHomePicsContainer = null;
    target.bgHomeUser = null;
    target.tvHomeStatus = null;

    // Detaching the listeners stops taps from reaching a holder whose fields are now null.
    btnView.setOnClickListener(null);
    btnView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
