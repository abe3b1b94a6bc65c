/*
 * Connects TeenModeGuideFragment to its inflated layout with ButterKnife's helpers. The
 * constructor looks up each view by id, stores it in the fragment's matching field, and wires the
 * button's clicks to onViewClicked. unbind reverses all of this and may be called only once, after
 * which those fragment fields are null.
 */
package com.almefen.dating.page.teen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ShadowTextView;

public class TeenModeGuideFragment_ViewBinding implements Unbinder
{
    private TeenModeGuideFragment target;
    private View                  guideBtnView;

    @UiThread
    public TeenModeGuideFragment_ViewBinding( final TeenModeGuideFragment target, View source )
    {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field if source lacks the id or the
        // view has another type.
        target.bcTeenModeGuide = Utils.findRequiredViewAsType( source, R.id.bc_teen_mode_guide, "field 'bcTeenModeGuide'", BreadCrumb.class );
        target.ivTeenModeGuideIcon = Utils.findRequiredViewAsType( source, R.id.iv_teen_mode_guide_icon, "field 'ivTeenModeGuideIcon'", ImageView.class );
        target.tvTeenModeGuideTitle = Utils.findRequiredViewAsType( source, R.id.tv_teen_mode_guide_title, "field 'tvTeenModeGuideTitle'", TextView.class );
        target.tvTeenModeGuideTips = Utils.findRequiredViewAsType( source, R.id.tv_teen_mode_guide_tips, "field 'tvTeenModeGuideTips'", TextView.class );
        view = Utils.findRequiredView( source, R.id.stv_teen_mode_guide_btn, "field 'stvTeenModeGuideBtn' and method 'onViewClicked'" );
        target.stvTeenModeGuideBtn = Utils.castView( view, R.id.stv_teen_mode_guide_btn, "field 'stvTeenModeGuideBtn'", ShadowTextView.class );
        // The button view is kept so that unbind can still remove its click listener after the
        // fragment's own field has been cleared.
        guideBtnView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap doesn't
        // open the password screen twice.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View view )
            {
                target.onViewClicked();
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TeenModeGuideFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.bcTeenModeGuide = null;
        target.ivTeenModeGuideIcon = null;
        target.tvTeenModeGuideTitle = null;
        target.tvTeenModeGuideTips = null;
        target.stvTeenModeGuideBtn = null;

        guideBtnView.setOnClickListener( null );
        guideBtnView = null;
    }
}
