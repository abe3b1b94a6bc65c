/*
 * Fills the four view fields of TeenModePwdFragment from the inflated layout by id with
 * ButterKnife's helpers, and unbind clears them again. No click handler is attached here, because
 * input is handled by the CaptchaInputView listener the fragment sets in init.
 */
package com.almefen.dating.page.teen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.CaptchaInputView;

public class TeenModePwdFragment_ViewBinding implements Unbinder
{
    private TeenModePwdFragment target;

    @UiThread
    public TeenModePwdFragment_ViewBinding( TeenModePwdFragment target, View source )
    {
        this.target = target;

        // A missing id or a view of the wrong type fails here with a message naming the quoted
        // field.
        target.bcTeenModePwd = Utils.findRequiredViewAsType( source, R.id.bc_teen_mode_pwd, "field 'bcTeenModePwd'", BreadCrumb.class );
        target.tvTeenModePwdTitle = Utils.findRequiredViewAsType( source, R.id.tv_teen_mode_pwd_title, "field 'tvTeenModePwdTitle'", TextView.class );
        target.tvTeenModePwdTip = Utils.findRequiredViewAsType( source, R.id.tv_teen_mode_pwd_tip, "field 'tvTeenModePwdTip'", TextView.class );
        target.civTeenModePwd = Utils.findRequiredViewAsType( source, R.id.civ_teen_mode_pwd, "field 'civTeenModePwd'", CaptchaInputView.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TeenModePwdFragment target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.bcTeenModePwd = null;
        target.tvTeenModePwdTitle = null;
        target.tvTeenModePwdTip = null;
        target.civTeenModePwd = null;
    }
}
