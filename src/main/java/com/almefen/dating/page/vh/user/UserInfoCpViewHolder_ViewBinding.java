/*
 * Wires UserInfoCpViewHolder to its layout through ButterKnife. The constructor looks up seven
 * views by id, casts each into the holder's fields and gives the five clickable ones a debouncing
 * listener that forwards to onViewClicked. Those clickable views are also kept here so unbind can
 * detach their listeners. unbind may run only once; it clears the holder's view fields, which is
 * why the holder's animation callback checks its field for null.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.MySvgaImageView;

public class UserInfoCpViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    private UserInfoCpViewHolder target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners and drop
     * the references.
     */
    private View bgClickView;
    private View avatarRightClickView;
    private View svgaClickView;
    private View guardianCoverClickView;
    private View daysClickView;

    @UiThread
    public UserInfoCpViewHolder_ViewBinding(UserInfoCpViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // and castView fails likewise if the view is not an ImageView. The same view object both
        // fills the field and gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_user_info_cp_bg, "field 'ivUserInfoCpBg' and method 'onViewClicked'");
        target.ivUserInfoCpBg = Utils.castView(view, R.id.iv_user_info_cp_bg, "field 'ivUserInfoCpBg'", ImageView.class);
        bgClickView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
        // once; every clickable view forwards to that single method, which switches on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The left avatar and, further down, the root layout are only fields, not click targets,
        // so they use the one-step typed lookup and no reference is kept here.
        target.ivUserInfoCpAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_user_info_cp_avatar_left, "field 'ivUserInfoCpAvatarLeft'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_user_info_cp_avatar_right, "field 'ivUserInfoCpAvatarRight' and method 'onViewClicked'");
        target.ivUserInfoCpAvatarRight = Utils.castView(view, R.id.iv_user_info_cp_avatar_right, "field 'ivUserInfoCpAvatarRight'", ImageView.class);
        avatarRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.svga_user_info, "field 'svgaUserInfo' and method 'onViewClicked'");
        target.svgaUserInfo = Utils.castView(view, R.id.svga_user_info, "field 'svgaUserInfo'", MySvgaImageView.class);
        svgaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_user_info_guardian_cover, "field 'ivUserInfoGuardianCover' and method 'onViewClicked'");

        target.ivUserInfoGuardianCover = Utils.castView(view, R.id.iv_user_info_guardian_cover, "field 'ivUserInfoGuardianCover'", ImageView.class);
        guardianCoverClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.clUserInfoCpRoot = Utils.findRequiredViewAsType(source, R.id.cl_user_info_cp_root, "field 'clUserInfoCpRoot'", ConstraintLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_user_info_cp_days, "field 'tvUserInfoCpDays' and method 'onViewClicked'");
        target.tvUserInfoCpDays = Utils.castView(view, R.id.tv_user_info_cp_days, "field 'tvUserInfoCpDays'", TextView.class);
        daysClickView = view;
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
        UserInfoCpViewHolder source = target;
        // A second unbind throws, because target was cleared by the first call.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulls each view field on the holder so it no longer holds the views; any holder code
        // that runs later must check for null.
        source.ivUserInfoCpBg = null;
        source.ivUserInfoCpAvatarLeft = null;
        source.ivUserInfoCpAvatarRight = null;
        source.svgaUserInfo = null;
        source.ivUserInfoGuardianCover = null;
        source.clUserInfoCpRoot = null;
        source.tvUserInfoCpDays = null;

        // Each listener is detached before its view reference is dropped; the listeners capture
        // target, so leaving them would keep the holder reachable from its views.
        bgClickView.setOnClickListener(null);
        bgClickView = null;
        avatarRightClickView.setOnClickListener(null);
        avatarRightClickView = null;
        svgaClickView.setOnClickListener(null);
        svgaClickView = null;
        guardianCoverClickView.setOnClickListener(null);
        guardianCoverClickView = null;

        daysClickView.setOnClickListener(null);
        daysClickView = null;
    }
}
