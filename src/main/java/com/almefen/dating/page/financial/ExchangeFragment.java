/*
 * Screen for converting diamonds and gold coins in the one direction chosen by an integer type
 * argument. newInstance stores the type, and init reads it back to pick the title and hint. Every
 * edit of the amount field then asks the presenter for a fresh tip. The presenter answers through
 * showExchangeTip, which also records the total that the fill-all button inserts. Confirming opens
 * a dialog whose positive button submits the exchange, and onExchangeSuccess closes the host
 * activity.
 */
package com.almefen.dating.page.financial;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.EExchangeType;
import com.almefen.dating.financial2.ExchangePresenter;
import com.almefen.dating.financial2.ExchangeView;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class ExchangeFragment extends BaseFragment<ExchangePresenter> implements ExchangeView {
    @BindView(R.id.bc_exchange)
    BreadCrumb bcExchange;
    @BindView(R.id.et_exchange_count)
    EditText etExchangeCount;
    @BindView(R.id.tv_exchange_tip)
    TextView tvExchangeTip;
    @BindView(R.id.tv_exchange_explanation)
    TextView tvExchangeExplanation;
    /**
     * 兑换类型
     */
    private int exchangeType = -1;
    /**
     * 用于处理最大兑换数量
     */
    private int maxAmount = 0;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void init(View rootView) {
        // The presenter is bound first because the text listener and the initial tip request below
        // both go through mPresenter.
        bindPresenter(new com.almefen.dating.page.financial.ExchangePresenter(this));
        //获取兑换类型
        exchangeType = getArguments().getInt(EArgsKey.KEY_TYPE.getKey());
        String title = "";
        String hint = "";
        // The stored int is used as an index into EExchangeType.values(), so a value outside that
        // array's range throws ArrayIndexOutOfBoundsException instead of reaching the default
        // branch.
        switch (EExchangeType.values()[exchangeType]) {
            case DIAMOND_2_GOLD_COINS:
                title = getString(R.string.exchange2goldconins);
                hint = getString(R.string.please_enter_the_number_of_exchanged_diamonds);
                break;
            case GOLD_COINS_2_DIAMOND:
                title = getString(R.string.exchange2diamond);
                hint = getString(R.string.please_enter_the_number_of_exchanged_gold_coins);
                break;
            // Any other enum constant logs and returns here, leaving the title, hint, text
            // listener and initial tip request unset.
            default:
                Logger.attention(ExchangeFragment.class.getSimpleName(), "兑换类型非法 type = " + exchangeType);
                return;
        }
        bcExchange.setTitle(title);
        etExchangeCount.setHint(hint);
        etExchangeCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.logMsg("ExchangeFragment", "s = " + s);
                if (!NullCheckUtils.isNullOrEmpty(s.toString())) {
                    mPresenter.getExchangeTip(exchangeType, s.toString());
                } else {
                    mPresenter.getExchangeTip(exchangeType, "");
                }
            }
        });
        // Requests a tip with no amount, so the tip text, explanation and maxAmount are filled
        // before the user types.
        mPresenter.getExchangeTip(exchangeType, "");
    }

    @OnClick({R.id.tv_exchange_all, R.id.tv_exchange_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange_all:
                // Writing maxAmount fires afterTextChanged, which requests a tip for that amount.
                // With maxAmount 1500 the field reads "1500" and the cursor goes to index 4, the
                // end of the text. Before the first tip arrives maxAmount is still 0.
                etExchangeCount.setText(String.valueOf(maxAmount));
                etExchangeCount.setSelection(String.valueOf(maxAmount).length());
                break;
            case R.id.tv_exchange_confirm:
                // An empty field shows a toast and stops; any non-empty text, numeric or not, goes
                // on to the dialog.
                if (NullCheckUtils.isNullOrEmpty(etExchangeCount.getText().toString())) {
                    toast("请输入兑换数量");
                    return;
                }
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void showExchangeTip(ExchangeTipBean tip) {
        dismissLoading();
        // Every tip response replaces the total that the fill-all button writes into the field.
        maxAmount = tip.getTotal();
        tvExchangeExplanation.setText(tip.getMemo());
        // The tip text is highlighted from tipsHighlightStart to tipsHighlightEnd in the tip's
        // color; Color.parseColor throws IllegalArgumentException when that string can't be
        // parsed.
        RichTextUtils.setRichTextVarargs(tvExchangeTip, tip.getTips(),
                new RichTextOptionBean(tip.getTipsHighlightStart(),
                        tip.getTipsHighlightEnd(),
                        Color.parseColor(tip.getTipsHighlightColor())));
    }

    private void showConfirmDialog() {
        String start = "钻石", end = "金币";
        // The unit words placed around the typed amount follow the direction: gold coins to
        // diamonds swaps them, and a type outside both cases leaves both blank.
        switch (EExchangeType.values()[exchangeType]) {
            case GOLD_COINS_2_DIAMOND:
                start = "金币";
                end = "钻石";
                break;
            case DIAMOND_2_GOLD_COINS:
                start = "钻石";
                end = "金币";
                break;
            default:
                start = "";
                end = "";
                break;
        }
        // The message embeds the amount exactly as typed; the cancel action gets a null listener,
        // so the positive button is the one path that submits.
        new BaseMessageDialog(activity, "确定要把" + etExchangeCount.getText().toString() + start + "兑换成"+ end + "吗？", "一经兑换，不可撤销", "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmed submit goes through exchange with the same type and the text
                // exactly as typed.
                mPresenter.exchange(exchangeType, etExchangeCount.getText().toString());
            }
        }, null).showPopupWindow();
    }

    public static ExchangeFragment newInstance(String type) {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle bundle = new Bundle();
        // The type arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException when the fragment is created; init reads it back with getInt.
        bundle.putInt(EArgsKey.KEY_TYPE.getKey(), Integer.parseInt(type));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onExchangeSuccess() {
        dismissLoading();
        toast("兑换成功");
        // Success closes the whole host activity, not just this fragment.
        activity.finish();
    }
}
