/*
 * Keeps a list of prompt texts loaded through DictApi and returns one of them at random.
 * getRandomPrompt returns null until a fetchPrompts call has delivered a non-empty list. A failed
 * request starts fetchPrompts again, up to a fixed limit.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.api.DictApi;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;

import java.util.List;
import java.util.Random;

/**
 * 提示文案管理
 */
public class PromptTextManager {

    private static PromptTextManager instance;

    /**
     * Null until the first non-empty result arrives; each later non-empty result replaces the
     * whole list.
     */
    private List<String> prompts;

    public static PromptTextManager getInstance() {
        if (instance == null) {
            instance = new PromptTextManager();
        }
        return instance;
    }

    /**
     * 获取随机提示文案
     */
    public String getRandomPrompt() {
        if (NullCheckUtils.isNullOrEmpty(prompts)) return null;

        int size = prompts.size();

        // 只有一条时直接返回
        if (size == 1) {
            return prompts.get(0);
        }
        int bound = size;
        if (bound <= 0) return null;

        // 随机
        Random random = new Random();
        // nextInt(bound) yields 0..size-1. For example, size 4 gives index 0, 1, 2 or 3.
        int index = random.nextInt(bound);
        return prompts.get(index);
    }

    /**
     * Counts requests made since the last successful fetch; each fetchPrompts call, retries
     * included, adds one before the request goes out.
     */
    private int retryCount = 0;

    /**
     * 初始化提示文案
     */
    public void fetchPrompts() {
        retryCount++;
        DictApi.getPrompts(new DataResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                super.onSuccess(result);
                if (NullCheckUtils.isNullOrEmpty(result)) {
                    Logger.wtf("无提示文案");
                    return;
                }
                retryCount = 0;
                prompts = result;
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                super.onError(errorCode, e);
                // The first call makes the count 1, and retries raise it to 2, 3 and 4; a failure
                // at 4 stops, so one round sends at most four requests. A successful but empty
                // result neither retries nor resets the count.
                if (retryCount <= 3) {
                    fetchPrompts();
                } else {
                    Logger.wtf("随机刷新文案初始化失败");
                }
            }
        });
    }

}
