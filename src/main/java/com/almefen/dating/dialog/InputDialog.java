/*
 * Single-line text entry popup, prefilled with a given string, that shows the keyboard
 * automatically and keeps it open. Tapping the send label hands non-empty text to the registered
 * OnInputListener and then closes the popup. Empty text, or no listener set, leaves the popup open
 * and does nothing.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.util.NullCheckUtils;

public class InputDialog extends BasePopupDialog {

    private final String text;

    public InputDialog(Context context, String text) {
        super(context);
        // Assigned before onCreateContentView is called, because init reads it. It must be
        // non-null, since its length is taken.
        this.text = text;
        this.onCreateContentView();
    }


    @BindView(R.id.et_input)
    EditText etInput;
    private OnInputListener listener;

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init() {
        setKeyboardAdaptive(true);
        setAutoShowKeyboard(etInput, true);

        etInput.setText(text);
        // Puts the caret at the end; for example, a prefill of "abc" places the cursor at index 3.
        etInput.setSelection(text.length());

    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @Override
    protected boolean isHideKeyboard() {
        return false;
    }

    @OnClick(R.id.stv_input)
    public void onViewClicked() {
        String text = etInput.getText().toString();
        if (NullCheckUtils.isNullOrEmpty(text)) {
            return;
        }

        if (null != listener) {
            listener.onInput(etInput.getText().toString());
            dismiss();
        }
    }


    public interface OnInputListener {
        void onInput(String inputText);
    }
}
