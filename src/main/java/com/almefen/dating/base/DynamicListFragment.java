/*
 * Inflates the subclass's own list layout, binds it and runs the same setup steps as the other
 * list screens.
 */
package com.almefen.dating.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.rv.BaseMultiListAdapter;

import butterknife.ButterKnife;

/**
 * List screen of BaseMvpListFragment whose layout is its own (requestLayoutRes), holding the
 * base_list_* views and whatever else the screen adds.
 */
public abstract class DynamicListFragment<LayoutManager extends RecyclerView.LayoutManager, Adapter extends BaseMultiListAdapter, Presenter extends BasePresenter>
        extends BaseMvpListFragment<LayoutManager, Adapter, Presenter> {

    protected abstract int requestLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(requestLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A lazy screen skips init here; the views are bound either way, so the soft-keyboard
        // setup below can use them.
        if (!isLazyInit()) {
            init(view);
        }
        if (isInitSoftKeyBoard()) {
            initSoftKeyBoardManager(view);
        }
        return view;
    }
}
