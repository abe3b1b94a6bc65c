/*
 * Hosts one fragment at a time in a container layout and provides static open helpers that start a
 * subclass with intent extras naming the fragment to show. The open overloads write a fragment
 * code (an EFragmentCode ordinal), a back-stack flag, optional string params or a Bundle, and a
 * fullscreen flag. onCreate applies window flags and sets the layout. With the default layout,
 * init reads those extras back and resolves the fragment through getTargetFragment. Resolution
 * tries reflection on the enum's class first, then a string-params switch, then a plain switch.
 * currentFragment tracks the last fragment placed and receives forwarded back presses and activity
 * results.
 */
package com.almefen.dating.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnonor.shiguang.R;
import com.quararen.json.b_2;
import com.almefen.dating.base.interfaces.FragmentManagerRequestCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.medium.CallingUiBean;
import com.almefen.dating.bean.medium.SettingUiDataBean;
import com.almefen.dating.dialog.base.LoadingPopWindow;
import com.almefen.dating.enumeration.EFinancialHistoryType;
import com.almefen.dating.enumeration.EFragmentCode;
import com.almefen.dating.page.setting.SettingFragment;
import com.almefen.dating.page.calling.CallingFragment;
import com.almefen.dating.page.financial.FinancialHistoryFragment;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.image.Toaster;

import java.lang.reflect.Method;

/**
 * Activity基类，用于添加Fragment
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentManagerRequestCallback {
    /**
     * Overwritten by every replace call with the activity's support manager, so it is unset until
     * the first fragment is placed.
     */
    protected FragmentManager fragmentManager;
    /**
     * Holds only the most recent transaction; each replace begins and commits a fresh one.
     */
    protected FragmentTransaction transaction;
    /**
     * Last fragment placed by init or switchFragment, left unchanged when resolution fails. Back
     * presses and activity results are forwarded to it, and requestFragmentManager hands out its
     * child manager.
     */
    public Fragment currentFragment;

    /**
     * Intent extra keys written by the open helpers and read back by isFullScreen and init;
     * changing a key on one side only breaks the handoff.
     */
    public static final String FRAGMENT_CODE = "fragmentCode";
    public static final String FRAGMENT_ADD_STACK = "addStack";
    public static final String FRAGMENT_IS_HAVE_PARAMS = "isHaveParams";
    public static final String FRAGMENT_PARAMS = "params";
    public static final String FRAGMENT_BUNDLE = "bundle";
    public static final String FRAGMENT_FULLSCREEN = "fullscreen";

    /**
     * Created lazily by the first showLoading and then reused, so the message passed on later
     * calls is not applied.
     */
    protected LoadingPopWindow loadingPopWindow;

    /**
     * Window setup runs before setContentView because requestWindowFeature has to come before
     * content is added. Subclasses returning true from isSetCustomWindowFlag skip all window
     * handling here.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!isSetCustomWindowFlag()){
            boolean fullscreen = isFullScreen();
            // Fullscreen hides the title and status bar and uses sticky immersive mode, so bars
            // the user swipes in hide again on their own.
            if(fullscreen){
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int visibility = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                // On API 23 and later, one extra visibility bit is set when the subclass opts into
                // a light status bar; the non-fullscreen branch applies the same check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightModeStatusBar()) {
                    visibility |= 1 << 13;
                }
                getWindow().getDecorView().setSystemUiVisibility(visibility);
            }else{
                // Not fullscreen: content is laid out behind the status bar, which stays visible
                // but is made transparent.
                Window window = getWindow();
                int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightModeStatusBar()) {
                    visibility |= 1 << 13;
                }
                window.getDecorView().setSystemUiVisibility(visibility);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // A zero layout id selects the default container layout and intent-driven fragment setup.
        // A custom layout skips init, so the fragment extras are ignored and initCustomLayout
        // takes over.
        if(getCustomLayoutId()==0){
            setContentView(R.layout.layout_activity_with_container);
            init();
        }else{
            setContentView(getCustomLayoutId());
            initCustomLayout();
        }

    }

    /**
     * 判断是否全屏
     */
    protected boolean isFullScreen(){
        // Defaults to false when the activity was started without one of the open helpers.
        return getIntent().getBooleanExtra(FRAGMENT_FULLSCREEN,false);
    }

    /**
     *
     * 页面跳转
     * @param targetClass Activity类
     * @param context Context
     * @param fragmentCode Fragment唯一标识
     * @param addStack 是否将Fragment添加到Activity栈中
     * @param clearTask 跳转时是否清空任务栈
     * @param reorderTaskToFront 跳转时是否调整栈顶Activity位置
     * @param isHaveParams 是否有其他参数传递
     * @param params 其他参数
     * @param fullscreen 设置全屏
     * @param isForResult 是否需要返回跳转回调结果
     * @param requestCode 请求码
     */
    public static void open(Class<?> targetClass, Context context, int fragmentCode, boolean addStack, boolean clearTask,boolean reorderTaskToFront, boolean isHaveParams, String params,boolean fullscreen,boolean isForResult,int requestCode){
        Intent intent = new Intent(context,targetClass);
        intent.putExtra(FRAGMENT_CODE,fragmentCode);
        intent.putExtra(FRAGMENT_ADD_STACK,addStack);
        intent.putExtra(FRAGMENT_IS_HAVE_PARAMS,isHaveParams);
        // Every branch adds FLAG_ACTIVITY_NEW_TASK. When both clearTask and reorderTaskToFront are
        // true, clearTask wins and reordering is not applied.
        if(clearTask){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else if(reorderTaskToFront){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }else{
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The params string is stored only under isHaveParams, and init likewise reads it only
        // when that flag is true.
        if(isHaveParams){
            intent.putExtra(FRAGMENT_PARAMS,params);
        }
        intent.putExtra(FRAGMENT_FULLSCREEN,fullscreen);
        // A result needs an Activity to be delivered back to. With any other context, nothing is
        // started and the user sees a short failure toast.
        if(isForResult){
            if(context instanceof Activity){
                ((Activity)context).startActivityForResult(intent,requestCode);
            }else{
                Logger.wtf("BaseActivity","open","context is not instanceof Activity");
                Toaster.showShortToast("页面跳转失败");
            }
        }else{
            context.startActivity(intent);
        }
    }

    /**
     * Same as the full String-params variant, with reorderTaskToFront fixed to false.
     */
    public static void open(Class<?> targetClass, Context context, int fragmentCode, boolean addStack, boolean clearTask, boolean isHaveParams, String params,boolean fullscreen,boolean isForResult,int requestCode){
        open(targetClass,context,fragmentCode,addStack,clearTask,false,isHaveParams,params,fullscreen,isForResult,requestCode);
    }

    /**
     * Starts without waiting for a result, passing -1 as the request code.
     */
    public static void open(Class<?> targetClass, Context context, int fragmentCode, boolean addStack, boolean clearTask,boolean isHaveParams, String params,boolean fullscreen){
        open(targetClass,context,fragmentCode,addStack,clearTask,isHaveParams,params,fullscreen,false,-1);
    }

    /**
     * Reorders an already running instance of the target to the front. Params are always sent as a
     * string, with no back stack, not fullscreen and not for a result.
     */
    public static void openByReorder2Front(Class<?> targetClass, Context context, int fragmentCode, String params){
        open(targetClass,context,fragmentCode,false,false,true,true,params,false,false,0);
    }

    public static void open(Class<?> targetClass, Context context, int fragmentCode, boolean addStack, boolean clearTask,boolean isHaveParams, String params){
        open(targetClass,context,fragmentCode,addStack,clearTask,isHaveParams,params,false);
    }

    /**
     * Sends no params: the has-params flag is false, so init resolves the code only by
     * reflection's no-arg path or by getFragment.
     */
    public static void open(Class<?> targetClass, Context context, int fragmentCode, boolean addStack, boolean clearTask){
        open(targetClass,context,fragmentCode,addStack,clearTask,false,null,false);
    }

    /**
     * The enum travels as its ordinal, and getTargetFragment maps it back through
     * EFragmentCode.values(), so sender and receiver rely on the same constant order.
     */
    public static void open(Class<?> targetClass, Context context, EFragmentCode fragmentCode, Bundle bundle){
        open(targetClass,context,fragmentCode.ordinal(),false,false,false,bundle,false,false,-1);
    }

    /**
     *
     * @param targetClass 目标Activity
     * @param context Context
     * @param fragmentCode Fragment唯一标识
     * @param clearTask 是否清空任务栈
     * @param bundle 其他参数
     */
    public static void open(Class<?> targetClass, Context context, EFragmentCode fragmentCode,Bundle bundle,boolean clearTask){
        open(targetClass,context,fragmentCode.ordinal(),false,clearTask,false,bundle,false,false,-1);
    }

    public static void open(Class<?> targetClass, Context context, EFragmentCode fragmentCode){
        open(targetClass,context,fragmentCode,null);
    }

    /**
     * Bundle counterpart of the String open. The Bundle goes under FRAGMENT_BUNDLE and no string
     * params are written, so init's getStringExtra yields null for them.
     */
    public static void open(Class<?> targetClass, Context context, int fragmentCode, boolean addStack, boolean clearTask,boolean reorderTaskToFront, Bundle bundle,boolean fullscreen,boolean isForResult,int requestCode){
        Intent intent = new Intent(context,targetClass);
        intent.putExtra(FRAGMENT_CODE,fragmentCode);
        intent.putExtra(FRAGMENT_ADD_STACK,addStack);
        // The has-params flag follows bundle presence: a null bundle writes false, and init then
        // reads neither params nor bundle.
        intent.putExtra(FRAGMENT_IS_HAVE_PARAMS,bundle==null?false:true);
        if(clearTask){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else if(reorderTaskToFront){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }else{
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if(bundle!=null){
            intent.putExtra(FRAGMENT_BUNDLE,bundle);
        }
        intent.putExtra(FRAGMENT_FULLSCREEN,fullscreen);
        if(isForResult){
            if(context instanceof Activity){
                ((Activity)context).startActivityForResult(intent,requestCode);
            }else{
                Logger.wtf("BaseActivity","open","context is not instanceof Activity");
                Toaster.showShortToast("页面跳转失败");
            }
        }else{
            context.startActivity(intent);
        }
    }

    /**
     * Gives callers the child manager of the current fragment when one is placed, otherwise the
     * activity's own support manager.
     */
    @Override
    public FragmentManager requestFragmentManager() {
        if(currentFragment!=null){
            return currentFragment.getChildFragmentManager();
        }
        return getSupportFragmentManager();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the PermissionManager singleton after the default handling.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only currentFragment receives the forwarded result, after the default dispatch in super.
        if(currentFragment !=null){
            currentFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Subclasses return true to keep onCreate from changing window flags, system UI visibility or
     * status bar color.
     */
    protected boolean isSetCustomWindowFlag(){
        return false;
    }

    /**
     * 是否是浅色状态栏模式
     * @return true 是 false 否
     */
    protected boolean isLightModeStatusBar(){
        return false;
    }

    @Override
    public void onBackPressed() {
        // A BaseFragment returning true from its onBackPressed consumes the press. The activity
        // then only logs it and neither pops the back stack nor finishes.
        if(currentFragment instanceof BaseFragment){
            boolean isIntercept=((BaseFragment)currentFragment).onBackPressed();
            if(isIntercept){
                Logger.logMsg(getClass().getSimpleName(),"拦截返回按钮点击事件");
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Last fallback in getTargetFragment. The four financial history codes share one fragment
     * class, told apart by the EFinancialHistoryType ordinal; any other code is logged and yields
     * null.
     */
    public Fragment getFragment(EFragmentCode fragmentCode){
        switch(fragmentCode){
            case FRAGMENT_WITHDRAW_HISTORY:
                return FinancialHistoryFragment.newInstance(EFinancialHistoryType.TYPE_WITHDRAW.ordinal());
            case FRAGMENT_INCOME_DIAMOND:
                return FinancialHistoryFragment.newInstance(EFinancialHistoryType.TYPE_INCOME_DIAMOND.ordinal());
            case FRAGMENT_INCOME_GOLD_COINS:
                return FinancialHistoryFragment.newInstance(EFinancialHistoryType.TYPE_INCOME_GOLD_COINS.ordinal());
            case FRAGMENT_INVITE_INCOME:
                return FinancialHistoryFragment.newInstance(EFinancialHistoryType.TYPE_INVITE_INCOME.ordinal());
            default:
                Logger.attention(getClass().getSimpleName(),"FragmentCode from extra is unexpected.it = "+fragmentCode);
                return null;
        }
    }

    /**
     * Builds the fragment from the class attached to the enum constant. With no bundle and empty
     * params it uses the public no-arg constructor. A non-null bundle calls a static
     * newInstance(Bundle) even when params are also set; otherwise a static newInstance(String)
     * receives the params. getDeclaredMethod finds only methods declared on that exact class, not
     * inherited ones.
     */
    protected Fragment getFragmentByReflect(EFragmentCode fragmentCode, Bundle bundle, String params){
        try{
            Class<?> clz = fragmentCode.getClz();
            // A null class means the code has no reflective mapping, and the caller may fall back
            // to the switches.
            if(clz==null){
                return null;
            }
            Class<?> cls = Class.forName(clz.getName());
            Object instance;
            if(bundle==null&& NullCheckUtils.isNullOrEmpty(params)){
                instance = cls.getConstructor().newInstance();
            }else if(bundle!=null){
                Method method = cls.getDeclaredMethod("newInstance", Bundle.class);
                // Invoked with a null receiver, so newInstance has to be static.
                instance = method.invoke(null, bundle);
            }else if(!NullCheckUtils.isNullOrEmpty(params)){
                Method method = cls.getDeclaredMethod("newInstance", String.class);
                instance = method.invoke(null, params);
            }else{
                instance = null;
            }
            // Anything that is not a Fragment, including a null return, ends in null.
            if(instance instanceof Fragment){
                return (Fragment)instance;
            }
        }catch(Exception e){
            // A missing constructor or method, or an exception thrown inside the factory, is
            // logged and turns into a null result rather than propagating out of onCreate.
            e.printStackTrace();
            Logger.wtf("BaseActivity->getFragmentByReflect","反射获取Fragment实例出错 err = "+e.getMessage());
        }

        return null;
    }

    /**
     * Rejects null or empty params, logging the fragment code for context.
     */
    private boolean checkParamNotNull(EFragmentCode fragmentCode,String param){
        if(NullCheckUtils.isNullOrEmpty(param)){
            Logger.wtf(getClass().getSimpleName(),"传入参数无效 fragmentCode = "+fragmentCode);
            return false;
        }
        return true;
    }

    /**
     * String-params route. Most calling codes pass the raw string straight to a CallingFragment
     * factory. CALLING_INVITED and SETTING instead hand it with a bean class to b_2.a and read
     * individual fields from the returned bean.
     */
    private Fragment getFragmentWithParams(EFragmentCode fragmentCode,String params){
        if(!checkParamNotNull(fragmentCode,params)){
            return null;
        }
        Fragment fragment;
        switch (fragmentCode){
            case CALLING_RANDOM:{
                fragment = CallingFragment.newRandomInstance(params);
                break;
            }
            case CALLING_CALL:{
                fragment = CallingFragment.newCallInstance(params);
                break;
            }
            case CALLING_INVITED:{
                // Reads user id, channel id and join position from the CallingUiBean returned by
                // b_2.a.
                CallingUiBean bean = b_2.a(params, CallingUiBean.class);
                fragment = CallingFragment.newInvitedInstance(bean.getUserId(),bean.getChannelId(),bean.getJoinPosition());
                break;
            }
            case CALLING_ZOOM_IN:{
                fragment = CallingFragment.newZoomInInstance(params);
                break;
            }
            case CALLING_RECOVERY:{
                fragment = CallingFragment.newRecoveryInstance(params);
                break;
            }
            case SETTING:{
                SettingUiDataBean bean = b_2.a(params,SettingUiDataBean.class);
                fragment = SettingFragment.newInstance(bean.getTitle(),bean.getUrl());
                break;
            }
            default:{
                Logger.attention(getClass().getSimpleName(),"FragmentCode from extra is unexpected.it = "+fragmentCode);
                return null;
            }
        }
        return fragment;
    }

    /**
     * Tries the range check first, then reflection, then either the params switch or the plain
     * switch. For example, -1, which init uses when FRAGMENT_CODE is absent, fails the range check
     * and yields null.
     */
    private Fragment getTargetFragment(int fragmentCode, String params,Bundle bundle){
        // Also rejects any index at or past the number of enum constants.
        if(fragmentCode<0||fragmentCode>= EFragmentCode.values().length){
            Logger.wtf("'fragmentCode' is unexpected.");
            return null;
        }
        EFragmentCode f = EFragmentCode.values()[fragmentCode];
        Fragment fragment =getFragmentByReflect(f,bundle,params);
        // Once a bundle is present, the reflection result is final, null included. The switches
        // below are tried only without a bundle.
        if(fragment!=null||bundle!=null){
            return fragment;
        }
        // Non-empty params go to the string switch; otherwise getFragment maps the code by itself.
        if(!NullCheckUtils.isNullOrEmpty(params)){
            fragment =getFragmentWithParams(f,params);
        }else{
            fragment =getFragment(EFragmentCode.values()[fragmentCode]);
        }
        return fragment;
    }


    /**
     * Reads the open extras. The string and the Bundle are both read only when the has-params flag
     * is set; otherwise params stays empty and bundle stays null.
     */
    private void init(){
        Intent intent = getIntent();
        int fragmentCode = intent.getIntExtra(FRAGMENT_CODE, -1);
        boolean addStack = intent.getBooleanExtra(FRAGMENT_ADD_STACK, false);
        boolean isHaveParams = intent.getBooleanExtra(FRAGMENT_IS_HAVE_PARAMS, false);
        String params = "";
        Bundle bundle=null;
        if(isHaveParams){
            params = getIntent().getStringExtra(FRAGMENT_PARAMS);
            bundle = getIntent().getBundleExtra(FRAGMENT_BUNDLE);
        }
        Fragment fragment = getTargetFragment(fragmentCode, params,bundle);
        // On failure the container stays empty and currentFragment keeps its previous value, which
        // is null at this point.
        if(fragment ==null){
            toast("Fragment异常");
            return;
        }
        if(addStack){
            replaceAddBackStack(fragment);
        }else{
            replace(fragment);
        }
        // Recorded only after a successful placement, so back presses and results go to the new
        // fragment.
        currentFragment = fragment;
    }

    /**
     * Starts a new transaction for each call. commitAllowingStateLoss lets a switch made after
     * onSaveInstanceState proceed instead of throwing, though that change may be lost on restore.
     */
    protected void replace(@IdRes int id, Fragment fragment){
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(id,fragment,fragment.getTag());
        transaction.commitAllowingStateLoss();
    }

    protected void replaceAddBackStack(@IdRes int id,Fragment fragment){
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(id,fragment,fragment.getTag());
        // Recording the replace lets the default back press return to the previous fragment before
        // finishing the activity.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 添加Fragment
     */
    protected void replace(Fragment fragment){
        // Fragment switching through these helpers always targets fl_layout_container, so whatever
        // layout is set needs a view with that id.
        replace(R.id.fl_layout_container,fragment);
    }

    /**
     * 添加Fragment并加入栈中
     */
    protected void replaceAddBackStack(Fragment fragment){
        replaceAddBackStack(R.id.fl_layout_container,fragment);
    }

    /**
     * 自定义布局layout
     */
    protected int getCustomLayoutId(){
        return 0;
    }

    /**
     * 初始化自定义布局
     */
    protected void initCustomLayout(){}

    /**
     * Passes null params and a null Bundle, so only reflection's no-arg path or getFragment can
     * resolve the code.
     */
    public void switchFragment(int fragmentCode, boolean addStack){
        switchFragment(fragmentCode,addStack,null,null);
    }

    /**
     * Resolves and places the fragment like init, but with caller-supplied values. On failure it
     * shows a toast and leaves the current fragment in place.
     */
    public void switchFragment(int fragmentCode, boolean addStack, String params,Bundle bundle){
        Fragment fragment = getTargetFragment(fragmentCode, params,bundle);
        if(fragment ==null){
            toast("切换Fragment异常");
            return;
        }
        if(addStack){
            replaceAddBackStack(fragment);
        }else{
            replace(fragment);
        }
        currentFragment = fragment;
    }

    public void showLoading(String msg){
        // Skipped once the activity is finishing or destroyed, so no popup is created or shown for
        // a window that is going away.
        if(isDestroyed()||isFinishing()){
            return;
        }
        if(loadingPopWindow==null){
            loadingPopWindow = new LoadingPopWindow(this,msg);
        }
        loadingPopWindow.showPopupWindow();
    }

    public void dismissLoading(){
        if(isDestroyed()||isFinishing()){
            return;
        }
        // Does nothing if showLoading never created the window; a window that is already hidden is
        // left alone.
        if(loadingPopWindow==null){
            return;
        }
        if(loadingPopWindow.isShowing()){
            loadingPopWindow.dismiss();
        }
    }

    public void toast(String msg){
        Toaster.showShortToast(msg);
    }

    public void toastLong(String msg){
        Toaster.showLongToast(msg);
    }
}
