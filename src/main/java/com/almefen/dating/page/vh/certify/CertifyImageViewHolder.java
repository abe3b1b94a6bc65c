/*
 * A list row for one image-certification item. It shows an example image with its description, a
 * slot for the user's own image, and an upload status area that the caller drives. setViewData
 * loads the example from a CertifyImageBean. Uploading happens elsewhere: a tap raises
 * onUploadRequested on the listener, and the caller then uses the show methods. Those methods
 * switch the progress bar, percent label and done icon between the start, progress, failed and
 * done states. showUploadedImage puts the result in the slot and sets the flag that stops taps on
 * the slot from asking again. The upload button keeps asking regardless of that flag.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralnonor.base.bean.CertifyImageBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.glide.GlideUtils;

import com.almefen.dating.base.util.NullCheckUtils;

import java.util.ArrayList;

public class CertifyImageViewHolder extends BaseViewHolder<CertifyImageBean>{

    @BindView(R.id.iv_certifying_skill_example)
    ImageView ivCertifyingSkillExample;
    @BindView(R.id.iv_certifying_skill)
    ImageView ivCertifyingSkill;
    @BindView(R.id.tv_certifying_skill_desc)
    TextView tvCertifyingSkillDesc;
    @BindView(R.id.tv_certifying_upload)
    TextView tvCertifyingUpload;
    @BindView(R.id.tv_certifying_uploading_percent)
    TextView tvCertifyingUploadingPercent;
    @BindView(R.id.pb_certifying_skill_uploading)
    ProgressBar pbCertifyingSkillUploading;
    @BindView(R.id.iv_certifying_uploading_done)
    ImageView ivCertifyingUploadingDone;


    // Once an image is shown, clicking it no longer requests an upload
    private boolean reuploaded = false;


    /**
     * Optional: with no listener set, upload taps are ignored.
     */
    private ImageUploadListener listener;
    public CertifyImageViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_certifying_skill);
        ButterKnife.bind(this,itemView);
        this.context = context;
    }

    /**
     * Passes the url to Glide as given, unlike the example image, which goes through
     * GlideUtils.resolveUrl first. It also relabels the upload button.
     */
    public void showUploadedImage(String url){
        reuploaded = true;
        tvCertifyingUpload.setText("重新上传");
        // RoundedCorners takes its radius in pixels, so the 8 px corners look smaller on denser
        // screens.
        RequestOptions options = new RequestOptions()
               .transform(new RoundedCorners(8));
        Glide.with(context).load(url).apply(options).into(ivCertifyingSkill);
    }
    public void setListener(ImageUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void setViewData(CertifyImageBean data) {
        super.setViewData(data);
        // A null bean or an empty src only logs and leaves the previous example image and
        // description untouched.
        if (data == null){
            OldLogHelper.logAttention("CertifyImageViewHolder -> setViewData -> data is null");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(data.getSrc())){
            OldLogHelper.logAttention("CertifyImageViewHolder -> setViewData -> data.getSimpleImage = " + data.getSrc());
            OldLogHelper.logMessage("data:" + data.toString());
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(8));
        Glide.with(context).load(GlideUtils.resolveUrl(data.getSrc())).apply(options).into(ivCertifyingSkillExample);
        // A null description is replaced in the bean itself, so later readers of the same bean
        // also get empty text.
        if (data.getDesc() == null){
            data.setDesc("");
        }
        tvCertifyingSkillDesc.setText(data.getDesc());
    }

    /**
     * Resets the percent label to 0% and makes it visible, which showUploadProgress depends on
     * because it never shows the label itself.
     */
    public void showUploading(){
        pbCertifyingSkillUploading.setVisibility(View.VISIBLE);
        tvCertifyingUploadingPercent.setVisibility(View.VISIBLE);
        tvCertifyingUploadingPercent.setText("0%");
        ivCertifyingUploadingDone.setVisibility(View.GONE);
    }
    public void showUploadProgress(double percent) {
        pbCertifyingSkillUploading.setVisibility(View.VISIBLE);
        ivCertifyingUploadingDone.setVisibility(View.GONE);
        // The cast truncates toward zero, so 42.9 shows as "42%".
        tvCertifyingUploadingPercent.setText((int)percent + "%");
    }

    /**
     * The failure state hides the bar and reuses the percent label for the failure text, and
     * leaves the done icon hidden.
     */
    public void showUploadFailed(){
        pbCertifyingSkillUploading.setVisibility(View.GONE);
        tvCertifyingUploadingPercent.setVisibility(View.VISIBLE);
        tvCertifyingUploadingPercent.setText("上传失败");
        ivCertifyingUploadingDone.setVisibility(View.GONE);
    }

    /**
     * The done state hides both the bar and the label and shows only the done icon.
     */
    public void showUploadDone(){
        pbCertifyingSkillUploading.setVisibility(View.GONE);
        tvCertifyingUploadingPercent.setVisibility(View.GONE);
        ivCertifyingUploadingDone.setVisibility(View.VISIBLE);
    }

    @OnClick({ R.id.iv_certifying_skill_example, R.id.iv_certifying_skill, R.id.tv_certifying_upload })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_certifying_skill_example:
                // An example with no src opens nothing; the tap is only logged.
                if (NullCheckUtils.isNullOrEmpty(getData().getSrc())){
                    OldLogHelper.logWithTag(CertifyImageViewHolder.class.getName(),"getData().getSrc() = " + getData().getSrc());
                    return;
                }
                // The viewer gets a one-item list starting at index 0. The list holds the raw src,
                // not the resolveUrl result used for display.
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(getData().getSrc());
                ImageViewerActivity.startWithUrls(context, urlList, 0);
                break;
            case R.id.iv_certifying_skill:
                // The image slot asks for an upload only until showUploadedImage has set
                // reuploaded. After that, only the upload button below still asks.
                if (!reuploaded && listener != null){
                    listener.onUploadRequested();
                }
                break;
            case R.id.tv_certifying_upload:
                if (listener != null){
                    listener.onUploadRequested();
                }
                break;
            default:break;
        }
    }
    public interface ImageUploadListener {
        void onUploadRequested();
    }
}
