/*
 * Runs one upload task in two asynchronous steps. QiniuApi fetches a token, and the success
 * callback gives the task's path, key, completion handler and options, with that token, to the
 * shared uploadManager. If the token fetch fails, the task's taskError receives the message
 * instead.
 */
package com.almefen.dating.util.helper;

import com.ralnonor.base.bean.QiniuToken;
import com.almefen.dating.api.QiniuApi;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.data.MediaUploadTaskBean;

import f.g.a.b.b_2;
import f.g.a.d.a_2;
import f.g.a.d.l_2;

/**
 * 队列执行器: fetches an upload token, then puts the task's file under its key; the task's own
 * handlers get the result.
 */
public class MediaUploader {

    /**
     * Built once per MediaUploader and reused for every task it runs.
     */
    private final l_2 uploadManager = new l_2(new a_2.b_2().o(10).r(60).t(b_2.c).n());

    public void uploadMedia(MediaUploadTaskBean task) {
        QiniuApi.getQiniuToken(new DataResultCallback<QiniuToken>() {
            @Override
            public void onSuccess(QiniuToken data) {
                uploadManager.put(task.getPath(), task.getKey(), data.token, task.getUpCompletionHandler(), task.getUploadOptions());
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                task.taskError("获取上传Token失败");
            }
        });
    }
}
