/*
 * Pops up a small menu with one text row for each ERoomSeatMenuOption passed in. init fills the
 * LinearLayout in list order, and tapping a row hands its option to the listener and then closes
 * the menu.
 */
package com.almefen.dating.dialog.room;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.interfaces.OnClickedDataListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.room.ERoomSeatMenuOption;
import com.almefen.dating.util.gift.RoomManager;

import java.util.List;

public class SeatMenuDialog extends BasePopupDialog {
  @BindView(R.id.ll_seat_menu)
  LinearLayout llSeatMenu;

  /**
   * When this is null, taps are logged and the menu stays open.
   */
  private OnClickedDataListener<ERoomSeatMenuOption> listener;
  private List<ERoomSeatMenuOption> options;

  public SeatMenuDialog(Context context, List<ERoomSeatMenuOption> options,
                        OnClickedDataListener<ERoomSeatMenuOption> listener) {
    super(context);
    this.options = options;
    this.listener = listener;
    onCreateContentView();
  }

  private TextView createOptionView(ERoomSeatMenuOption option, int pos) {
    TextView view = new TextView(context);
    switch (option) {
      case INVITE_SOMEONE_2_SEAT:
        view.setText("抱人上麦");
        break;
      case SEAT_DOWN:
        // The label depends on RoomManager.isUserOnSeat(null): true picks the first text and false
        // the second.
        view.setText(RoomManager.getInstance().isUserOnSeat(null) ? "切换麦位" : "自己上麦");
        break;
      case LOCK_SEAT:
        view.setText("锁定麦位");
        break;
    }
    view.setTextColor(getColor(R.color.colorTextLight));
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_14));
    view.setId(View.generateViewId());
    // Padding is in raw pixels: the first row gets 14 on top, the last row gets 14 at the bottom,
    // and every inner edge gets 24. With three options, row 0 is 14/24, row 1 is 24/24 and row 2
    // is 24/14; a single option gets 14/14.
    view.setPadding(12, pos == 0 ? 14 : 24, 12, pos == options.size() - 1 ? 14 : 24);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null == listener) {
          Logger.wtf("SeatMenuDialog->onClick", "'listener' is null");
        } else {
          listener.onClick(option);
          dismiss();
        }
      }
    });
    return view;
  }

  @Override
  protected void init() {
    // With no options the method returns before outside touch and the background are set, which
    // leaves an empty menu.
    if (NullCheckUtils.isNullOrEmpty(options)) {
      Logger.wtf("SeatMenuDialog->init", "传入选项数据异常");
      return;
    }
    setOutSideTouchable(true);
    setBackground(getDrawable(R.drawable.trans_bg));
    for (ERoomSeatMenuOption option : options) {
      // indexOf gives each row the position that the padding rule needs.
      llSeatMenu.addView(createOptionView(option, options.indexOf(option)));
    }
  }

  @Override
  protected Animation onCreateShowAnimation() {
    return genShowAnim7();
  }

  @Override
  protected Animation onCreateDismissAnimation() {
    return genDismissAnim7();
  }

  @Override
  protected int requestLayoutId() {
    return R.layout.dialog_seat_menu;
  }
}
