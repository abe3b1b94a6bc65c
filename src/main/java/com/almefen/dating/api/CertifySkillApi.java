/*
 * Sends skill-certification requests: applying for a skill, listing certification categories and
 * reading one, and reading or modifying a skill and its comments. The skill read and modify calls
 * identify a skill either by a skillId string or by a certifyId int, and a non-empty skillId takes
 * precedence. Optional values are left out of the request entirely when they are empty or not
 * positive, so the server only sees the fields the caller supplied. Every call goes through an
 * HttpHelper builder, with the callback handed to request.
 */
package com.almefen.dating.api;

import com.ralnonor.base.bean.CertifyDetailBean;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.certify.CertificationCategoryBean;
import com.almefen.dating.bean.skill.SkillCommentBean;
import com.almefen.dating.bean.skill.SkillDetailBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;


import java.util.List;

public class CertifySkillApi {

    /**
     * 达人申请接口
     *
     * @param certifyId      达人身份id
     * @param gameId         游戏id
     * @param gameLevel      游戏等级
     * @param gameCover      游戏封面
     * @param intro          个性说明
     * @param voice          个性说明 语音
     * @param dataResultCallback 回调
     */
    public static void applySkill(int certifyId,
                                  String gameId,
                                  int gameLevel,
                                  String gameCover,
                                  String avatar,
                                  String intro,
                                  String voice,
                                  int voiceLength,
                                  DataResultCallback<Object> dataResultCallback) {
        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/skill/user/apply");
        // certifyId is the only field that is always sent; every other field below is optional.
        postRequestBuilder.addParam("certifyId", certifyId);
        // gameLevel is tied to gameId: it is added only when a gameId is present, so a level given
        // without a game is dropped.
        if (!NullCheckUtils.isNullOrEmpty(gameId)) {
            postRequestBuilder.addParam("gameId", gameId);
            postRequestBuilder.addParam("gameLevel", gameLevel);
        }
        if (!NullCheckUtils.isNullOrEmpty(gameCover)) {
            postRequestBuilder.addParam("gameCover", gameCover);
        }
        if (!NullCheckUtils.isNullOrEmpty(intro)) {
            postRequestBuilder.addParam("intro", intro);
        }
        // voiceLength travels with voice. A length is dropped when voice is empty, and it is sent
        // even when it is 0 if voice is present.
        if (!NullCheckUtils.isNullOrEmpty(voice)) {
            postRequestBuilder.addParam("voice", voice);
            //添加音频时长
            postRequestBuilder.addParam("voiceLength", voiceLength);
        }

        // avatar is the one field without a javadoc entry.
        if (!NullCheckUtils.isNullOrEmpty(avatar)) {
            postRequestBuilder.addParam("avatar", avatar);
        }

        postRequestBuilder.request(dataResultCallback);
    }

    /**
     * 获取认证列表
     *
     * @param dataResultCallback
     */
    public static void listCertifications(DataResultCallback<List<CertificationCategoryBean>> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/certify/list");
        getRequestBuilderActivity.request(dataResultCallback);
    }

    public static void getCertifyDetail(int certifyId,
                                        DataResultCallback<CertifyDetailBean> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/certify/detail");
        // The id is sent under the short key cid, not certifyId.
        getRequestBuilderActivity.addParam("cid", certifyId);
        getRequestBuilderActivity.request(dataResultCallback);
    }

    public static void getSkillComments(String skillId, int certifyId, int count, int page, final DataResultCallback<SkillCommentBean> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/skill/comment/list");
        getRequestBuilderActivity.addParam("count", count);
        getRequestBuilderActivity.addParam("page", page);
        // Only one identifier is sent. A non-empty skillId wins and certifyId is ignored. With
        // skillId null or "", certifyId is sent whatever its value, including 0 or a negative
        // number.
        if (!NullCheckUtils.isNullOrEmpty(skillId)) {
            getRequestBuilderActivity.addParam("skillId", skillId);
        }else {
            getRequestBuilderActivity.addParam("certifyId", certifyId);
        }
        getRequestBuilderActivity.request(dataResultCallback);
    }

    public static void getSkillDetail(String skillId, int certifyId, final DataResultCallback<SkillDetailBean> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/skill/detail");
        // Same precedence rule as getSkillComments: skillId if non-empty, otherwise certifyId.
        if (!NullCheckUtils.isNullOrEmpty(skillId)) {
            getRequestBuilderActivity.addParam("skillId", skillId);
        }else {
            getRequestBuilderActivity.addParam("certifyId", certifyId);
        }
        getRequestBuilderActivity.request(dataResultCallback);
    }

    /**
     * 修改技能详情，传了skillId时忽略certifyId
     *
     * @param certifyId          达人认证证书id
     * @param skillId            技能id
     * @param switchOn           开启状态
     * @param gameLevel          游戏等级
     * @param gameCover          游戏封面
     * @param price              价格
     * @param voice              个性说明 语音
     * @param voiceLength        个性说明 语音文件长度
     * @param intro              个性说明
     * @param dataResultCallback 回调
     */
    public static void modifySkillDetail(int certifyId,
                                         String skillId,
                                         int switchOn,
                                         int gameLevel,
                                         String gameCover,
                                         int price,
                                         String voice,
                                         int voiceLength,
                                         String intro,
                                         List<String> tags,
                                         final DataResultCallback<Object> dataResultCallback) {
        // With a negative certifyId and no skillId, the callback gets onError with code 777 and
        // the method returns before any request is built.
        if (certifyId < 0 && NullCheckUtils.isNullOrEmpty(skillId)) {
            dataResultCallback.onError(777, new Throwable("请传certifyId或skillId"));
            return;
        }

        // When both ids are given, certifyId is reset to -1 so that the > 0 test below leaves it
        // out. For example, certifyId 5 with skillId "s1" sends only skillId.
        if (certifyId > 0 && !NullCheckUtils.isNullOrEmpty(skillId)) {
            certifyId = -1;
        }

        MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/skill/detail/modify");
        // switchOn is always sent, including 0.
        postRequestBuilder.addParam("switchOn", switchOn);
        if (certifyId > 0) {
            postRequestBuilder.addParam("certifyId", certifyId);
        }
        if (!NullCheckUtils.isNullOrEmpty(skillId)) {
            postRequestBuilder.addParam("skillId", skillId);
        }

        // For the numeric fields, a value of 0 or less counts as unset. A gameLevel or price of 0
        // is omitted, so this call cannot send either as zero.
        if (gameLevel > 0) {
            postRequestBuilder.addParam("gameLevel", gameLevel);
        }
        if (!NullCheckUtils.isNullOrEmpty(gameCover)) {
            postRequestBuilder.addParam("gameCover", gameCover);
        }
        if (price > 0) {
            postRequestBuilder.addParam("price", price);
        }
        // voice and voiceLength are added together only when both are usable. An empty voice or a
        // length of 0 drops both fields.
        if (!NullCheckUtils.isNullOrEmpty(voice) && voiceLength > 0) {
            postRequestBuilder.addParam("voice", voice);
            postRequestBuilder.addParam("voiceLength", voiceLength);
        }
        if (!NullCheckUtils.isNullOrEmpty(intro)) {
            postRequestBuilder.addParam("intro", intro);
        }

        // A null or empty tag list adds no tags field at all. A non-empty list is handed to
        // addParam as the list object, and its encoding is up to MyPostRequestBuilder.
        if (tags != null && !tags.isEmpty()) {
            postRequestBuilder.addParam("tags", tags);
        }

        postRequestBuilder.request(dataResultCallback);
    }

}
