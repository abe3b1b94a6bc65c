/*
 * Fills the six view fields of HomeCardViewHolder and gives five of them a debounced click
 * listener that forwards to onViewClicked. The clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners after it has cleared the holder's fields. The
 * constructor runs once per holder; unbind may run only once afterwards.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.GenderAndAgeView;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.RadiusImageView;

public class HomeCardViewHolder_ViewBinding implements Unbinder {
    private HomeCardViewHolder target;

    /**
     * Kept here so unbind can still reach these views after it has nulled the holder's fields.
     */
    private View avatarClickView;
    private View nickClickView;
    private View genderAgeClickView;
    private View statusClickView;
    private View mottoClickView;

    @UiThread
    public HomeCardViewHolder_ViewBinding(HomeCardViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; its message names both the field and the
        // click method that need this view.
        view = Utils.findRequiredView(source, R.id.riv_home_card_avatar, "field 'rivHomeCardAvatar' and method 'onViewClicked'");
        // castView checks that the found view has the declared type before the field is assigned.
        target.rivHomeCardAvatar = Utils.castView(view, R.id.riv_home_card_avatar, "field 'rivHomeCardAvatar'", RadiusImageView.class);
        avatarClickView = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap
        // opens the profile only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This refers to the captured constructor parameter, not the field, so it stays
                // non-null even after unbind clears this.target.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_card_nick, "field 'tvHomeCardNick' and method 'onViewClicked'");
        target.tvHomeCardNick = Utils.castView(view, R.id.tv_home_card_nick, "field 'tvHomeCardNick'", TextView.class);
        nickClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The gender/age view follows the same lookup, cast and listener pattern as the avatar and
        // nickname.
        view = Utils.findRequiredView(source, R.id.gav_home_card, "field 'gavHomeCard' and method 'onViewClicked'");
        target.gavHomeCard = Utils.castView(view, R.id.gav_home_card, "field 'gavHomeCard'", GenderAndAgeView.class);
        genderAgeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_card_status, "field 'tvHomeCardStatus' and method 'onViewClicked'");
        target.tvHomeCardStatus = Utils.castView(view, R.id.tv_home_card_status, "field 'tvHomeCardStatus'", TextView.class);
        statusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_card_motto, "field 'tvHomeCardMotto' and method 'onViewClicked'");
        target.tvHomeCardMotto = Utils.castView(view, R.id.tv_home_card_motto, "field 'tvHomeCardMotto'", TextView.class);
        mottoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The audio bubble is bound as a field only, with no click listener.
        target.abvHomeCard = Utils.findRequiredViewAsType(source, R.id.abv_home_card, "field 'abvHomeCard'", AudioBubbleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCardViewHolder target = this.target;
        // Calling unbind twice throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's view references so it no longer holds views from this layout.
        target.rivHomeCardAvatar = null;
        target.tvHomeCardNick = null;
        target.gavHomeCard = null;
        target.tvHomeCardStatus = null;
        target.tvHomeCardMotto = null;
        target.abvHomeCard = null;

        // Detaching each listener removes the views' references to the holder through the
        // anonymous listener classes.
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        nickClickView.setOnClickListener(null);
        nickClickView = null;
        genderAgeClickView.setOnClickListener(null);
        genderAgeClickView = null;
        statusClickView.setOnClickListener(null);
        statusClickView = null;
        mottoClickView.setOnClickListener(null);
        mottoClickView = null;
    }
}
