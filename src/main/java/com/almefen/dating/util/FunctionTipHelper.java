/*
 * Stores the KTV room tip's dismissed flag through SpUtil under that function's key; the tip shows
 * until onKtvRoomTipDismissed stores true.
 */
package com.almefen.dating.util;

import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.enumeration.EFunctionRemind;
import com.quararen.ut.AppContextHolder;

/**
 * New-function tips shown until the user has dismissed them once.
 */
public class FunctionTipHelper {

    public static boolean shouldShowKtvRoomTip() {
        // The default is false, so a fresh install shows the tip.
        return !(Boolean) SpUtil.get(AppContextHolder.getContext(), EFunctionRemind.KTV_ROOM.getSpKey(), false);
    }

    public static void onKtvRoomTipDismissed() {
        SpUtil.put(AppContextHolder.getContext(), EFunctionRemind.KTV_ROOM.getSpKey(), true);
    }
}
