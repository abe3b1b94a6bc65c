/*
 * Shows a bubble-shaped popup listing each gift quantity option, with the number in one column and
 * its description in a parallel column. init rebuilds both columns from the EGiftCount constants.
 * Tapping either cell of a row passes that constant to the listener and closes the popup. Both
 * constructors store the listener and then build the content right away.
 */
package com.almefen.dating.dialog.gift;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.enumeration.EGiftCount;
import com.xujiaji.happybubble.BubbleLayout;

public class GiftCountSelectDialog extends BasePopupDialog {

    @BindView(R.id.ll_gift_count_number)
    LinearLayout llGiftCountNumber;
    @BindView(R.id.ll_gift_count_desc)
    LinearLayout llGiftCountDesc;
    @BindView(R.id.bl_gift_count_root)
    BubbleLayout blGiftCountRoot;

    /**
     * Receives the chosen count. It may be null, in which case taps do nothing and the popup stays
     * open.
     */
    private OnGiftCountSelectListener listener;

    public GiftCountSelectDialog(Context context, OnGiftCountSelectListener listener) {
        super(context);
        this.listener = listener;

        onCreateContentView();
    }

    public GiftCountSelectDialog(Dialog dialog, OnGiftCountSelectListener listener) {
        super(dialog);
        this.listener = listener;

        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_gift_count_select;
    }

    @Override
    protected void init() {
        setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(getColor(R.color.transparent));

        llGiftCountNumber.removeAllViews();
        llGiftCountDesc.removeAllViews();
        for (EGiftCount giftCount : EGiftCount.values()) {
            llGiftCountNumber.addView(createCountView(giftCount));
            llGiftCountDesc.addView(createDescView(giftCount));
        }
    }

    private TextView createCountView(final EGiftCount count) {
        TextView textView = new TextView(context);
        textView.setTextColor(getColor(R.color.colorMainColor));
        textView.setText(String.valueOf(count.getCount()));
        // COMPLEX_UNIT_PX applies the value from getDim as raw pixels, with no further scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_13));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // The top and bottom padding of 14 raw pixels matches the description cells, so the rows
        // line up. Only the right gap of 8dp is converted for screen density.
        textView.setPadding(0, 14, DensityUtils.dpToPx(8.0F), 14);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiftCountSelected(count);
                    dismiss();
                }
            }
        });
        return textView;
    }

    private TextView createDescView(final EGiftCount count) {
        TextView textView = new TextView(context);
        textView.setTextColor(getColor(R.color.colorTextSecondary));
        textView.setText(count.getDesc());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_13));
        textView.setPadding(0, 14, 0, 14);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiftCountSelected(count);
                    dismiss();
                }
            }
        });
        return textView;
    }

    /**
     * Single callback. It receives the same constant whether the number cell or the description
     * cell was tapped.
     */
    public interface OnGiftCountSelectListener {
        void onGiftCountSelected(EGiftCount count);
    }
}
