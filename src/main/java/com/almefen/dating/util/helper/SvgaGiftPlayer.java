/*
 * Plays an SVGA gift animation in an SVGAImageView, using a locally cached file when there is one
 * and otherwise streaming from the resolved URL. playGift asks CacheManager for the file. A
 * failed, empty or missing result goes to playRemoteSvga, and an existing file goes to
 * playLocalSvga, whose errors also fall back to remote playback. Both paths set the caller's
 * callback on the view before decoding and start the animation with the given loop count when
 * decoding completes.
 */
package com.almefen.dating.util.helper;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.util.gift.CacheManager;
import com.almefen.dating.util.glide.GlideUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SvgaGiftPlayer {

    /**
     * The raw url is the cache key. Remote playback uses the form returned by
     * GlideUtils.resolveUrl.
     */
    public static void playGift(@NotNull ECacheCategory categoryId, @NotNull String url, int loops, boolean isRemote, @NotNull SVGAImageView svgaImageView, @Nullable SVGACallback callback) {
        CacheManager.fetchCache(categoryId, url, new FileDownloadHandler() {
            @Override
            public void onFailed(String errMsg) {
                Logger.wtf("缓存SVGA礼物文件失败 errMsg = " + errMsg);
                playRemoteSvga(svgaImageView, GlideUtils.resolveUrl(url), loops, isRemote, callback);
            }

            @Override
            public void onSuccess(String filePath) {
                // A successful fetch can still give an empty path or a path whose file is gone.
                // Both fall back to remote playback.
                if (NullCheckUtils.isNullOrEmpty(filePath)) {
                    Logger.attention("播放远端SVGA");
                    playRemoteSvga(svgaImageView, GlideUtils.resolveUrl(url), loops, isRemote, callback);
                } else {
                    File file = new File(filePath);
                    if (file.exists()) {
                        Logger.attention("播放本地SVGA");
                        playLocalSvga(svgaImageView, file, GlideUtils.resolveUrl(url), loops, isRemote, callback);
                    } else {
                        Logger.attention("播放远端SVGA");
                        playRemoteSvga(svgaImageView, GlideUtils.resolveUrl(url), loops, isRemote, callback);
                    }
                }
            }
        });
    }

    /**
     * The view is held through a WeakReference, so a pending decode does not keep it alive. If the
     * view has been collected, completion and error both do nothing.
     */
    private static void playLocalSvga(@NotNull SVGAImageView imageView, File file, String remoteUrl, int loops, boolean isRemote, @Nullable SVGACallback callback) {
        imageView.setCallback(callback);
        FileInputStream localInputStream;
        try {
            localInputStream = new FileInputStream(file);
            SVGAParser parser = SVGAParser.Companion.shareParser();
            WeakReference<SVGAImageView> reference = new WeakReference<>(imageView);
            parser.decodeFromInputStream(localInputStream, file.getAbsolutePath(), new SVGAParser.ParseCallback() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    // Checks again before use, because the view may have been collected while
                    // decoding ran.
                    if (reference.get() == null) return;
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    reference.get().setImageDrawable(drawable);
                    reference.get().setLoops(loops);
                    reference.get().startAnimation();
                    reference.get().setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    if (reference.get() == null) return;
                    Logger.wtf("播放本地SVGA出现异常 转在线播放");
                    // A file that exists but cannot be parsed is retried from the remote URL.
                    playRemoteSvga(imageView, remoteUrl, loops, isRemote, callback);
                }
            }, true);
        } catch (FileNotFoundException e) {
            // Covers a file that was removed, or could not be opened, after the exists check in
            // playGift.
            e.printStackTrace();
            Logger.wtf("播放本地SVGA出现异常 转在线播放 msg = " + e.getMessage());
            playRemoteSvga(imageView, remoteUrl, loops, isRemote, callback);
        }
    }

    /**
     * Unlike the local path, this shows the view before decoding starts. A parse failure is only
     * logged, with no retry.
     */
    private static void playRemoteSvga(@NotNull SVGAImageView imageView, String remoteUrl, int loops, boolean isRemote, @Nullable SVGACallback callback) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setCallback(callback);
        SVGAParser sPlayer = SVGAParser.Companion.shareParser();
        String url = remoteUrl;
        try {
            sPlayer.decodeFromURL(new URL(url), new SVGAParser.ParseCallback() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    imageView.setImageDrawable(drawable);
                    imageView.setLoops(loops);
                    imageView.startAnimation();
                    imageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    Logger.attention("GlobalGiftDialog", "解析SVGA失败");
                }
            });
        } catch (MalformedURLException e) {
            // A malformed URL is only printed, so nothing plays, although the view is already
            // visible and its callback is set.
            e.printStackTrace();
        }
    }
}
