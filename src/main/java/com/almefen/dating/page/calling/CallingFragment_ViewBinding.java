/*
 * Binds the views of a CallingFragment's layout into the fragment's fields and sends taps on
 * fourteen of those views to its single onViewClicked handler, following ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id inside the source view and casts it
 * to the field's type. For each clickable view it also attaches a debouncing listener and keeps
 * the view in a private field of this class. unbind reverses this exactly once: it nulls every
 * bound fragment field, then detaches and forgets each stored listener view. Both run on the UI
 * thread.
 */
package com.almefen.dating.page.calling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.ImMsgLayout;
import com.almefen.dating.widget.component.view.SlideToggleView;
import com.almefen.dating.widget.component.view.UpDownTextView;

public class CallingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind. unbind sets it to
     * null, and that null is how a second unbind call is detected and rejected.
     */
    private CallingFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners. Views that are bound
     * but not clickable are not stored here, because unbind only needs to null the fragment's
     * field for them.
     */
    private View zoomOutView;
    private View cancelView;
    private View refuseView;
    private View acceptView;
    private View silenceView;
    private View calleeAvatarView;
    private View callerAvatarView;
    private View loudSpeakerView;
    private View finishView;
    private View msgView;
    private View faceView;
    private View giftView;
    private View slideRefuseIconView;
    private View slideRefuseTextView;

    @UiThread
    public CallingFragment_ViewBinding(final CallingFragment target, View source) {
        this.target = target;

        // Scratch reference, reused for each clickable view so it can be both cast into a field
        // and saved for unbind.
        View view;
        target.clCallingRoot = Utils.findRequiredViewAsType(source, R.id.cl_calling_root, "field 'clCallingRoot'", ConstraintLayout.class);
        target.ivCallingBg = Utils.findRequiredViewAsType(source, R.id.iv_calling_bg, "field 'ivCallingBg'", ImageView.class);
        target.tvCallingBalance = Utils.findRequiredViewAsType(source, R.id.tv_calling_balance, "field 'tvCallingBalance'", TextView.class);
        target.tvCallingBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_calling_gold_title, "field 'tvCallingBalanceTitle'", TextView.class);
        // Clickable views use two steps, findRequiredView then castView, rather than
        // findRequiredViewAsType. This keeps the raw View available to store and to attach the
        // listener to. The description names both the field and the method, so a lookup failure
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.iv_calling_zoom_out, "field 'ivCallingZoomOut' and method 'onViewClicked'");
        target.ivCallingZoomOut = Utils.castView(view, R.id.iv_calling_zoom_out, "field 'ivCallingZoomOut'", ImageView.class);
        zoomOutView = view;
        // Every listener in this constructor forwards to the same onViewClicked. The fragment must
        // tell the sources apart by the passed view, for example by its id. The debouncing base
        // class suppresses rapid repeat clicks, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target here is the final constructor parameter captured by the anonymous class.
                // It stays reachable through this listener until unbind clears the listener.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_calling_cancel, "field 'ivCallingCancel' and method 'onViewClicked'");
        target.ivCallingCancel = Utils.castView(view, R.id.iv_calling_cancel, "field 'ivCallingCancel'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCallingCancel = Utils.findRequiredViewAsType(source, R.id.tv_calling_cancel, "field 'tvCallingCancel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_calling_refuse, "field 'ivCallingRefuse' and method 'onViewClicked'");
        target.ivCallingRefuse = Utils.castView(view, R.id.iv_calling_refuse, "field 'ivCallingRefuse'", ImageView.class);
        refuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCallingRefuse = Utils.findRequiredViewAsType(source, R.id.tv_calling_refuse, "field 'tvCallingRefuse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_calling_accept, "field 'ivCallingAccept' and method 'onViewClicked'");
        target.ivCallingAccept = Utils.castView(view, R.id.iv_calling_accept, "field 'ivCallingAccept'", ImageView.class);
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCallingAccept = Utils.findRequiredViewAsType(source, R.id.tv_calling_accept, "field 'tvCallingAccept'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_calling_silence, "field 'ivCallingSilence' and method 'onViewClicked'");
        target.ivCallingSilence = Utils.castView(view, R.id.iv_calling_silence, "field 'ivCallingSilence'", ImageView.class);
        silenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Two separate SVGA views are bound from two distinct ids. Each is required, so the layout
        // must contain both.
        target.svgaCalling = Utils.findRequiredViewAsType(source, R.id.svga_calling, "field 'svgaCalling'", SVGAImageView.class);
        target.svgaCalling2 = Utils.findRequiredViewAsType(source, R.id.svga_calling2, "field 'svgaCalling2'", SVGAImageView.class);
        target.tvCallingTip = Utils.findRequiredViewAsType(source, R.id.tv_calling_tip, "field 'tvCallingTip'", TextView.class);
        // The layout id says iv_ but the view is cast to AvatarView. castView fails if the
        // inflated view is not that type.
        view = Utils.findRequiredView(source, R.id.iv_calling_callee_avatar, "field 'avCallingCalleeAvatar' and method 'onViewClicked'");
        target.avCallingCalleeAvatar = Utils.castView(view, R.id.iv_calling_callee_avatar, "field 'avCallingCalleeAvatar'", AvatarView.class);
        calleeAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCallingCalleeNick = Utils.findRequiredViewAsType(source, R.id.tv_calling_callee_nick, "field 'tvCallingCalleeNick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_calling_caller_avatar, "field 'avCallingCallerAvatar' and method 'onViewClicked'");
        target.avCallingCallerAvatar = Utils.castView(view, R.id.iv_calling_caller_avatar, "field 'avCallingCallerAvatar'", AvatarView.class);
        callerAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCallingCallerNick = Utils.findRequiredViewAsType(source, R.id.tv_calling_caller_nick, "field 'tvCallingCallerNick'", TextView.class);
        target.tvCallingTime = Utils.findRequiredViewAsType(source, R.id.tv_calling_time, "field 'tvCallingTime'", TextView.class);
        target.avCallingCenterAvatar = Utils.findRequiredViewAsType(source, R.id.av_calling_center_avatar, "field 'avCallingCenterAvatar'", AvatarView.class);
        target.tvCallingCenterNick = Utils.findRequiredViewAsType(source, R.id.tv_calling_center_nick, "field 'tvCallingCenterNick'", TextView.class);
        target.udtvCallingAnnouncement = Utils.findRequiredViewAsType(source, R.id.udtv_calling_announcement, "field 'udtvCallingAnnouncement'", UpDownTextView.class);
        target.tvCallingIntimateValue = Utils.findRequiredViewAsType(source, R.id.tv_calling_intimate_value, "field 'tvCallingIntimateValue'", TextView.class);
        // A ConstraintLayout Group lets the fragment change the visibility of all its referenced
        // views together. The views inside it are still bound individually above.
        target.groupCallingComponent = Utils.findRequiredViewAsType(source, R.id.group_calling_calling_component, "field 'groupCallingComponent'", Group.class);
        view = Utils.findRequiredView(source, R.id.iv_calling_loud_speaker, "field 'ivCallingLoudSpeaker' and method 'onViewClicked'");
        target.ivCallingLoudSpeaker = Utils.castView(view, R.id.iv_calling_loud_speaker, "field 'ivCallingLoudSpeaker'", ImageView.class);
        loudSpeakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imlCalling = Utils.findRequiredViewAsType(source, R.id.iml_calling, "field 'imlCalling'", ImMsgLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_calling_finish, "field 'ivCallingFinish' and method 'onViewClicked'");
        target.ivCallingFinish = Utils.castView(view, R.id.iv_calling_finish, "field 'ivCallingFinish'", ImageView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The slide-to-accept control and the three Groups below are bound without listeners. Any
        // interaction they have is wired by the fragment itself, not here.
        target.stvCalling = Utils.findRequiredViewAsType(source, R.id.stv_calling, "field 'stvCalling'", SlideToggleView.class);
        target.groupCallingCancel = Utils.findRequiredViewAsType(source, R.id.group_calling_cancel, "field 'groupCallingCancel'", Group.class);
        target.groupCallingClickAccept = Utils.findRequiredViewAsType(source, R.id.group_calling_click_accept, "field 'groupCallingClickAccept'", Group.class);
        target.groupCallingSlideAccept = Utils.findRequiredViewAsType(source, R.id.group_calling_slide_accept, "field 'groupCallingSlideAccept'", Group.class);
        // The msg, face, gift and both slide-refuse views get no fragment field, only a click
        // listener. The reference kept in this class is therefore the only handle unbind has to
        // detach it.
        view = Utils.findRequiredView(source, R.id.iv_calling_msg, "method 'onViewClicked'");
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_calling_face, "method 'onViewClicked'");
        faceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_calling_gift, "method 'onViewClicked'");
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The slide-refuse icon and its text label are separate views with their own listeners.
        // Tapping either one reaches onViewClicked, but with a different view, so the handler must
        // accept both ids.
        view = Utils.findRequiredView(source, R.id.iv_calling_slide_refuse, "method 'onViewClicked'");
        slideRefuseIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_calling_slide_refuse, "method 'onViewClicked'");
        slideRefuseTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * CallSuper requires any subclass overriding unbind to call this version so that these fields
     * and listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before anything else. A repeated call then
        // fails with a clear IllegalStateException instead of a NullPointerException on the
        // already-null listener views below.
        CallingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed view hierarchy so
        // the layout can be garbage-collected. Fragment code that runs after unbind must not touch
        // these fields.
        target.clCallingRoot = null;
        target.ivCallingBg = null;
        target.tvCallingBalance = null;
        target.tvCallingBalanceTitle = null;
        target.ivCallingZoomOut = null;
        target.ivCallingCancel = null;
        target.tvCallingCancel = null;
        target.ivCallingRefuse = null;
        target.tvCallingRefuse = null;
        target.ivCallingAccept = null;
        target.tvCallingAccept = null;
        target.ivCallingSilence = null;
        target.svgaCalling = null;
        target.svgaCalling2 = null;
        target.tvCallingTip = null;
        target.avCallingCalleeAvatar = null;
        target.tvCallingCalleeNick = null;
        target.avCallingCallerAvatar = null;
        target.tvCallingCallerNick = null;
        target.tvCallingTime = null;
        target.avCallingCenterAvatar = null;
        target.tvCallingCenterNick = null;
        target.udtvCallingAnnouncement = null;
        target.tvCallingIntimateValue = null;
        target.groupCallingComponent = null;
        target.ivCallingLoudSpeaker = null;
        target.imlCalling = null;
        target.ivCallingFinish = null;
        target.stvCalling = null;
        target.groupCallingCancel = null;
        target.groupCallingClickAccept = null;
        target.groupCallingSlideAccept = null;

        // Removing each listener breaks the link from the view to the anonymous listener, and
        // through it to the fragment. These calls assume the constructor completed, since every
        // stored view is dereferenced without a null check.
        zoomOutView.setOnClickListener(null);
        zoomOutView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        refuseView.setOnClickListener(null);
        refuseView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
        silenceView.setOnClickListener(null);
        silenceView = null;
        calleeAvatarView.setOnClickListener(null);
        calleeAvatarView = null;
        callerAvatarView.setOnClickListener(null);
        callerAvatarView = null;
        loudSpeakerView.setOnClickListener(null);
        loudSpeakerView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        faceView.setOnClickListener(null);
        faceView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        // Both slide-refuse views were stored separately, so both must be detached here. Missing
        // either would leave a listener still holding the fragment.
        slideRefuseIconView.setOnClickListener(null);
        slideRefuseIconView = null;
        slideRefuseTextView.setOnClickListener(null);
        slideRefuseTextView = null;
    }
}
