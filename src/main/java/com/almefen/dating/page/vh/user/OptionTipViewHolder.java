/*
 * Renders a tip in a single TextView, with optional coloured, clickable ranges. When the item has
 * special entries, each one becomes a RichTextOptionBean holding its begin and end index, its
 * parsed colour and a click handler for its link, and RichTextUtils applies the whole list to the
 * content. Without special entries the plain content is set.
 */
package com.almefen.dating.page.vh.user;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.common.OptionTipBean;
import com.almefen.dating.bean.common.OptionTipRichBean;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.helper.SchemeHandler;

import java.util.ArrayList;
import java.util.List;

public class OptionTipViewHolder extends BaseViewHolder<OptionTipBean> {
    @BindView(R.id.tv_item_option_tip)
    TextView tvItemOptionTip;

    public OptionTipViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_option_tip);
    }

    @Override
    public void setViewData(OptionTipBean data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        if (!NullCheckUtils.isNullOrEmpty(data.getSpecial())) {
            List<RichTextOptionBean> list = new ArrayList<>();
            for (OptionTipRichBean richBean : data.getSpecial()) {
                // The colour string must be a form Color.parseColor accepts, such as "#FF5500";
                // anything else throws while the row is being bound.
                list.add(new RichTextOptionBean(richBean.getBeginIndex(), richBean.getEndIndex(), Color.parseColor(richBean.getColor()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own richBean, so every range opens its own
                        // link, using the context field from the base holder.
                        SchemeHandler.INSTANCE.handleUrl(context, richBean.getLink());
                    }
                }));
            }
            RichTextUtils.setRichTextList(tvItemOptionTip, data.getContent(), list);
        } else {
            tvItemOptionTip.setText(data.getContent());
        }
    }
}
