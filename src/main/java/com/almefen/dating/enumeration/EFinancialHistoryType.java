/*
 * Four financial history list types: two income kinds, withdrawals and invite income.
 */
package com.almefen.dating.enumeration;

public enum EFinancialHistoryType {
    TYPE_INCOME_GOLD_COINS,TYPE_INCOME_DIAMOND,TYPE_WITHDRAW,TYPE_INVITE_INCOME
}
