/*
 * Binds a GuardianMsgDialog to its inflated layout: the constructor looks up each required view,
 * stores it in the dialog's fields and attaches click handlers that forward to onViewClicked, and
 * unbind later drops those references and handlers. Views that carry a click handler are also kept
 * here, because unbind needs them to remove the listener after the dialog's own fields are
 * cleared.
 */
package com.almefen.dating.dialog.guardian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class GuardianMsgDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private GuardianMsgDialog target;
    private View avatarAngelView;
    private View msgBtnView;
    private View ruleView;

    @UiThread
    public GuardianMsgDialog_ViewBinding(GuardianMsgDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception whose message includes this description if the
        // layout lacks the id.
        view = Utils.findRequiredView(source, R.id.iv_guardian_avatar_angel, "field 'ivGuardianAvatarAngel' and method 'onViewClicked'");
        target.ivGuardianAvatarAngel = Utils.castView(view, R.id.iv_guardian_avatar_angel, "field 'ivGuardianAvatarAngel'", ImageView.class);
        avatarAngelView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not open two screens or dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivGuardianAvatarUser = Utils.findRequiredViewAsType(source, R.id.iv_guardian_avatar_user, "field 'ivGuardianAvatarUser'", ImageView.class);
        target.tvGuardianMsgValue = Utils.findRequiredViewAsType(source, R.id.tv_guardian_msg_value, "field 'tvGuardianMsgValue'", TextView.class);
        target.tvGuardianMsg = Utils.findRequiredViewAsType(source, R.id.tv_guardian_msg, "field 'tvGuardianMsg'", TextView.class);
        target.tvGuardianPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.tv_guardian_privilege_title, "field 'tvGuardianPrivilegeTitle'", TextView.class);
        target.llGuardianPrivilegeList = Utils.findRequiredViewAsType(source, R.id.ll_guardian_privilege_list, "field 'llGuardianPrivilegeList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_guardian_msg_btn, "field 'tvGuardianMsgBtn' and method 'onViewClicked'");
        target.tvGuardianMsgBtn = Utils.castView(view, R.id.tv_guardian_msg_btn, "field 'tvGuardianMsgBtn'", TextView.class);
        msgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The rule link has no field; it is looked up only to attach the click handler and is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.view_guardian_rule, "method 'onViewClicked'");
        ruleView = view;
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
        GuardianMsgDialog target = this.target;
        // A second unbind call is rejected rather than clearing already-null state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above catches any later call.
        this.target = null;

        target.ivGuardianAvatarAngel = null;
        target.ivGuardianAvatarUser = null;
        target.tvGuardianMsgValue = null;
        target.tvGuardianMsg = null;
        target.tvGuardianPrivilegeTitle = null;
        target.llGuardianPrivilegeList = null;
        target.tvGuardianMsgBtn = null;

        // Removing the listeners releases the anonymous handlers, which hold the dialog.
        avatarAngelView.setOnClickListener(null);
        avatarAngelView = null;
        msgBtnView.setOnClickListener(null);
        msgBtnView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
