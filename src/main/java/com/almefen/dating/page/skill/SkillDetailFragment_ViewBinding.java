/*
 * Attaches SkillDetailFragment's view fields and click handling to an inflated layout, and undoes
 * both on unbind. The constructor looks up each id, stores typed views into the fragment's fields,
 * and gives each of the nine clickable views a DebouncingOnClickListener that forwards to
 * onViewClicked. Those clickable views are also kept in fields here so that unbind can remove
 * their listeners. unbind may run only once after construction.
 */
package com.almefen.dating.page.skill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

/**
 * Extends the base list binding, whose constructor and unbind handle the fields shared with the
 * list base class.
 */
public class SkillDetailFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already released.
     */
    private SkillDetailFragment target;

    /**
     * Clickable views kept only so unbind can detach their listeners. The take-order, order icon
     * and both chat views have no field in the fragment.
     */
    private View avatarView;

    private View nickView;

    private View chatIconView;

    private View followIconView;

    private View followTextView;

    private View editView;

    private View orderIconView;

    private View chatTextView;

    private View takeOrderView;

    @UiThread
    public SkillDetailFragment_ViewBinding(final SkillDetailFragment target, View source) {
        // The base binding runs first, so base-class views are bound before the ones here.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and its description
        // string names the field and method in that error. castView then checks that the view is
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_skill_detail_avatar, "field 'ivSkillDetailAvatar' and method 'onViewClicked'");
        target.ivSkillDetailAvatar = Utils.castView(view, R.id.iv_skill_detail_avatar, "field 'ivSkillDetailAvatar'", ImageView.class);
        avatarView = view;
        // Each listener forwards to the same onViewClicked, which tells the views apart by id. The
        // debouncing base drops a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.ivSkillDetailStatus = Utils.findRequiredViewAsType(source, R.id.iv_skill_detail_status, "field 'ivSkillDetailStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_skill_detail_nick, "field 'tvSkillDetailNick' and method 'onViewClicked'");
        target.tvSkillDetailNick = Utils.castView(view, R.id.tv_skill_detail_nick, "field 'tvSkillDetailNick'", TextView.class);
        nickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSkillDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_skill_detail_time, "field 'tvSkillDetailTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_skill_detail_follow, "field 'ivSkillDetailFollow' and method 'onViewClicked'");
        target.ivSkillDetailFollow = Utils.castView(view, R.id.iv_skill_detail_follow, "field 'ivSkillDetailFollow'", ImageView.class);
        followIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skill_detail_follow, "field 'tvSkillDetailFollow' and method 'onViewClicked'");
        target.tvSkillDetailFollow = Utils.castView(view, R.id.tv_skill_detail_follow, "field 'tvSkillDetailFollow'", TextView.class);
        followTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Group is bound like any view; the fragment toggles its visibility to show or hide
        // the buttons it groups.
        target.groupSkillDetailBtns = Utils.findRequiredViewAsType(source, R.id.group_skill_detail_btns, "field 'groupSkillDetailBtns'", Group.class);
        view = Utils.findRequiredView(source, R.id.tv_skill_detail_edit, "field 'tvSkillDetailEdit' and method 'onViewClicked'");
        target.tvSkillDetailEdit = Utils.castView(view, R.id.tv_skill_detail_edit, "field 'tvSkillDetailEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views take clicks only, so they are stored here but not in the fragment.
        view = Utils.findRequiredView(source, R.id.stv_skill_detail_take_order, "method 'onViewClicked'");
        takeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_skill_detail_order_icon, "method 'onViewClicked'");
        orderIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_skill_detail_chat, "method 'onViewClicked'");
        chatIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skill_detail_chat, "method 'onViewClicked'");
        chatTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local so this.target can be cleared before the fragment's fields
        // are.
        SkillDetailFragment target = this.target;
        if (target == null) {
            // A second unbind call fails here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Dropping the references lets the views be released while the fragment itself stays
        // alive.
        target.ivSkillDetailAvatar = null;
        target.ivSkillDetailStatus = null;
        target.tvSkillDetailNick = null;
        target.tvSkillDetailTime = null;
        target.ivSkillDetailFollow = null;
        target.tvSkillDetailFollow = null;
        target.groupSkillDetailBtns = null;
        target.tvSkillDetailEdit = null;

        // Listeners are removed as well as nulled. Each listener holds the fragment, so leaving
        // them attached would keep it reachable from the views.
        avatarView.setOnClickListener(null);
        avatarView = null;
        nickView.setOnClickListener(null);
        nickView = null;
        followIconView.setOnClickListener(null);
        followIconView = null;
        followTextView.setOnClickListener(null);
        followTextView = null;
        editView.setOnClickListener(null);
        editView = null;
        takeOrderView.setOnClickListener(null);
        takeOrderView = null;
        orderIconView.setOnClickListener(null);
        orderIconView = null;
        chatIconView.setOnClickListener(null);
        chatIconView = null;
        chatTextView.setOnClickListener(null);
        chatTextView = null;

        // The base unbind runs last, clearing the fields the base class bound.
        super.unbind();
    }
}
