/*
 * Connects MineFourIconViewHolder to its inflated views through ButterKnife. The constructor looks
 * up all sixteen slot views in source, stores them in the holder's fields and gives each one a
 * click listener that forwards to the holder's onViewClicked. It also keeps its own reference to
 * each of those views, so unbind can later remove the listeners and clear both sets of references.
 * unbind is one-shot: a second call throws.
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

public class MineFourIconViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value here is how a repeated unbind is detected.
     */
    private MineFourIconViewHolder target;

    /**
     * These sixteen references mirror the holder's fields but belong to the binder. This lets
     * unbind still reach every view and detach its listener after it has nulled the holder's
     * fields.
     */
    private View viewIcon1;

    private View viewTitle1;

    private View viewNew1;

    private View viewTips1;

    private View viewIcon2;

    private View viewTitle2;

    private View viewNew2;

    private View viewTips2;

    private View viewIcon3;

    private View viewTitle3;

    private View viewNew3;

    private View viewTips3;

    private View viewIcon4;

    private View viewTitle4;

    private View viewNew4;

    private View viewTips4;

    /**
     * This must run on the UI thread because it touches views. source is the root view whose
     * descendants are looked up by id.
     */
    @UiThread
    public MineFourIconViewHolder_ViewBinding(final MineFourIconViewHolder target, View source) {
        this.target = target;

        // One local is reused for all sixteen lookups, and each lookup follows the same steps:
        // find the view, store it in the holder's field, remember it, and attach a listener.
        View view;
        // findRequiredView throws IllegalStateException, including this description, if the id is
        // absent from source. A layout missing any slot view therefore fails at bind time rather
        // than at the first tap.
        view = Utils.findRequiredView(source, R.id.iv_mine_4_icon_1, "field 'ivMine4Icon1' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, and the description string goes
        // into that error message.
        target.ivMine4Icon1 = Utils.castView(view, R.id.iv_mine_4_icon_1, "field 'ivMine4Icon1'", ImageView.class);
        viewIcon1 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on a
        // later main-thread pass, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view itself is passed on, and onViewClicked chooses the slot from its
                // id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_4_title_1, "field 'tvMine4Title1' and method 'onViewClicked'");
        target.tvMine4Title1 = Utils.castView(view, R.id.tv_mine_4_title_1, "field 'tvMine4Title1'", TextView.class);
        viewTitle1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_mine_4_new_1, "field 'viewMine4New1' and method 'onViewClicked'");
        // The new-marker fields are declared as plain View, so no cast is needed and any view type
        // is accepted.
        target.viewMine4New1 = view;
        viewNew1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_4_tips_1, "field 'tvMine4Tips1' and method 'onViewClicked'");
        target.tvMine4Tips1 = Utils.castView(view, R.id.tv_mine_4_tips_1, "field 'tvMine4Tips1'", TextView.class);
        viewTips1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_4_icon_2, "field 'ivMine4Icon2' and method 'onViewClicked'");
        target.ivMine4Icon2 = Utils.castView(view, R.id.iv_mine_4_icon_2, "field 'ivMine4Icon2'", ImageView.class);
        viewIcon2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_4_title_2, "field 'tvMine4Title2' and method 'onViewClicked'");
        target.tvMine4Title2 = Utils.castView(view, R.id.tv_mine_4_title_2, "field 'tvMine4Title2'", TextView.class);
        viewTitle2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_mine_4_new_2, "field 'viewMine4New2' and method 'onViewClicked'");
        target.viewMine4New2 = view;
        viewNew2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_4_tips_2, "field 'tvMine4Tips2' and method 'onViewClicked'");
        target.tvMine4Tips2 = Utils.castView(view, R.id.tv_mine_4_tips_2, "field 'tvMine4Tips2'", TextView.class);
        viewTips2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_4_icon_3, "field 'ivMine4Icon3' and method 'onViewClicked'");
        target.ivMine4Icon3 = Utils.castView(view, R.id.iv_mine_4_icon_3, "field 'ivMine4Icon3'", ImageView.class);
        viewIcon3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_4_title_3, "field 'tvMine4Title3' and method 'onViewClicked'");
        target.tvMine4Title3 = Utils.castView(view, R.id.tv_mine_4_title_3, "field 'tvMine4Title3'", TextView.class);
        viewTitle3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_mine_4_new_3, "field 'viewMine4New3' and method 'onViewClicked'");
        target.viewMine4New3 = view;
        viewNew3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_4_tips_3, "field 'tvMine4Tips3' and method 'onViewClicked'");
        target.tvMine4Tips3 = Utils.castView(view, R.id.tv_mine_4_tips_3, "field 'tvMine4Tips3'", TextView.class);
        viewTips3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_4_icon_4, "field 'ivMine4Icon4' and method 'onViewClicked'");
        target.ivMine4Icon4 = Utils.castView(view, R.id.iv_mine_4_icon_4, "field 'ivMine4Icon4'", ImageView.class);
        viewIcon4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_4_title_4, "field 'tvMine4Title4' and method 'onViewClicked'");
        target.tvMine4Title4 = Utils.castView(view, R.id.tv_mine_4_title_4, "field 'tvMine4Title4'", TextView.class);
        viewTitle4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_mine_4_new_4, "field 'viewMine4New4' and method 'onViewClicked'");
        target.viewMine4New4 = view;
        viewNew4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // After this last lookup, every @BindView field of the holder has been assigned.
        view = Utils.findRequiredView(source, R.id.tv_mine_4_tips_4, "field 'tvMine4Tips4' and method 'onViewClicked'");
        target.tvMine4Tips4 = Utils.castView(view, R.id.tv_mine_4_tips_4, "field 'tvMine4Tips4'", TextView.class);
        viewTips4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFourIconViewHolder target = this.target;
        // A second call finds target null and throws, so unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared first, so the binder no longer references the holder.
        this.target = null;

        // Nulling the holder's view fields lets the inflated views be released even if the holder
        // object stays alive. After this, those fields must not be used.
        target.ivMine4Icon1 = null;
        target.tvMine4Title1 = null;
        target.viewMine4New1 = null;
        target.tvMine4Tips1 = null;
        target.ivMine4Icon2 = null;
        target.tvMine4Title2 = null;
        target.viewMine4New2 = null;
        target.tvMine4Tips2 = null;
        target.ivMine4Icon3 = null;
        target.tvMine4Title3 = null;
        target.viewMine4New3 = null;
        target.tvMine4Tips3 = null;
        target.ivMine4Icon4 = null;
        target.tvMine4Title4 = null;
        target.viewMine4New4 = null;
        target.tvMine4Tips4 = null;

        // Each listener captures target, so removing the listener breaks the path from the view
        // back to the holder. The binder's own view reference is then dropped.
        viewIcon1.setOnClickListener(null);
        viewIcon1 = null;
        viewTitle1.setOnClickListener(null);
        viewTitle1 = null;
        viewNew1.setOnClickListener(null);
        viewNew1 = null;
        viewTips1.setOnClickListener(null);
        viewTips1 = null;
        viewIcon2.setOnClickListener(null);
        viewIcon2 = null;
        viewTitle2.setOnClickListener(null);
        viewTitle2 = null;
        viewNew2.setOnClickListener(null);
        viewNew2 = null;
        viewTips2.setOnClickListener(null);
        viewTips2 = null;
        viewIcon3.setOnClickListener(null);
        viewIcon3 = null;
        viewTitle3.setOnClickListener(null);
        viewTitle3 = null;
        viewNew3.setOnClickListener(null);
        viewNew3 = null;
        viewTips3.setOnClickListener(null);
        viewTips3 = null;
        viewIcon4.setOnClickListener(null);
        viewIcon4 = null;
        viewTitle4.setOnClickListener(null);
        viewTitle4 = null;
        viewNew4.setOnClickListener(null);
        viewNew4 = null;
        viewTips4.setOnClickListener(null);
        viewTips4 = null;
    }
}
