/*
 * Connects SearchRoomViewHolder to its row. The cover, name and message views are each looked up
 * once, cast into the holder's fields and given a debounced click listener. The root layout gets
 * only the listener. Each listener calls onViewClicked with the tapped view, and the holder
 * switches on that view's id. unbind clears the three fields and all four listeners once, and
 * throws if called again.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class SearchRoomViewHolder_ViewBinding implements Unbinder {
    private SearchRoomViewHolder target;

    /**
     * Each clickable view is kept in its own field so unbind can detach exactly the listeners set
     * here.
     */
    private View coverView;

    private View nameView;

    private View msgView;

    private View rootView;

    @UiThread
    public SearchRoomViewHolder_ViewBinding(SearchRoomViewHolder target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and castView then checks the
        // type of the view already found.
        view = Utils.findRequiredView(source, R.id.iv_search_room_cover, "field 'ivSearchRoomCover' and method 'onViewClicked'");
        target.ivSearchRoomCover = Utils.castView(view, R.id.iv_search_room_cover, "field 'ivSearchRoomCover'", ImageView.class);
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_room_name, "field 'tvSearchRoomName' and method 'onViewClicked'");
        target.tvSearchRoomName = Utils.castView(view, R.id.tv_search_room_name, "field 'tvSearchRoomName'", TextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_room_msg, "field 'tvSearchRoomMsg' and method 'onViewClicked'");
        target.tvSearchRoomMsg = Utils.castView(view, R.id.tv_search_room_msg, "field 'tvSearchRoomMsg'", TextView.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The root is not a holder field, so it only gets a listener.
        view = Utils.findRequiredView(source, R.id.cl_search_root, "method 'onViewClicked'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchRoomViewHolder target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearchRoomCover = null;
        target.tvSearchRoomName = null;
        target.tvSearchRoomMsg = null;

        // Listeners are removed from all four views so none of them keeps a reference to the
        // holder after unbinding.
        coverView.setOnClickListener(null);
        coverView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
