/*
 * Shows one slot in a grid of picked media. A null item is drawn as an add placeholder with no
 * delete button, while a real item loads its path as a thumbnail, shows delete, and also shows a
 * play badge when its MIME type names video. Taps on the thumbnail, the badge or the delete button
 * reach one handler, which passes them with the current adapter position to the listener given by
 * the adapter. Delete reports onItemRemoved, while the thumbnail and the badge both report
 * onMediaChanged with the bound media, which is null for the placeholder.
 */
package com.almefen.dating.page.vh.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.adapter.EvidenceUploadAdapter;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.glide.GlideUtils;

/**
 * Desc 封面片段的预览
 */

public class EvidenceUploadPreviewViewHolder extends BaseViewHolder<LocalMedia> {
    @BindView(R.id.iv_evidence_upload_preview)
    ImageView ivEvidenceUploadPreview;
    @BindView(R.id.iv_evidence_upload_preview_delete)
    ImageView ivEvidenceUploadPreviewDelete;
    @BindView(R.id.iv_evidence_upload_preview_play)
    ImageView ivEvidenceUploadPreviewPlay;

    /**
     * Callback supplied through the constructor; if it is null, every click is logged and dropped.
     */
    private final EvidenceUploadAdapter.EvidenceListener listener;

    public EvidenceUploadPreviewViewHolder(@NonNull ViewGroup parent, EvidenceUploadAdapter.EvidenceListener listener) {
        super(parent, R.layout.item_evidence_upload_preview);
        this.listener = listener;
    }


    @Override
    public void setViewData(LocalMedia data) {
        super.setViewData(data);
        // Null is a valid value here and marks the placeholder slot, so this holder checks data
        // itself instead of returning early through dataIsNull.
        if (data == null) {
            ivEvidenceUploadPreview.setImageDrawable(getDrawable(R.drawable.p_add_pic));
            ivEvidenceUploadPreviewDelete.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImage(context, data.getPath(), ivEvidenceUploadPreview, getDimension(R.dimen.dp_4), true);
            ivEvidenceUploadPreviewDelete.setVisibility(View.VISIBLE);
        }

        // The null check comes first because getMimeType() is called on data. Only media whose
        // type contains "video" shows the play icon.
        boolean video = (data != null && data.getMimeType().contains("video"));
        ivEvidenceUploadPreviewPlay.setVisibility(video ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_evidence_upload_preview, R.id.iv_evidence_upload_preview_delete, R.id.iv_evidence_upload_preview_play})
    public void onViewClicked(View view) {
        if (listener == null) {
            Logger.wtf("listener is null");
            return;
        }

        switch (view.getId()) {
            case R.id.iv_evidence_upload_preview_delete:
                // The position is read at click time, so it reflects the list after earlier
                // inserts or removals; RecyclerView returns NO_POSITION (-1) once the holder has
                // left the adapter.
                listener.onItemRemoved(getAdapterPosition());
                break;
            case R.id.iv_evidence_upload_preview_play:
            // The play badge falls through to the thumbnail case, so tapping either one makes the
            // same call.
            case R.id.iv_evidence_upload_preview:
                listener.onMediaChanged(getAdapterPosition(), getData());
                break;
            default:
                break;
        }
    }
}
