package com.almefen.dating.util;

/**
 * Layout id constant, assigned in a static initializer rather than inline.
 */
public final class R$layout
{
    public static final int layout_toast;

    static
    {
        layout_toast = 2131558800;
    }

    private R$layout() {}
}
