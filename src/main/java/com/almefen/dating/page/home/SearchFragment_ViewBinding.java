/*
 * Connects SearchFragment's input field, clear icon and cancel text to the inflated view. Taps on
 * the icon and the text both go to the same onViewClicked, which tells them apart by view id.
 * unbind clears the three fields and both listeners.
 */
package com.almefen.dating.page.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

public class SearchFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
    private SearchFragment target;

    private View clearView;
    private View cancelView;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        super(target, source);

        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // One lookup feeds both the ivSearchClear field and the click wiring. castView fails if
        // the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
        target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
        target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
        cancelView = view;
        // The tapped view itself is passed on, so the switch on getId in onViewClicked can choose
        // the cancel branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws because target is nulled on the first call. Both listeners are
        // detached before the base class unbinds.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.ivSearchClear = null;
        target.tvSearchCancel = null;

        clearView.setOnClickListener(null);
        clearView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        super.unbind();
    }
}
