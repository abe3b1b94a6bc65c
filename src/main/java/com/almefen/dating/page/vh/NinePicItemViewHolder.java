/*
 * Shows one cell of a picture grid: either the add-picture placeholder or a picked local image or
 * video, with a rounded thumbnail, a delete badge, and a play badge for videos. Taps go to a
 * NinePicActionListener given at construction; with a null listener they are logged and dropped.
 */
package com.almefen.dating.page.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.NinePicBean;
import com.almefen.dating.enumeration.EMediaType;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;

/**
 * Description: 九宫格图册
 */
@SuppressWarnings({ "FieldCanBeLocal", "unused" })
public class NinePicItemViewHolder extends BaseViewHolder<NinePicBean> {

    private final NinePicActionListener listener;

    public interface NinePicActionListener {
        void onPreview(NinePicBean previewBean);

        void onDelete(int position, NinePicBean deleteBean);
    }

    @BindView(R.id.iv_nine_pic)
    ImageView ivNinePic;
    @BindView(R.id.iv_nine_pic_delete)
    ImageView ivNinePicDelete;
    @BindView(R.id.iv_nine_pic_play)
    ImageView ivNinePicPlay;

    public NinePicItemViewHolder(@NonNull ViewGroup parent, NinePicActionListener m_listener) {
        super(parent, R.layout.item_nine_pic);
        listener = m_listener;
    }

    @Override
    public void setViewData(NinePicBean data) {
        super.setViewData(data);
        if(dataIsNull()) {
            return;
        }
        // The placeholder cell has no delete badge; every media cell has one.
        ivNinePicDelete.setVisibility(data.isAddBtn() ? View.GONE : View.VISIBLE);
        if(data.isAddBtn()) {
            ivNinePic.setImageResource(R.drawable.p_add_pic);
        } else {
            // The corner radius is the dp_3 dimension, and the path and mime type come from the
            // bean's local media.
            GlideUtils.loadRounded(context, data.getLocalMedia().getPath(), ivNinePic, getDimension(R.dimen.dp_3));

            // The play badge is shown only when the mime type maps to video.
            EMediaType mediaType = TextFormatUtil.getMediaType(data.getLocalMedia().getMimeType());
            if (mediaType == EMediaType.VIDEO) {
                ivNinePicPlay.setVisibility(View.VISIBLE);
            } else {
                ivNinePicPlay.setVisibility(View.GONE);
            }
        }
    }

     @OnClick({R.id.iv_nine_pic, R.id.iv_nine_pic_delete, R.id.iv_nine_pic_play})
    public void onViewClicked(View view) {
        if(listener == null) {
            Logger.wtf("NinePicItemViewHolder->onViewClicked", "onNinePicClickListener is null");
            return;
        }
        // Image and play taps both go to onPreview, including on the placeholder cell, so the
        // listener must check isAddBtn itself. A delete tap passes the adapter position read at
        // tap time.
        switch (view.getId()) {
            case R.id.iv_nine_pic:
            case R.id.iv_nine_pic_play:
                listener.onPreview(getData());
                break;
            case R.id.iv_nine_pic_delete:
                listener.onDelete(getAdapterPosition(), getData());
                break;
        }
    }
}
