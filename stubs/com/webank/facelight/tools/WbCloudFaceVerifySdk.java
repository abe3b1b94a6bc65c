// Stand-in for WeBank face verification (no camera or cloud here): login needs the input data's face id, sign and licence; the verification's result comes from the setting wbface.result (success; else a failure).
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk instance = new WbCloudFaceVerifySdk();
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return instance;
    }

    public void init(Context context, Bundle args, WbCloudFaceVeirfyLoginListner listener) {
        Object data = args == null ? null : args.getSerializable("inputData");
        inputData = data instanceof InputData ? (InputData) data : null;
        // Only these three fields are checked for emptiness; the SDK's login also goes to its
        // server.
        if (inputData == null || empty(inputData.faceId) || empty(inputData.sign) || empty(inputData.keyLicence)) {
            listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", "inputData is incomplete"));
        } else {
            listener.onLoginSuccess();
        }
    }

    /**
     * Calls the listener at once, within this call; unlike the SDK, no verification screen or
     * camera opens.
     */
    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        if ("success".equals(System.getProperty("wbface.result"))) {
            listener.onFinish(new WbFaceVerifyResult(true, null));
        } else {
            listener.onFinish(new WbFaceVerifyResult(false,
                    new WbFaceError("WBFaceErrorDomainCompareServer", "66660004", "比对失败", "no face verification here")));
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String sign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;
        public String userName;
        public String idNo;
        public String idType;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String sign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        @Override
        public String toString() {
            return "InputData{faceId=" + faceId + ", agreementNo=" + agreementNo + ", userId=" + openApiUserId
                    + ", mode=" + verifyMode + ", idType=" + idType + "}";
        }
    }
}
