/*
 * Holds the parameters for starting face verification; all five are read-only and are passed on
 * exactly as the server sends them.
 */
package com.almefen.dating.bean.verify;

/**
 * 人脸核身启动参数，由服务端签发
 */
public class VerifyConfigBean {
    private String faceId;
    private String orderNo;
    private String nonceStr;
    private String userId;
    private String sign;

    public String getFaceId() {
        return faceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }
}
