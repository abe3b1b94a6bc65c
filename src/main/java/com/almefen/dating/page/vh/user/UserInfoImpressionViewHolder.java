/*
 * Shows up to four impression tags from a user's comment data as coloured chips in a
 * TagFlowLayout. setViewData trims the tag list and installs an adapter that builds each chip
 * through createTagView, whose position argument indexes the background array. Tapping any chip or
 * the root view opens the impression screen for the bound user id.
 */
package com.almefen.dating.page.vh.user;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.UserInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class UserInfoImpressionViewHolder extends BaseViewHolder<UserInfoBean> {

  @BindView(R.id.tv_user_info_impression_all)
  TextView tvUserInfoImpressionAll;

  @BindView(R.id.tfl_user_info_impression)
  TagFlowLayout tflUserInfoImpression;

  /**
   * Field initializers run once per holder, after the base constructor returns, so every chip
   * reuses these pixel sizes.
   */
  private final int tagMargin = (int) getDimension(R.dimen.dp_10);
  private final int tagPaddingVertical = (int) getDimension(R.dimen.dp_4_5);
  private final int tagPaddingHorizontal = (int) getDimension(R.dimen.dp_10);

  /**
   * Indexed by tag position; its four entries match the cap on tags in setViewData, so indexes 0
   * to 3 stay in range.
   */
  private final int[] tagBackgrounds = {
      R.drawable.bg_impression_tag_blue,
      R.drawable.bg_impression_tag_purple,
      R.drawable.bg_impression_tag_pink,
      R.drawable.bg_impression_tag_yellow,
  };

  public UserInfoImpressionViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.item_user_information_impression);
  }

  @Override
  public void setViewData(UserInfoBean data) {
    super.setViewData(data);
    if (dataIsNull()) return;

    // With no comment or an empty tag list, the method returns before touching the flow layout's
    // adapter or listener.
    if (data.getComment() == null || NullCheckUtils.isNullOrEmpty(data.getComment().getTags())) {
      return;
    }

    // at most four tags, one per background
    List<String> tags = data.getComment()
        .getTags()
        .subList(0, Math.min(4, data.getComment().getTags().size()));

    // Example: six tags give subList(0, 4), so tags 0 to 3 get the blue, purple, pink and yellow
    // backgrounds in that order; two tags show only blue and purple. subList is a view of the
    // comment's own list.
    tflUserInfoImpression.setAdapter(new TagAdapter<String>(tags) {

      @Override
      public View getView(FlowLayout parent, int position, String s) {
        return createTagView(position, s);
      }
    });

    tflUserInfoImpression.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        // getData() is read at click time, so the id comes from the data bound most recently.
        Jumper.openUserImpressionActivity(context, getData().getUserId());
        return true;
      }
    });
  }

  private TextView createTagView(int index, String text) {
    TextView textView = new TextView(context);
    ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(
        ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
    mlp.rightMargin = tagMargin;
    textView.setLayoutParams(mlp);
    textView.setText(text);
    textView.setBackground(getDrawable(tagBackgrounds[index]));
    textView.setTextColor(getColor(R.color.whiteTrans80));
    // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX and is not
    // scaled a second time.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_12));
    textView.setGravity(Gravity.CENTER);
    textView.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal,
        tagPaddingVertical);
    return textView;
  }

  /**
   * Bound to the root view, so a tap outside the chips opens the same screen as a tap on a chip.
   */
  @OnClick(R.id.cl_user_info_impression_root)
  public void onViewClicked() {
    Jumper.openUserImpressionActivity(context, getData().getUserId());
  }
}
