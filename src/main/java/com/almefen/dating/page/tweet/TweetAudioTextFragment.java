/*
 * Edits the text that goes with a voice tweet. The starting text comes from the "param" argument
 * and is shown with the cursor at its end. Confirm posts the current text as a
 * TweetAudioTextEvent, which TweetAudioRecordFragment.onEvent receives, and then closes the
 * activity. The prefill works only if initParams fills initialText before init runs.
 */
package com.almefen.dating.page.tweet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.TweetAudioTextEvent;

import org.greenrobot.eventbus.EventBus;

public class TweetAudioTextFragment extends BaseFragment {
    @BindView(R.id.et_audio_text)
    EditText etAudioText;

    /**
     * Stays null when no arguments or no "param" entry were given, and then nothing is prefilled.
     */
    private String initialText;

    public static TweetAudioTextFragment newInstance(Bundle param) {
        TweetAudioTextFragment fragment = new TweetAudioTextFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    protected void init(View contentView) {
        super.init(contentView);
        if (!NullCheckUtils.isNullOrEmpty(initialText)) {
            etAudioText.setText(initialText);
            // Places the cursor after the last character; for a 5-character text the selection
            // index is 5.
            etAudioText.setSelection(initialText.length());
        }
    }

    @Override
    protected void initParams(Bundle arguments) {
        super.initParams(arguments);
        if (getArguments() != null) {
            // Reads the fragment's own arguments rather than the arguments parameter.
            initialText = getArguments().getString("param");
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_tweet_audio_text;
    }

    @OnClick(R.id.tv_audio_text_confirm)
    public void onViewClicked() {
        // Posts even when the text is empty; the receiver then shows an empty text block.
        EventBus.getDefault().post(new TweetAudioTextEvent(etAudioText.getText().toString()));
        activity.finish();
    }
}
