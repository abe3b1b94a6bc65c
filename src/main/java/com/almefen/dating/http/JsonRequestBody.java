/*
 * Request body that serializes its key-value map as a JSON object when written. It exposes the
 * map's keys and values so the POST signing strategy can merge them with the common fields and
 * rebuild a signed body.
 */
package com.almefen.dating.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONObject;

public class JsonRequestBody extends RequestBody {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json;charset=utf-8");

    /**
     * Starts empty; an empty map is written as {}.
     */
    private Map<String, Object> params = new HashMap<>();

    public Set<String> keys(){
        return params.keySet();
    }

    public Object getValue(String key){
        return params.get(key);
    }

    @Override
    public MediaType contentType() {
        return JSON_MEDIA_TYPE;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        JSONObject jsonObject = new JSONObject(params);

        String jsonStr = jsonObject.toString();

        byte[] out = jsonStr.getBytes();

        bufferedSink.write(out, 0, out.length);
    }
}
