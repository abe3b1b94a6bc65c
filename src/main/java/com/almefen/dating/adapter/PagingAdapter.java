/*
 * Keeps a page counter and an item list for a ListView-style adapter whose subclasses supply
 * loadData. refresh and loadMore share the loading flag, which tells onLoadComplete whether a
 * refresh or a next-page load just finished.
 */
package com.almefen.dating.adapter;

import android.widget.BaseAdapter;

import com.almefen.dating.base.interfaces.Callback;

import java.util.ArrayList;
import java.util.List;

public abstract class PagingAdapter<T> extends BaseAdapter {
    List<T> items = new ArrayList<>();
    public int page = 0;
    int pageSize = 20;

    public boolean loading = false;

    /**
     * On success during a refresh, page returns to 0 and items is emptied. On any other success,
     * page moves up by one, for example from 2 to 3. Failure leaves both unchanged, and loading is
     * cleared in every case.
     */
    protected void onLoadComplete(boolean success) {
        if (success) {
            if (loading) {
                page = 0;
                items.clear();
            } else {
                page = page + 1;
            }
        }
        loading = false;
    }

    public synchronized void refresh(Callback<Boolean> cb) {
        loading = true;
        loadData(cb);
    }

    public void loadMore(Callback<Boolean> cb) {
        // Skipped while a refresh is running, since only refresh sets loading to true.
        if (loading) {
            return;
        }
        loadData(cb);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract void loadData(Callback<Boolean> cb);
}
