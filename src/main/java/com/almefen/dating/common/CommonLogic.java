/*
 * Lazily created singleton that adds nothing beyond getInstance; any behaviour comes from
 * BaseLogic.
 */
package com.almefen.dating.common;

import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.BaseModelInterface;

/**
 * description：工具类
 */

public class CommonLogic extends BaseLogic implements BaseModelInterface {


    public static CommonLogic getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static CommonLogic instance = new CommonLogic();
    }


}
