/*
 * Reports a path as too large only when it names an existing file, FileUtils takes that file for a
 * GIF, and it is over 1 MiB; anything else passes.
 */
package com.almefen.dating.util;

import com.almefen.dating.util.image.FileUtils;

import java.io.File;

/**
 * Refuses GIF pictures too large to upload as profile pictures (their frames are all decoded in memory).
 */
public class GifSizeChecker {

    private static final long MAX_GIF_BYTES = 1024L * 1024L;

    public static boolean isGifTooLarge(String path) {
        File file = new File(path);
        return file.isFile() && FileUtils.isGifFile(file) && file.length() > MAX_GIF_BYTES;
    }
}
