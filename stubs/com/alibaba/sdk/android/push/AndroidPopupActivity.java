// Stand-in for Aliyun push's AndroidPopupActivity: the screen a vendor-channel notification opens (nothing is delivered here).
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    /**
     * Never called here; the SDK's activity calls it on opening.
     */
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
