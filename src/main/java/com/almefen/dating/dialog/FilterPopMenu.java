/*
 * A small popup menu with two options: swipe, reported as 0, and filter, reported as 1. Selections
 * go to an optional listener. The filter option is shown only when the menu is created with
 * filterMode 1, and init() applies that. The menu does not dismiss itself when an option is
 * chosen.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.util.OldLogHelper;

public class FilterPopMenu extends BasePopupDialog {

    @BindView(R.id.tv_swipe)
    TextView tvSwipe;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    private OnFilterSelectListener listener;
    /**
     * Only the value 1 shows the filter option; any other value hides it.
     */
    private int filterMode;

    @Override
    protected void init() {
        // Visibility is decided once, when the content view is initialised.
        if (filterMode == 1) {
            tvFilter.setVisibility(View.VISIBLE);
        } else {
            tvFilter.setVisibility(View.GONE);
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.popup_menu_filter;
    }

    /**
     * filterMode is stored before onCreateContentView() so init can read it.
     */
    protected FilterPopMenu(Context context, int filterMode) {
        super(context);
        this.filterMode = filterMode;
        onCreateContentView();
    }

    @OnClick({R.id.tv_filter, R.id.tv_swipe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // isShown() is false if the view or any of its ancestors is not visible, so clicks
                // on a hidden filter option are ignored.
                if (!tvFilter.isShown()) {
                    return;
                }
                if (listener != null) {
                    // Reports 1 for filter; the swipe branch below reports 0.
                    listener.onFilterSelected(1);
                } else {
                    // Without a listener, the click is logged and has no other effect.
                    OldLogHelper.logUnexpected(FilterPopMenu.class, "onClickListener", null);
                }
                break;
            case R.id.tv_swipe:
                if (listener != null) {
                    listener.onFilterSelected(0);
                } else {
                    OldLogHelper.logUnexpected(FilterPopMenu.class, "onClickListener", null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim5();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim5();
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives 0 for swipe or 1 for filter.
     */
    public interface OnFilterSelectListener {
        void onFilterSelected(int selection);
    }
}
