/*
 * Fills a home-screen row of exactly four fixed slots, each made of an icon, a title, a new marker
 * and a tips text, from a list of PersonalCenterLinkBean, and opens an item's link when any view
 * of its slot is tapped. setViewData hands the list to the base class and then copies item i into
 * the views of slot i+1; the ButterKnife binding class assigns those views to the @BindView
 * fields. onViewClicked maps the tapped view id to a slot and passes that item's link, read back
 * through getData(), to SchemeHandler. Both methods do nothing unless the list has exactly four
 * items.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.PersonalCenterLinkBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;

import java.util.List;

/**
 * 用途：4个icon我的界面
 */

public class MineFourIconViewHolder extends BaseViewHolder<List<PersonalCenterLinkBean>> {
    /**
     * Each slot N, from 1 to 4, has four views, and all four views of a slot lead to the same
     * item.
     */
    @BindView(R.id.iv_mine_4_icon_1)
    ImageView ivMine4Icon1;
    @BindView(R.id.tv_mine_4_title_1)
    TextView tvMine4Title1;
    @BindView(R.id.view_mine_4_new_1)
    View viewMine4New1;
    @BindView(R.id.tv_mine_4_tips_1)
    TextView tvMine4Tips1;
    @BindView(R.id.iv_mine_4_icon_2)
    ImageView ivMine4Icon2;
    @BindView(R.id.tv_mine_4_title_2)
    TextView tvMine4Title2;
    @BindView(R.id.view_mine_4_new_2)
    View viewMine4New2;
    @BindView(R.id.tv_mine_4_tips_2)
    TextView tvMine4Tips2;
    @BindView(R.id.iv_mine_4_icon_3)
    ImageView ivMine4Icon3;
    @BindView(R.id.tv_mine_4_title_3)
    TextView tvMine4Title3;
    @BindView(R.id.view_mine_4_new_3)
    View viewMine4New3;
    @BindView(R.id.tv_mine_4_tips_3)
    TextView tvMine4Tips3;
    @BindView(R.id.iv_mine_4_icon_4)
    ImageView ivMine4Icon4;
    @BindView(R.id.tv_mine_4_title_4)
    TextView tvMine4Title4;
    @BindView(R.id.view_mine_4_new_4)
    View viewMine4New4;
    @BindView(R.id.tv_mine_4_tips_4)
    TextView tvMine4Tips4;

    public MineFourIconViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_mine_four_icon_group);
    }

    @Override
    public void setViewData(List<PersonalCenterLinkBean> personalCenterLinkBeans) {
        // This runs before the checks, so the base class receives the list even when it is
        // rejected below.
        super.setViewData(personalCenterLinkBeans);
        if (dataIsNull()) return;
        if (NullCheckUtils.isNullOrEmpty(personalCenterLinkBeans)) return;
        // Any other size leaves all sixteen views unchanged, so a recycled row keeps its previous
        // content; a list of 3 or 5 items changes nothing.
        if (personalCenterLinkBeans.size() != 4) return;
        for (PersonalCenterLinkBean item : personalCenterLinkBeans) {
            // indexOf gives the position of the first element equal to item. Since item comes from
            // this four-element list, index is always 0 to 3, so the switch always sets the slot
            // variables and they are never null below.
            int index = personalCenterLinkBeans.indexOf(item);
            ImageView ivIcon = null;
            TextView tvTitle = null;
            View viewNew = null;
            TextView tvTips = null;
            switch (index) {
                case 0:
                    ivIcon = ivMine4Icon1;
                    tvTitle = tvMine4Title1;
                    viewNew = viewMine4New1;
                    tvTips = tvMine4Tips1;
                    break;
                case 1:
                    ivIcon = ivMine4Icon2;
                    tvTitle = tvMine4Title2;
                    viewNew = viewMine4New2;
                    tvTips = tvMine4Tips2;
                    break;
                case 2:
                    ivIcon = ivMine4Icon3;
                    tvTitle = tvMine4Title3;
                    viewNew = viewMine4New3;
                    tvTips = tvMine4Tips3;
                    break;
                case 3:
                    ivIcon = ivMine4Icon4;
                    tvTitle = tvMine4Title4;
                    viewNew = viewMine4New4;
                    tvTips = tvMine4Tips4;
                    break;
            }
            GlideUtils.load(context, item.getIcon(), ivIcon);
            tvTitle.setText(item.getTitle());
            viewNew.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
            // Null or empty tips hide the tips view and leave its old text in place; otherwise the
            // view is shown with the new text.
            if (NullCheckUtils.isNullOrEmpty(item.getTips())) {
                tvTips.setVisibility(View.GONE);
            } else {
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(item.getTips());
            }
        }

    }


    /**
     * Every one of the sixteen views of the four slots is routed to this single handler by the
     * binding class.
     */
    @OnClick({R.id.iv_mine_4_icon_1, R.id.tv_mine_4_title_1, R.id.view_mine_4_new_1, R.id.tv_mine_4_tips_1, R.id.iv_mine_4_icon_2, R.id.tv_mine_4_title_2, R.id.view_mine_4_new_2, R.id.tv_mine_4_tips_2, R.id.iv_mine_4_icon_3, R.id.tv_mine_4_title_3, R.id.view_mine_4_new_3, R.id.tv_mine_4_tips_3, R.id.iv_mine_4_icon_4, R.id.tv_mine_4_title_4, R.id.view_mine_4_new_4, R.id.tv_mine_4_tips_4})
    public void onViewClicked(View view) {
        if (NullCheckUtils.isNullOrEmpty(getData())) return;
        // This guard keeps get(3) in range: with fewer than four items, a tap on slot 4 would
        // index past the end.
        if (getData().size() != 4) return;
        switch (view.getId()) {
            case R.id.iv_mine_4_icon_1:
            case R.id.tv_mine_4_title_1:
            case R.id.view_mine_4_new_1:
            case R.id.tv_mine_4_tips_1:
                // All four views of slot 1 fall through to this call, so tapping the icon, title,
                // marker or tips opens the link of item 0.
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(0).getLink());
                break;
            case R.id.iv_mine_4_icon_2:
            case R.id.tv_mine_4_title_2:
            case R.id.view_mine_4_new_2:
            case R.id.tv_mine_4_tips_2:
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(1).getLink());
                break;
            case R.id.iv_mine_4_icon_3:
            case R.id.tv_mine_4_title_3:
            case R.id.view_mine_4_new_3:
            case R.id.tv_mine_4_tips_3:
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(2).getLink());
                break;
            case R.id.iv_mine_4_icon_4:
            case R.id.tv_mine_4_title_4:
            case R.id.view_mine_4_new_4:
            case R.id.tv_mine_4_tips_4:
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(3).getLink());
                break;
        }
    }
}
