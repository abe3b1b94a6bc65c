/*
 * Delegates to Json.fromJson, the same as JsonUtil, under another name.
 */
package com.quararen.json;

/** The short name of JsonUtil.fromJson that some callers use. */
public class b_2 {
    public static <M> M a(String json, Class<M> clz) {
        return Json.fromJson(json, clz);
    }
}
