/*
 * Shows a withdrawal tip row: a memo line, which may have one coloured span, and a button whose
 * title and target come from the bean's link. setViewData fills both views from the bean. A tap on
 * the button hands the link's URL to SchemeHandler with the holder's context. The view fields are
 * filled in by the matching _ViewBinding class.
 */
package com.almefen.dating.page.vh.financial;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.financial.DiamondWithdrawTipBean;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.helper.SchemeHandler;

public class DiamondWithdrawViewHolder extends BaseViewHolder<DiamondWithdrawTipBean> {

    @BindView(R.id.tv_withdraw_memo)
    TextView tvWithdrawMemo;
    @BindView(R.id.tv_withdraw_btn)
    TextView tvWithdrawBtn;

    public DiamondWithdrawViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_diamond_withdraw);
    }

    @Override
    public void setViewData(DiamondWithdrawTipBean dataBean) {
        super.setViewData(dataBean);
        // When the base class reports no data, the method returns early and the views keep
        // whatever they showed before.
        if(dataIsNull()) {
            return;
        }
        // An empty highlight colour means plain text. Otherwise the span from start to end is
        // coloured, and Color.parseColor throws IllegalArgumentException for a string it cannot
        // parse, for example one without a leading '#'.
        if(NullCheckUtils.isNullOrEmpty(dataBean.getMemoHighlightColor())) {
            tvWithdrawMemo.setText(dataBean.getMemo());
        } else {
            RichTextUtils.setRichTextVarargs(
                    tvWithdrawMemo,
                    dataBean.getMemo(),
                    new RichTextOptionBean(
                            dataBean.getMemoHighlightStart(),
                            dataBean.getMemoHighlightEnd(),
                            Color.parseColor(dataBean.getMemoHighlightColor())
                    )
            );
        }
        // A missing link hides the button completely (GONE, so it takes no space); a link makes
        // the button visible and sets its title.
        if(dataBean.getLink() == null) {
            tvWithdrawBtn.setVisibility(View.GONE);
        } else {
            tvWithdrawBtn.setVisibility(View.VISIBLE);
            tvWithdrawBtn.setText(dataBean.getLink().getTitle());
        }
    }

    @OnClick(R.id.tv_withdraw_btn)
    public void onViewClicked() {
        // The data is read again at tap time. Nothing happens if there is no data, no link, or an
        // empty URL.
        if(getData() != null && getData().getLink() != null) {
            if(!NullCheckUtils.isNullOrEmpty(getData().getLink().getUrl())) {
                SchemeHandler.INSTANCE.handleUrl(context, getData().getLink().getUrl());
            }
        }
    }
}
