/*
 * Shows a scrollable block of play instructions in a popup, closed by the close button or by a tap
 * outside. When autoDismiss is set, init schedules a dismiss three seconds later. Any touch on the
 * text before then cancels it by setting userTouched, and the delayed task checks that flag when
 * it runs.
 */
package com.almefen.dating.dialog.room;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.dialog.base.BasePopupDialog;

public class How2PlayDialog extends BasePopupDialog {

  @BindView(R.id.tv_how2play_content)
  TextView tvHow2playContent;
  private String  content;
  private boolean autoDismiss;

  /** 用户是否触摸面板 如果触摸了 就不应再自动关闭 */
  private boolean userTouched = false;

  public How2PlayDialog(Context context, String content, boolean autoDismiss) {
    super(context);
    this.content = content;
    this.autoDismiss = autoDismiss;
    onCreateContentView();
  }

  @Override
  protected int requestLayoutId() {
    return R.layout.dialog_how2play;
  }

  @Override
  protected void init() {
    // Scrolling movement lets long content scroll inside the text view itself.
    tvHow2playContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    tvHow2playContent.setText(content);
    if (autoDismiss) {
      tvHow2playContent.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          userTouched = true;
          // Returning false leaves the event to the text view, so scrolling still works. Only the
          // flag is recorded.
          return false;
        }
      });
      ThreadUtils.postDelayed(new Runnable() {
        @Override
        public void run() {
          // Both conditions are checked when the task runs. If the user already closed the dialog,
          // or touched the text at any time within the 3000 ms, nothing happens.
          if (isShowing() && !userTouched) {
            dismiss();
          }
        }
      }, 3000);
    }
  }

  @Override
  protected Animation onCreateShowAnimation() {
    return super.genShowAnim8();
  }

  @Override
  protected Animation onCreateDismissAnimation() {
    return super.genDismissAnim8();
  }

  @OnClick(R.id.iv_how2play_close)
  public void onViewClicked() {
    dismiss();
  }

  @Override
  public void showPopupWindow() {
    // Background, outside touch and outside dismiss are applied on every show, before the base
    // class displays the window.
    setBackground(getDrawable(R.drawable.trans_bg));
    setOutSideTouchable(true);
    setOutSideDismiss(true);
    super.showPopupWindow();
  }
}
