/*
 * Connects BaseTweetViewHolder's view fields to the views under an inflated item and routes its
 * taps. The constructor looks up each id under source, checks its type and assigns the matching
 * target field. The seven clickable views also get a debouncing listener that forwards to
 * target.onViewClicked, and they are kept in fields so unbind can detach those listeners. unbind
 * nulls every target field and listener, and throws if the binding has already been cleared.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class BaseTweetViewHolder_ViewBinding implements Unbinder {
    private BaseTweetViewHolder target;
    /**
     * The clickable views are kept only so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View avatarView;
    private View nickView;
    private View moreView;
    private View topicContentView;
    private View giftView;
    private View favorView;
    private View rootView;

    @UiThread
    public BaseTweetViewHolder_ViewBinding(final BaseTweetViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description string if the id is absent, and castView
        // checks that the found view has the expected class before it is assigned.
        view = Utils.findRequiredView(source, R.id.av_tweet_avatar, "field 'avTweetAvatar' and method 'onViewClicked'");
        target.avTweetAvatar = Utils.castView(view, R.id.av_tweet_avatar, "field 'avTweetAvatar'", AvatarView.class);
        avatarView = view;
        // DebouncingOnClickListener suppresses clicks that follow one another too quickly, so a
        // double tap does not, for example, toggle the like twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler only need a typed lookup and are not remembered here.
        target.ivTweetLevel = Utils.findRequiredViewAsType(source, R.id.iv_tweet_level, "field 'ivTweetLevel'", ImageView.class);
        target.tvTweetChecking = Utils.findRequiredViewAsType(source, R.id.tv_tweet_checking, "field 'tvTweetChecking'", TextView.class);
        target.tvTweetUpdate = Utils.findRequiredViewAsType(source, R.id.tv_tweet_update, "field 'tvTweetUpdate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tweet_nick, "field 'tvTweetNick' and method 'onViewClicked'");
        target.tvTweetNick = Utils.castView(view, R.id.tv_tweet_nick, "field 'tvTweetNick'", TextView.class);
        nickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tweet_more, "field 'ivTweetMore' and method 'onViewClicked'");
        target.ivTweetMore = Utils.castView(view, R.id.iv_tweet_more, "field 'ivTweetMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tweet_topic_content, "field 'tvTweetTopicContent' and method 'onViewClicked'");
        target.tvTweetTopicContent = Utils.castView(view, R.id.tv_tweet_topic_content, "field 'tvTweetTopicContent'", TextView.class);
        topicContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTweetContainer = Utils.findRequiredViewAsType(source, R.id.ll_tweet_container, "field 'llTweetContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_tweet_gift, "field 'tvTweetGiftCount' and method 'onViewClicked'");
        target.tvTweetGiftCount = Utils.castView(view, R.id.tv_tweet_gift, "field 'tvTweetGiftCount'", TextView.class);
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTweetCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_tweet_comment, "field 'tvTweetCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tweet_favor, "field 'tvTweetFavorCount' and method 'onViewClicked'");
        target.tvTweetFavorCount = Utils.castView(view, R.id.tv_tweet_favor, "field 'tvTweetFavorCount'", TextView.class);
        favorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The root is clickable too; clicks on the clickable children above go to their own
        // listeners and do not also reach the root's.
        view = Utils.findRequiredView(source, R.id.cl_tweet_root, "field 'clTweetRoot' and method 'onViewClicked'");
        target.clTweetRoot = Utils.castView(view, R.id.cl_tweet_root, "field 'clTweetRoot'", ConstraintLayout.class);
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTweetAge = Utils.findRequiredViewAsType(source, R.id.tv_tweet_age, "field 'tvTweetAge'", TextView.class);
        target.tvTweetPrivate = Utils.findRequiredViewAsType(source, R.id.tv_tweet_private, "field 'tvTweetPrivate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and then nulls the field, so a second unbind hits the null
        // check and throws.
        BaseTweetViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.avTweetAvatar = null;
        target.ivTweetLevel = null;
        target.tvTweetChecking = null;
        target.tvTweetUpdate = null;
        target.tvTweetNick = null;
        target.ivTweetMore = null;
        target.tvTweetTopicContent = null;
        target.llTweetContainer = null;
        target.tvTweetGiftCount = null;
        target.tvTweetCommentCount = null;
        target.tvTweetFavorCount = null;
        target.clTweetRoot = null;
        target.tvTweetAge = null;
        target.tvTweetPrivate = null;

        // Listeners are detached and the references dropped, so the views no longer hold the
        // holder through the forwarding listeners.
        avatarView.setOnClickListener(null);
        avatarView = null;
        nickView.setOnClickListener(null);
        nickView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        topicContentView.setOnClickListener(null);
        topicContentView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        favorView.setOnClickListener(null);
        favorView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
