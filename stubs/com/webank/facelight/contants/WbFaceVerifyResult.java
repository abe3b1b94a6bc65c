// Stand-in for WeBank face verification's result.
package com.webank.facelight.contants;

/**
 * Keeps only success and error; the SDK's result also carries values such as similarity.
 */
public class WbFaceVerifyResult {
    private final boolean success;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, WbFaceError error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public WbFaceError getError() {
        return error;
    }
}
