/*
 * Connects a SoundRecordStatusLayout's three view fields to the views with matching ids under a
 * source view, and clears them again. Following ButterKnife's Utils, the constructor fails with an
 * exception if an id is missing or has the wrong type.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class SoundRecordStatusLayout_ViewBinding implements Unbinder {
    private SoundRecordStatusLayout target;

    @UiThread
    public SoundRecordStatusLayout_ViewBinding(SoundRecordStatusLayout target, View source) {
        this.target = target;

        target.ivRecordingIcon = Utils.findRequiredViewAsType(source, R.id.iv_recording_icon, "field 'ivRecordingIcon'", ImageView.class);
        target.tvRecordingTips = Utils.findRequiredViewAsType(source, R.id.tv_recording_tips, "field 'tvRecordingTips'", TextView.class);
        target.clRecordingRoot = Utils.findRequiredViewAsType(source, R.id.cl_recording_root, "field 'clRecordingRoot'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before the views are cleared, so
        // a second unbind fails at the check instead of clearing anything again.
        SoundRecordStatusLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRecordingIcon = null;
        target.tvRecordingTips = null;
        target.clRecordingRoot = null;
    }
}
