/*
 * Six file-type constants carrying no data beyond name and ordinal.
 */
package com.almefen.dating.enumeration.common;

public enum EFileType {
    SVGA, PNG, GIF, MP4, WEBP, UNKNOWN;
}
