/*
 * Shows the avatar step of certification: an example image from the bean with its description, the
 * logged-in user's nickname and current avatar, and an upload indicator. setViewData fills these,
 * reading the user from UserInfoManager. When no user is cached, it fetches the user
 * asynchronously and fills the views in the callback. The host drives the upload indicator through
 * showUploadStart, showUploadProgress, and then showUploadFailed or showUploadDone. It calls
 * setNewAvatar to preview a picked image. Tapping the example opens it full screen, while tapping
 * the avatar or the change button goes to the AvatarChangeListener.
 */
package com.almefen.dating.page.vh.certify;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnonor.base.bean.CertifyAvatarBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;

import java.util.ArrayList;

public class CertifyAvatarViewHolder extends BaseViewHolder<CertifyAvatarBean> {

    @BindView(R.id.iv_certifying_avatar_example)
    ImageView ivCertifyingAvatarExample;
    @BindView(R.id.tv_certifying_nick)
    TextView tvCertifyingNick;
    @BindView(R.id.iv_certifying_avatar)
    ImageView ivCertifyingAvatar;
    @BindView(R.id.tv_certifying_avatar_desc)
    TextView tvCertifyingAvatarDesc;
    @BindView(R.id.tv_certifying_change_avatar_btn)
    TextView tvCertifyingChangeAvatarBtn;
    @BindView(R.id.pb_certifying_skill_uploading_avatar)
    ProgressBar pbCertifyingSkillUploadingAvatar;
    @BindView(R.id.tv_certifying_uploading_percent_avatar)
    TextView tvCertifyingUploadingPercentAvatar;
    @BindView(R.id.iv_certifying_uploading_done_avatar)
    ImageView ivCertifyingUploadingDoneAvatar;
    private AvatarChangeListener avatarListener;

    /**
     * Binds the views with ButterKnife and stores the caller's context, which the Glide loads and
     * the image viewer use.
     */
    public CertifyAvatarViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_certifying_avatar);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    @Override
    public void setViewData(CertifyAvatarBean data) {
        super.setViewData(data);

        if (data == null) {
            OldLogHelper.logAttention("CertifyAvatarViewHolder -> setViewData -> 'data' is null");
            return;
        }
        GlideUtils.load(context, data.getSrc(), ivCertifyingAvatarExample);
        // Only null is replaced, with "" set on the bean itself; an empty description is shown as
        // is.
        if (data.getDesc() == null) {
            data.setDesc("");
        }
        tvCertifyingAvatarDesc.setText(data.getDesc());

        // With no cached user, the nickname is set only inside onSuccess of the asynchronous
        // fetchUser call. Until that call succeeds, the view keeps its previous text.
        if (UserInfoManager.getInstance().getUser() == null) {
            UserInfoManager.getInstance().fetchUser(new DataResultCallback<LoginUserBean>() {
                @Override
                public void onSuccess(LoginUserBean data) {
                    tvCertifyingNick.setText(data.getNick());
                }
            });
        } else {
            tvCertifyingNick.setText(UserInfoManager.getInstance().getUser().getNick());
        }

        // The same check is repeated for the avatar. With no cached user, fetchUser is therefore
        // called twice, once for the nickname and once for the avatar.
        if (UserInfoManager.getInstance().getUser() == null) {
            UserInfoManager.getInstance().fetchUser(new DataResultCallback<LoginUserBean>() {
                @Override
                public void onSuccess(LoginUserBean data) {
                    // Glide.with(context) ties the request to that context's lifecycle.
                    Glide.with(context).load(GlideUtils.resolveUrl(data.getAvatar())).into(ivCertifyingAvatar);
                }
            });
        } else {
            Glide.with(context).load(GlideUtils.resolveUrl(UserInfoManager.getInstance().getUser().getAvatar()))
                    .into(ivCertifyingAvatar);
        }
    }

    /**
     * Resets the indicator to "0%", with the spinner and percent text visible and the done mark
     * hidden.
     */
    public void showUploadStart() {
        pbCertifyingSkillUploadingAvatar.setVisibility(View.VISIBLE);
        tvCertifyingUploadingPercentAvatar.setVisibility(View.VISIBLE);
        tvCertifyingUploadingPercentAvatar.setText("0%");
        ivCertifyingUploadingDoneAvatar.setVisibility(View.GONE);
    }

    /**
     * The percent text's visibility is not set here, so this relies on showUploadStart having
     * shown it. The double is formatted as given: 42.0 shows "42.0%" and 0.42 shows "0.42%".
     */
    public void showUploadProgress(double progress) {
        pbCertifyingSkillUploadingAvatar.setVisibility(View.VISIBLE);
        ivCertifyingUploadingDoneAvatar.setVisibility(View.GONE);
        tvCertifyingUploadingPercentAvatar.setText(progress + "%");
    }

    /**
     * Hides the spinner but keeps the percent view visible, so that it can show the failure text.
     */
    public void showUploadFailed() {
        pbCertifyingSkillUploadingAvatar.setVisibility(View.GONE);
        tvCertifyingUploadingPercentAvatar.setVisibility(View.VISIBLE);
        tvCertifyingUploadingPercentAvatar.setText(getString(R.string.upload_failed));
        ivCertifyingUploadingDoneAvatar.setVisibility(View.GONE);
    }

    /**
     * Only the done mark remains visible.
     */
    public void showUploadDone() {
        pbCertifyingSkillUploadingAvatar.setVisibility(View.GONE);
        tvCertifyingUploadingPercentAvatar.setVisibility(View.GONE);
        ivCertifyingUploadingDoneAvatar.setVisibility(View.VISIBLE);
    }

    public void setNewAvatar(String path) {
        // ivCertifyingAvatar is null after unbinding. In that case only a log is written.
        if (ivCertifyingAvatar != null) {
            GlideUtils.load(context, path, ivCertifyingAvatar);
        } else {
            Logger.attention("CertifyingAvatar -> setNewAvatar -> ivCertifyingAvatar is null.U");
        }
    }

    @OnClick({R.id.iv_certifying_avatar_example, R.id.iv_certifying_avatar, R.id.tv_certifying_change_avatar_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the example image on its own in the viewer at index 0. This reads getData(),
            // so the holder must have been bound.
            case R.id.iv_certifying_avatar_example:
                ArrayList<String> images = new ArrayList<>();
                images.add(getData().getSrc());
                ImageViewerActivity.startWithUrls(context, images, 0);
                break;
            // The avatar image and the change button share one action. Without a listener, the tap
            // is only logged.
            case R.id.iv_certifying_avatar:
            case R.id.tv_certifying_change_avatar_btn:
                if (avatarListener != null) {
                    avatarListener.onAvatarChange();
                } else {
                    Logger.attention(CertifyAvatarViewHolder.class.getSimpleName(), "\u672a\u8bbe\u7f6e\u5934\u50cf\u66f4\u6362\u70b9\u51fb\u76d1\u542c");
                }
                break;
        }
    }

    public void setAvatarChangeListener(AvatarChangeListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    /**
     * Called with no arguments when the avatar image or the change button is tapped.
     */
    public interface AvatarChangeListener {
        void onAvatarChange();
    }
}
