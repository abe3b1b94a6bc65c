/*
 * Connects TweetPublishFragment to its layout: it looks up each required view by id, stores it in
 * the fragment's fields, and routes clicks on six views to onViewClicked. Each click listener is a
 * DebouncingOnClickListener, and unbind undoes all of this exactly once.
 */
package com.almefen.dating.page.tweet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class TweetPublishFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TweetPublishFragment target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View tvPublishTopicView;

  private View tvPublishCommitView;

  private View ivPublishTopicDeleteView;

  private View ivPublishVideoView;

  private View ivPublishPhotosView;

  private View ivPublishAudioView;

  @UiThread
  public TweetPublishFragment_ViewBinding(final TweetPublishFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, so a layout mismatch fails here at bind time.
    target.bcPublish = Utils.findRequiredViewAsType(source, R.id.bc_publish, "field 'bcPublish'", BreadCrumb.class);
    target.etPublishContent = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'etPublishContent'", EditText.class);
    // Views that are both fields and click targets are looked up once, then cast, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_publish_topic, "field 'tvPublishTopic' and method 'onViewClicked'");
    target.tvPublishTopic = Utils.castView(view, R.id.tv_publish_topic, "field 'tvPublishTopic'", TextView.class);
    tvPublishTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPublishWordsLimited = Utils.findRequiredViewAsType(source, R.id.tv_publish_words_limited, "field 'tvPublishWordsLimited'", TextView.class);
    target.llPublishContainer = Utils.findRequiredViewAsType(source, R.id.ll_publish_container, "field 'llPublishContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_commit, "field 'tvPublishCommit' and method 'onViewClicked'");
    target.tvPublishCommit = Utils.castView(view, R.id.tv_publish_commit, "field 'tvPublishCommit'", TextView.class);
    tvPublishCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupPublishType = Utils.findRequiredViewAsType(source, R.id.group_publish_type, "field 'groupPublishType'", Group.class);
    target.viewPublishTopicBg = Utils.findRequiredView(source, R.id.view_publish_topic_bg, "field 'viewPublishTopicBg'");
    view = Utils.findRequiredView(source, R.id.iv_publish_topic_delete, "field 'ivPublishTopicDelete' and method 'onViewClicked'");
    target.ivPublishTopicDelete = Utils.castView(view, R.id.iv_publish_topic_delete, "field 'ivPublishTopicDelete'", ImageView.class);
    ivPublishTopicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The video, photos and audio buttons have no field in the fragment; they are bound only to
    // route clicks.
    view = Utils.findRequiredView(source, R.id.iv_publish_video, "method 'onViewClicked'");
    ivPublishVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_photos, "method 'onViewClicked'");
    ivPublishPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_audio, "method 'onViewClicked'");
    ivPublishAudioView = view;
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
    TweetPublishFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views after unbinding, then removes every
    // listener so no click reaches the fragment.
    target.bcPublish = null;
    target.etPublishContent = null;
    target.tvPublishTopic = null;
    target.tvPublishWordsLimited = null;
    target.llPublishContainer = null;
    target.tvPublishCommit = null;
    target.groupPublishType = null;
    target.viewPublishTopicBg = null;
    target.ivPublishTopicDelete = null;

    tvPublishTopicView.setOnClickListener(null);
    tvPublishTopicView = null;
    tvPublishCommitView.setOnClickListener(null);
    tvPublishCommitView = null;
    ivPublishTopicDeleteView.setOnClickListener(null);
    ivPublishTopicDeleteView = null;
    ivPublishVideoView.setOnClickListener(null);
    ivPublishVideoView = null;
    ivPublishPhotosView.setOnClickListener(null);
    ivPublishPhotosView = null;
    ivPublishAudioView.setOnClickListener(null);
    ivPublishAudioView = null;
  }
}
