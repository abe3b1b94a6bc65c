/*
 * Connects SearchHistoryViewHolder to its row. It looks up the title text and the tag flow layout
 * into the holder's fields, and sends debounced taps on the history icon to onViewClicked. unbind
 * clears those fields and the icon listener once; calling it again throws IllegalStateException.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryViewHolder_ViewBinding implements Unbinder {
    private SearchHistoryViewHolder target;

    private View historyIconView;

    @UiThread
    public SearchHistoryViewHolder_ViewBinding(SearchHistoryViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvSearchHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_history_title, "field 'tvSearchHistoryTitle'", TextView.class);
        target.tflSearchHistory = Utils.findRequiredViewAsType(source, R.id.tfl_search_history, "field 'tflSearchHistory'", TagFlowLayout.class);
        // The icon is not a holder field; it is kept here only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_search_history, "method 'onViewClicked'");
        historyIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchHistoryTitle = null;
        target.tflSearchHistory = null;

        historyIconView.setOnClickListener(null);
        historyIconView = null;
    }
}
