/*
 * Static helpers that send music-video commands for a room through RoomService and handle the
 * asynchronous reply in an anonymous DataResultCallback. No state is kept here. The caller's
 * MvControlView, when passed in, is touched only from a callback, so the on-screen state follows
 * the server's answer rather than the request. Every failure path logs with Logger.wtf and shows a
 * short toast only when the error carries a null or empty message. Song switching reads the
 * current track from the KtvManager singleton.
 */
package com.almefen.dating.mv;

import com.almefen.dating.api.RoomService;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.room.EMvApiOriginalStatus;
import com.almefen.dating.enumeration.room.EMvApiPlayStatus;
import com.almefen.dating.util.gift.KtvManager;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.MvControlView;

public class MvPlaybackHelper {

    /**
     * 调节音量
     */
    public static void setVolume(int oldVolume, int volume, MvControlView view) {
        // The callback captures oldVolume so the control can be set back to it when the server
        // rejects the change; on success the method only logs.
        RoomService.setMusicVolume(volume, new DataResultCallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                Logger.logMsg("MusicVideoView", "onSuccess:音量调节成功 调节为volume = " + volume);
            }

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.wtf("MusicVideoView", "onError:音量调节失败失败 code = " + code + " err = " + err.getMessage());
                view.adjustVolume(oldVolume);
                // The toast appears only when the error message is null or "". An error with
                // message text produces no toast from this method.
                if (NullCheckUtils.isNullOrEmpty(err.getMessage())){
                    Toaster.showShortToast("音量调节失败");
                }
            }
        });
    }

    /**
     * 切歌
     */
    public static void switchSong() {

        // Both getCurrentMusic() and its getMusic() are null-checked before the id is read; if
        // either is missing, an empty string is sent as the music id.
        RoomService.playNextMusic(KtvManager.getInstance().getCurrentMusic()!=null && KtvManager.getInstance().getCurrentMusic().getMusic()!=null ? KtvManager.getInstance().getCurrentMusic().getMusic().getMusicId() :"", new DataResultCallback() {

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.wtf("MusicVideoView", "onError:切歌失败 code = " + code + " err = " + err.getMessage());
                if (NullCheckUtils.isNullOrEmpty(err.getMessage())){
                    Toaster.showShortToast("切歌失败");
                }
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                Logger.logMsg("onSuccess:切歌成功");
            }
        });
    }

    /**
     * 暂停播放 MV
     */
    public static void pauseMv(MvControlView view) {
        // Pause and resume use the same pauseMusic endpoint and differ only in the status value.
        // view.onPause() runs only after the server confirms.
        RoomService.pauseMusic(EMvApiPlayStatus.PAUSE.getStatus(), new DataResultCallback() {

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.wtf("MusicVideoView", "onError:MV暂停失败 code = " + code + " err = " + err.getMessage());
                if (NullCheckUtils.isNullOrEmpty(err.getMessage())){
                    Toaster.showShortToast("暂停失败");
                }
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onPause();
            }
        });
    }

    /**
     * 恢复播放 MV
     */
    public static void resumeMv(MvControlView view) {
        // Mirrors pauseMv but sends the RESUME status; on failure the view is not touched.
        RoomService.pauseMusic(EMvApiPlayStatus.RESUME.getStatus(), new DataResultCallback() {

            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                Logger.wtf("MusicVideoView", "onError:MV恢复播放失败 code = " + code + " err = " + err.getMessage());
                if (NullCheckUtils.isNullOrEmpty(err.getMessage())){
                    Toaster.showShortToast("恢复播放失败");
                }
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onResume();
            }
        });
    }

    /**
     * 设置原唱/伴唱
     */
    public static void setOriginalVocal(boolean isOriginal) {
        // Chooses between the ON and OFF statuses. Both branches log and toast the same way on
        // failure and do nothing extra on success, so the caller gets no result either way.
        if (isOriginal) {

            RoomService.switchOriginalVocal(EMvApiOriginalStatus.ON.getStatus(), new DataResultCallback() {

                @Override
                public void onError(int code, Throwable err) {
                    super.onError(code, err);
                    Logger.wtf("MusicVideoView", "onError:开启原唱失败 code = " + code + " err = " + err.getMessage());
                    if (NullCheckUtils.isNullOrEmpty(err.getMessage())){
                        Toaster.showShortToast("原唱开启失败");
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                }
            });

        } else {

            RoomService.switchOriginalVocal(EMvApiOriginalStatus.OFF.getStatus(), new DataResultCallback() {

                @Override
                public void onError(int code, Throwable err) {
                    super.onError(code, err);
                    Logger.wtf("MusicVideoView", "onError:关闭原唱失败 code = " + code + " err = " + err.getMessage());
                    if (NullCheckUtils.isNullOrEmpty(err.getMessage())){
                        Toaster.showShortToast("原唱关闭失败");
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                }
            });
        }
    }
}
