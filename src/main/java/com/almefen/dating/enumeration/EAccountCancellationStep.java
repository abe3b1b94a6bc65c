/*
 * Names the four account-cancellation steps in their declared order.
 */
package com.almefen.dating.enumeration;

public enum EAccountCancellationStep {
    EXPLANATION, APPLYING, UNDER_REVIEW, CANCELLATION_CONFIRM
}
