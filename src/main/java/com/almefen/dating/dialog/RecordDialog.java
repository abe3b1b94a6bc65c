/*
 * Popup wrapped around an AudioRecordView, with a tips line and a role label, configured from
 * constructor arguments. The constructor stores every argument in final fields before building the
 * content view, and init pushes them into the bound views. An existing recording is loaded only
 * when its path is non-empty and its duration positive. Callers attach a record listener through
 * setRecordEventListener once the dialog is built.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.widget.component.view.AudioRecordView;

public class RecordDialog extends BasePopupDialog {

    @BindView(R.id.arv_audio_record)
    AudioRecordView arvAudioRecord;
    @BindView(R.id.tv_audio_record_tips)
    TextView tvAudioRecordTips;
    @BindView(R.id.tv_audio_record_role)
    TextView tvAudioRecordRole;

    private final String tips;
    private final String audioPath;
    private final String finishText;
    private final String role;
    private final int audioDuration;
    private final int minLength;


    public RecordDialog(Context context, String tips, String role, String finishText, String path, int duration, int minLength) {
        super(context);
        this.tips = tips;
        this.role = role;
        this.finishText = finishText;
        this.audioPath = path;
        this.audioDuration = duration;
        this.minLength = minLength;
        onCreateContentView();
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_audio_record_2;
    }

    @Override
    protected void init() {
        setOutSideDismiss(true);
        arvAudioRecord.setAudioRecordFinishText(finishText);
        // Both conditions must hold; a path given with duration 0, for example, opens the recorder
        // without any existing record.
        if (!NullCheckUtils.isNullOrEmpty(audioPath) && audioDuration > 0) {
            arvAudioRecord.setExistingRecord(audioPath, audioDuration);
        }
        arvAudioRecord.setMinLength(minLength);
        tvAudioRecordTips.setText(tips);
        tvAudioRecordRole.setText(role);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    /**
     * Takes effect only once the view is bound; while arvAudioRecord is null the listener is
     * dropped and a log entry is the only trace.
     */
    public void setRecordEventListener(AudioRecordView.RecordEventListener listener) {
        if (arvAudioRecord != null) {
            arvAudioRecord.setOnRecordEventListener(listener);
        } else {
            Logger.wtf("RecordDialog->setOnRecordEventListener", "arvAudioRecord is null");
        }
    }

}
