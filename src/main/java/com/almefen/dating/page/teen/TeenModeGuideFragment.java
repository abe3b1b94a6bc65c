/*
 * Shows whether teen protection mode is on and offers one button that starts the password flow,
 * either to turn the mode off or to set a password to turn it on. initParams reads both flags from
 * the fragment arguments. init then uses them to fill the title and button text, and onViewClicked
 * uses them to pick the password step. With isIntercept set, the back button is hidden and
 * pressing back ends the process. The screen also closes when an ActivityFinishEvent for
 * TEEN_MODE_GUIDE arrives on the main thread.
 */
package com.almefen.dating.page.teen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.event.ActivityFinishEvent;
import com.almefen.dating.enumeration.EFragmentCode;
import com.almefen.dating.enumeration.ETeenModePwdType;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ShadowTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeenModeGuideFragment extends BaseFragment
{

    @BindView( R.id.bc_teen_mode_guide )
    BreadCrumb      bcTeenModeGuide;
    @BindView( R.id.iv_teen_mode_guide_icon )
    ImageView       ivTeenModeGuideIcon;
    @BindView( R.id.tv_teen_mode_guide_title )
    TextView        tvTeenModeGuideTitle;
    @BindView( R.id.tv_teen_mode_guide_tips )
    TextView        tvTeenModeGuideTips;
    @BindView( R.id.stv_teen_mode_guide_btn )
    ShadowTextView  stvTeenModeGuideBtn;
    private boolean isTeenModeOpen, isIntercept;

    public static TeenModeGuideFragment newInstance( Bundle pBundle )
    {
        TeenModeGuideFragment fragment = new TeenModeGuideFragment();
        fragment.setArguments( pBundle );
        return fragment;
    }

    @Override
    protected int requestLayoutId()
    {
        return R.layout.fragment_teen_mode_guide;
    }

    @Override
    protected void init( View pView )
    {
        super.init( pView );
        // EventBus refuses to register the same subscriber twice, so any earlier registration is
        // removed first. onDestroy undoes the registration.
        if ( EventBus.getDefault().isRegistered( this ) )
        {
            EventBus.getDefault().unregister( this );
        }
        EventBus.getDefault().register( this );

        //开启状态 青少年模式-已开启   关闭状态  青少年模式-未开启
        String title = "青少年保护模式-" + ( isTeenModeOpen ? "已开启" : "未开启" );
        tvTeenModeGuideTitle.setText( title );

        //开启状态  关闭青少年模式   关闭状态  开启青少年模式
        String btnText = ( isTeenModeOpen ? "关闭" : "开启" ) + "青少年模式";
        stvTeenModeGuideBtn.setText( btnText );

        if ( isIntercept )
        {
            bcTeenModeGuide.hideBackButton();
        }
    }

    @Override
    protected void initParams( Bundle pBundle )
    {
        super.initParams( pBundle );
        // Without arguments the host activity is finished, and both flags keep their default of
        // false.
        if ( getArguments() == null )
        {
            Logger.wtf( "TeenModeGuideFragment->initParams", "args is null" );
            toast( "数据异常" );
            activity.finish();
            return;
        }
        // Missing keys read as false, so a bundle without them shows the closed state and allows
        // back.
        isTeenModeOpen = getArguments().getBoolean( "isOpen" );
        isIntercept = getArguments().getBoolean( "isIntercept" );
    }

    @Override
    public boolean onBackPressed()
    {
        if ( isIntercept )
        {
            // In intercept mode the process exits 300 ms after back is pressed. The method returns
            // false in both cases.
            ThreadUtils.postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    System.exit( 0 );
                }
            }, 300L );
        }
        return false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent( ActivityFinishEvent pEvent )
    {
        // Only finish events carrying this screen's code close it. The password screen posts one
        // after teen mode is turned off.
        if ( EFragmentCode.TEEN_MODE_GUIDE.equals( pEvent.geteFragmentCode() ) )
        {
            activity.finish();
        }
    }

    @OnClick( R.id.stv_teen_mode_guide_btn )
    public void onViewClicked()
    {
        // Open mode leads to the turn-off password entry, and closed mode leads to setting a new
        // password. isIntercept is passed on, and no earlier password is given.
        Jumper.openTeenModePwdActivity( activity, isTeenModeOpen ? ETeenModePwdType.TURN_OFF_TEEN_MODE : ETeenModePwdType.SET_PWD, isIntercept, null );
    }
}
