package com.almefen.dating.util;

/**
 * String resource id constant for app_name.
 */
public final class R$string
{
    public static final int app_name = 2131886127;

    private R$string() {}
}
