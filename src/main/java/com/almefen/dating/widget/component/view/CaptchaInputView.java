/*
 * Builds a four-box verification-code entry from an inflated layout, with one character per
 * EditText. Optional XML attributes set the text size, color and background of all boxes.
 * setupEditTexts gives every box three listeners that share the ordered editTexts list: typing
 * moves focus forward, focusing a later box pulls focus back to the earliest empty box before it,
 * and delete clears the current box or steps back. When the last box receives text, the four
 * boxes' contents are joined and handed to the OnInputFinishListener, which is also told when the
 * first box gains focus.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class CaptchaInputView extends ConstraintLayout {

    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.et_2)
    EditText et2;
    @BindView(R.id.et_3)
    EditText et3;
    @BindView(R.id.et_4)
    EditText et4;

    private OnInputFinishListener onInputFinishListener;
    /**
     * Holds et1..et4 in order; each listener uses indexOf on this list to find its box's position,
     * so the order defines which box is next or previous.
     */
    private final List<EditText> editTexts = new ArrayList<>();
    /**
     * Zero in these three fields means no attribute was given, and setupEditTexts then leaves the
     * layout's own styling in place.
     */
    private float textSize = 0;
    private int textColor = 0;
    private int backgroundResId = 0;

    public CaptchaInputView(Context context) {
        super(context);
        init(null);
    }

    public CaptchaInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CaptchaInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Must run after ButterKnife.bind, since it adds the bound fields to editTexts, and after the
     * attributes are read, since it applies them.
     */
    private void setupEditTexts() {
        editTexts.add(et1);
        editTexts.add(et2);
        editTexts.add(et3);
        editTexts.add(et4);
        for (EditText editText : editTexts) {
            if (textSize != 0) {
                // textSize comes from TypedArray.getDimension, which already returns pixels, hence
                // the pixel unit here.
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (textColor != 0) {
                editText.setTextColor(textColor);
            }
            if (backgroundResId != 0) {
                editText.setBackground(ContextCompat.getDrawable(getContext(), backgroundResId));
            }

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a non-empty box moves focus on; a change that empties a box, such as
                    // setText("") from clearInput or the delete handler, leaves focus where it is.
                    int index = editTexts.indexOf(editText);
                    boolean isEmpty = editText.getText().toString().isEmpty();
                    switch (index) {
                        case 0: // et1
                            if (!isEmpty) {
                                et2.requestFocus();
                            }
                            break;
                        case 1: // et2
                            if (!isEmpty) {
                                et3.requestFocus();
                            }
                            break;
                        case 2: // et3
                            if (!isEmpty) {
                                et4.requestFocus();
                            }
                            break;
                        // Text in the last box finishes input: getInputContent joins all four
                        // boxes, so with 1, 2, 3 and 4 typed the listener receives "1234".
                        case 3: // et4
                            if (!isEmpty && onInputFinishListener != null) {
                                onInputFinishListener.onInputFinished(getInputContent());
                            } else if (!isEmpty) {
                                Logger.wtf("CaptchaInputView->afterTextChanged", "验证码输入View未添加监听");
                            }
                            break;
                    }
                }
            });
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        return;
                    }
                    int index = editTexts.indexOf(editText);
                    switch (index) {
                        case 0: // et1
                            if (onInputFinishListener != null) {
                                onInputFinishListener.onFirstInputFocused(et1);
                            }
                            break;
                        // Cases 3 and 2 have no break and fall through, so each earlier box is
                        // checked in turn and the last focus request wins, landing on the earliest
                        // empty box before this one. Example: et1 holds a digit, et2 and et3 are
                        // empty, the user taps et4; focus goes to et3, then to et2, et1 is left
                        // alone, and et2 ends focused.
                        case 3: // et4
                            if (NullCheckUtils.isNullOrEmpty(et3.getText().toString())) {
                                et3.requestFocus();
                            }
                        case 2: // et3
                            if (NullCheckUtils.isNullOrEmpty(et2.getText().toString())) {
                                et2.requestFocus();
                            }
                        case 1: // et2
                            if (NullCheckUtils.isNullOrEmpty(et1.getText().toString())) {
                                et1.requestFocus();
                            }
                            break;
                    }
                }
            });

            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of delete is handled; other keys and the key-up return
                    // false so the EditText processes them normally.
                    if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    int index = editTexts.indexOf(editText);
                    boolean isEmpty = editText.getText().toString().isEmpty();
                    switch (index) {
                        case 0: // et1
                            et1.setText("");
                            break;
                        // On an already empty box, delete clears the previous box and moves there,
                        // so repeated deletes walk back one box at a time; on a filled box it only
                        // clears that box.
                        case 1: // et2
                            if (isEmpty) {
                                et1.setText("");
                                et1.requestFocus();
                            } else {
                                et2.setText("");
                            }
                            break;
                        case 2: // et3
                            if (isEmpty) {
                                et2.setText("");
                                et2.requestFocus();
                            } else {
                                et3.setText("");
                            }
                            break;
                        case 3: // et4
                            if (isEmpty) {
                                et3.setText("");
                                et3.requestFocus();
                            } else {
                                et4.setText("");
                            }
                            break;
                    }
                    // Returning true consumes the delete press, so the EditText does not also
                    // apply its own deletion.
                    return true;
                }
            });
        }
    }

    private void init(AttributeSet attrs) {
        // Inflating into this view and binding fills et1..et4; everything after this relies on
        // them being set.
        View view = inflate(getContext(), R.layout.widgt_captcha_input, this);
        ButterKnife.bind(this, view);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.CaptchaInputView);
            int n = ta.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = ta.getIndex(i);
                // The compared numbers are positions within the CaptchaInputView styleable array,
                // which getIndex returns only for attributes that are actually set.
                if (attr == 2) { // 文字大小
                    textSize = ta.getDimension(attr, getContext().getResources().getDimension(R.dimen.sp_35));
                } else if (attr == 1) { // 文字颜色
                    textColor = ta.getColor(attr, ContextCompat.getColor(getContext(), R.color.colorTextAccent));
                } else if (attr == 0) { // 输入框背景
                    backgroundResId = ta.getResourceId(attr, R.drawable.bg_captcha_input);
                } else {
                    Logger.wtf("CaptchaInputView->init", "'itemId' is unexpected.");
                }
            }
            // The TypedArray is recycled once all set attributes have been read.
            ta.recycle();
        }
        setupEditTexts();
    }

    /**
     * 恢复初始状态
     */
    public void clearInput() {
        // Clearing each box fires afterTextChanged with empty text, which moves no focus, so focus
        // is placed explicitly afterwards.
        et1.setText("");
        et2.setText("");
        et3.setText("");
        et4.setText("");
        focusFirstInput();
    }

    /**
     * 将焦点聚焦至第一个输入框
     */
    public void focusFirstInput() {
        // If et1 was not already focused, this request also runs its focus listener, which itself
        // calls onFirstInputFocused when a listener is set.
        et1.requestFocus();
        if (onInputFinishListener != null) {
            onInputFinishListener.onFirstInputFocused(et1);
        } else {
            Logger.wtf("CaptchaInputView->focus", "'onInputFinishListener' is null");
        }
    }

    public EditText getEt1() {
        return et1;
    }

    /**
     * Joins the boxes in list order, and an empty box simply adds no characters: "1", "", "3", "4"
     * yields "134".
     */
    public String getInputContent() {
        String strCaptcha = "";
        for (EditText editText : editTexts) {
            strCaptcha += editText.getText().toString();
        }
        return strCaptcha;
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        onInputFinishListener = listener;
    }

    /**
     * Callbacks for the host: onInputFinished gets the joined code when the last box receives
     * text, and onFirstInputFocused gets the first box whenever it gains focus or focusFirstInput
     * runs.
     */
    public interface OnInputFinishListener {

        void onInputFinished(String inputContent);

        void onFirstInputFocused(EditText et1);
    }

}
