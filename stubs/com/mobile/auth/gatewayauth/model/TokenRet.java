// Stand-in for Aliyun one-click login's TokenRet: a result's code, message and token, read from JSON.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    /** Null when the text is not JSON. */
    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = o.optString("code", null);
            ret.msg = o.optString("msg", null);
            ret.token = o.optString("token", null);
            return ret;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public static String toJson(String code, String msg, String token) {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code).put("msg", msg).put("token", token);
        } catch (JSONException ignored) {
            // Plain strings always fit.
        }
        return o.toString();
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
