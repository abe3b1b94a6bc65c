/*
 * Builds a cover image for an MV by grabbing an early frame from a local video file and saving it
 * as a JPEG, and submits song upload details to RoomService. fetchMvFrame runs on the calling
 * thread and reports through the DataCallback. On each path it handles, it calls onSuccess or
 * onFailed once; only exceptions other than IOException and IllegalArgumentException escape
 * without a callback. submitMusicUpload passes all its fields unchanged with a fixed failure
 * message.
 */
package com.almefen.dating.music;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.almefen.dating.api.RoomService;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.enumeration.room.EMusicUploadCategory;
import com.almefen.dating.room2.MusicUploadModel;
import com.almefen.dating.util.gift.PathUtils;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * description：上传功能相关逻辑
 */

public class MvUploadLogic extends BaseLogic implements MusicUploadModel {

    public static MvUploadLogic getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static MvUploadLogic instance = new MvUploadLogic();
    }


    /**
     * Takes an early frame of the video at videoPath and writes it as a JPEG. On success the
     * callback receives that file's absolute path.
     */
    @Override
    public void fetchMvFrame(String videoPath, DataCallback<String> callback) {
        // 截取视频帧并保存为封面图
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap bitmap;
            // From API 28 the frame is taken by index: index 5, the sixth frame.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bitmap = retriever.getFrameAtIndex(5);
            } else {
                // 166666 µs is about 0.167 s. At 30 frames per second that is where frame index 5
                // starts, so both branches aim at roughly the same frame. This form may return a
                // nearby key frame instead.
                bitmap = retriever.getFrameAtTime(166666L);
            }
            // Released once the bitmap is in hand, before any file work.
            retriever.release();
            if (bitmap == null) {
                Logger.wtf("生成视频封面截图失败 bitmap = null");
                callback.onFailed("生成视频封面截图失败");
                return;
            }
            // The user id and server time are joined with no separator: user 42 at time 1700 gives
            // mv_421700.jpg.
            String filePath = PathUtils.getVideoFramePath("mv_" + UserInfoManager.getInstance().getUserId() + ServerTimeSync.getServerTime() + ".jpg");
            // Reports failure before any stream is opened if the file cannot be created.
            if (!FileUtils.createFileIfAbsent(filePath)) {
                Logger.wtf("fetchMvFrame:创建文件失败 filePath = " + filePath);
                callback.onFailed("文件创建失败");
                return;
            }
            File file = new File(filePath);
            FileOutputStream out = new FileOutputStream(file);
            // Quality 85 on compress's 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
            out.close();
            callback.onSuccess(file.getAbsolutePath());
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            Logger.wtf("生成视频封面截图失败 err = " + e.getMessage());
            callback.onFailed(e.getMessage());
        }
    }

    @Override
    public void submitMusicUpload(EMusicUploadCategory musicUploadMvCloseForUser, String musicName, String musicSongSinger, String lrcFileUrl, String baseUrl, int audioDuration, BaseDataHandler<Object, ?> baseDataHandler) {
        // The category is sent as the enum itself; names, URLs and duration are not checked here.
        RoomService.uploadMusic(musicUploadMvCloseForUser, musicName, musicSongSinger, lrcFileUrl, baseUrl, audioDuration, new DataResultCallback(baseDataHandler, "上传失败，请重试") {
        });
    }
}
