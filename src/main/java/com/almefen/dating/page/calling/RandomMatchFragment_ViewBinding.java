/*
 * Connects the fragment to its layout. The constructor looks up each required view by id and
 * stores it in the matching fragment field. It also routes the button's clicks to onViewClicked
 * through a debouncing listener. unbind nulls those fields and detaches the listener, and the
 * fragment's callbacks test those same fields for null before using views.
 */
package com.almefen.dating.page.calling;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ShadowTextView;

public class RandomMatchFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, which uses it to detect a second call.
     */
    private RandomMatchFragment target;

    /**
     * Kept so that unbind can detach the click listener from it.
     */
    private View clickView;

    @UiThread
    public RandomMatchFragment_ViewBinding(final RandomMatchFragment fragment, View source) {
        this.target = fragment;

        fragment.bcMatchUser = Utils.findRequiredViewAsType(source, R.id.bc_match_user, "field 'bcMatchUser'", BreadCrumb.class);
        fragment.flAnimContainer = Utils.findRequiredViewAsType(source, R.id.fl_anim_container, "field 'flAnimContainer'", FrameLayout.class);
        fragment.ivFindingView = Utils.findRequiredViewAsType(source, R.id.iv_match_user_finding_view, "field 'ivFindingView'", ImageView.class);
        fragment.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_match_user_avatar, "field 'ivMyAvatar'", ImageView.class);
        fragment.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_match_user_count, "field 'tvInviteCount'", TextView.class);
        fragment.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_match_user_time, "field 'tvTime'", TextView.class);
        fragment.tvMatchUserPrefix = Utils.findRequiredViewAsType(source, R.id.tv_match_user_prefix, "field 'tvMatchUserPrefix'", TextView.class);
        fragment.tvMatchUserSuffix = Utils.findRequiredViewAsType(source, R.id.tv_match_user_suffix, "field 'tvMatchUserSuffix'", TextView.class);
        fragment.tvMatchUserCardCount = Utils.findRequiredViewAsType(source, R.id.tv_match_user_card_count, "field 'tvMatchUserCardCount'", TextView.class);
        fragment.groupMatchUserPhoneCard = Utils.findRequiredViewAsType(source, R.id.group_match_user_phone_card, "field 'groupMatchUserPhoneCard'", Group.class);
        // A single lookup serves both the stvMatchUserBtn field and the click target.
        clickView = Utils.findRequiredView(source, R.id.stv_match_user_btn, "field 'stvMatchUserBtn' and method 'onViewClicked'");
        fragment.stvMatchUserBtn = Utils.castView(clickView,
                R.id.stv_match_user_btn, "field 'stvMatchUserBtn'", ShadowTextView.class);
        // A DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap
        // does not start and then cancel a match.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RandomMatchFragment fragment = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's null checks on tvTime and flAnimContainer make its timer
        // and animation callbacks do nothing.
        fragment.bcMatchUser = null;
        fragment.flAnimContainer = null;
        fragment.ivFindingView = null;
        fragment.ivMyAvatar = null;
        fragment.tvInviteCount = null;
        fragment.tvTime = null;
        fragment.tvMatchUserPrefix = null;
        fragment.tvMatchUserSuffix = null;
        fragment.tvMatchUserCardCount = null;
        fragment.groupMatchUserPhoneCard = null;
        fragment.stvMatchUserBtn = null;

        this.clickView.setOnClickListener((View.OnClickListener) null);
        this.clickView = null;
    }
}
