/*
 * Helpers for creating files and directories, measuring file and folder sizes, formatting byte
 * counts for display, and recognising GIFs by content or by path.
 */
package com.almefen.dating.util.image;

import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * Returns true if the path already exists, even as a directory, or if an empty file was just
     * created. Parent directories are made first; false means a parent could not be made or
     * creation failed.
     */
    public static boolean createFileIfAbsent(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        if (!ensureDir(file.getParent())) {
            return false;
        }
        if (file.isDirectory()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            Logger.wtf("创建文件失败 err = " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when the path already exists, even as a plain file; otherwise returns whether
     * mkdirs created it along with any missing parents.
     */
    public static boolean ensureDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            Logger.wtf("FileUtils->getFileSize", "获取文件大小,文件不存在!");
        }
        return size;
    }

    /**
     * Sums file lengths recursively through subdirectories. A path that is missing, not a
     * directory or empty gives 0. An exception stops the walk and returns the total counted so
     * far.
     */
    public static long getDirSize(File dir) {
        long dirSize = 0;
        try {
            File[] files = dir.listFiles();//如果dir对应的文件不存在，或者不是一个目录，则返回null
            if (NullCheckUtils.isNullOrEmpty(files)) {
                return 0;
            }
            for (int i = 0; i < files.length; i++) {
                dirSize += files[i].isDirectory() ? getDirSize(files[i]) : files[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 格式化内存大小
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + " TB";
    }

    /**
     * True only for an existing regular file whose length, integer-divided by 1024, exceeds 5. So
     * 6143 bytes gives false and 6144 bytes gives true.
     */
    public static boolean isLargeFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (!file.isFile()) {
            return false;
        }
        return file.length() / 1024 > 5;
    }

    /**
     * Compares the first four bytes with the opening of the GIF signature and the last byte with
     * the GIF trailer byte. A file that cannot be opened or read gives false.
     */
    public static boolean isGifFile(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            int[] identifier = new int[5];
            identifier[0] = fis.read();
            identifier[1] = fis.read();
            identifier[2] = fis.read();
            identifier[3] = fis.read();
            // Skipping available() - 1 bytes leaves exactly the final byte for the next read.
            fis.skip(fis.available() - 1);
            identifier[4] = fis.read();
            fis.close();
            // file type can be determined by identifier, the follow is for gif.
            if (identifier[0] == 0x47 && identifier[1] == 0x49 && identifier[2] == 0x46 && identifier[3] == 0x38
                    && identifier[4] == 0x3b) {
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With a query string, looks for ".gif?" anywhere, ignoring case; otherwise compares the text
     * from the last dot. So "a/b.GIF?x=1" and "b.gif" match, but "b.gif.png" does not.
     */
    public static boolean isGifPath(String path) {
        if (NullCheckUtils.isNullOrEmpty(path)) {
            return false;
        }
        if (path.contains("?")) {
            return path.toLowerCase().contains(".gif?");
        }
        if (path.contains(".")) {
            return path.substring(path.lastIndexOf(".")).toLowerCase().equals(".gif");
        }
        return false;
    }

    /**
     * True when getFileSize reports at most 2097152 bytes, so a file of exactly that size passes.
     * A missing file measures 0 and also returns true; only an exception returns false.
     */
    public static boolean isFileUnder2M(String path) {
        File file = new File(path);
        try {
            if (getFileSize(file) > 1024l * 1024l * 2l) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("FileUtils->isSizeLessThan2M", "获取文件大小的时候出错 msg = " + e.getMessage());
        }
        return false;
    }
}
