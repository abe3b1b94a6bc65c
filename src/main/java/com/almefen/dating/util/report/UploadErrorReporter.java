/*
 * Writes one attention line to Logger. For example, code 401, "expired", key "a.jpg" and path
 * "/x/a.jpg" give "401 expired key=a.jpg path=/x/a.jpg".
 */
package com.almefen.dating.util.report;

import com.almefen.dating.base.util.Logger;

/**
 * Reports a failed media upload: the code, the reason, the key and the local path.
 */
public class UploadErrorReporter {

    public static void report(int code, String msg, String key, String path) {
        Logger.attention("UploadErrorReporter", "report", code + " " + msg + " key=" + key + " path=" + path);
    }
}
