package com.almefen.dating.util;

/**
 * Drawable resource id constants, referenced by name from this package.
 */
public final class R$drawable
{
    public static final int bg_dialog = 2131231013;
    public static final int ic_notice = 2131231452;

    private R$drawable() {}
}
