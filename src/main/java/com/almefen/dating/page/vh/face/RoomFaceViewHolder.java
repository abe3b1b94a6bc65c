/*
 * Shows one FaceBean image as a list row. Each bind loads the bean's image into the preview
 * through GlideUtils. Recycling clears the preview so a reused row does not show the previous face
 * while the next load runs.
 */
package com.almefen.dating.page.vh.face;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.face.FaceBean;
import com.almefen.dating.util.glide.GlideUtils;

import org.jetbrains.annotations.NotNull;

public class RoomFaceViewHolder extends BaseViewHolder<FaceBean> {

    @BindView(R.id.iv_face_preview)
    ImageView ivFacePreview;

    public RoomFaceViewHolder(@NonNull @NotNull ViewGroup container) {
        super(container, R.layout.item_room_face);
    }

    @Override
    public void setViewData(FaceBean faceBean) {
        super.setViewData(faceBean);
        if (dataIsNull()) return;

        GlideUtils.load(context, faceBean.getImage(), ivFacePreview);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resource id 0 leaves the ImageView with no drawable.
        ivFacePreview.setImageResource(0);
    }
}
