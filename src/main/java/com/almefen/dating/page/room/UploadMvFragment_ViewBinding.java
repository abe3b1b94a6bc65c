/*
 * Connects UploadMvFragment to its inflated layout: the constructor finds each field's view by id,
 * checks its class, and gives the four clickable views debouncing listeners that forward to the
 * fragment's onClick. unbind reverses this by nulling the fragment's fields and detaching those
 * listeners, and may run only once per binding.
 */
package com.almefen.dating.page.room;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class UploadMvFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind is detected.
     */
    private UploadMvFragment target;

    /**
     * The clickable views are held here apart from the fragment's fields so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View viewIvUploadMvCancel;

    private View viewIvUploadMvCover;

    private View viewTvUploadMvConfirm;

    private View viewIvUploadMvPreview;

    /**
     * Must run on the main thread. A missing id or a view of the wrong class throws
     * IllegalStateException, naming the quoted field description. The local view carries each
     * clickable view from its field assignment to its listener.
     */
    @UiThread
    public UploadMvFragment_ViewBinding(final UploadMvFragment target, View source) {
        this.target = target;

        View view;
        target.bcUploadMv = Utils.findRequiredViewAsType(source, R.id.bc_upload_mv, "field 'bcUploadMv'", BreadCrumb.class);
        target.etUploadMvName = Utils.findRequiredViewAsType(source, R.id.et_upload_mv_name, "field 'etUploadMvName'", EditText.class);
        target.etUploadMvSinger = Utils.findRequiredViewAsType(source, R.id.et_upload_mv_singer, "field 'etUploadMvSinger'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_mv_cover, "field 'ivUploadMvCover' and method 'onClick'");
        target.ivUploadMvCover = Utils.castView(view, R.id.iv_upload_mv_cover, "field 'ivUploadMvCover'", ImageView.class);
        viewIvUploadMvCover = view;
        // ButterKnife's debouncer ignores a click arriving before the main thread has run the
        // re-enable posted by the previous one, and that gate is shared by all such listeners, so
        // one tap can swallow a quick tap on another of these views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUploadMvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_upload_mv_agreement, "field 'tvUploadMvAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_mv_cancel, "field 'ivUploadMvCancel' and method 'onClick'");
        target.ivUploadMvCancel = Utils.castView(view, R.id.iv_upload_mv_cancel, "field 'ivUploadMvCancel'", ImageView.class);
        viewIvUploadMvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload_mv_preview, "field 'ivUploadMvPreview' and method 'onClick'");
        target.ivUploadMvPreview = Utils.castView(view, R.id.iv_upload_mv_preview, "field 'ivUploadMvPreview'", ImageView.class);
        viewIvUploadMvPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload_mv_confirm, "field 'tvUploadMvConfirm' and method 'onClick'");
        target.tvUploadMvConfirm = Utils.castView(view, R.id.tv_upload_mv_confirm, "field 'tvUploadMvConfirm'", TextView.class);
        viewTvUploadMvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.clUploadMvRoot = Utils.findRequiredViewAsType(source, R.id.cl_upload_mv_root, "field 'clUploadMvRoot'", ConstraintLayout.class);
        target.cbUploadMv = Utils.findRequiredViewAsType(source, R.id.cb_upload_mv, "field 'cbUploadMv'", CheckBox.class);
        target.llUploadMvAgreement = Utils.findRequiredViewAsType(source, R.id.ll_upload_mv_agreement, "field 'llUploadMvAgreement'", LinearLayout.class);
    }

    /**
     * Throws if already unbound. Clears the target first, then every bound field, then the four
     * listeners so the views stop referencing the fragment; subclasses overriding this must call
     * it.
     */
    @Override
    @CallSuper
    public void unbind() {
        UploadMvFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bcUploadMv = null;
        target.etUploadMvName = null;
        target.etUploadMvSinger = null;
        target.ivUploadMvCover = null;
        target.tvUploadMvAgreement = null;
        target.ivUploadMvCancel = null;
        target.ivUploadMvPreview = null;
        target.tvUploadMvConfirm = null;
        target.clUploadMvRoot = null;
        target.cbUploadMv = null;
        target.llUploadMvAgreement = null;

        viewIvUploadMvCover.setOnClickListener(null);
        viewIvUploadMvCover = null;
        viewIvUploadMvCancel.setOnClickListener(null);
        viewIvUploadMvCancel = null;
        viewIvUploadMvPreview.setOnClickListener(null);
        viewIvUploadMvPreview = null;
        viewTvUploadMvConfirm.setOnClickListener(null);
        viewTvUploadMvConfirm = null;
    }
}
