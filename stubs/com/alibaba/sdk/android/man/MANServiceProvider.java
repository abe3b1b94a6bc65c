// Stand-in for Aliyun MAN analytics: the one service instance.
package com.alibaba.sdk.android.man;

public final class MANServiceProvider {
    private static final MANService service = new MANService();

    public static MANService getService() {
        return service;
    }
}
