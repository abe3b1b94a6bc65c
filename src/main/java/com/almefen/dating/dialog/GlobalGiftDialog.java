/*
 * Shows a gift popup that plays one animation and a message described by a GiftSignalDataBean: the
 * signal's style picks a message layout, its category picks a small or big avatar layout, and its
 * type picks SVGA, plain MP4 or transparent-channel MP4 playback. playGift() is the entry point;
 * it reads the status bar height, positions views, fills text and images, then fetches the
 * animation through CacheManager. The window is shown only from the playback paths once media is
 * ready, and showPopupWindow() then reveals the matching message view. A completion listener, an
 * SVGA callback, a parse failure or a 60-second timer ends the dialog; onDismiss() releases
 * players and cancels the timer, while dismiss() also opens the signal's link if a message was
 * tapped.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quararen.ut.DensityUtils;
import com.quararen.ut.ScreenUtils2;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.signal.GiftSignalDataBean;
import com.almefen.dating.enumeration.EGlobalGiftSize;
import com.almefen.dating.enumeration.EGlobalGiftStyle;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.util.gift.CacheManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;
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

public class GlobalGiftDialog extends BasePopupDialog {
    @BindView(R.id.cl_global_gift_root_anim)
    ConstraintLayout clGlobalGiftRootAnim;
    @BindView(R.id.cl_global_gift_root_message)
    ConstraintLayout clGlobalGiftRootMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.siv)
    SVGAImageView svga;
    @BindView(R.id.mdv)
    MxVideoView transVideo;//左侧带透明通道视频控件
    @BindView(R.id.mjs)
    MyJzvdStd video;
    @BindView(R.id.cl_global_gift_root_msg_big)
    ConstraintLayout clGlobalGiftRootMsgBig;
    @BindView(R.id.cl_global_gift_root_msg_small)
    ConstraintLayout clGlobalGiftRootMsgSmall;
    @BindView(R.id.iv_global_gift_bg_big)
    ImageView ivGlobalGiftBgBig;
    @BindView(R.id.iv_global_gift_bg_small)
    ImageView ivGlobalGiftBgSmall;
    @BindView(R.id.iv_global_gift_avatar_big)
    ImageView ivGlobalGiftAvatarBig;
    @BindView(R.id.iv_global_gift_avatar_small)
    ImageView ivGlobalGiftAvatarSmall;
    @BindView(R.id.tv_global_gift_msg_big)
    TextView tvGloabalGiftMsgBig;
    @BindView(R.id.tv_global_gift_msg_small)
    TextView tvGloabalGiftMsgSmall;
    /**
     * Kept for resource lookups, image loading, colours and the link handler, all of which need
     * the Context given to the constructor.
     */
    private Context context;
    private GiftSignalDataBean giftSignal;
    /**
     * Status bar height in pixels, read in playGift(); it stays 0 if the system dimension cannot
     * be found, which removes every status-bar offset below.
     */
    private float statusBarHeight;

    /**
     * Shared by startTimeout() and onDismiss(): each start creates a new Timer and task, and
     * onDismiss() cancels and clears both so a pending timeout cannot fire after dismissal.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * getStyle() is used as an index into EGlobalGiftStyle.values(), so a value outside the enum's
     * range throws. For the floating-background style the category chooses the small or big view
     * set; a category matching neither leaves all views null and nothing is filled.
     */
    private void fillContent() {
        EGlobalGiftStyle style = EGlobalGiftStyle.values()[giftSignal.getStyle()];

        switch (style) {
            case FULLSCREEN_WITH_FLOATING_BACKGROUND: {
                ImageView bgView = null;
                int defaultBackgroundRes = 0;
                ImageView avatarView = null;
                TextView messageView = null;

                switch (giftSignal.getCategory()) {
                    case SMALL_AVATAR_LAYOUT: {
                        bgView = ivGlobalGiftBgSmall;
                        defaultBackgroundRes = R.mipmap.bg_global_gift_msg_content_small;
                        avatarView = ivGlobalGiftAvatarSmall;
                        messageView = tvGloabalGiftMsgSmall;
                        break;
                    }
                    case BIG_AVATAR_LAYOUT: {
                        bgView = ivGlobalGiftBgBig;
                        defaultBackgroundRes = R.mipmap.bg_global_gift_msg_content_big;
                        avatarView = ivGlobalGiftAvatarBig;
                        messageView = tvGloabalGiftMsgBig;
                        break;
                    }
                }

                // An empty background URL falls back to the bundled image for the chosen size;
                // otherwise GlideUtils loads the remote one into the same view.
                if (bgView != null) {
                    if (NullCheckUtils.isNullOrEmpty(giftSignal.getBackground())) {
                        bgView.setImageResource(defaultBackgroundRes);
                    } else {
                        GlideUtils.load(context, giftSignal.getBackground(), bgView);
                    }
                }

                // The avatar is loaded with a circular crop, and an empty avatar URL shows the
                // default avatar drawable instead.
                if (avatarView != null) {
                    if (NullCheckUtils.isNullOrEmpty(giftSignal.getAvatar())) {
                        avatarView.setImageResource(R.drawable.p_avatar_default);
                    } else {
                        GlideUtils.loadCircle(context, giftSignal.getAvatar(), avatarView);
                    }
                }

                if (messageView != null) {
                    messageView.setText(giftSignal.getMessage());
                }

                break;
            }
            case FULLSCREEN_WITHOUT_FLOATING_BACKGROUND:
            case NOT_FULLSCREEN_WITHOUT_FLOATING_BACKGROUND: {
                // The two plain styles share one message view whose top margin depends on the
                // screen width and the style, so it is recalculated on every fill.
                tvMessage.setText(giftSignal.getMessage());
                adjustMessageMargin();
                break;
            }
        }
    }

    /**
     * Places tvMessage so it lines up with an animation scaled to screen width: the design margin
     * is multiplied by screenWidth divided by the design width. With a 1080 px screen and a design
     * width of 540, scale is 2.0, so a design margin of 100 becomes 200 px. The constraints are
     * cloned from the current layout so only tvMessage's top edge changes.
     */
    private void adjustMessageMargin() {
        int screenWidth = ScreenUtils2.getScreenWidth();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clGlobalGiftRootMessage);

        //计算缩放比例
        float scale = screenWidth / ((float) EGlobalGiftSize.SVGA_WIDTH_DEFAULT.getSize());
        float offset = 0;
        // In this style playGift() pushes the animation below the real status bar, so the message
        // also moves by the real height minus the design bar height; a 96 px real bar against a
        // design bar converting to 72 px gives an offset of 24 px.
        if (giftSignal.getStyle() == EGlobalGiftStyle.NOT_FULLSCREEN_WITHOUT_FLOATING_BACKGROUND.ordinal()) {
            scale = screenWidth / ((float) EGlobalGiftSize.SVGA_WIDTH_NOT_FULLSCREEN.getSize());
            offset += statusBarHeight - DensityUtils.dpToPx(EGlobalGiftSize.STATUS_BAR_HEIGHT_ON_DESIGN.getSize());
        }

        float topMarginOnPx = offset + scale * EGlobalGiftSize.MESSAGE_TOP_MARGIN.getSize();
        // The int cast truncates the float, so a margin of 200.7 becomes 200 px.
        constraintSet.connect(tvMessage.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, (int) topMarginOnPx);
        constraintSet.applyTo(clGlobalGiftRootMessage);
    }

    /**
     * Plays a cached SVGA file and falls back to remoteUrl when the file cannot be opened or
     * parsed, so a bad cache entry still shows the gift.
     */
    private void playLocalSvga(File localSvga, final String remoteUrl) {
        try {
            FileInputStream inputStream = new FileInputStream(localSvga);
            SVGAParser svgaParser = SVGAParser.Companion.shareParser();
            // The callback's c() dismisses the dialog; the other hooks are left empty.
            svga.setCallback(new SVGACallback() {
                @Override
                public void c() {
                    dismiss();
                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void b() {

                }

                @Override
                public void onPause() {

                }
            });
            // The parse result comes back through a callback, so the view is held weakly and
            // checked first; if it has been collected the result is dropped and nothing is shown.
            final WeakReference<SVGAImageView> weakSvga = new WeakReference<>(svga);
            svgaParser.q(inputStream, localSvga.getAbsolutePath(), new SVGAParser.ParseCallback() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    if (weakSvga.get() == null) {
                        return;
                    }
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    weakSvga.get().setImageDrawable(drawable);
                    // The window is shown only after the drawable is set, so the popup appears
                    // with its animation ready; u() is then called on the view and it is made
                    // visible.
                    showPopupWindow();
                    weakSvga.get().u();
                    weakSvga.get().setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    if (weakSvga.get() == null) {
                        return;
                    }
                    Logger.wtf("播放本地SVGA出现异常 转在线播放");
                    // A parse failure retries the same animation from the network instead of
                    // ending the dialog.
                    playRemoteSvga(remoteUrl);
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.wtf("播放本地SVGA出现异常 转在线播放 msg = " + e.getMessage());
            // Reached, for example, when the file vanished between the exists() check in
            // loadSvgaAnim() and opening it here.
            playRemoteSvga(remoteUrl);
        }
    }

    //播放远程svga
    private void playRemoteSvga(String svgaUrl) {
        // Posted through ThreadUtils.runOnUiThread because it changes views and its callers
        // include cache and parser callbacks.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                svga.setCallback(new SVGACallback() {
                    @Override
                    public void c() {
                        dismiss();
                    }

                    @Override
                    public void onStep(int i, double v) {
                    }

                    @Override
                    public void b() {
                    }

                    @Override
                    public void onPause() {
                    }
                });

                SVGAParser svgaParser = SVGAParser.Companion.shareParser();
                try {
                    URL url = new URL(svgaUrl);
                    Logger.logMsg(getClass().getSimpleName(), "url = " + url.toString());
                    svgaParser.s(url, new SVGAParser.ParseCallback() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            if (svga == null) {
                                return;
                            }

                            svga.setVisibility(View.VISIBLE);
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            svga.setImageDrawable(svgaDrawable);
                            // As on the local path, the window shows only once the animation has
                            // been parsed, and u() follows.
                            showPopupWindow();
                            svga.u();
                        }

                        @Override
                        public void onError() {
                            Logger.attention("GlobalGiftDialog", "解析SVGA失败");
                            // A failed remote parse has no further fallback: onDismiss() cancels
                            // the timeout and releases the players.
                            onDismiss();
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed URL ends the same way as a parse failure.
                    onDismiss();
                }
            }
        });
    }

    /**
     * A cached file path is preferred. An empty path, or a path whose file no longer exists, plays
     * from the resolved remote URL instead. The 60-second timeout is armed whether the cache
     * lookup succeeds or fails.
     */
    private void loadSvgaAnim() {
        // The cache key and the remote fallback both come from getAnimate(); each remote fallback
        // passes it through GlideUtils.resolveUrl first.
        CacheManager.fetchCache(ECacheCategory.GIFT_ANIM, giftSignal.getAnimate(), new FileDownloadHandler() {
            @Override
            public void onSuccess(final String filePath) {
                startTimeout();

                if (NullCheckUtils.isNullOrEmpty(filePath)) {//播放远程svga
                    Logger.attention("播放远端SVGA");
                    playRemoteSvga(GlideUtils.resolveUrl(giftSignal.getAnimate()));
                } else {
                    final File localSvga = new File(filePath);
                    // An existing file still goes through playLocalSvga()'s own fallbacks, so a
                    // corrupt cached file also ends on the remote path.
                    if (localSvga.exists()) {
                        Logger.attention("播放本地SVGA");
                        playLocalSvga(localSvga, GlideUtils.resolveUrl(giftSignal.getAnimate()));
                    } else {
                        Logger.attention("播放远端SVGA");
                        playRemoteSvga(GlideUtils.resolveUrl(giftSignal.getAnimate()));
                    }
                }
            }

            @Override
            public void onFailed(String errMsg) {
                startTimeout();
                Logger.wtf("缓存SVGA礼物文件失败 errMsg = " + errMsg);
                playRemoteSvga(GlideUtils.resolveUrl(giftSignal.getAnimate()));
            }
        });
    }

    private void playTransVideo(final String videoSource) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onDismiss() clears transVideo, so a runnable that runs after dismissal returns
                // here instead of touching a released player.
                if (transVideo == null) {
                    return;
                }

                if (videoSource.startsWith("http://") || videoSource.startsWith("https://")) {
                    transVideo.setVideoByUrl(videoSource);
                } else {
                    transVideo.setVideoFromSD(videoSource);
                }

                transVideo.setVisibility(View.VISIBLE);
                // Reaching the end of the video closes the dialog, which also opens a tapped link.
                transVideo.setOnVideoEndedListener(new MxVideoView.OnVideoEndedListener() {
                    @Override
                    public void onVideoEnded() {
                        dismiss();
                    }
                });

                // The window is shown after the source and end listener are set.
                showPopupWindow();
            }
        });
    }

    /**
     * Plays an ordinary MP4 through the MyJzvdStd player view.
     */
    private void playMp4Video(final String videoSource) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (video == null) {
                    return;
                }

                video.setUp(videoSource, "", 2);
                video.setVisibility(View.VISIBLE);
                // The player's small back button is hidden when the view contains it, so it does
                // not show over the gift.
                ImageView backTinyBtn = video.findViewById(R.id.back_tiny);
                if (backTinyBtn != null) {
                    backTinyBtn.setVisibility(View.GONE);
                }
                // A transparent background keeps the area around the video see-through.
                video.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                video.setOnPlayCompleteListener(new MyJzvdStd.PlayCompleteListener() {
                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
                // Playback starts before the window is shown, whereas the SVGA paths wait for
                // parsing to finish.
                video.startVideo();
                showPopupWindow();
            }
        });
    }

    /**
     * As on the SVGA path, the timeout is armed on both success and failure, and a failure plays
     * the resolved remote URL.
     */
    private void loadMp4Anim(final boolean isTransVideo) {
        // A non-empty path is passed on as-is with no existence check, so local versus remote
        // depends only on whether the cache returned a path; isTransVideo only selects the player.
        CacheManager.fetchCache(ECacheCategory.GIFT_ANIM, giftSignal.getAnimate(), new FileDownloadHandler() {
            @Override
            public void onSuccess(String filePath) {
                startTimeout();
                Logger.logMsg("GlobalGiftDialog", "获取mp4动画文件结果 filePath = " + filePath);
                if (NullCheckUtils.isNullOrEmpty(filePath)) {
                    Logger.logMsg("播放远端MP4礼物动画");
                    if (isTransVideo) {
                        playTransVideo(GlideUtils.resolveUrl(giftSignal.getAnimate()));
                    } else {
                        playMp4Video(GlideUtils.resolveUrl(giftSignal.getAnimate()));
                    }

                } else {
                    Logger.logMsg("播放本地MP4礼物动画");
                    if (isTransVideo) {
                        playTransVideo(filePath);
                    } else {
                        playMp4Video(filePath);
                    }
                }
            }

            @Override
            public void onFailed(String errMsg) {
                startTimeout();
                Logger.attention("GlobalGiftDialog", "下载礼物动画文件失败 errMsg = " + errMsg + "\n礼物地址 = " + giftSignal.getAnimate());
                Logger.logMsg("播放远端MP4礼物动画");
                if (isTransVideo) {
                    playTransVideo(GlideUtils.resolveUrl(giftSignal.getAnimate()));
                } else {
                    playMp4Video(GlideUtils.resolveUrl(giftSignal.getAnimate()));
                }
            }
        });
    }

    /**
     * Makes visible only the message view that fillContent() filled, using the same style and
     * category choice, so the two switches must be changed together when a style or category is
     * added.
     */
    private void showMessageView() {
        EGlobalGiftStyle style = EGlobalGiftStyle.values()[giftSignal.getStyle()];

        switch (style) {
            case FULLSCREEN_WITH_FLOATING_BACKGROUND: {
                switch (giftSignal.getCategory()) {
                    case SMALL_AVATAR_LAYOUT: {
                        clGlobalGiftRootMsgSmall.setVisibility(View.VISIBLE);
                        break;
                    }
                    case BIG_AVATAR_LAYOUT: {
                        clGlobalGiftRootMsgBig.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                break;
            }
            case FULLSCREEN_WITHOUT_FLOATING_BACKGROUND:
            case NOT_FULLSCREEN_WITHOUT_FLOATING_BACKGROUND: {
                tvMessage.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Arms a one-shot timer 60,000 ms ahead (1000 × 60). The task runs on the Timer's own thread,
     * so it posts to the UI thread before touching the dialog.
     */
    private void startTimeout() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onDismiss() runs first to cancel the timer and release players, then
                            // dismiss() closes the window and opens a tapped link; the catch
                            // covers a dialog that is already gone.
                            onDismiss();
                            dismiss();
                        } catch (Exception e) {
                            Logger.attention("GlobalGiftDialog", "全服礼物动画超时 但是弹窗可能已经消失 msg = " + e.getMessage());
                        }
                    }
                });
            }
        };

        timer.schedule(timerTask, 1000 * 60L);
    }

    /**
     * The constructor runs onCreateContentView() at once; playGift() reads the bound view fields,
     * so it is called on a constructed instance.
     */
    public GlobalGiftDialog(Context context, GiftSignalDataBean signal) {
        super(context);
        this.context = context;
        this.giftSignal = signal;
        onCreateContentView();
    }

    /**
     * Order matters: statusBarHeight is read before fillContent() because adjustMessageMargin()
     * uses it, and views are positioned and filled before loading because the load paths show the
     * window.
     */
    public void playGift() {
        // The height comes from the platform's "status_bar_height" dimension looked up by name; an
        // id of 0 means no such resource.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            Logger.logMsg("获取状态栏资源Id成功 高度 = " + statusBarHeight);
        } else {
            Logger.attention(GlobalGiftDialog.class.getSimpleName(), "无法获取状态栏高度资源Id");
        }

        // Only the non-fullscreen style pins the animation view's top to the parent's top at
        // statusBarHeight px, so with the window drawn over the status bar the animation starts
        // just below it.
        if (giftSignal.getStyle() == EGlobalGiftStyle.NOT_FULLSCREEN_WITHOUT_FLOATING_BACKGROUND.ordinal()) {
            int aniId = -1;
            switch (giftSignal.getType()) {
                case TYPE_SVGA: {
                    aniId = svga.getId();
                    break;
                }
                case TYPE_MP4: {
                    aniId = video.getId();
                    break;
                }
                case TYPE_TRANS_MP4_LEFT: {
                    aniId = transVideo.getId();
                    break;
                }
            }

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(clGlobalGiftRootAnim);
            // A type matching no case keeps aniId at -1, and the cloned constraints are not
            // applied, leaving the layout unchanged.
            if (aniId != -1) {
                constraintSet.connect(aniId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, (int) statusBarHeight);
                constraintSet.applyTo(clGlobalGiftRootAnim);
            }
        }

        fillContent();

        // A type matching no case loads nothing, so neither the timeout nor the window is started.
        switch (giftSignal.getType()) {
            case TYPE_SVGA:
                loadSvgaAnim();
                break;
            case TYPE_MP4:
                loadMp4Anim(false);
                break;
            case TYPE_TRANS_MP4_LEFT:
                loadMp4Anim(true);
                break;
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_global_gift;
    }

    @Override
    protected void init() {

    }

    /**
     * Set by a tap on a message view when the signal has a link, and never reset; dismiss() reads
     * it.
     */
    private boolean linkClicked = false;

    /**
     * A tap neither navigates nor closes the dialog; it only records the request, and the link is
     * opened when the dialog is dismissed.
     */
    @OnClick({R.id.tv_message, R.id.cl_global_gift_root_msg_small, R.id.cl_global_gift_root_msg_big})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
            case R.id.cl_global_gift_root_msg_small:
            case R.id.cl_global_gift_root_msg_big:{
                if (!NullCheckUtils.isNullOrEmpty(giftSignal.getLink())) {
                    linkClicked = true;
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void dismiss() {
        if (linkClicked) {//如果用户点击过跳转链接就跳转链接
            // The link is handled through a runnable posted with a 100 ms delay rather than
            // inline, before super.dismiss() runs.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    SchemeHandler.INSTANCE.handleUrl(context, giftSignal.getLink());
                }
            }, 100L);
        }

        super.dismiss();
    }

    @Override
    public void onDismiss() {
        Jzvd.releaseAllVideos();//释放播放器

        // Both the Timer and its task are cancelled and cleared, so a later startTimeout() call
        // starts from fresh objects.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        // Releasing and nulling transVideo is what makes playTransVideo()'s null check stop
        // runnables that run late.
        if (transVideo != null) {
            transVideo.release();
            transVideo = null;
        }

        super.onDismiss();
    }

    /**
     * Every playback path calls this once media is ready; it sets up the window (no outside
     * dismiss, centred, transparent, drawn over the status bar) and reveals the message view just
     * before showing, so the message appears together with the animation.
     */
    @Override
    public void showPopupWindow() {
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        setOverlayStatusbar(true);
        setOverlayStatusbarMode(805306368);
        showMessageView();
        super.showPopupWindow();
    }
}
