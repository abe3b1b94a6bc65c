package com.almefen.dating.enumeration;

public enum ERichTextType {

    /**
     * Insert an icon
     */
    INSERT_ICON,

    /**
     * Set a color
     */
    COLORFUL,

    /**
     * Set the Clickable
     */
    CLICKABLE,

    /**
     * Applies both the COLORFUL and the CLICKABLE effect in one constant.
     */
    COLORFUL_AND_CLICKABLE,

    /**
     * Set the Zoom
     */
    SIZE,
    
    ;
}
