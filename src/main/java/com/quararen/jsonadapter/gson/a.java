/*
 * Gson-backed JsonProcessor that holds one Gson instance, created in the constructor and reused
 * for every call.
 */
package com.quararen.jsonadapter.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quararen.json.JsonProcessor;

public class a implements JsonProcessor {

    private Gson gson;

    public a() {
        gson = new Gson();

    }

    @Override
    public <M> M fromJson(String jsonStr, Class<M> clz) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        // A JsonParseException from malformed or mismatched JSON is swallowed, and the method
        // returns null, the same result as for empty input.
        try {
            M object = gson.fromJson(jsonStr, clz);
            return object;
        } catch (JsonParseException ignored) {

        }
        return null;
    }

    @Override
    public <M> String toJson(M object) {
        return gson.toJson(object) ;

    }



}
