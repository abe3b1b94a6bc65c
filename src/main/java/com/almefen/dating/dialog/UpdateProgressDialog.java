/*
 * Non-cancellable popup that shows download progress as megabyte text and a progress bar. Callers
 * push byte counts through updateProgress. The total label and the bar's maximum are reset only
 * when the total changes, while the current label and the bar position are updated on every call.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.dialog.base.BasePopupDialog;

/**
 * 更新进度条对话框
 */
public class UpdateProgressDialog extends BasePopupDialog {


  @BindView(R.id.pb_progress) ProgressBar pbProgress;
  @BindView(R.id.tv_progress_current) TextView tvProgressCurrent;
  @BindView(R.id.tv_progress_total) TextView tvProgressTotal;

  /**
   * The last total that was applied. It starts at 0, so the first non-zero total sets up the label
   * and the bar.
   */
  private long totalBytes = 0;

  public UpdateProgressDialog(Context context) {
    super(context);
    onCreateContentView();
  }

  /**
   * Divides by 1024 twice and keeps one decimal. For example, 1572864 bytes gives "1.5M". Zero or
   * negative input returns "0.0M" directly.
   */
  private String formatMegabytes(long b) {
    if (b <= 0L) {
      return "0.0M";
    }
    return String.format("%.1fM", (double) (b / 1024f / 1024f));
  }

  /**
   * 更新进度
   *
   * @param total 总字节 Byte
   * @param currentByte 当前下载了字节 Byte
   */
  public void updateProgress(long total, long currentByte) {
    // The views are null before binding and after unbind, so calls made then are ignored.
    if (null != tvProgressTotal && null != tvProgressCurrent) {
      if (totalBytes != total) {
        //只有总的下载字节改变时才会执行
        totalBytes = total;
        tvProgressTotal.setText(formatMegabytes(total));
        // The maximum is in KiB to match setProgress below. For example, a total of 10485760 bytes
        // gives a maximum of 10240.
        pbProgress.setMax((int) (total / 1024));
      }

      tvProgressCurrent.setText(formatMegabytes(currentByte));
      // The animated setProgress(int, boolean) exists from API 24. Older devices get the plain
      // setter.
      if (Build.VERSION.SDK_INT >= 24) {
        pbProgress.setProgress((int) (currentByte / 1024), true);
      } else {
        pbProgress.setProgress((int) (currentByte / 1024));
      }
    }
  }

  @Override
  protected void init() {
    // The back key, outside touch and outside dismiss are all turned off, so only code can close
    // this dialog.
    setBackgroundColor(getColor(R.color.blackTrans60));
    setOutSideTouchable(false);
    setOutSideDismiss(false);
    setBackPressEnable(false);//禁用点击返回键取消
  }

  @Override
  protected Animation onCreateDismissAnimation() {
    return genDismissAnim1();
  }

  @Override
  protected Animation onCreateShowAnimation() {
    return  genShowAnim1();
  }

  @Override
  protected int requestLayoutId() {
    return R.layout.dialog_progress;
  }
}
