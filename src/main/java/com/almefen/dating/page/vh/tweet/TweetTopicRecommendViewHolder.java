/*
 * Shows recommended topics as tappable tags in a TagFlowLayout. setViewData builds a TagAdapter
 * whose getView creates a styled "#title" TextView for each topic, and registers a select listener
 * that reports the first selected topic through the callback given at construction. Both the
 * adapter and the listener are replaced on every bind. A null or empty list returns before either
 * is replaced, leaving the previous tags and listener in place.
 */
package com.almefen.dating.page.vh.tweet;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.base.bean.TopicRecommendBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TweetTopicRecommendViewHolder extends BaseViewHolder<List<TopicRecommendBean>> {

    private final Callback<TopicRecommendBean> selectCallback;

    public TweetTopicRecommendViewHolder(@NonNull ViewGroup parent, Callback<TopicRecommendBean> selectCallback) {
        super(parent, R.layout.item_tweet_topic_recommend);
        this.selectCallback = selectCallback;
    }

    @BindView(R.id.tfl_tweet_topic_recommend)
    TagFlowLayout tflTweetTopicRecommend;


    @Override
    public void setViewData(List<TopicRecommendBean> topics) {
        super.setViewData(topics);
        if (NullCheckUtils.isNullOrEmpty(topics)) {
            return;
        }
        // Padding and margin sizes are read from resources once per bind and captured by the
        // adapter, not looked up again for each tag.
        final int verticalPadding = (int) getDimension(R.dimen.dp_7);
        final int horizontalPadding = (int) getDimension(R.dimen.dp_11);
        final int margin = (int) getDimension(R.dimen.dp_12);
        tflTweetTopicRecommend.setAdapter(new TagAdapter<TopicRecommendBean>(topics) {
            @Override
            public View getView(FlowLayout parent, int position, TopicRecommendBean topicRecommendBean) {
                // A new TextView is created for every position each time the flow layout asks.
                // Nothing is reused, so all styling must be applied here.
                TextView recommendTv = new TextView(context);
                recommendTv.setText("#" + topicRecommendBean.getTitle());
                recommendTv.setTextColor(getColor(R.color.colorTextSecondary));
                recommendTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_12));
                recommendTv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                // MarginLayoutParams gives every tag a left and top gap of the same margin value.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = margin;
                layoutParams.topMargin = margin;
                recommendTv.setLayoutParams(layoutParams);
                recommendTv.setBackground(getDrawable(R.drawable.bg_solid_white_trans8_radius));
                return recommendTv;
            }
        });
        tflTweetTopicRecommend.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //  只取第一个选中项
                Iterator<Integer> iterator = selectPosSet.iterator();
                // When several positions are selected, the Set's iteration order decides which one
                // counts as first. An empty set produces no callback.
                if (iterator.hasNext()) {
                    int pos = iterator.next();
                    // The bounds check keeps a position reported by the layout from indexing
                    // outside the topics list this listener captured.
                    if (pos >= 0 && pos < topics.size()) {
                        //  回调
                        if (selectCallback != null) {
                            selectCallback.onSuccess(topics.get(pos));
                        }
                    }
                }
            }
        });

    }
}
