/*
 * Static entry point that forwards JSON conversion in both directions to one shared
 * ProcessorSelector, created when the class loads.
 */
package com.quararen.json;

import android.text.TextUtils;

public class Json {

    private static ProcessorSelector processor = new ProcessorSelector();

    public static <M> M fromJson(String jsonStr, Class<M> clz) {
        // Null or empty input returns null without reaching the processor.
        if (!TextUtils.isEmpty(jsonStr)) {
            return processor.fromJson(jsonStr, clz);
        }
        return null;
    }


    public static <M> String toJson(M object) {
        return processor.toJson(object);
    }


}
