/*
 * Tags media as audio, video or image with codes 0, 1 and 2 through getTypeCode; UNKNOWN carries
 * -1, so no real type shares its code.
 */
package com.almefen.dating.enumeration;

/**
 * Description Type of media
 */
public enum EMediaType {

    /**
     * Audio
     */
    AUDIO(0),

    /**
     * Video
     */
    VIDEO(1),

    /**
     * Image
     */
    IMAGE(2),
    
    /**
     * Unknown
     */
    UNKNOWN(-1),

    ;

    private int typeCode;

    EMediaType(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
