/*
 * Uses ButterKnife to connect WeddingRoomFragment's widgets to views in its layout. The
 * constructor finds each required view by ID, casts it, and stores it in the matching fragment
 * field. Thirteen of those views, the three named roles, the two bless widgets and eight seats,
 * also get a debouncing click listener that forwards to target.onClick. References to those
 * thirteen views are kept here so unbind can detach their listeners. unbind nulls every field it
 * set, and it may run only once per binding.
 */
package com.almefen.dating.page.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.RoomSeatView;

/**
 * Holds the bound fragment until unbind. Its fields are written directly, so they must be visible
 * to this package.
 */
public class WeddingRoomFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings are already cleared.
   */
  private WeddingRoomFragment target;

  /**
   * Kept only so unbind can remove the click listener. The fragment's own field is cleared
   * separately.
   */
  private View bridegroomView;

  private View brideView;

  private View hostView;

  private View blessView;

  private View blessValueView;

  private View seat1View;

  private View seat2View;

  private View seat3View;

  private View seat4View;

  private View seat5View;

  private View seat6View;

  private View seat7View;

  private View seat8View;

  @UiThread
  public WeddingRoomFragment_ViewBinding(final WeddingRoomFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rsv_wedding_bridegroom, "field 'rsvWeddingBridegroom' and method 'onClick'");
    target.rsvWeddingBridegroom = Utils.castView(view, R.id.rsv_wedding_bridegroom, "field 'rsvWeddingBridegroom'", RoomSeatView.class);
    bridegroomView = view;
    // Rapid repeat clicks are debounced. Every clickable view calls the same target.onClick with
    // the clicked view, so that one method must tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rsv_wedding_bride, "field 'rsvWeddingBride' and method 'onClick'");
    target.rsvWeddingBride = Utils.castView(view, R.id.rsv_wedding_bride, "field 'rsvWeddingBride'", RoomSeatView.class);
    brideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rsv_wedding_host, "field 'rsvWeddingHost' and method 'onClick'");
    target.rsvWeddingHost = Utils.castView(view, R.id.rsv_wedding_host, "field 'rsvWeddingHost'", RoomSeatView.class);
    hostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both the bless image and its value text are clickable, and each routes to the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_wedding_bless, "field 'ivWeddingBless' and method 'onClick'");
    target.ivWeddingBless = Utils.castView(view, R.id.iv_wedding_bless, "field 'ivWeddingBless'", ImageView.class);
    blessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wedding_bless_value, "field 'tvWeddingBlessValue' and method 'onClick'");
    target.tvWeddingBlessValue = Utils.castView(view, R.id.tv_wedding_bless_value, "field 'tvWeddingBlessValue'", TextView.class);
    blessValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The nickname text views and the root layout get no listener, so unbind only nulls them.
    target.tvWeddingNickHost = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_host, "field 'tvWeddingNickHost'", TextView.class);
    target.tvWeddingNickBridegroom = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_bridegroom, "field 'tvWeddingNickBridegroom'", TextView.class);
    target.tvWeddingNickBride = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_bride, "field 'tvWeddingNickBride'", TextView.class);
    target.clWeddingRoot = Utils.findRequiredViewAsType(source, R.id.cl_wedding_root, "field 'clWeddingRoot'", ConstraintLayout.class);
    // Seats 1 to 8 follow the same find, cast, store and listen pattern as the role seats above.
    view = Utils.findRequiredView(source, R.id.rsv_wedding_seat1, "field 'rsvWeddingSeat1' and method 'onClick'");
    target.rsvWeddingSeat1 = Utils.castView(view, R.id.rsv_wedding_seat1, "field 'rsvWeddingSeat1'", RoomSeatView.class);
    seat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rsv_wedding_seat2, "field 'rsvWeddingSeat2' and method 'onClick'");
    target.rsvWeddingSeat2 = Utils.castView(view, R.id.rsv_wedding_seat2, "field 'rsvWeddingSeat2'", RoomSeatView.class);
    seat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rsv_wedding_seat3, "field 'rsvWeddingSeat3' and method 'onClick'");
    target.rsvWeddingSeat3 = Utils.castView(view, R.id.rsv_wedding_seat3, "field 'rsvWeddingSeat3'", RoomSeatView.class);
    seat3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rsv_wedding_seat4, "field 'rsvWeddingSeat4' and method 'onClick'");
    target.rsvWeddingSeat4 = Utils.castView(view, R.id.rsv_wedding_seat4, "field 'rsvWeddingSeat4'", RoomSeatView.class);
    seat4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rsv_wedding_seat5, "field 'rsvWeddingSeat5' and method 'onClick'");
    target.rsvWeddingSeat5 = Utils.castView(view, R.id.rsv_wedding_seat5, "field 'rsvWeddingSeat5'", RoomSeatView.class);
    seat5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rsv_wedding_seat6, "field 'rsvWeddingSeat6' and method 'onClick'");
    target.rsvWeddingSeat6 = Utils.castView(view, R.id.rsv_wedding_seat6, "field 'rsvWeddingSeat6'", RoomSeatView.class);
    seat6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rsv_wedding_seat7, "field 'rsvWeddingSeat7' and method 'onClick'");
    target.rsvWeddingSeat7 = Utils.castView(view, R.id.rsv_wedding_seat7, "field 'rsvWeddingSeat7'", RoomSeatView.class);
    seat7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rsv_wedding_seat8, "field 'rsvWeddingSeat8' and method 'onClick'");
    target.rsvWeddingSeat8 = Utils.castView(view, R.id.rsv_wedding_seat8, "field 'rsvWeddingSeat8'", RoomSeatView.class);
    seat8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The eight numbered nickname fields are only looked up and stored.
    target.tvWeddingNick1 = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_1, "field 'tvWeddingNick1'", TextView.class);
    target.tvWeddingNick2 = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_2, "field 'tvWeddingNick2'", TextView.class);
    target.tvWeddingNick3 = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_3, "field 'tvWeddingNick3'", TextView.class);
    target.tvWeddingNick4 = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_4, "field 'tvWeddingNick4'", TextView.class);
    target.tvWeddingNick5 = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_5, "field 'tvWeddingNick5'", TextView.class);
    target.tvWeddingNick6 = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_6, "field 'tvWeddingNick6'", TextView.class);
    target.tvWeddingNick7 = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_7, "field 'tvWeddingNick7'", TextView.class);
    target.tvWeddingNick8 = Utils.findRequiredViewAsType(source, R.id.tv_wedding_nick_8, "field 'tvWeddingNick8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeddingRoomFragment target = this.target;
    // A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second call is rejected.
    this.target = null;

    // All 25 fragment fields set by the constructor are nulled. Fragment code that runs after
    // unbind must allow for these being null.
    target.rsvWeddingBridegroom = null;
    target.rsvWeddingBride = null;
    target.rsvWeddingHost = null;
    target.ivWeddingBless = null;
    target.tvWeddingBlessValue = null;
    target.tvWeddingNickHost = null;
    target.tvWeddingNickBridegroom = null;
    target.tvWeddingNickBride = null;
    target.clWeddingRoot = null;
    target.rsvWeddingSeat1 = null;
    target.rsvWeddingSeat2 = null;
    target.rsvWeddingSeat3 = null;
    target.rsvWeddingSeat4 = null;
    target.rsvWeddingSeat5 = null;
    target.rsvWeddingSeat6 = null;
    target.rsvWeddingSeat7 = null;
    target.rsvWeddingSeat8 = null;
    target.tvWeddingNick1 = null;
    target.tvWeddingNick2 = null;
    target.tvWeddingNick3 = null;
    target.tvWeddingNick4 = null;
    target.tvWeddingNick5 = null;
    target.tvWeddingNick6 = null;
    target.tvWeddingNick7 = null;
    target.tvWeddingNick8 = null;

    // Removing each listener drops the anonymous listener that holds the fragment. The 13 view
    // references are then cleared as well.
    bridegroomView.setOnClickListener(null);
    bridegroomView = null;
    brideView.setOnClickListener(null);
    brideView = null;
    hostView.setOnClickListener(null);
    hostView = null;
    blessView.setOnClickListener(null);
    blessView = null;
    blessValueView.setOnClickListener(null);
    blessValueView = null;
    seat1View.setOnClickListener(null);
    seat1View = null;
    seat2View.setOnClickListener(null);
    seat2View = null;
    seat3View.setOnClickListener(null);
    seat3View = null;
    seat4View.setOnClickListener(null);
    seat4View = null;
    seat5View.setOnClickListener(null);
    seat5View = null;
    seat6View.setOnClickListener(null);
    seat6View = null;
    seat7View.setOnClickListener(null);
    seat7View = null;
    seat8View.setOnClickListener(null);
    seat8View = null;
  }
}
