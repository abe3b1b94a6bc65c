/*
 * Shows a list of skill tags as chips in a flow layout, each chip reading the tag's name, a space
 * and its count. setViewData reads the chip paddings and margin once and hands them, together with
 * the list, to a TagAdapter. The adapter's getView then builds one styled TextView per tag
 * whenever the flow layout asks for it.
 */
package com.almefen.dating.page.vh.certify;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.skill.SkillTagBean;
import com.almefen.dating.util.OldLogHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SkillCommentTagViewHolder extends BaseViewHolder<List<SkillTagBean>> {

    @BindView(R.id.tfl_skill_detail_tag)
    TagFlowLayout tflSkillDetailTag;

    public SkillCommentTagViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_skill_comment_tag);
    }

    @Override
    public void setViewData(List<SkillTagBean> tags) {
        super.setViewData(tags);
        // Null or empty input is logged and ignored. In that case the flow layout keeps whatever
        // adapter an earlier call set.
        if (tags == null || tags.isEmpty()) {
            OldLogHelper.logUnexpected(SkillCommentTagViewHolder.class, "data", "null or empty");
            return;
        }
        // getDimension returns pixels and the int cast truncates them, so 7dp at density 1.5
        // (10.5px) becomes 10px.
        int padding_y = (int) getDimension(R.dimen.dp_7);
        int padding_x = (int) getDimension(R.dimen.dp_13);
        int margin = (int) getDimension(R.dimen.dp_5);
        tflSkillDetailTag.setAdapter(new TagAdapter<SkillTagBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, SkillTagBean tag) {
                TextView view = new TextView(context);
                // The size is given in px because getDimension has already scaled the sp value;
                // using an sp unit here would scale it a second time.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_12));
                view.setTextColor(getColor(R.color.colorTextSecondary));
                view.setPadding(padding_x, padding_y, padding_x, padding_y);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, margin);
                view.setLayoutParams(params);
                view.setBackground(getDrawable(R.drawable.bg_solid_white_trans10_radius));
                // For example, name "Friendly" and count 12 give "Friendly 12".
                view.setText(tag.getName() + " " + tag.getCount());
                return view;
            }
        });
    }
}
