/*
 * Helpers for the game layer. They flatten a game's public-screen JSON message into plain text,
 * read single fields from a JSON string by EGameDataKey, and refresh a game's code. Parsing
 * failures never throw; they fall back to "" or false. updateGameCode fetches a new code from
 * RoomManager, answers the game's state handle, and then pushes the code to the game app.
 */
package com.almefen.dating.util.helper;

import com.quararen.json.Json;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.game.GamePublicMsgBean;
import com.almefen.dating.bean.game.GamePublicMsgItemBean;
import com.almefen.dating.enumeration.room.EGameDataKey;
import com.almefen.dating.util.gift.RoomManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.mgp.core.ISudFSMStateHandle;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;

public class GameAppHelper {
    /**
     * 解析公屏游戏消息
     *
     * @param publicGameMsg 原始消息
     * @return 解析后消息
     */
    public static String parseGamePublicMsg(String publicGameMsg) {
        // Returns "" for null or empty input, for JSON that fails to parse, and for a message with
        // no items. Otherwise the items' default contents are joined in order with no separator,
        // so items "A" and "B" give "AB".
        if (NullCheckUtils.isNullOrEmpty(publicGameMsg)) {
            return "";
        }

        GamePublicMsgBean gamePublicMsgBean = null;
        try {
            gamePublicMsgBean = Json.fromJson(publicGameMsg, GamePublicMsgBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("GameAppHelper->parseGamePublicMsg", "游戏公屏消息json数据转换失败");
        }

        String msg = "";
        if (gamePublicMsgBean != null) {
            List<GamePublicMsgItemBean> gamePublicMsg = gamePublicMsgBean.getMsg();
            if (!NullCheckUtils.isNullOrEmpty(gamePublicMsg)) {
                for (GamePublicMsgItemBean msgItemBean : gamePublicMsg) {
                    msg = msg + msgItemBean.getDefaultContent();
                }
            }
        }

        return msg;
    }

    /**
     * 获取Json中的String
     *
     * @param eGameDataKey key
     * @param originJson   原json
     * @return 目标数据
     */
    public static String getStringFromJson(EGameDataKey eGameDataKey, String originJson) {
        // Any failure, including invalid JSON, null input or a missing key, leaves the result as
        // "". org.json's getString also turns a non-string value into text, so a number 3 comes
        // back as "3".
        String res = "";
        try {
            JSONObject jsonObject = new JSONObject(originJson);
            res = jsonObject.getString(eGameDataKey.getKeyName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取Json中的boolean
     *
     * @param eGameDataKey key
     * @param originJson   原json
     * @return 目标数据
     */
    public static boolean getBooleanFromJson(EGameDataKey eGameDataKey, String originJson) {
        // Returns false on any failure. org.json's getBoolean accepts a real boolean or the
        // strings "true" and "false" in any case; other values throw and so give false.
        boolean res = false;
        try {
            JSONObject jsonObject = new JSONObject(originJson);
            res = jsonObject.getBoolean(eGameDataKey.getKeyName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取新的游戏Code并更新到游戏
     *
     * @param stateHandle 房间状态句柄
     * @param app         游戏app记录
     */
    public static void updateGameCode(ISudFSMStateHandle stateHandle, ISudFSTAPP app, Callback callback) {
        RoomManager.getInstance().fetchGameCode(new DataCallback<String>() {
            @Override
            public void onSuccess(String code) {
                try {
                    // Once a code is fetched, the state handle is answered with ret_code 0 and
                    // ret_msg "success" before the code is pushed to the app. When app is null,
                    // only the handle is answered.
                    JSONObject game_data = new JSONObject();
                    game_data.put("ret_code", 0);
                    game_data.put("ret_msg", "success");
                    stateHandle.success(game_data.toString());

                    if (app != null) {
                        // This local listener shares its name with the method's Callback
                        // parameter, but only within this block; the catch below still reaches the
                        // parameter.
                        ISudListenerNotifyStateChange callback = new ISudListenerNotifyStateChange() {
                            @Override
                            public void onFailure(int i, String s) {
                                Logger.wtf("GameRoomFragment->onFailure", "更新code失败 i = " + i + " s = " + s);
                            }

                            @Override
                            public void onSuccess(String s) {
                                Logger.logMsg("GameRoomFragment->onSuccess", "更新code成功 s = " + s);
                            }
                        };
                        app.updateCode(code, callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.wtf("GameRoomFragment->onSuccess", "更新新的游戏Code出错 e = " + e.getMessage());
                    callback.onFail(-1, new Throwable(e.getMessage()));
                }
            }

            @Override
            public void onFailed(String errMsg) {
                Logger.wtf("GameRoomFragment->onFailed", "获取新的游戏Code出错 errMsg = " + errMsg);
                // Fetch failures reach the caller as onFail with code -1 and the message wrapped
                // in a Throwable. The success path never calls the caller's callback.
                callback.onFail(-1, new Throwable(errMsg));
            }
        });
    }
}
