/*
 * Reports bad data and failed file uploads to the server through LogApi.sendLog. Each send is
 * fire-and-forget: the success or failure of the upload is only written to the local log, with no
 * retry and nothing returned to the caller.
 */
package com.almefen.dating.util.stats;

import com.almefen.dating.api.LogApi;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;

public class UploadReporter {

    //数据不合法时上传
    public static void reportIllegalData(String dataName,String from,String desc) {
        // The same text is logged locally before the upload, so it is kept even if sending fails.
        String log="Data Illegal:dataName:"+dataName+" from:"+from+" desc:"+desc;
        Logger.attention("数据不合法情况:",log);
        LogApi.sendLog(log, new DataResultCallback<Object>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.wtf("数据不合法情况","日志上传失败");
            }
            @Override
            public void onSuccess(Object o) {
                Logger.logMsg("数据不合法情况","日志上传成功");
            }
        });
    }

    /**
     * Unlike reportIllegalData, this sends only the name and description joined by a comma, and
     * writes nothing locally before sending.
     */
    public static void reportIllegalDataPair(String dataName,String desc) {
        LogApi.sendLog(dataName+","+desc, new DataResultCallback<Object>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.wtf("数据不合法情况","日志上传失败");
            }
            @Override
            public void onSuccess(Object o) {
                Logger.logMsg("数据不合法情况","日志上传成功");
            }
        });
    }

    public static void reportUploadFailure(int statusCode,String errMsg,String key,String filePath){
        // Null arguments appear as the text null in the message.
        String log = "File upload failed:statusCode = "+statusCode+" errMsg = "+errMsg+" key = "+key+" filePath = "+filePath;
        Logger.attention("文件上传失败情况:",log);
        LogApi.sendLog(log, new DataResultCallback<Object>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.wtf("文件上传失败情况","日志上传失败");
            }
            @Override
            public void onSuccess(Object o) {
                Logger.logMsg("文件上传失败情况","日志上传成功");
            }
        });
    }


}
