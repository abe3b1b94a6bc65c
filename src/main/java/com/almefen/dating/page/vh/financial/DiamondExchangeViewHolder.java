/*
 * Row for converting diamonds that shows either a progress bar while the tip data loads, or the
 * memo and tip text with an amount input. Each edit of the input is reported through dataCallback.
 * The all button fills in the total from the bound data, and the confirm button passes the current
 * non-empty text to the click listener. Both callbacks come from the constructor and may be null,
 * in which case the matching event is ignored.
 */
package com.almefen.dating.page.vh.financial;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.OnClickedDataListener;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.util.RichTextUtils;

public class DiamondExchangeViewHolder extends BaseViewHolder<ExchangeTipBean> {

    @BindView(R.id.et_diamond_exchange_input)
    EditText etDiamondExchangeInput;
    @BindView(R.id.tv_diamond_exchange_tip)
    TextView tvDiamondExchangeTip;
    @BindView(R.id.tv_diamond_exchange_memo)
    TextView tvDiamondExchangeMemo;
    @BindView(R.id.group_diamond_exchange)
    Group groupDiamondExchange;
    @BindView(R.id.pb_diamond_exchange)
    ProgressBar pbDiamondExchange;

    private OnClickedDataListener<String> clickListener;
    private DataCallback<String> dataCallback;

    /**
     * Created once per holder and kept so rebinding can tell the watcher is already attached.
     */
    private TextWatcher textWatcher;

    public DiamondExchangeViewHolder(@NonNull ViewGroup container,
                                     OnClickedDataListener<String> listener,
                                     DataCallback<String> dataCallback) {
        super(container, R.layout.item_diamond_exchange);
        this.clickListener = listener;
        this.dataCallback = dataCallback;
    }

    @Override
    public void setViewData(ExchangeTipBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;

        // Loading and loaded states are exclusive: the progress bar and the content group are
        // toggled together so only one is visible.
        if (data.isLoading()) {
            pbDiamondExchange.setVisibility(View.VISIBLE);
            groupDiamondExchange.setVisibility(View.GONE);
        } else {
            pbDiamondExchange.setVisibility(View.GONE);
            groupDiamondExchange.setVisibility(View.VISIBLE);
            tvDiamondExchangeMemo.setText(data.getMemo());
            // Without a highlight colour the tip is plain text. With one, the colour string must
            // parse, because Color.parseColor throws IllegalArgumentException on an unknown
            // format.
            if (NullCheckUtils.isNullOrEmpty(data.getTipsHighlightColor())) {
                tvDiamondExchangeTip.setText(data.getTips());
            } else {
                RichTextUtils.setRichTextVarargs(
                        tvDiamondExchangeTip, data.getTips(),
                        new RichTextOptionBean(
                                data.getTipsHighlightStart(),
                                data.getTipsHighlightEnd(),
                                Color.parseColor(data.getTipsHighlightColor())
                        )
                );
            }
        }


        // setViewData runs on every rebind. Without this check each bind would add another
        // watcher, and dataCallback would fire once per bind for each keystroke.
        if (textWatcher == null) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires for every change, including text set by the all button.
                    if (dataCallback != null) {
                        dataCallback.onSuccess(s.toString());
                    }
                }
            };
            etDiamondExchangeInput.addTextChangedListener(textWatcher);
        }
    }

    @OnClick({R.id.tv_diamond_exchange_all, R.id.tv_diamond_exchange_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_diamond_exchange_all:
                if (getData() != null) {
                    // For example, a total of 1200 writes "1200" and moves the cursor to position
                    // 4, the end, so further typing appends.
                    etDiamondExchangeInput.setText(String.valueOf(getData().getTotal()));
                    etDiamondExchangeInput.setSelection(String.valueOf(getData().getTotal()).length());
                }
                break;
            case R.id.tv_diamond_exchange_confirm:
                // Empty input is not forwarded, and the text is passed as typed without being
                // parsed as a number.
                if (clickListener != null && !NullCheckUtils.isNullOrEmpty(etDiamondExchangeInput.getText().toString())) {
                    clickListener.onClick(etDiamondExchangeInput.getText().toString());
                }
                break;
        }
    }
}
