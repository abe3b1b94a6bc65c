// Stand-in for Aliyun push's Vivo message parser, handed to ThirdPushManager.registerImpl.
package com.alibaba.sdk.android.push.impl;

public class VivoMsgParseImpl {
}
