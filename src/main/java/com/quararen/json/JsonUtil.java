/*
 * Parses JSON text into the given class by delegating to Json.fromJson.
 */
package com.quararen.json;

public class JsonUtil {
    public static <M> M fromJson(String json, Class<M> clz) {
        return Json.fromJson(json, clz);
    }
}
