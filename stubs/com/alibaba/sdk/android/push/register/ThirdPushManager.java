// Stand-in for Aliyun push's ThirdPushManager: keeps the vendor parsers and the tokens the vendor channels report.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThirdPushManager {
    private static final List<Object> impls = new CopyOnWriteArrayList<>();
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public enum ThirdPushReportKeyword {
        HUAWEI("HW_TOKEN"), XIAOMI("MI_TOKEN"), OPPO("OPPO_TOKEN"), VIVO("VIVO_TOKEN"), MEIZU("MZ_TOKEN");

        public final String thirdTokenKeyword;

        ThirdPushReportKeyword(String keyword) {
            this.thirdTokenKeyword = keyword;
        }
    }

    public static void registerImpl(Object msgParseImpl) {
        impls.add(msgParseImpl);
    }

    /**
     * Tokens are only kept in memory here, while Aliyun's reportToken sends them to its push
     * server.
     */
    public static void reportToken(Context context, String keyword, String token) {
        tokens.put(keyword, token == null ? "" : token);
    }
}
