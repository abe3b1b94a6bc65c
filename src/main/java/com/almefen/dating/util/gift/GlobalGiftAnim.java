/*
 * Shows one gift animation in a full-screen system overlay window that does not take touches.
 * show() builds the window parameters around initViews, which inflates the layout and calls
 * layoutAndPlay. layoutAndPlay picks SVGA or one of two MP4 players from the gift type and fetches
 * the file from the cache, falling back to the remote URL. The window is added only when a player
 * is ready. A one-minute timer, started once the fetch answers, forces dismiss if playback never
 * reports its end. dismiss removes the window, notifies FinishCallback and CallStateHelper, and
 * opens the gift link when the static playing flag is set.
 */
package com.almefen.dating.util.gift;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.BaseLogUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.signal.GiftSignalDataBean;
import com.almefen.dating.enumeration.EGlobalGiftStyle;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.overlay.CallStateHelper;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.MessageUtils;
import com.almefen.dating.widget.component.view.MxVideoView;
import com.almefen.dating.widget.component.view.MyJzvdStd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class GlobalGiftAnim {

    /**
     * Set in show(); while it is null, showWindow returns without adding anything.
     */
    private WindowManager windowManager;

    private View rootView;
    private Context context;

    private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * True only after addView succeeds, so showWindow adds the view at most once and dismiss
     * removes it at most once.
     */
    private boolean attached = false;

    private SVGAImageView svgaView;
    private MxVideoView mp4View;
    private MyJzvdStd tinyVideoView;
    private ConstraintLayout rootLayout;

    private FinishCallback finishCallback;

    private GiftSignalDataBean giftData;

    /**
     * A new Timer is created by each startTimeout call; dismiss cancels it and sets it to null so
     * the timeout cannot run dismiss after a normal end.
     */
    private Timer timer;
    private TimerTask timeoutTask;

    /**
     * Top offset in pixels for the non-fullscreen style; it stays 0 if the system dimension is not
     * found.
     */
    private float statusBarHeight;

    /**
     * Only stores the gift; nothing is inflated or shown until show() is called.
     */
    public GlobalGiftAnim(GiftSignalDataBean giftData) {
        this.giftData = giftData;
    }

    /**
     * Can run more than once if several playback callbacks end the animation. Runs on the main
     * thread. The attached flag limits removeView to one call, but the finish callback and hideGift
     * run each time.
     */
    private void dismiss() {
        // Cancelling first stops a pending timeout from calling dismiss again after playback has
        // already ended.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (attached && rootView != null) {
            windowManager.removeView(rootView);
            attached = false;
        }

        if (mp4View != null) {
            mp4View.stop();
        }

        if (finishCallback != null) {
            finishCallback.onFinish();
        }

        CallStateHelper.getInstance().hideGiftAnimation(context);

        // The link is handled 100 ms later, after the window has been removed, and the delayed
        // task also clears the shared playing flag.
        if (GlobalGiftAnim.playing) {
            // 延迟100ms后处理礼物链接
            ThreadUtils.runDelayed(new Runnable() {
                @Override
                public void run() {
                    GlobalGiftAnim.playing = false;
                    SchemeHandler.INSTANCE.handleUrl(context, giftData.getLink());
                }
            }, 100L);
        }
    }

    /**
     * For the non-fullscreen style, compared by ordinal, the chosen player's top is pinned below
     * the status bar before playback starts. For example, a 63 px status bar gives a top margin of
     * 63. For a type none of the cases match, targetViewId stays -1, no constraint changes, and no
     * player or window is started.
     */
    private void layoutAndPlay() {
        if (giftData.getStyle() == EGlobalGiftStyle.NOT_FULLSCREEN_WITHOUT_FLOATING_BACKGROUND.ordinal()) {
            // getIdentifier returns 0 when the resource does not exist, which is what the check
            // below relies on.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                Logger.logMsg("获取状态栏资源Id成功 高度 = " + statusBarHeight);
            } else {
                Logger.attention(GlobalGiftAnim.class.getSimpleName(), "无法获取状态栏高度资源Id");
            }

            int targetViewId = -1;
            switch (giftData.getType()) {
                case TYPE_SVGA:
                    targetViewId = svgaView.getId();
                    break;
                case TYPE_MP4:
                    targetViewId = mp4View.getId();
                    break;
                case TYPE_TRANS_MP4_LEFT:
                    targetViewId = tinyVideoView.getId();
                    break;
            }

            ConstraintSet set = new ConstraintSet();
            // Cloning the current constraints means applyTo changes only the new top connection
            // and keeps the layout's other constraints.
            set.clone(rootLayout);

            if (targetViewId != -1) {
                set.connect(targetViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, (int) statusBarHeight);
                set.applyTo(rootLayout);
            }
        }

        switch (giftData.getType()) {
            case TYPE_SVGA:
                downloadSvgaAndPlay();
                break;
            case TYPE_MP4:
                downloadMp4AndPlay(false);
                break;
            case TYPE_TRANS_MP4_LEFT:
                downloadMp4AndPlay(true);
                break;
        }
    }

    /**
     * Parses the cached file through the shared parser. A missing file or a parse error falls back
     * to playRemoteSvga with the resolved remote URL. The weak reference lets the parse callbacks
     * do nothing if the view has been collected.
     */
    private void playLocalSvga(File localFile, String remoteFileUrl) {
        try {
            FileInputStream input = new FileInputStream(localFile);
            SVGAParser parser = SVGAParser.Companion.shareParser();
            // Only c() acts, by calling dismiss; the other callbacks are left empty.
            svgaView.setCallback(new SVGACallback() {
                @Override
                public void c() {
                    dismiss();
                }

                @Override
                public void onPause() {

                }

                @Override
                public void b() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });

            WeakReference<SVGAImageView> weakRef = new WeakReference<>(svgaView);
            parser.q(input, localFile.getAbsolutePath(), new SVGAParser.ParseCallback() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    if (weakRef.get() == null) {
                        return;
                    }

                    weakRef.get().setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);

                    weakRef.get().setImageDrawable(drawable);

                    // The drawable is set and the window added before u() is invoked on the view.
                    showWindow();
                    weakRef.get().u();
                }

                @Override
                public void onError() {
                    if (weakRef.get() == null) {
                        return;
                    }

                    Logger.wtf("播放本地SVGA出现异常 转在线播放");
                    playRemoteSvga(remoteFileUrl);
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.wtf("播放本地SVGA出现异常 转在线播放 msg = " + e.getMessage());
            playRemoteSvga(remoteFileUrl);
        }
    }

    /**
     * Posts to the main thread, sets the same c()-to-dismiss callback, and parses from the URL. A
     * malformed URL or a parse error calls dismiss directly, with no further fallback.
     */
    private void playRemoteSvga(String fileUrl) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                svgaView.setCallback(new SVGACallback() {
                    @Override
                    public void c() {
                        dismiss();
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }
                });

                SVGAParser parser = SVGAParser.Companion.shareParser();
                try {
                    URL url = new URL(fileUrl);
                    Logger.logMsg(getClass().getSimpleName(), "url = " + url.toString());

                    parser.s(url, new SVGAParser.ParseCallback() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                            if (svgaView == null) {
                                return;
                            }

                            svgaView.setVisibility(View.VISIBLE);
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);

                            svgaView.setImageDrawable(drawable);

                            showWindow();
                            svgaView.u();
                        }

                        @Override
                        public void onError() {
                            Logger.attention("GlobalGiftDialog", "解析SVGA失败");
                            dismiss();
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    dismiss();
                }
            }
        });
    }

    /**
     * The timeout starts on both success and failure. An empty path, or a path whose file no
     * longer exists, plays remotely; otherwise the local file is used, with the remote URL kept as
     * its fallback.
     */
    private void downloadSvgaAndPlay() {
        CacheManager.fetchCache(ECacheCategory.GIFT_ANIM, giftData.getAnimate(), new FileDownloadHandler() {
            @Override
            public void onSuccess(String filePath) {
                startTimeout();

                if (NullCheckUtils.isNullOrEmpty(filePath)) {
                    Logger.attention("播放远端SVGA");
                    playRemoteSvga(GlideUtils.resolveUrl(giftData.getAnimate()));
                } else {
                    File svgaFile = new File(filePath);
                    if (svgaFile.exists()) {
                        Logger.attention("播放本地SVGA");
                        playLocalSvga(svgaFile, GlideUtils.resolveUrl(giftData.getAnimate()));
                    } else {
                        Logger.attention("播放远端SVGA");
                        playRemoteSvga(GlideUtils.resolveUrl(giftData.getAnimate()));
                    }
                }
            }

            @Override
            public void onFailed(String errMsg) {
                startTimeout();
                Logger.wtf("缓存SVGA礼物文件失败 errMsg = " + errMsg);
                playRemoteSvga(GlideUtils.resolveUrl(giftData.getAnimate()));
            }
        });
    }

    private void playLocalMp4(String localOrRemoteFilePath) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mp4View == null) {
                    return;
                }

                if (localOrRemoteFilePath.startsWith("http://") || localOrRemoteFilePath.startsWith("https://")) {
                    mp4View.setVideoByUrl(localOrRemoteFilePath);
                } else {
                    mp4View.setVideoFromSD(localOrRemoteFilePath);
                }
                mp4View.setVisibility(View.VISIBLE);
                mp4View.setOnVideoEndedListener(new MxVideoView.OnVideoEndedListener() {
                    @Override
                    public void onVideoEnded() {
                        GlobalGiftAnim.this.dismiss();
                    }
                });

                showWindow();
            }
        });
    }

    /**
     * Sets up and starts the small player, hides its back button if the layout has one, and makes
     * its background transparent. Completion calls dismiss. The window is added after startVideo.
     */
    private void playTinyMp4(String localFile) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (tinyVideoView == null) {
                    return;
                }

                tinyVideoView.setUp(localFile, "", 2);
                tinyVideoView.setVisibility(View.VISIBLE);

                ImageView backBtn = tinyVideoView.findViewById(R.id.back_tiny);
                if (backBtn != null) {
                    backBtn.setVisibility(View.GONE);
                }

                tinyVideoView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                tinyVideoView.setOnPlayCompleteListener(new MyJzvdStd.PlayCompleteListener() {
                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
                tinyVideoView.startVideo();
                showWindow();
            }
        });
    }

    /**
     * A true flag routes to playLocalMp4 on mp4View and false routes to playTinyMp4. An empty
     * cached path or a failed fetch passes the remote URL resolved by GlideUtils instead.
     */
    private void downloadMp4AndPlay(boolean isMp4View) {
        CacheManager.fetchCache(ECacheCategory.GIFT_ANIM, giftData.getAnimate(), new FileDownloadHandler() {
            @Override
            public void onSuccess(String filePath) {
                startTimeout();

                Logger.logMsg("GlobalGiftDialog", "获取mp4动画文件结果 filePath = " + filePath);
                if (NullCheckUtils.isNullOrEmpty(filePath)) {
                    Logger.logMsg("播放远端MP4礼物动画");
                    if (isMp4View) {
                        playLocalMp4(GlideUtils.resolveUrl(giftData.getAnimate()));
                    } else {
                        playTinyMp4(GlideUtils.resolveUrl(giftData.getAnimate()));
                    }
                } else {
                    Logger.logMsg("播放本地MP4礼物动画");
                    if (isMp4View) {
                        playLocalMp4(filePath);
                    } else {
                        playTinyMp4(filePath);
                    }
                }
            }

            @Override
            public void onFailed(String errMsg) {
                startTimeout();
                Logger.attention("GlobalGiftDialog", "下载礼物动画文件失败 errMsg = " + errMsg + "\n礼物地址 = " + giftData.getAnimate());
                Logger.logMsg("播放远端MP4礼物动画");
                if (isMp4View) {
                    playLocalMp4(GlideUtils.resolveUrl(giftData.getAnimate()));
                } else {
                    playTinyMp4(GlideUtils.resolveUrl(giftData.getAnimate()));
                }
            }
        });
    }

    /**
     * Inflated with a null parent because the view becomes the window's root. All four view fields
     * must be bound before layoutAndPlay, which reads them and starts the fetch.
     */
    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_global_gift_anim, null);
        // SVGA动画
        svgaView = rootView.findViewById(R.id.siv);
        // mp4动画
        mp4View = rootView.findViewById(R.id.mdv);
        // 迷你mp4动画
        tinyVideoView = rootView.findViewById(R.id.mjs);
        rootLayout = rootView.findViewById(R.id.cl_global_gift_root_anim);
        layoutAndPlay();
    }

    /**
     * Calling it again after success does nothing. If addView throws, attached stays false and the
     * error is logged, but CallStateHelper.showGiftAnimation still runs.
     */
    private void showWindow() {
        if (attached) {
            return;
        }

        if (windowManager == null || rootView == null) {
            return;
        }

        try {
            windowManager.addView(rootView, layoutParams);
            attached = true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("礼物动画添加失败 err = " + e.getMessage());
        }

        CallStateHelper.getInstance().showGiftAnimation(context, giftData);
    }

    /**
     * Fires after 1000 * 60 = 60 000 ms on the Timer's own thread, then posts dismiss to the main
     * thread, catching any exception it throws.
     */
    private void startTimeout() {
        timer = new Timer();
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GlobalGiftAnim.this.dismiss();
                        } catch (Exception e) {
                            Logger.attention("GlobalGiftDialog", "全服礼物动画超时 但是弹窗可能已经消失 msg = " + e.getMessage());
                        }
                    }
                });
            }
        };
        timer.schedule(timeoutTask, 1000 * 60);
    }

    /**
     * Must be set before dismiss runs to receive onFinish.
     */
    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Returns before anything is built if the application context is null; the toast appears only
     * when logging is enabled.
     */
    public void show() {
        context = MainApplication.getAppContext();

        if (context == null) {
            Logger.wtf("context is null");
            if (BaseLogUtils.getIsLoggable()) {
                MessageUtils.showShortToast("全局礼物动画的context is null");
            }
            return;
        }

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initViews();

        // These parameters are read by showWindow when a player becomes ready, which comes from
        // the fetch callbacks started by initViews above. TYPE_SYSTEM_ALERT is deprecated from
        // Android O, so TYPE_APPLICATION_OVERLAY is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // 不获取焦点，触摸事件交给下层窗口
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;

        // TRANSLUCENT lets the areas the animation leaves unpainted show the screens beneath.
        layoutParams.format = PixelFormat.TRANSLUCENT;

        // 充满屏幕
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // With MATCH_PARENT on both sides and FLAG_LAYOUT_IN_SCREEN, the window also covers the
        // status bar area, which is why layoutAndPlay offsets the non-fullscreen style.
        layoutParams.gravity = Gravity.CENTER;
    }

    /**
     * Invoked from dismiss(), which runs on the main thread.
     */
    interface FinishCallback {

        void onFinish();

    }

    /**
     * Shared by all instances; dismiss opens the gift link only while it is true, and the delayed
     * task resets it.
     */
    public static boolean playing;
}
