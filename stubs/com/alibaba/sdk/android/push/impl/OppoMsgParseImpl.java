// Stand-in for Aliyun push's OPPO message parser, handed to ThirdPushManager.registerImpl.
package com.alibaba.sdk.android.push.impl;

public class OppoMsgParseImpl {
}
