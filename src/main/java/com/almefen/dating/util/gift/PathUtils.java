/*
 * Builds absolute path strings for app resources, mostly under the app's internal files directory,
 * by appending fixed folder names with the platform separator. IM images and sounds go under a
 * folder named by the current user id, or "unknown" when that id is empty. The kkvoice folder
 * instead sits on external storage. No directory is created here.
 */
package com.almefen.dating.util.gift;

import android.os.Environment;

import com.quararen.ut.AppContextHolder;
import com.almefen.dating.base.util.NullCheckUtils;

import java.io.File;

public class PathUtils {

    public static String getBgmPath() {
        return getAppFilesDir() + File.separator + "bgm";
    }

    /**
     * Capture 文件存储路径
     */
    public static String getCapturePath() {
        return getAppFilesDir() + File.separator + "Capture";
    }

    /**
     * 表情动画资源存储路径
     */
    public static String getFacePath() {
        return getAppFilesDir() + File.separator + "face";
    }

    /**
     * 动画资源存储路径
     */
    public static String getAnimPath() {
        return getAppFilesDir() + File.separator + "anim";
    }

    /**
     * Glide缓存存储路径
     */
    public static String getGlideCachePath() {
        return PathUtils.getAppFilesDir() + File.separator + "GlideCache";
    }

    /**
     * 头饰资源存储路径
     */
    public static String getHeadwearPath() {
        return getAppFilesDir() + File.separator + "headwear";
    }

    public static String getIconPath() {
        return getAppFilesDir() + File.separator + "icon";
    }

    /**
     * 当前用户的IM文件存储路径
     */
    private static String getImPath() {
        // Example: user "42" gives <files>/im/42, and no user id gives <files>/im/unknown.
        return getAppFilesDir() + File.separator + "im" + File.separator + (NullCheckUtils.isNullOrEmpty(UserInfoManager.getInstance().getUserId()) ? "unknown" : UserInfoManager.getInstance().getUserId());
    }

    /**
     * 获取IM图片文件存放路径
     */
    public static String getImagePath(String fileName) {
        // fileName is appended as given: "a.jpg" for user "42" gives <files>/im/42/image/a.jpg.
        return getImPath() + File.separator + "image" + File.separator + fileName;
    }

    /**
     * 获取IM语音文件存放路径
     */
    public static String getSoundPath(String fileName) {
        return getImPath() + File.separator + "sound" + File.separator + fileName;
    }

    /**
     * 获取邀请图片存放路径
     */
    public static String getInvitePath() {
        // The file is named by the user number rather than the user id used for IM paths, so each
        // number maps to one fixed .jpg path.
        return getAppFilesDir() + File.separator + "invite" + File.separator + UserInfoManager.getInstance().getUserNumber() + ".jpg";
    }

    /**
     * MV存储路径
     */
    public static String getMvPath() {
        return getAppFilesDir() + File.separator + "mv";
    }

    /**
     * 外部存储中的应用目录
     */
    public static String getKkvoiceDir() {
        // Points at the external storage root joined with "/", outside the internal files
        // directory used by the other methods.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/kkvoice";
    }

    public static String getVideoFramePath(String fileName) {
        return getAppFilesDir() + File.separator + "videoFrame" + File.separator + fileName;
    }

    private static String getAppFilesDir() {
        // Evaluated on every call, so AppContextHolder must already hold a context before any path
        // here is requested.
        return AppContextHolder.getContext().getFilesDir().getAbsolutePath();
    }
}
