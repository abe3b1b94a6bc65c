// Stand-in for Aliyun one-click login's reporter: only its log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    boolean loggerEnable;

    /**
     * Only stored; the SDK's switch turns its log output on.
     */
    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
