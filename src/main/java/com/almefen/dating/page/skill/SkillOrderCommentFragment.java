/*
 * Lets a user rate an order with one to five stars, pick tags and write text, then submits all of
 * them through the presenter. initParams reads the order id and certify id from the arguments, and
 * init binds the presenter and requests tags only when both are valid. The presenter answers with
 * showOrderLabels, which fills the tag flow layout and tracks the selected positions, and later
 * with showOrderCommentSubmitted. onViewClicked maps each star to setScore and the commit button
 * to a submit that combines the score, the tag ids from getSelectedTagIds and the typed text.
 */
package com.almefen.dating.page.skill;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.base.bean.LabelItemBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.SkillOrderDetailRefreshEvent;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.contract.skill.OrderDetailPresenter;
import com.almefen.dating.contract.skill.OrderDetailView;
import com.almefen.dating.util.OldLogHelper;
import com.quararen.ut.ScreenUtils2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Order comment page: star score 1–5, optional tags and free text. The submit result arrives
 * through showOrderCommentSubmitted, which posts a refresh event and closes the page.
 */
public class SkillOrderCommentFragment extends BaseFragment<OrderDetailPresenter> implements OrderDetailView {

    @BindView(R.id.iv_order_comment_score1)
    ImageView ivOrderCommentScore1;
    @BindView(R.id.iv_order_comment_score2)
    ImageView ivOrderCommentScore2;
    @BindView(R.id.iv_order_comment_score3)
    ImageView ivOrderCommentScore3;
    @BindView(R.id.iv_order_comment_score4)
    ImageView ivOrderCommentScore4;
    @BindView(R.id.iv_order_comment_score5)
    ImageView ivOrderCommentScore5;
    @BindView(R.id.tv_order_comment_score_tip)
    TextView tvOrderCommentScoreTip;
    @BindView(R.id.tfl_order_comment)
    TagFlowLayout tflOrderComment;
    @BindView(R.id.et_order_comment_comment)
    EditText etOrderCommentComment;

    /**
     * Set by showOrderLabels; the selected tag positions index into this list.
     */
    private List<LabelItemBean> labels;
    /**
     * Built on the first setScore call, in the same left-to-right order as the star views.
     */
    private List<ImageView> scoreStars;
    /**
     * Stays 5 until a star is tapped, so a page where no star is touched submits the top score.
     */
    private int score = 5; // 评分,提交给后台
    /**
     * Holds positions within labels as reported by the tag layout, not tag ids; it stays null
     * until the first selection change.
     */
    private Set<Integer> selectedTags;

    private String orderId;
    /**
     * Must be positive for init to bind the presenter; it is passed to requestOrderLabels.
     */
    private int certifyId;

    /**
     * Star positions run from 0 to 4; the submitted score is the position plus one.
     */
    private final static int COMMENT_SCORE_0 = 0;//非常差
    private final static int COMMENT_SCORE_1 = 1;//差
    private final static int COMMENT_SCORE_2 = 2;//一般
    private final static int COMMENT_SCORE_3 = 3;//满意
    private final static int COMMENT_SCORE_4 = 4;//非常满意

    /**
     * 点星星并且设置评分,点到的星星及其之前的星星变黄,之后的变灰
     *
     * @param pos 星星所在位置
     */
    private void setScore(int pos) {
        if (scoreStars == null) {
            scoreStars = new ArrayList<>();
            scoreStars.add(ivOrderCommentScore1);
            scoreStars.add(ivOrderCommentScore2);
            scoreStars.add(ivOrderCommentScore3);
            scoreStars.add(ivOrderCommentScore4);
            scoreStars.add(ivOrderCommentScore5);
        }
        // Tapping the third star gives pos 2 and score 3, turns stars 0 to 2 yellow and stars 3 to
        // 4 grey, and shows "一般吧" as the tip.
        score = pos + 1;
        for (int i = 0; i < scoreStars.size(); i++) {
            if (i <= pos) {
                setStarYellow(scoreStars.get(i));
            } else {
                setStarGrey(scoreStars.get(i));
            }
        }
        String scoreTip;
        switch (pos) {
            case COMMENT_SCORE_0:
                scoreTip = "非常差";
                break;
            case COMMENT_SCORE_1:
                scoreTip = "差";
                break;
            case COMMENT_SCORE_2:
                scoreTip = "一般吧";
                break;
            case COMMENT_SCORE_3:
                scoreTip = "满意";
                break;
            case COMMENT_SCORE_4:
                scoreTip = "非常满意";
                break;
            // Reached only for a pos outside 0 to 4, which onViewClicked never passes; the tip is
            // then blanked while score is still set to pos plus one.
            default:
                OldLogHelper.logAttention(SkillOrderCommentFragment.class.getName() + " 意料之外的情况 pos = " + pos);
                scoreTip = "";
                break;
        }
        tvOrderCommentScoreTip.setText(scoreTip);
    }

    private void setStarGrey(ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_score_star_grey);
    }

    private void setStarYellow(ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_score_star_yellow);
    }

    /**
     * 获取所有选定标签的id
     */
    private List<Integer> getSelectedTagIds() {
        List<Integer> tagIds = new ArrayList<>();
        // Returns an empty list when nothing is selected or the labels have not arrived, so the
        // submit call never receives null.
        if (NullCheckUtils.isNullOrEmpty(selectedTags) || NullCheckUtils.isNullOrEmpty(labels)) {
            return tagIds;
        }
        // Each selected position is mapped to its label's tagId: positions {0, 2} over labels with
        // ids 11, 12 and 15 give [11, 15], in the set's iteration order.
        for (Integer selected : selectedTags) {
            tagIds.add((int) labels.get(selected).tagId);
        }
        return tagIds;
    }

    @Override
    public void showOrderCommentSubmitted(OrderDetailBean orderBean) {
        // The refresh event carries the order bean passed in by the presenter, and it is posted
        // before the activity closes.
        EventBus.getDefault().post(new SkillOrderDetailRefreshEvent(orderBean));
        toast("提交成功");
        activity.finish();
    }

    @Override
    public void showOrderLabels(List<LabelItemBean> labels) {
        this.labels = labels;
        // The dimensions are read once here and captured by the adapter, which builds one TextView
        // for each label.
        final int padding = (int) getDim(R.dimen.dp_6);
        final int margin = (int) getDim(R.dimen.dp_12);
        // The width splits the screen width, less dp_68, into four: on a 1080 px screen where
        // dp_68 is 204 px, each tag is 219 px wide before its right margin is added.
        final int width = (int) ((ScreenUtils2.getScreenWidth(activity) - getDim(R.dimen.dp_68)) / 4F);
        tflOrderComment.setAdapter(new TagAdapter<LabelItemBean>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, LabelItemBean label) {
                TextView textView = new TextView(activity);
                textView.setText(label.name);
                textView.setTextColor(getColorStateList(R.color.color_home_filter));
                textView.setBackground(getDrawable(R.drawable.selector_home_filter));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_13));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, padding, 0, padding);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = margin;
                lp.bottomMargin = margin;
                textView.setLayoutParams(lp);
                return textView;
            }
        });
        tflOrderComment.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The layout hands over its full current set of selected positions on each change,
                // so the field is replaced rather than updated.
                selectedTags = selectPosSet;
            }
        });
    }

    @OnClick({R.id.iv_order_comment_score1, R.id.iv_order_comment_score2, R.id.iv_order_comment_score3,
            R.id.iv_order_comment_score4, R.id.iv_order_comment_score5, R.id.tv_order_comment_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_comment_score1:
                setScore(COMMENT_SCORE_0);
                break;
            case R.id.iv_order_comment_score2:
                setScore(COMMENT_SCORE_1);
                break;
            case R.id.iv_order_comment_score3:
                setScore(COMMENT_SCORE_2);
                break;
            case R.id.iv_order_comment_score4:
                setScore(COMMENT_SCORE_3);
                break;
            case R.id.iv_order_comment_score5:
                setScore(COMMENT_SCORE_4);
                break;
            case R.id.tv_order_comment_commit:
                // Commit checks mPresenter first, because init binds a presenter only when the
                // arguments pass validation.
                if (mPresenter == null) {
                    toast("数据异常");
                    break;
                }
                // The score, tag ids and text are read at the moment of the tap, so the latest
                // star and tag choices are the ones sent.
                mPresenter.submitOrderComment(orderId, score, getSelectedTagIds(), etOrderCommentComment.getText().toString());
                break;
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_skill_order_comment;
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        // Without arguments both fields keep their defaults, null and 0, and init then rejects
        // them.
        if (getArguments() == null) {
            return;
        }
        // Callers of newInstance must put these exact keys in the bundle, because newInstance
        // passes the bundle through unchanged.
        orderId = getArguments().getString("orderId");
        certifyId = getArguments().getInt("certifyId");
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Invalid data only shows a toast and writes a log entry; the page stays open without a
        // bound presenter or any tags.
        if (NullCheckUtils.isNullOrEmpty(orderId) || certifyId <= 0) {
            toast("数据异常");
            Logger.wtf("SkillOrderCommentFragment->init", "orderId or certifyId is unexpected.orderId = " + orderId + " certifyId = " + certifyId);
        } else {
            bindPresenter(new SkillOrderCommentPresenter(this));
            mPresenter.requestOrderLabels(certifyId);

            // The cursor shows only while the comment box has focus; the null check covers a
            // callback that arrives after the bound field has been cleared.
            etOrderCommentComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (etOrderCommentComment == null) {
                        return;
                    }
                    if (hasFocus) {
                        etOrderCommentComment.setCursorVisible(true);
                    } else {
                        etOrderCommentComment.setCursorVisible(false);
                    }
                }
            });
        }
    }

    public static SkillOrderCommentFragment newInstance(Bundle args) {
        SkillOrderCommentFragment fragment = new SkillOrderCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
