/*
 * Obtains a device risk session token from the security device SDK and caches it for the
 * registration flow. initSecurityDevice starts the SDK; on init code 10000 it prefetches the token
 * with no listener, so the token may already be cached when fetchSessionToken is later called.
 * fetchSessionToken either answers from the cache or polls the SDK on background threads. Both
 * retry paths share the one static retryCount, which is only ever incremented, so init failures
 * use up fetch attempts.
 */
package com.almefen.dating.util.helper;

import com.almefen.dating.MainApplication;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecuritySession;

/**
 * 注册用户风险校验助手
 */
public class RegisterRiskHelper
{
    /**
     * Set once a session with code 10000 arrives. After that, every fetchSessionToken call answers
     * at once, on the caller's thread, from this value.
     */
    private static String sessionToken;

    /**
     * Shared by the init and fetch retry loops. Example: three failed inits leave it at 3, so a
     * later fetch gets 17 more tries before reaching the limit of 20.
     */
    private static int retryCount = 0;

    /**
     * With no cached token, each attempt runs on a new thread that waits 2 s before asking the
     * SDK, so listener callbacks arrive on that background thread. A failed attempt calls this
     * method again and starts another thread, until retryCount reaches 20; then the listener gets
     * onFailed with an empty message.
     */
    public static void fetchSessionToken(DataCallback<String> listener)
    {
        if (!NullCheckUtils.isNullOrEmpty(sessionToken))
        {
            if (null != listener)
            {
                listener.onSuccess(sessionToken);
            }
            return;
        }
        new Thread(){

            @Override
            public void run()
            {
                try
                {
                    Thread.sleep(2000);
                }
                catch (InterruptedException e)
                {
                    Logger.wtf("RegisterRiskHelper","run:线程休眠出错 err = " + e.getMessage());
                    // An interrupted wait is only logged, and the session query still runs.
                    e.printStackTrace();
                }
                SecuritySession securitySession = SecurityDevice.getInstance().getSession();
                // 10000 表示成功
                if (null != securitySession && 10000 == securitySession.code)
                {
                    Logger.dbg("RegisterRiskHelper","run:阿里云风险识别获取session成功 session = "
                            + securitySession.session);
                    sessionToken = securitySession.session;
                    //获取session成功
                    if (null != listener)
                    {
                        listener.onSuccess(securitySession.session);
                    }
                    return;
                }
                Logger.dbg("RegisterRiskHelper","run:获取session失败 "
                        + (null == securitySession ? "securitySession is null" : "code = " + securitySession.code)
                        + " retryCount = " + retryCount);
                retryCount++;
                if (retryCount < 20)
                {
                    fetchSessionToken(listener);
                }
                else if (null != listener)
                {
                    listener.onFailed("");
                }
            }
        }.start();
    }

    public static void initSecurityDevice()
    {
        SecurityDevice.getInstance()
                .init(MainApplication.getAppContext(),AppConfig.getInstance().getAliYunAppKey(),
                        new SecurityInitListener()
                        {
                            @Override
                            public void onInitFinish(int code)
                            {
                                Logger.dbg("RegisterRiskHelper","onInitFinish:code = " + code);
                                if (code == 10000)
                                {
                                    // A null listener means this call only fills the cache for
                                    // later callers.
                                    fetchSessionToken(null);
                                }
                                else
                                {
                                    Logger.dbg("RegisterRiskHelper","onInitFinish:初始化失败 retryCount = "
                                            + retryCount);
                                    retryCount++;
                                    if (retryCount < 10)
                                    {
                                        initSecurityDevice();
                                    }
                                }
                            }
                        });
    }
}
