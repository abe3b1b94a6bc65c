/*
 * Pauses the animations of the visible list items while a RecyclerView scrolls and resumes them
 * once it goes idle, by passing the visible position range to the adapter. It also implements
 * SvgaEventCallback, so other code can pause or resume that same range on demand. The scroll
 * listener is added in the constructor, and release removes it and drops every reference. After
 * release, the pause and resume calls find no layout manager and do nothing.
 */
package com.almefen.dating.util.helper;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.interfaces.SvgaEventCallback;
import com.almefen.dating.base.rv.BaseMultiListAdapter;

public class RecyclerAnimController implements SvgaEventCallback {

    private RecyclerView recyclerView;

    private RecyclerView.LayoutManager layoutManager;

    private BaseMultiListAdapter adapter;

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Registers the scroll listener right away, so the controller is active as soon as it is
     * constructed.
     */
    public RecyclerAnimController(RecyclerView recyclerView, LinearLayoutManager layoutManager, BaseMultiListAdapter adapter) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // True for any state other than idle (dragging or settling). Animations pause as
                // soon as a drag starts and resume only when scrolling fully stops.
                boolean stop = newState != RecyclerView.SCROLL_STATE_IDLE;
                Pair<Integer, Integer> pair = getVisibleRange();
                if (pair == null) return;
                if (stop) {
                    RecyclerAnimController.this.adapter.onRangeAnimPause(pair.first, pair.second);
                } else {
                    RecyclerAnimController.this.adapter.onRangeAnimResume(pair.first, pair.second);
                }
            }
        };
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * Builds the same listener as the linear constructor.
     */
    public RecyclerAnimController(RecyclerView recyclerView, GridLayoutManager layoutManager, BaseMultiListAdapter adapter) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean stop = newState != RecyclerView.SCROLL_STATE_IDLE;
                Pair<Integer, Integer> pair = getVisibleRange();
                if (pair == null) return;
                if (stop) {
                    RecyclerAnimController.this.adapter.onRangeAnimPause(pair.first, pair.second);
                } else {
                    RecyclerAnimController.this.adapter.onRangeAnimResume(pair.first, pair.second);
                }
            }
        };
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * The positions come from findFirstVisibleItemPosition and findLastVisibleItemPosition, which
     * return RecyclerView.NO_POSITION (-1) when no item is laid out. The pair is passed on
     * unchanged. This returns null for any other manager, and after release, so callers return
     * early.
     */
    public Pair<Integer, Integer> getVisibleRange() {
        if (layoutManager instanceof LinearLayoutManager) {
            return new Pair<>(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition(), ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition());
        } else if (layoutManager instanceof GridLayoutManager) {
            return new Pair<>(((GridLayoutManager) layoutManager).findFirstVisibleItemPosition(), ((GridLayoutManager) layoutManager).findLastVisibleItemPosition());
        }
        return null;
    }

    /**
     * Removes the listener before clearing the fields, because removal needs the RecyclerView
     * reference.
     */
    public void release() {
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = null;
        layoutManager = null;
        scrollListener = null;
        adapter = null;
    }

    @Override
    public void onAnimPause() {
        Pair<Integer, Integer> pair = getVisibleRange();
        if (pair == null) return;
        adapter.onRangeAnimPause(pair.first, pair.second);
    }

    @Override
    public void onAnimResume() {
        Pair<Integer, Integer> pair = getVisibleRange();
        if (pair == null) return;
        adapter.onRangeAnimResume(pair.first, pair.second);
    }
}
