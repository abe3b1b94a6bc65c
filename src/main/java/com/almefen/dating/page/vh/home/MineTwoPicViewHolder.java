/*
 * Binds a list of up to two link entries to a two-slot card, where each slot shows a background
 * image, a title and a description, and opens that entry's link when any view in the slot is
 * tapped. setViewData maps list position 0 to the first slot's views and position 1 to the second,
 * and later entries match no slot. The click handler reads the same list back through getData, so
 * it relies on setViewData having stored the list through the superclass first.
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

public class MineTwoPicViewHolder extends BaseViewHolder<List<PersonalCenterLinkBean>> {
    @BindView(R.id.iv_mine_2_pic_1)
    ImageView ivMine2Pic1;
    @BindView(R.id.iv_mine_2_pic_2)
    ImageView ivMine2Pic2;
    @BindView(R.id.tv_mine_2_pic_title_1)
    TextView tvMine2PicTitle1;
    @BindView(R.id.tv_mine_2_pic_desc_1)
    TextView tvMine2PicDesc1;
    @BindView(R.id.tv_mine_2_pic_title_2)
    TextView tvMine2PicTitle2;
    @BindView(R.id.tv_mine_2_pic_desc_2)
    TextView tvMine2PicDesc2;

    public MineTwoPicViewHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_mine_two_pic_group);
    }

    @Override
    public void setViewData(List<PersonalCenterLinkBean> data) {
        // Store the list first so that dataIsNull and the click handler both see the current item.
        super.setViewData(data);
        if (dataIsNull()){
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(data)){
            return;
        }
        for (PersonalCenterLinkBean bean : data){
            // The position picks which slot's views to fill. With three entries, index 2 matches
            // no case, all three locals stay null, and nothing is drawn for that entry.
            int index = data.indexOf(bean);
            ImageView ivBg = null;
            TextView tvTitle = null;
            TextView tvDesc = null;
            switch (index){
                case 0:
                    ivBg = ivMine2Pic1;
                    tvTitle = tvMine2PicTitle1;
                    tvDesc = tvMine2PicDesc1;
                    break;
                case 1:
                    ivBg = ivMine2Pic2;
                    tvTitle = tvMine2PicTitle2;
                    tvDesc = tvMine2PicDesc2;
                    break;
            }
            //设置图片
            if (ivBg !=null && !NullCheckUtils.isNullOrEmpty(bean.getBackground())){
                // A null or empty background URL skips loading, so the slot keeps whatever image
                // it showed before.
                GlideUtils.load(context, bean.getBackground(), ivBg);
            }
            //设置文字
            if (tvTitle !=null){
                tvTitle.setText(bean.getTitle());
            }
            if (tvDesc !=null){
                tvDesc.setText(bean.getDesc());
            }
        }
    }

    @OnClick({R.id.iv_mine_2_pic_1, R.id.iv_mine_2_pic_2, R.id.tv_mine_2_pic_desc_1, R.id.tv_mine_2_pic_title_1, R.id.tv_mine_2_pic_title_2, R.id.tv_mine_2_pic_desc_2})
    public void onViewClicked(View view) {
        if (NullCheckUtils.isNullOrEmpty(getData())) {
            return;
        }
        // Clicks act only when at least two entries are present, which keeps both get(0) and
        // get(1) in range.
        if (getData().size()<2){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_mine_2_pic_1:
            case R.id.tv_mine_2_pic_title_1:
            case R.id.tv_mine_2_pic_desc_1:
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(0).getLink());
                break;
            case R.id.iv_mine_2_pic_2:
            case R.id.tv_mine_2_pic_title_2:
            case R.id.tv_mine_2_pic_desc_2:
                SchemeHandler.INSTANCE.handleUrl(context, getData().get(1).getLink());
                break;
        }
    }
}
