/*
 * Runs one step of the teen mode password flow, chosen by the type ordinal in the arguments:
 * setting a password, confirming it, or entering it to turn the mode off. The set step opens
 * another instance in confirm mode that carries the first entry. The confirm step compares the two
 * entries before asking TeenagerModePresenterImpl to turn the mode on, and the turn-off step asks
 * the presenter to close it. The presenter reports back through showTeenModeOpened or
 * showTeenModeClosed, and showTeenModeClosed posts ActivityFinishEvent messages that close the
 * guide and every password screen still registered on EventBus.
 */
package com.almefen.dating.page.teen;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.contract.user.RemarkPresenter;
import com.almefen.dating.contract.user.RemarkView;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.event.ActivityFinishEvent;
import com.almefen.dating.enumeration.EFragmentCode;
import com.almefen.dating.enumeration.ETeenModePwdType;
import com.almefen.dating.page.user.TeenagerModePresenterImpl;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.CaptchaInputView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeenModePwdFragment extends BaseFragment<RemarkPresenter> implements RemarkView
{
    @BindView( R.id.bc_teen_mode_pwd )
    BreadCrumb              bcTeenModePwd;
    @BindView( R.id.tv_teen_mode_pwd_title )
    TextView                tvTeenModePwdTitle;
    @BindView( R.id.tv_teen_mode_pwd_tip )
    TextView                tvTeenModePwdTip;
    @BindView( R.id.civ_teen_mode_pwd )
    CaptchaInputView        civTeenModePwd;
    /**
     * Stays null when the arguments are missing or the ordinal matches no type, and init then sets
     * nothing up.
     */
    private ETeenModePwdType pwdType = null;
    /**
     * Set only for the confirm step, from the pwd argument that the set step passes along.
     */
    private String firstPassword;
    /**
     * Read only for the turn-off step, and other steps leave it false.
     */
    private boolean isIntercept;

    public static TeenModePwdFragment newInstance( Bundle pBundle )
    {
        TeenModePwdFragment fragment = new TeenModePwdFragment();
        fragment.setArguments( pBundle );
        return fragment;
    }

    @Override
    public void showTeenModeClosed()
    {
        toast( "青少年模式已关闭" );
        // HomeActivity is opened with index -1 only when the flow came from intercept mode.
        if ( isIntercept )
        {
            HomeActivity.startWithIndex( activity, -1 );
        }
        // Two events are posted: one closes the guide screen, and the other closes every password
        // screen, this one included.
        EventBus.getDefault().post( new ActivityFinishEvent( EFragmentCode.TEEN_MODE_GUIDE ) );
        EventBus.getDefault().post( new ActivityFinishEvent( EFragmentCode.TEEN_MODE_PWD ) );

    }

    @Override
    public void showTeenModeOpened()
    {
        Jumper.openTeenModeGuideActivity( activity, true, true );
    }

    @Override
    protected void init( View pView )
    {
        super.init( pView );
        // Without a known type nothing is set up: no EventBus registration, no presenter and no
        // input listener.
        if ( pwdType == null )
        {
            return;
        }
        if ( EventBus.getDefault().isRegistered( this ) )
        {
            EventBus.getDefault().unregister( this );
        }
        EventBus.getDefault().register( this );
        // The presenter is bound before the input listener is set, so mPresenter exists once a
        // confirm or turn-off entry finishes.
        bindPresenter( new TeenagerModePresenterImpl( this ) );
        switch ( pwdType )
        {
            case TURN_OFF_TEEN_MODE:
                tvTeenModePwdTitle.setText( "输入密码关闭青少年模式" );
                break;
            case SET_PWD:
                tvTeenModePwdTitle.setText( "设置密码" );
                tvTeenModePwdTip.setText( "启动青少年模式，需要先设置监护密码" );
                break;
            case CONFIRM_PWD:
                tvTeenModePwdTitle.setText( "确认密码" );
                tvTeenModePwdTip.setText( "请您牢记密码，平台将不提供找回密码服务" );
                break;
        }
        civTeenModePwd.setOnInputFinishListener( new CaptchaInputView.OnInputFinishListener()
        {
            @Override
            public void onInputFinished( String pCaptcha )
            {
                switch ( pwdType )
                {
                    case SET_PWD: {
                        // The first entry travels to the next screen as its pwd argument. This
                        // screen is not finished here, so it stays open until the finish events
                        // arrive.
                        Jumper.openTeenModePwdActivity( activity, ETeenModePwdType.CONFIRM_PWD, false, pCaptcha );
                    }
                    break;
                    case CONFIRM_PWD: {
                        // Example: a first entry of 1234 and a second of 1243 differ, so the boxes
                        // are cleared and the user stays on this step.
                        if ( !firstPassword.equals( pCaptcha ) )
                        {
                            //前后密码不一致，清空，重新输入
                            toast( "前后输入密码不一致" );
                            civTeenModePwd.clearInput();
                        } else
                        {
                            //两次输入密码一样
                            mPresenter.openTeenMode( pCaptcha );
                        }
                    }
                    break;
                    case TURN_OFF_TEEN_MODE: {
                        mPresenter.closeTeenMode( pCaptcha );
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onFirstInputFocused( EditText pEditText )
            {
                showKeyboard( pEditText );
            }

        } );

        ThreadUtils.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                civTeenModePwd.focusFirstInput();
            }
        }, 500L );
    }

    @Override
    protected void initParams( Bundle pBundle )
    {
        super.initParams( pBundle );
        if ( getArguments() == null )
        {
            Logger.wtf( "TeenModePwdFragment->initParams", "getArguments is null" );
            toast( "数据异常" );
            activity.finish();
            return;
        }
        // getInt yields 0 when the key is absent, which selects the first constant. Steps are
        // matched by ordinal, so reordering ETeenModePwdType changes which step a passed number
        // means.
        int typeOrdinal = getArguments().getInt( "type" );
        for ( ETeenModePwdType type : ETeenModePwdType.values() )
        {
            if ( type.ordinal() == typeOrdinal )
            {
                pwdType = type;
                break;
            }
        }
        // equals is called on the constant, so a null pwdType falls through both branches and
        // leaves both fields unset.
        if ( ETeenModePwdType.CONFIRM_PWD.equals( pwdType ) )
        {

            firstPassword = getArguments().getString( "pwd" );
        } else if ( ETeenModePwdType.TURN_OFF_TEEN_MODE.equals( pwdType ) )
        {
            this.isIntercept = getArguments().getBoolean( "isIntercept" );
        }
    }

    @Override
    protected int requestLayoutId()
    {
        return R.layout.fragment_teen_mode_pwd;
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
        // Posted from showTeenModeClosed. Every registered password screen gets it, so earlier steps
        // still open also finish.
        if ( EFragmentCode.TEEN_MODE_PWD.equals( pEvent.geteFragmentCode() ) )
        {
            activity.finish();
        }
    }

    @Override
    protected boolean isInitSoftKeyBoard()
    {
        return true;
    }
}
