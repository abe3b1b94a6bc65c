/*
 * Process-wide singleton read by the face boards. It describes the emoji board as a fixed 3-row,
 * 7-column package that carries the last saved page. Emoji list and icon lookups pass through to
 * EmojiUtils, and init asks FacePackageCache to load the room faces.
 */
package com.almefen.dating.util;

import android.graphics.Bitmap;

import com.almefen.dating.bean.face.FacePackageBean;
import com.almefen.dating.bean.im.Emoji;
import com.almefen.dating.util.im.EmojiUtils;
import com.almefen.dating.util.im.FacePackageCache;

import java.util.List;

/**
 * Face data of the face boards: the emoji package (grid size, last selected page) and the room faces.
 */
public class FaceDataCenter {

    private static final FaceDataCenter instance = new FaceDataCenter();

    /**
     * Written only by saveCurrentSelectPage and read by getEmojiPackage, so a board rebuilt in the
     * same process opens on the last saved page. It starts at 0.
     */
    private int currentSelectPage;

    public static FaceDataCenter getInstance() {
        return instance;
    }

    /**
     * Loads the room face package unless it is loaded.
     */
    public void init() {
        FacePackageCache.getInstance().ensureLoaded();
    }

    public FacePackageBean getEmojiPackage() {
        FacePackageBean bean = new FacePackageBean();
        bean.setEmoji(true);
        bean.setRowCount(3);
        bean.setColumnCount(7);
        bean.setCurrentSelectPage(currentSelectPage);
        return bean;
    }

    public List<Emoji> getEmojiList() {
        return EmojiUtils.getInstance().getEmojis();
    }

    public Bitmap getBitmap(String filter) {
        return EmojiUtils.getInstance().getBitmap(filter);
    }

    public void saveCurrentSelectPage(int page) {
        currentSelectPage = page;
    }
}
