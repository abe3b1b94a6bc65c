/*
 * Displays a notice row with a negative and a positive button. Button clicks are routed by view id
 * to an OnNoticeActionListener that is supplied at construction and may be null.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;

public class HomeRecommendNoticeViewHolder extends BaseViewHolder<String> {

    /**
     * May be null; every click checks it before calling.
     */
    private OnNoticeActionListener listener;

    public HomeRecommendNoticeViewHolder(@NonNull ViewGroup parent, OnNoticeActionListener listener) {
        super(parent, R.layout.item_home_notice);
        this.listener = listener;
    }

    @Override
    public void setViewData(String data) {
        // Only stores the data through the base class; no view text is set from it here.
        super.setViewData(data);
    }

    @OnClick({
            R.id.tv_home_notice_negative,
            R.id.tv_home_notice_positive
    })
    public void onViewClicked(View view) {
        // Ids other than the two buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_home_notice_negative:
                if (listener != null) {
                    listener.onNegativeClick();
                }
                break;
            case R.id.tv_home_notice_positive:
                if (listener != null) {
                    listener.onPositiveClick();
                }
                break;
        }
    }

    /**
     * Receives one callback per button; the holder calls it only for the button that was tapped.
     */
    public interface OnNoticeActionListener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
