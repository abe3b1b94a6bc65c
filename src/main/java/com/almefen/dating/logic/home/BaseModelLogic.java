/*
 * Exposes a single lazily created BaseModelLogic through getInstance; beyond that, its behaviour
 * comes from BaseLogic and BaseModelInterface.
 */
package com.almefen.dating.logic.home;

import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.BaseModelInterface;

/**
 * @description 公共Model 逻辑
 */

public class BaseModelLogic extends BaseLogic implements BaseModelInterface {
    public static BaseModelLogic getInstance() {
        return BaseModelHolder.instance;
    }

    /**
     * The JVM initializes this holder on first access in getInstance, so the instance is built
     * once, lazily, without locking.
     */
    private static class BaseModelHolder {
        static BaseModelLogic instance = new BaseModelLogic();
    }
}
