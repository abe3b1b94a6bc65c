// Stand-in for Aliyun one-click login (no carrier gateway here): getLoginToken reports a token for the SIM's phone that the setting gatewayauth.phone names, "gateway-<phone>", which the backend stand-in resolves as the carrier's check does (first 600001, auth page shown, then 600000 with the token), else 600007, no SIM card. Nothing signs in by itself.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIControlClickListener clickListener;
    private String sdkInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    /** The check's result comes with getLoginToken. */
    public void checkEnvAvailable(int type) {
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        if (listener == null) {
            return;
        }
        String phone = System.getProperty("gatewayauth.phone");
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            listener.onTokenFailed(TokenRet.toJson("600017", "no app key", null));
        } else if (phone == null || phone.isEmpty()) {
            listener.onTokenFailed(TokenRet.toJson("600007", "no SIM card", null));
        } else {
            listener.onTokenSuccess(TokenRet.toJson("600001", "auth page shown", null));
            if (listener != null) {
                listener.onTokenSuccess(TokenRet.toJson("600000", "token", "gateway-" + phone));
            }
        }
    }

    /** The carrier named by the setting gatewayauth.carrier (cmcc, cucc, ctcc), empty without one. */
    public String getCurrentCarrierName() {
        return System.getProperty("gatewayauth.carrier", "");
    }

    public void hideLoginLoading() {
    }

    /**
     * Empty, as no auth page opens here; in the SDK this closes the login page.
     */
    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    /**
     * Stored only: with no auth page, no click reaches this listener here, unlike the SDK.
     */
    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }
}
