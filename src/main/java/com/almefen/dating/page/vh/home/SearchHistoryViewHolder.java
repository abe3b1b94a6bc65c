/*
 * Renders saved search keywords as wrapping tags, with an icon for clearing the history.
 * setViewData gives the TagFlowLayout an adapter that builds one styled TextView per keyword
 * through createTagView. It also sets a tag listener that passes the tapped keyword to
 * SearchResultClickListener.onKeywordClick. A tap on the icon asks the same listener to clear the
 * history.
 */
package com.almefen.dating.page.vh.home;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.home.SearchResultAdapter.SearchResultClickListener;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.search.SearchHistoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryViewHolder extends BaseViewHolder<SearchHistoryBean> {

    @BindView(R.id.tv_search_history_title)
    TextView tvSearchHistoryTitle;
    @BindView(R.id.tfl_search_history)
    TagFlowLayout tflSearchHistory;

    /**
     * These pixel sizes are read once per holder and reused for every tag that holder creates.
     */
    private int paddingHorizontal = (int) getDimension(R.dimen.dp_12_5);
    private int paddingVertical = (int) getDimension(R.dimen.dp_6_5);
    private int marginBottom = (int) getDimension(R.dimen.dp_12);
    private int marginRight = (int) getDimension(R.dimen.dp_16);
    private SearchResultClickListener listener;

    public SearchHistoryViewHolder(@NonNull ViewGroup parent, SearchResultClickListener listener) {
        super(parent, R.layout.item_search_history);
        this.listener = listener;
    }

    /**
     * Builds one tag view: padded, centred secondary-colour text on the given background, with
     * right and bottom margins that set the gaps between tags in the flow.
     */
    private TextView createTagView(String text) {
        TextView tvTag = new TextView(context);
        tvTag.setText(text);
        tvTag.setBackground(getDrawable(R.drawable.bg_solid_white_trans10_radius));
        tvTag.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        tvTag.setGravity(Gravity.CENTER);
        tvTag.setTextColor(getColor(R.color.colorTextSecondary));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_12));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only right and bottom margins are set, so the gaps fall between and below tags and not
        // before the first column or above the top row.
        layoutParams.setMargins(0, 0, marginRight, marginBottom);
        tvTag.setLayoutParams(layoutParams);
        return tvTag;
    }

    @Override
    public void setViewData(SearchHistoryBean data) {
        super.setViewData(data);
        // A null bean or empty keyword list returns before any adapter is set, so the flow keeps
        // its previous tags.
        if (dataIsNull() || NullCheckUtils.isNullOrEmpty(data.getKeyList())) return;
        // A new TagAdapter is installed on every bind, and TagFlowLayout builds its child views
        // from it by calling getView once per keyword.
        tflSearchHistory.setAdapter(new TagAdapter<String>(data.getKeyList()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return createTagView(s);
            }
        });

        tflSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position is checked against the keyword list before indexing. For example,
                // with three keywords only positions 0 to 2 reach the listener.
                if (listener != null) {
                    if (!NullCheckUtils.isNullOrEmpty(data.getKeyList())
                            && position >= 0 && position < data.getKeyList().size()) {
                        listener.onKeywordClick(data.getKeyList().get(position));
                    }
                }
                // Returning true reports the tap as handled whether or not a listener was
                // notified.
                return true;
            }
        });
    }

    @OnClick(R.id.iv_search_history)
    public void onViewClicked() {
        if (listener != null) {
            listener.onClearHistory();
        }
    }
}
