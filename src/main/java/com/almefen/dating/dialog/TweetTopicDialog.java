/*
 * Popup that lets the user search for a topic, pick a recommended or found one, or create a new
 * one, and reports the result to the listener passed in. init binds a TweetTopicPresenter, sets up
 * the list adapter and a text watcher, then asks for the first recommendation page. The presenter
 * answers through the TopicView callbacks, which rebuild the adapter's rows. Picking a row, or a
 * successful creation, calls the listener and then dismisses. The recommendation rows are cached,
 * so cancelling a search can bring them back without another request.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.base.bean.TopicRecommendBean;
import com.ralnonor.base.bean.TopicSearchBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.TweetTopicAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.presenter.TweetTopicPresenter;
import com.almefen.dating.room.TopicPresenter;
import com.almefen.dating.room.TopicView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字 - 话题
 */
public class TweetTopicDialog extends BasePopupDialog<TopicPresenter> implements TopicView {


    @BindView(R.id.et_topic_search)
    EditText etTopicSearch;

    @BindView(R.id.iv_topic_clear)
    ImageView ivTopicClear;

    @BindView(R.id.tv_topic_cancel_search)
    TextView tvTopicCancelSearch;

    /**
     * Receives the chosen or created topic. A null listener is only logged, and the dialog still
     * dismisses.
     */
    private final OnTopicSelectListener topicSelectListener;

    private TweetTopicAdapter topicAdapter;

    @BindView(R.id.rv_topic_list)
    RecyclerView rvTopicList;

    /**
     * Rows from the last showRecommendTopics call. This stays null until recommendations arrive,
     * so cancelling a search before then does nothing.
     */
    private List<MultiListItemDataWrapper> recommendTopics;

    public TweetTopicDialog(Context context, OnTopicSelectListener topicSelectListener) {
        super(context);
        // The final listener is assigned before onCreateContentView runs, so any code reached
        // while the content is built already sees it.
        this.topicSelectListener = topicSelectListener;
        onCreateContentView();
    }

    /**
     * Presenter callback after a topic is created. It forwards the name and id the presenter
     * supplies, then closes the dialog whether or not a listener exists.
     */
    @Override
    public void onTopicCreated(String topic, int topicId) {
        if (null != topicSelectListener) {
            topicSelectListener.onTopicSelected(topic, topicId);
        } else {
            Logger.wtf("TweetTopicDialog->topicCreateSuccess", "onTopicSelectListener is null");
        }
        dismiss();
    }

    @Override
    public void showRecommendTopics(List<TopicRecommendBean> recommendBeans) {
        // Every recommendation goes into one wrapper of type TWEET_TOPIC_RECOMMEND, not one row
        // per bean. A null or empty input gives an empty list, which clears the list on screen.
        List<MultiListItemDataWrapper> dataList = new ArrayList<>();
        if (!NullCheckUtils.isNullOrEmpty(recommendBeans)) {
            dataList.add(new MultiListItemDataWrapper(ViewHolderDictionary.TWEET_TOPIC_RECOMMEND, recommendBeans));
        }
        topicAdapter.refreshData(dataList);
        // The same list object that was shown is cached, so tv_topic_cancel_search can restore it
        // later.
        this.recommendTopics = dataList;
        tvTopicCancelSearch.setVisibility(View.GONE);
    }

    /**
     * The order matters here. The presenter is bound before the listeners that use it, and the
     * recommendation request (page 0, 12 items) runs last, after the adapter exists to receive it.
     */
    @Override
    protected void init() {
        setKeyboardAdaptive(true);
        //键盘弹出时的适配模式标志
        setKeyboardAdaptionMode(etTopicSearch, 786432);
        // This must come before the listeners below and the final load call, because they all go
        // through the presenter field.
        bindPresenter(new TweetTopicPresenter(this));
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvTopicList.setLayoutManager(linearLayoutManager);
        topicAdapter = new TweetTopicAdapter(context, rvTopicList);
        rvTopicList.setAdapter(topicAdapter);
        // The create row submits whatever the search box holds when it is tapped, not text stored
        // in the row.
        topicAdapter.setOnCreateListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建话题
                presenter.submitTopic(etTopicSearch.getText().toString());
            }
        });
        // Selecting a found or recommended topic forwards that bean's title and id, then
        // dismisses.
        topicAdapter.setSelectCallback(new Callback<TopicRecommendBean>() {
            @Override
            public void onSuccess(TopicRecommendBean bean) {
                //选择话题
                if (null != topicSelectListener) {
                    topicSelectListener.onTopicSelected(bean.getTitle(), bean.getTopicId());//选择话题
                } else {
                    Logger.wtf("TweetTopicDialog->onSuccess", "onTopicSelectListener is null");
                }
                dismiss();
            }
        });

        // Only afterTextChanged does any work; the other two callbacks are empty.
        etTopicSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text only hides the clear icon. It does not search and does not restore
                // the recommendations, so the last search results stay on screen until
                // tv_topic_cancel_search is tapped.
                if (NullCheckUtils.isNullOrEmpty(editable.toString())) {
                    if (ivTopicClear.getVisibility() == View.VISIBLE) {
                        ivTopicClear.setVisibility(View.GONE);
                    }
                } else {
                    if (ivTopicClear.getVisibility() != View.VISIBLE) {
                        ivTopicClear.setVisibility(View.VISIBLE);
                    }

                    // Every non-empty edit starts a search. For example, typing "abc" one key at a
                    // time sends three searches, for "a", "ab" and "abc".
                    if (null != presenter) {
                        presenter.searchTopics(editable.toString());
                    }
                }
            }
        });

        //推荐话题：第0页，12条
        presenter.loadRecommendTopicList(0, 12);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_tweet_topic;
    }


    /**
     * Butter Knife routes all five ids here. The root and cancel views close the dialog, and the
     * clear icon empties the text, which hides the icon through the watcher.
     */
    @OnClick({R.id.cl_topic_root, R.id.iv_topic_clear, R.id.tv_topic_cancel, R.id.tv_topic_cancel_search, R.id.view_topic_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_topic_root:
            case R.id.tv_topic_cancel:
                dismiss();
                break;
            case R.id.iv_topic_clear:
                etTopicSearch.setText("");
                break;
            case R.id.tv_topic_cancel_search:
                // The cached rows are restored first. Clearing the text afterwards hits the
                // watcher's empty branch, which does not search, so the restored list stays.
                if (null != recommendTopics) {
                    topicAdapter.refreshData(recommendTopics);
                    tvTopicCancelSearch.setVisibility(View.GONE);
                    etTopicSearch.setText("");
                }
                break;
        }
    }

    /**
     * The search result is rebuilt from scratch. For example, a new topic plus two matches gives
     * four rows: the create row, a title row with null data, and two match rows. No new topic and
     * no matches gives an empty list.
     */
    @Override
    public void showTopicSearch(TopicSearchBean topicSearchBean) {
        List<MultiListItemDataWrapper> dataList = new ArrayList<>();
        if (topicSearchBean.getIsNew()) {
            //当前搜索的话题是新的，需要创建
            dataList.add(new MultiListItemDataWrapper(ViewHolderDictionary.TWEET_TOPIC_NEW, etTopicSearch.getText().toString()));
        }
        if (!NullCheckUtils.isNullOrEmpty(topicSearchBean.getTopics())) {
            //当前搜索的话题全网有结果
            dataList.add(new MultiListItemDataWrapper(ViewHolderDictionary.TWEET_TOPIC_TITLE, null));
            for (TopicRecommendBean topicRecommendBean : topicSearchBean.getTopics()) {
                dataList.add(new MultiListItemDataWrapper(ViewHolderDictionary.TWEET_TOPIC_SEARCH_RECOMMEND, topicRecommendBean));
            }
        }
        topicAdapter.refreshData(dataList);
        // Shown after every search. Only a cancel click or showRecommendTopics hides it again.
        tvTopicCancelSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the caller to receive the topic's text and id.
     */
    public interface OnTopicSelectListener {
        void onTopicSelected(String topic, int topicId);
    }
}
