/*
 * Popup that shows an update message and reports an "update now" tap through a callback. A forced
 * update hides the ignore option and blocks closing by outside touch or back press. When the
 * dialog closes without being forced and without "update now", it tells HomeDialogManager that the
 * current dialog is finished.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.base.bean.UpdateBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.util.gift.HomeDialogManager;

public class UpdateDialog extends BasePopupDialog {

    /**
     * Read in init and onDismiss, so it must be non-null.
     */
    private final UpdateBean updateBean;
    private final Callback<Boolean> updateCallback;

    @BindView(R.id.tv_update_ignore)
    TextView tvUpdateIgnore;

    @BindView(R.id.tv_update_msg)
    TextView tvUpdateMsg;

    /**
     * Set only by a successful "update now" tap. onDismiss uses it to skip the completeCurrent
     * call in that case.
     */
    private boolean updateClicked = false;

    public UpdateDialog(Context context, UpdateBean updateBean, Callback<Boolean> updateCallback) {
        super(context);
        this.updateBean = updateBean;
        this.updateCallback = updateCallback;
        onCreateContentView();
    }


    /**
     * A forced update removes every user path to dismiss except the update button.
     */
    @Override
    protected void init() {
        if (updateBean.isForceUpdate) {
            //强制更新
            tvUpdateIgnore.setVisibility(View.GONE);
            setOutSideDismiss(false);
            setOutSideTouchable(false);
            setBackPressEnable(false);
        }
        tvUpdateMsg.setText(updateBean.content);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // For example, a non-forced dialog closed with "later" calls completeCurrent(0L). A forced
        // one, or one closed after "update now", does not.
        if (!updateBean.isForceUpdate && !updateClicked) {
            //不是强制更新 且没有点击过现在更新
            HomeDialogManager.getInstance().completeCurrent(0L);
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_update;
    }


    @OnClick({R.id.tv_update_ignore, R.id.tv_update_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_ignore:
                //稍后再说
                dismiss();
                break;
            case R.id.tv_update_update:
                //现在更新
                if (null != updateCallback) {
                    // The flag is set before dismiss, because dismiss leads to onDismiss, which
                    // checks it. If the callback is null, the dialog stays open.
                    updateClicked = true;
                    updateCallback.onSuccess(true);
                    dismiss();
                } else {
                    Logger.wtf("UpdateDialog->onViewClicked", "callback is null");
                }
                break;
        }
    }
}
