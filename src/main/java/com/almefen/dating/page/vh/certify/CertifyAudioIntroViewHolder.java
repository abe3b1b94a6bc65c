/*
 * Shows the audio self-introduction step of certification: a record button, a status text that
 * also acts as a button, and an AudioBubbleView for the recorded clip. setViewData hides the
 * bubble, stores the bean's tip and shows it in the status text. Once a recording exists,
 * showRecordedAudio swaps the button for the bubble and restyles the status text as a record-again
 * button. Taps on the button and on the status text go to two separate RecordCallback listeners,
 * each of which receives the current tip.
 */
package com.almefen.dating.page.vh.certify;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.bean.certify.CertifyAudioIntroBean;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.view.AudioBubbleView;

public class CertifyAudioIntroViewHolder extends BaseViewHolder<CertifyAudioIntroBean> {

    /**
     * The tip from the last bound bean, passed to whichever listener fires. It starts as "", so a
     * tap before any binding passes an empty string.
     */
    private String tip = "";
    @BindView(R.id.abv_certifying)
    AudioBubbleView abvCertifying;
    @BindView(R.id.iv_certifying_record_btn)
    ImageView ivCertifyingRecordBtn;
    @BindView(R.id.tv_certifying_record_status)
    TextView tvCertifyingRecordStatus;
    @BindView(R.id.tv_certifying_intro_title)
    TextView tvCertifyingIntroTitle;
    private RecordCallback recordListener;
    private RecordCallback statusListener;

    /**
     * Binds the views with ButterKnife and replaces the inherited context field with the context
     * the caller passes in.
     */
    public CertifyAudioIntroViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_certifying_audio_intro);
        ButterKnife.bind(this, itemView);
        this.context = context;

    }

    @Override
    public void setViewData(CertifyAudioIntroBean data) {
        super.setViewData(data);

        if (data == null) {
            OldLogHelper.logAttention("CertifyAudioIntroViewHolder -> setViewData -> data is null");
            return;
        }

        updateBubble();

        tip = data.getTip();
        tvCertifyingRecordStatus.setText(tip);
    }


    /**
     * Hides the bubble until a recording is shown. It styles the bubble as female only when the
     * logged-in user's sex equals SEX_FEMALE's value.
     */
    private void updateBubble() {
        abvCertifying.setVisibility(View.INVISIBLE);
        abvCertifying.setUserGender(UserInfoManager.getInstance()
                .getSex() == EUserGender.SEX_FEMALE.getValue());
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        // Brings back the record button that showRecordedAudio hides, and hides the bubble again.
        ivCertifyingRecordBtn.setVisibility(View.VISIBLE);
        updateBubble();
    }

    /**
     * Switches the row to its recorded state. The record button becomes INVISIBLE, so it keeps its
     * space in the layout, and the bubble gets the given url and duration.
     */
    public void showRecordedAudio(int duration, String url) {
        tvCertifyingRecordStatus.setText(getString(R.string.record_again));
        // 录制完成  按钮变
        tvCertifyingRecordStatus.setTextColor(getColor(R.color.colorPositive));
        tvCertifyingRecordStatus.setBackground(getDrawable(R.mipmap.bg_btn_relation_positive));
        ivCertifyingRecordBtn.setVisibility(View.INVISIBLE);
        abvCertifying.setVisibility(View.VISIBLE);
        abvCertifying.setAudio(url, duration);
    }


    @OnClick({R.id.iv_certifying_record_btn, R.id.tv_certifying_record_status})
    public void onViewClicked(View view) {
        // Both clickable ids are dispatched here. When the matching listener is unset, the tap
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_certifying_record_btn:
                if (recordListener != null) {
                    recordListener.onRecord(tip);
                }
                break;
            case R.id.tv_certifying_record_status:
                if (statusListener != null) {
                    statusListener.onRecord(tip);
                }
                break;
        }
    }


    public void setRecordListener(RecordCallback recordListener) {
        this.recordListener = recordListener;
    }

    public void setStatusListener(RecordCallback statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Receives the tip that was stored at the moment of the tap.
     */
    public interface RecordCallback {
        void onRecord(String tip);
    }

}
