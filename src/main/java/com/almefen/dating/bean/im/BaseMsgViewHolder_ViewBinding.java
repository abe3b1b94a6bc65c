/*
 * Connects a BaseMsgViewHolder to the views of its row. The constructor looks up each view by id
 * and assigns it to the holder's field, failing if a view is missing or has the wrong type. It
 * also routes clicks on the error icon to the holder's onClick through a debouncing listener.
 * unbind clears those fields and the click listener, and may be called only once.
 */
package com.almefen.dating.bean.im;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class BaseMsgViewHolder_ViewBinding implements Unbinder {
    private BaseMsgViewHolder target;

    /**
     * Kept so unbind can remove the click listener after the holder's field has been cleared.
     */
    private View ivImErrorClickView;

    @UiThread
    public BaseMsgViewHolder_ViewBinding(final BaseMsgViewHolder target, View source) {
        this.target = target;

        target.tvImTime = Utils.findRequiredViewAsType(source, R.id.tv_im_time,
            "field 'tvImTime'", TextView.class);
        target.avMyImAvatar = Utils.findRequiredViewAsType(source, R.id.av_im_avatar_my,
            "field 'avMyImAvatar'", AvatarView.class);
        target.avYoursImAvatar = Utils.findRequiredViewAsType(source, R.id.av_im_avatar_yours,
            "field 'avYoursImAvatar'", AvatarView.class);
        target.pbIm = Utils.findRequiredViewAsType(source, R.id.pb_im,
            "field 'pbIm'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.iv_im_error,
            "field 'ivImError' and method 'onClick'");
        target.ivImError = Utils.castView(view, R.id.iv_im_error, "field 'ivImError'",
            ImageView.class);
        ivImErrorClickView = view;
        // A debouncing listener ignores rapid repeat taps, so one burst of taps opens a single
        // action dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.flImContainer = Utils.findRequiredViewAsType(source, R.id.fl_im_container,
            "field 'flImContainer'", FrameLayout.class);
        target.llImContent = Utils.findRequiredViewAsType(source, R.id.ll_im_content,
            "field 'llImContent'", LinearLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_im_root,
            "field 'clRoot'", ConstraintLayout.class);
        target.tvImSysTip = Utils.findRequiredViewAsType(source, R.id.tv_im_sys_tip,
            "field 'tvImSysTip'", TextView.class);
        target.viewImUnread = Utils.findRequiredView(source, R.id.view_im_unread,
            "field 'viewImUnread'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMsgViewHolder target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvImTime = null;
        target.avMyImAvatar = null;
        target.avYoursImAvatar = null;
        target.pbIm = null;
        target.ivImError = null;
        target.flImContainer = null;
        target.llImContent = null;
        target.clRoot = null;
        target.tvImSysTip = null;
        target.viewImUnread = null;

        // Detaches the click listener so the view no longer calls into the released holder.
        ivImErrorClickView.setOnClickListener(null);
        ivImErrorClickView = null;
    }
}
