/*
 * Drives a certification form made of fixed rows: description, demands, avatar, level, image,
 * audio intro, service description and commit. It lets the owning screen read values from those
 * rows and push upload state into them. Each row that keeps state is stored in a field the first
 * time RecyclerView asks for it, and that same holder object is returned on later requests for the
 * view type. Listeners set before a row exists are parked in fields and attached when
 * onCreateViewHolder builds the row; after that, the setters forward straight to the holder. Most
 * read and update methods check for a missing holder and then log or do nothing.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.certify.CertifyAudioIntroViewHolder;
import com.almefen.dating.page.vh.certify.CertifyAvatarViewHolder;
import com.almefen.dating.page.vh.certify.CertifyCommitViewHolder;
import com.almefen.dating.page.vh.certify.CertifyDemandViewHolder;
import com.almefen.dating.page.vh.certify.CertifyDescViewHolder;
import com.almefen.dating.page.vh.certify.CertifyImageViewHolder;
import com.almefen.dating.page.vh.certify.CertifyLevelViewHolder;
import com.almefen.dating.page.vh.certify.CertifyServiceDescViewHolder;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.MessageUtils;

import java.util.List;

public class CertifyListAdapter extends BaseMultiListAdapter {
    /**
     * One cached holder per stateful row type; each stays null until onCreateViewHolder first
     * builds that row.
     */
    private CertifyLevelViewHolder levelHolder;
    private CertifyServiceDescViewHolder serviceDescHolder;
    private CertifyAudioIntroViewHolder audioIntroHolder;
    private CertifyAvatarViewHolder avatarHolder;
    private CertifyImageViewHolder imageHolder;
    private CertifyCommitViewHolder commitHolder;

    /**
     * Listeners waiting for their holder to exist. The avatar, image and commit ones are reset to
     * null once applied, so each is attached only one time.
     */
    private CertifyAvatarViewHolder.AvatarChangeListener avatarListener = null;
    private CertifyImageViewHolder.ImageUploadListener imageListener = null;
    private CertifyCommitViewHolder.CommitListener commitListener = null;

    /**
     * Both audio callbacks are kept after being applied, so they are attached again every time the
     * audio intro row is requested.
     */
    private CertifyAudioIntroViewHolder.RecordCallback audioIntroListener = null, audioIntroSecondListener = null;

    public CertifyListAdapter(List<MultiListItemDataWrapper> dataWrapperList, Context mContext, @NonNull RecyclerView recyclerView) {
        super(mContext, recyclerView);
        setDataWrapperList(dataWrapperList);
    }

    /**
     * Returns the level row's game id arguments, or logs and returns null if the level row has not
     * been created yet.
     */
    public Bundle getLevelData() {
        if (levelHolder == null) {
            OldLogHelper.logUnexpected(CertifyListAdapter.class, "certifyLevelViewHolder", "null");
            return null;
        }
        return levelHolder.buildGameIdArgs();
    }

    /**
     * Works the same way as getLevelData, but takes its arguments from buildGameLevelArgs.
     */
    public Bundle getLevelExtras() {
        if (levelHolder == null) {
            OldLogHelper.logUnexpected(CertifyListAdapter.class, "certifyLevelViewHolder", "null");
            return null;
        }
        return levelHolder.buildGameLevelArgs();
    }

    /**
     * Returns the text held by the service description row; until that row exists, logs the
     * missing holder and returns null.
     */
    public String getServiceDesc() {
        if (serviceDescHolder == null) {
            OldLogHelper.logUnexpected(CertifyListAdapter.class, "certifyingServiceDescVh", "null");
            return null;
        }

        return serviceDescHolder.getServiceDesc();
    }

    /**
     * The holder takes its arguments in the order status, then path, the reverse of this method's
     * parameters. If the row is missing, the update is logged and dropped.
     */
    public void updateAudioIntro(String localPath, int status) {
        if (audioIntroHolder == null) {
            OldLogHelper.logUnexpected(CertifyListAdapter.class, "certifyAudioIntroViewHolder", "null");
            return;
        }

        audioIntroHolder.showRecordedAudio(status, localPath);
    }

    /**
     * Calls the avatar holder directly, so this must only run after the avatar row has been
     * created.
     */
    public void updateAvatar(String localPath) {
        avatarHolder.setNewAvatar(localPath);
    }

    /**
     * Like updateAvatar, this expects the image row to exist already.
     */
    public void updateImage(String filePath) {
        imageHolder.showUploadedImage(filePath);
    }

    /**
     * Before the avatar row exists, the listener is parked in avatarListener, and a later call
     * replaces an earlier parked one. The commit, record, status and image setters below follow
     * the same pattern.
     */
    public void setAvatarChangeListener(CertifyAvatarViewHolder.AvatarChangeListener listener) {
        if (avatarHolder == null) {
            avatarListener = listener;
        } else {
            avatarHolder.setAvatarChangeListener(listener);
        }
    }

    public void setCommitListener(CertifyCommitViewHolder.CommitListener listener) {
        if (commitHolder == null) {
            commitListener = listener;
        } else {
            commitHolder.setListener(listener);
        }
    }

    public void setRecordListener(CertifyAudioIntroViewHolder.RecordCallback listener) {
        if (audioIntroHolder == null) {
            audioIntroListener = listener;
        } else {
            audioIntroHolder.setRecordListener(listener);
        }
    }

    public void setStatusListener(CertifyAudioIntroViewHolder.RecordCallback listener) {
        if (audioIntroHolder == null) {
            audioIntroSecondListener = listener;
        } else {
            audioIntroHolder.setStatusListener(listener);
        }
    }

    public void setImageListener(CertifyImageViewHolder.ImageUploadListener listener) {
        if (imageHolder == null) {
            imageListener = listener;
        } else {
            imageHolder.setListener(listener);
        }
    }

    /**
     * These upload-state calls do nothing while their row has not been built.
     */
    public void startAvatarUpload() {
        if (avatarHolder != null) avatarHolder.showUploadStart();
    }

    public void startImageUpload() {
        if (imageHolder != null) imageHolder.showUploading();
    }

    public void setAvatarProgress(double progress) {
        if (avatarHolder != null) avatarHolder.showUploadProgress(progress);
    }

    public void setImageProgress(double progress) {
        if (imageHolder != null) imageHolder.showUploadProgress(progress);
    }

    /**
     * Pause and resume map onto the holder's failed and done states for the avatar upload; the
     * image pair below does the same for the image row.
     */
    public void pauseAvatar() {
        if (null != avatarHolder) avatarHolder.showUploadFailed();
    }

    public void resumeAvatar() {
        if (null != avatarHolder) avatarHolder.showUploadDone();
    }

    public void pauseImage() {
        if (null != imageHolder) imageHolder.showUploadFailed();
    }

    public void resumeImage() {
        if (null != imageHolder) imageHolder.showUploadDone();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an ordinal of ViewHolderDictionary; an out-of-range int throws
        // ArrayIndexOutOfBoundsException here.
        ViewHolderDictionary viewHolderDictionary = ViewHolderDictionary.values()[viewType];
        switch (viewHolderDictionary) {
            // The description and demand rows keep no state on the adapter side, so a new holder
            // is made on each request.
            case VH_CODE_CERTIFYING_DESC:
                return new CertifyDescViewHolder(parent, context);
            case VH_CODE_CERTIFYING_DEMAND:
                return new CertifyDemandViewHolder(parent, context);
            case VH_CODE_CERTIFYING_AVATAR:
                // Created once and then reused: if RecyclerView asks for this type again, the same
                // holder instance is returned.
                if (avatarHolder == null) {
                    avatarHolder = new CertifyAvatarViewHolder(parent, context);
                }
                // Applies a listener that was set before the row existed, then clears it so it is
                // attached only once.
                if (avatarListener != null) {
                    avatarHolder.setAvatarChangeListener(avatarListener);
                    avatarListener = null;
                }
                return avatarHolder;
            case VH_CODE_CERTIFYING_LEVEL:
                if (levelHolder == null) {
                    levelHolder = new CertifyLevelViewHolder(parent, context);
                }
                return levelHolder;
            case VH_CODE_CERTIFYING_IMAGE:
                if (imageHolder == null) {
                    imageHolder = new CertifyImageViewHolder(parent, context);
                }
                if (imageListener != null) {
                    imageHolder.setListener(imageListener);
                    imageListener = null;
                }
                return imageHolder;
            case VH_CODE_CERTIFYING_AUDIO_INTRO:
                if (audioIntroHolder == null) {
                    audioIntroHolder = new CertifyAudioIntroViewHolder(parent, context);
                }
                // Unlike the other rows, the parked audio callbacks are not cleared, so they are
                // set again on every request.
                if (audioIntroListener != null) {
                    audioIntroHolder.setRecordListener(audioIntroListener);
                }
                if (audioIntroSecondListener != null) {
                    audioIntroHolder.setStatusListener(audioIntroSecondListener);
                }
                return audioIntroHolder;
            case VH_CODE_CERTIFYING_SERVICE_INTRO:
                if (serviceDescHolder == null) {
                    serviceDescHolder = new CertifyServiceDescViewHolder(parent, context);
                }
                return serviceDescHolder;
            case VH_CODE_CERTIFYING_COMMIT:
                if (commitHolder == null) {
                    commitHolder = new CertifyCommitViewHolder(parent, context);
                }
                if (commitListener != null) {
                    commitHolder.setListener(commitListener);
                    commitListener = null;
                }
                return commitHolder;
            // Any view type not listed here shows a short toast and returns null instead of a
            // holder.
            default:
                MessageUtils.showShort("数据异常");
                return null;
        }
    }

}
