/*
 * Shows skill labels as a multi-select tag cloud, preselects tags whose names appear in the given
 * list, and on confirm returns the chosen label names through the callback. Selection lives in
 * selectedIndexes, which starts as the preselection and is replaced by every change TagFlowLayout
 * reports. onViewClicked reads it to build the result and then dismisses.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.base.bean.LabelItemBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SkillTagSelectDialog extends BasePopupDialog {
    @BindView(R.id.tfl_skill_tag)
    TagFlowLayout tflSkillTag;

    /**
     * Holds positions into labels rather than names; they are turned back into names only on
     * confirm.
     */
    private Set<Integer> selectedIndexes;
    private final List<LabelItemBean> labels;
    /**
     * The caller's own list; getView removes each name from it once the name matches a tag.
     */
    private final List<String> selectedNames;
    private final Callback<List<String>> selectCallback;

    public SkillTagSelectDialog(Context context, List<LabelItemBean> labels, List<String> selectedNames, Callback<List<String>> callback) {
        super(context);
        this.selectedNames = selectedNames;
        this.labels = labels;
        this.selectCallback = callback;
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_skill_tag_select;
    }

    @Override
    protected void init() {
        // Converts the dimension resources to whole pixels, so every tag gets the same fixed
        // width, height and margin.
        final int tagHeight = (int) getDim(R.dimen.dp_30);
        final int tagWidth = (int) getDim(R.dimen.dp_75);
        final int tagMargin = (int) getDim(R.dimen.dp_6);

        // Positions of the tags that start selected, each name matching at most one tag.
        final Set<Integer> preselected = new HashSet<>();
        if (!NullCheckUtils.isNullOrEmpty(selectedNames)) {
            List<String> pending = new ArrayList<>(selectedNames);
            // Removing each matched name from a copy lets duplicate labels use it only once. For
            // example, labels [A, A, B] with names [A] preselect only position 0, and the caller's
            // list is not changed here.
            for (int i = 0; i < labels.size(); i++) {
                if (pending.remove(labels.get(i).name)) {
                    preselected.add(i);
                }
            }
        }

        TagAdapter<LabelItemBean> adapter = new TagAdapter<LabelItemBean>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, LabelItemBean bean) {
                TextView tv = new TextView(context);
                tv.setText(bean.name);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_13));
                ColorStateList colorStateList = getColorStateList(R.color.color_home_filter);
                tv.setTextColor(colorStateList);
                Drawable background = getDrawable(R.drawable.selector_home_filter);
                tv.setBackground(background);
                tv.setGravity(Gravity.CENTER);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(tagWidth, tagHeight);
                params.setMargins(tagMargin, tagMargin, tagMargin, tagMargin);
                tv.setLayoutParams(params);

                // Marks the view selected and removes the matched name from the caller's list, so
                // each name marks at most one view. The break right after the removal ends the
                // loop before it runs over the changed list.
                if (!NullCheckUtils.isNullOrEmpty(selectedNames)) {
                    for (String name : selectedNames) {
                        if (bean.name.equals(name)) {
                            tv.setSelected(true);
                            selectedNames.remove(name);
                            break;
                        }
                    }
                }

                return tv;
            }
        };
        tflSkillTag.setAdapter(adapter);
        // Applies the preselection after setAdapter and stores the same set, so confirm returns
        // the preselected tags even if the user changes nothing.
        adapter.setSelectedList(preselected);
        selectedIndexes = preselected;
        tflSkillTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set (every tag unpicked) is kept too, so confirming then changes nothing.
                selectedIndexes = selectPosSet;
            }
        });
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @OnClick({R.id.tv_skill_tag_cancel, R.id.tv_skill_tag_confirm})
    public void onViewClicked(View view) {
        // Only confirm with a non-empty selection calls the callback; cancel, or confirm with
        // nothing selected, just dismisses. Names are collected in the set's iteration order,
        // which need not follow tag order.
        if (view.getId() == R.id.tv_skill_tag_confirm && !NullCheckUtils.isNullOrEmpty(selectedIndexes)) {
            if (selectCallback != null) {
                List<String> skills = new ArrayList<>();
                for (Integer selectedIndex : selectedIndexes) {
                    skills.add(labels.get(selectedIndex).name);
                }
                selectCallback.onSuccess(skills);
            }
        }
        dismiss();
    }
}
