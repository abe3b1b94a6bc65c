/*
 * Holds a single lazily created FinanceLogic reachable through getInstance; it declares no request
 * methods of its own.
 */
package com.almefen.dating.financial;

import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.BaseModelInterface;

public class FinanceLogic extends BaseLogic implements BaseModelInterface {

    public static FinanceLogic getInstance() {
        return FinanceLogicHolder.instance;
    }

    static private class FinanceLogicHolder {
        static FinanceLogic instance = new FinanceLogic();
    }

}
