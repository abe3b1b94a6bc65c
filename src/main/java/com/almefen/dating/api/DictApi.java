/*
 * Reads dictionary-style configuration from the server: preview config, chat prompt texts, tag
 * groups, gift banner text and recharge settings. Every method is a GET built through HttpHelper,
 * with the typed callback passed to request and no state kept.
 */
package com.almefen.dating.api;

import com.ralnonor.base.bean.LabelItemBean;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.PreviewConfigBean;
import com.almefen.dating.bean.calling.TagItemBean;
import com.almefen.dating.bean.financial.ChargeConfig;
import com.almefen.dating.bean.intention.RandomIntentionMsgBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

import java.util.List;

public class DictApi {
    
    /**
     * 获取字典配置
     *
     * @param dataResultCallback 请求结果回调
     */
    public static void getPreviewConfig(DataResultCallback<PreviewConfigBean> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/dict/init");
        getRequestBuilderActivity.request(dataResultCallback);
    }
    
    /**
     * 获取聊天内容提示文案
     *
     * @param dataResultCallback 结果回调
     */
    public static void getPrompts(DataResultCallback<List<String>> dataResultCallback) {
        // No parameters; the prompts arrive as a plain list of strings.
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("api/dict/prompt");
        getRequestBuilderActivity.request(dataResultCallback);
    }

    public static void getTagItems(String group, DataResultCallback<List<TagItemBean>> dataResultCallback) {
        // getTagItems and getLabelTags call the same endpoint with the same group parameter. They
        // differ only in the bean type the callback expects: TagItemBean or LabelItemBean.
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/dict/tags");
        getRequestBuilderActivity.addParam("group", group);
        getRequestBuilderActivity.request(dataResultCallback);
    }



    /**
     * 获取礼物飘屏提示文案
     *
     * @param dataResultCallback 结果回调
     */
    public static void getRandomGiftMsg(DataResultCallback<RandomIntentionMsgBean> dataResultCallback) {
        // No parameters; the result is typed as RandomIntentionMsgBean.
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/dict/text/gift/random");
        getRequestBuilderActivity.request(dataResultCallback);
    }


    public static void getLabelTags(String group,
                                   DataResultCallback<List<LabelItemBean>> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/dict/tags");
        getRequestBuilderActivity.addParam("group", group);
        getRequestBuilderActivity.request(dataResultCallback);
    }

    /**
     * 获取充值配置
     *
     * @param channel 渠道
     * @param dataResultCallback
     */
    public static void getRechargeConfig(int channel, DataResultCallback<ChargeConfig> dataResultCallback) {
        MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/dict/recharge/v2");
        // channel goes out as the raw int; its values are not checked here.
        getRequestBuilderActivity.addParam("channel", channel);
        getRequestBuilderActivity.request(dataResultCallback);
    }
    
}
