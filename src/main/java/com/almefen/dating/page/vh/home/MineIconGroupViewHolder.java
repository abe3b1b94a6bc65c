/*
 * Shows any number of PersonalCenterLinkBean items as stacked rows of up to four icons each, and
 * builds those rows at bind time instead of binding fixed views. setViewData clears the root
 * LinearLayout and splits the list into consecutive chunks of four. For each chunk, buildGroupView
 * inflates a fresh row layout, fills its slots and attaches a click listener that opens the item's
 * link through SchemeHandler.
 */
package com.almefen.dating.page.vh.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.PersonalCenterLinkBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;

import java.util.ArrayList;
import java.util.List;

public class MineIconGroupViewHolder extends BaseViewHolder<List<PersonalCenterLinkBean>> {

    @BindView(R.id.ll_mine_option_group_root)
    LinearLayout llMineOptionGroupRoot;

    private ViewGroup parent;

    /**
     * parent is kept only so each row can be inflated against it in buildGroupView.
     */
    public MineIconGroupViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_mine_icon_group);
        this.parent = parent;
    }

    /**
     * 构建组View
     */
    private View buildGroupView(List<PersonalCenterLinkBean> personalCenterLinkBeans) {
        // An empty or null chunk returns null. setViewData never passes one, because each chunk
        // holds at least one item.
        if (NullCheckUtils.isNullOrEmpty(personalCenterLinkBeans)) return null;
        // Passing parent with attachToRoot false gives the row layout parameters without attaching
        // it, so setViewData can add it to the root LinearLayout itself.
        View groupView = LayoutInflater.from(context).inflate(R.layout.layout_mine_option_group, parent, false);
        for (PersonalCenterLinkBean item : personalCenterLinkBeans) {
            // indexOf gives the position of the first equal element within the chunk, from 0 to 3.
            // A chunk never holds more than four items, so the switch covers every index.
            int index = personalCenterLinkBeans.indexOf(item);
            ImageView ivIcon = null;
            TextView tvTitle = null;
            TextView tvTips = null;
            View viewNew = null;
            switch (index) {
                case 0:
                    ivIcon = groupView.findViewById(R.id.iv_mine_option_group_icon_1);
                    tvTitle = groupView.findViewById(R.id.tv_mine_option_group_title_1);
                    tvTips = groupView.findViewById(R.id.tv_mine_option_group_tips_1);
                    viewNew = groupView.findViewById(R.id.view_mine_option_group_new_1);
                    break;
                case 1:
                    ivIcon = groupView.findViewById(R.id.iv_mine_option_group_icon_2);
                    tvTitle = groupView.findViewById(R.id.tv_mine_option_group_title_2);
                    tvTips = groupView.findViewById(R.id.tv_mine_option_group_tips_2);
                    viewNew = groupView.findViewById(R.id.view_mine_option_group_new_2);
                    break;
                case 2:
                    ivIcon = groupView.findViewById(R.id.iv_mine_option_group_icon_3);
                    tvTitle = groupView.findViewById(R.id.tv_mine_option_group_title_3);
                    tvTips = groupView.findViewById(R.id.tv_mine_option_group_tips_3);
                    viewNew = groupView.findViewById(R.id.view_mine_option_group_new_3);
                    break;
                case 3:
                    ivIcon = groupView.findViewById(R.id.iv_mine_option_group_icon_4);
                    tvTitle = groupView.findViewById(R.id.tv_mine_option_group_title_4);
                    tvTips = groupView.findViewById(R.id.tv_mine_option_group_tips_4);
                    viewNew = groupView.findViewById(R.id.view_mine_option_group_new_4);
                    break;
            }
            // One listener per item is shared by all of that item's slot views. It captures item,
            // so a tap opens the link of the item bound when the row was built.
            View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeHandler.INSTANCE.handleUrl(context, item.getLink());
                }
            };
            // Only slots that receive an item are made visible and filled. In a chunk of two,
            // slots 3 and 4 stay as the inflated layout has them. The null checks cover an id that
            // is absent from that layout.
            if (ivIcon != null) {
                ivIcon.setVisibility(View.VISIBLE);
                GlideUtils.load(context, item.getIcon(), ivIcon);
                ivIcon.setOnClickListener(itemClickListener);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getTitle());
                tvTitle.setOnClickListener(itemClickListener);
            }
            if (tvTips != null) {
                tvTips.setVisibility(NullCheckUtils.isNullOrEmpty(item.getTips()) ? View.GONE : View.VISIBLE);
                if (!NullCheckUtils.isNullOrEmpty(item.getTips()))
                    tvTips.setText(item.getTips());
                tvTips.setOnClickListener(itemClickListener);
            }
            if (viewNew != null) {
                viewNew.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
                viewNew.setOnClickListener(itemClickListener);
            }
        }
        return groupView;
    }

    @Override
    public void setViewData(List<PersonalCenterLinkBean> personalCenterLinkBeans) {
        super.setViewData(personalCenterLinkBeans);
        if (dataIsNull()) return;
        if (NullCheckUtils.isNullOrEmpty(personalCenterLinkBeans)) {
            Logger.wtf("MineIconGroupViewHolder->setViewData", "无有效数据");
            return;
        }
        // Rows are rebuilt on every bind, so the old rows must be removed first or they would
        // stack up above the new ones.
        llMineOptionGroupRoot.removeAllViews();
        List<List<PersonalCenterLinkBean>> groups = new ArrayList<>();
        // 每组最多4个
        int count = (int) Math.ceil(personalCenterLinkBeans.size() / 4F);
        for (int i = 0; i < count; i++) {
            int groupChildCount;
            int fromIndex = 4 * i;
            // The end index is capped at the list size, so 10 items give the chunks [0,4), [4,8)
            // and [8,10). subList returns views backed by the caller's list, not copies.
            groupChildCount = Math.min(fromIndex + 4, personalCenterLinkBeans.size());
            groups.add(personalCenterLinkBeans.subList(fromIndex, groupChildCount));
        }
        View child;
        for (List<PersonalCenterLinkBean> group : groups) {
            child = buildGroupView(group);
            llMineOptionGroupRoot.addView(child);
        }
    }
}
