package com.almefen.dating.util;

/**
 * View id constants; tv_toast_msg is assigned in a static block, so it is not a compile-time
 * constant.
 */
public final class R$id
{
    public static final int iv_toast_notice = 2131363098;
    public static final int tv_toast_msg;

    static
    {
        tv_toast_msg = 2131364423;
    }

    private R$id() {}
}
