/*
 * Shows a popup that previews a goods item's animation above a purchase panel and replays it until
 * the popup is closed. init picks a player from the item's animate type. SVGA goes through a cache
 * lookup into either the local-file parser or the URL parser. The two MP4 kinds go through a cache
 * lookup into either the MxVideoView player or the Jzvd-based player, using the resolved remote
 * URL when no cached path comes back. A successful start hides the progress bar, and each finished
 * run hides the message bar and restarts after one second. The entry message bar is only used for
 * mount goods, and onDismiss releases both video players.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.enumeration.goods.EGoodsType;
import com.almefen.dating.util.gift.CacheManager;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.MallPurchaseLayout;
import com.almefen.dating.widget.component.view.MxVideoView;
import com.almefen.dating.widget.component.view.MyJzvdStd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class PreviewGoodsAnimDialog extends BasePopupDialog {

    @BindView(R.id.siv)
    SVGAImageView svga;
    @BindView(R.id.mjs)
    MyJzvdStd video;
    @BindView(R.id.mdv)
    MxVideoView transVideo;
    @BindView(R.id.mpl_preview)
    MallPurchaseLayout mplPreview;
    @BindView(R.id.cl_global_gift_root_anim)
    ConstraintLayout clGlobalGiftRootAnim;
    @BindView(R.id.iv_global_gift_bg_small)
    ImageView ivGlobalGiftBgSmall;
    @BindView(R.id.iv_global_gift_avatar_small)
    ImageView ivGlobalGiftAvatarSmall;
    @BindView(R.id.tv_global_gift_msg_small)
    TextView tvGlobalGiftMsgSmall;
    @BindView(R.id.cl_global_gift_root_msg_small)
    ConstraintLayout clGlobalGiftRootMsgSmall;
    @BindView(R.id.pb_preview)
    ProgressBar pbPreview;
    /**
     * Passed unchanged to the purchase layout, which calls it when the balance is too low to buy
     * the item.
     */
    private MallPurchaseLayout.BalanceNotEnoughListener balanceListener;
    /**
     * Forwarded to MallPurchaseLayout.bindItem along with the item.
     */
    private boolean showBalance;
    /**
     * Read by every player path and by the mount check, so it must not be null, as the constructor
     * annotation requires.
     */
    private GoodsItemBean goodsItem;

    public PreviewGoodsAnimDialog(Context context, @NotNull GoodsItemBean goodsItem, MallPurchaseLayout.BalanceNotEnoughListener listener, boolean b) {
        super(context);
        this.goodsItem = goodsItem;
        this.balanceListener = listener;
        this.showBalance = b;
        // The fields are assigned before this call because init reads goodsItem, showBalance and
        // balanceListener.
        onCreateContentView();
    }

    /**
     * 获取内容布局layoutId
     */
    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_preview_anim;
    }

    @Override
    protected void init() {
        // The progress bar is shown first and stays visible while the cache lookup and decoding
        // run; each player hides it once playback begins.
        showLoading("加载中");

        playAnimByType();

        // The purchase panel is bound at once and does not wait for the animation to load.
        mplPreview.bindItem(goodsItem, showBalance);
        mplPreview.setOnBalanceNotEnoughListener(balanceListener);
        showEnterMsg();
    }

    @Override
    public void onDismiss() {
        // Releases every Jzvd player as well as the transparent MP4 view, so the looping replay
        // callbacks stop producing playback after the popup closes.
        Jzvd.releaseAllVideos();
        if (transVideo != null) {
            transVideo.release();
        }

        // Covers the case where the popup closes before any player has started and hidden the bar.
        dismissLoading();

        super.onDismiss();
    }

    @OnClick(R.id.iv_preview_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * 根据动画类型播放礼物动画
     */
    private void playAnimByType() {
        // TYPE_MP4 uses the Jzvd-based player and TYPE_TRANS_MP4_LEFT uses the MxVideoView player.
        // Any other animate type plays nothing and leaves the progress bar showing.
        switch (goodsItem.getAnimateType()) {
            case TYPE_SVGA:
                loadSvga();
                break;
            case TYPE_MP4:
                playMp4Anim(false);
                break;
            case TYPE_TRANS_MP4_LEFT:
                playMp4Anim(true);
                break;
        }
    }

    /**
     * 播放本地Svga动画文件
     */
    private void playLocalSvga(File file, String svgaUrl) {
        // Decodes a cached SVGA file. svgaUrl is only used as the fallback when the file cannot be
        // opened or the parser reports an error.
        try {
            FileInputStream fis = new FileInputStream(file);
            SVGAParser parser = SVGAParser.Companion.shareParser();
            svga.setVisibility(View.VISIBLE);
            svga.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }

                // Because loops is set to 1, each run ends here. The bar is hidden, and one second
                // later the animation restarts and the bar returns, which gives an endless replay
                // with a 1000 ms gap.
                @Override
                public void onFinished() {
                    hideMsgBar();
                    ThreadUtils.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            svga.startAnimation();
                            showMsgBar();
                        }
                    }, 1000);
                }
            });
            // Decoding finishes asynchronously, so the view is held weakly. The completion and
            // error handlers skip all work once it has been collected.
            WeakReference<SVGAImageView> weakSvga = new WeakReference<>(svga);
            parser.decodeFromInputStream(fis, file.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    if (weakSvga.get() == null) {
                        return;
                    }
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    weakSvga.get().setImageDrawable(drawable);
                    // A single loop makes onFinished fire after every run, and that callback
                    // drives the delayed replay.
                    weakSvga.get().setLoops(1);
                    weakSvga.get().startAnimation();
                    dismissLoading();
                    showMsgBar();
                }

                @Override
                public void onError() {
                    if (weakSvga.get() == null) {
                        return;
                    }
                    Logger.attention("GlobalGiftDialog", "解析SVGA失败 转在线播放");
                    // 本地文件解析失败 转在线进行播放
                    playRemoteSvga(svgaUrl);
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.wtf("播放本地SVGA出现异常 转在线播放 msg = " + e.getMessage());
            // 本地文件解析出现异常 转在线进行播放
            playRemoteSvga(svgaUrl);
        }
    }

    /**
     * 播放指定url地址的svga
     */
    private void playRemoteSvga(String url) {
        // Posted to the UI thread so it can be called from cache and parser callbacks no matter
        // which thread they run on.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                svga.setVisibility(View.VISIBLE);
                // Same replay loop as the local path: hide the bar on finish, then restart and
                // show it again after 1000 ms.
                svga.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onFinished() {
                        hideMsgBar();
                        ThreadUtils.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                svga.startAnimation();
                                showMsgBar();
                            }
                        }, 1000);
                    }
                });
                SVGAParser parser = SVGAParser.Companion.shareParser();
                try {
                    // A malformed URL is only printed, so nothing plays and the progress bar stays
                    // visible.
                    URL url1 = new URL(url);
                    Logger.logMsg(getClass().getSimpleName(), "url = " + url1.toString());
                    parser.decodeFromURL(url1, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svga.setImageDrawable(drawable);
                            svga.setLoops(1);
                            svga.startAnimation();
                            dismissLoading();
                            showMsgBar();
                        }

                        @Override
                        public void onError() {
                            Logger.attention("GlobalGiftDialog", "解析SVGA失败");
                            toast("动画解析异常");
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resolves where the SVGA comes from. A failed fetch, an empty path, or a path to a file that
     * does not exist all go to the remote URL. Only an existing cached file goes to playLocalSvga,
     * which still has the remote URL as its fallback.
     */
    private void loadSvga() {
        CacheManager.fetchCache(ECacheCategory.GIFT_ANIM, goodsItem.getAnimate(), new FileDownloadHandler() {
            @Override
            public void onFailed(String s) {
                Logger.wtf("缓存SVGA礼物文件失败 errMsg = " + s);
                playRemoteSvga(GlideUtils.resolveUrl(goodsItem.getAnimate()));
            }

            @Override
            public void onSuccess(String filePath) {
                if (NullCheckUtils.isNullOrEmpty(filePath)) {
                    Logger.attention("播放远端SVGA");
                    playRemoteSvga(GlideUtils.resolveUrl(goodsItem.getAnimate()));
                } else {
                    File file = new File(filePath);
                    if (file.exists()) {
                        Logger.attention("播放本地SVGA");
                        playLocalSvga(file, GlideUtils.resolveUrl(goodsItem.getAnimate()));
                    } else {
                        Logger.attention("播放远端SVGA");
                        playRemoteSvga(GlideUtils.resolveUrl(goodsItem.getAnimate()));
                    }
                }
            }
        });
    }

    /**
     * 播放透明MP4视频 (在线地址或本地文件)
     */
    private void playRemoteTransVideo(String url) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field becomes null after unbind, so a late cache callback does nothing.
                if (transVideo == null) {
                    return;
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    transVideo.setVideoByUrl(url);
                } else {
                    transVideo.setVideoFromSD(url);
                }
                transVideo.setVisibility(View.VISIBLE);
                // Loading is hidden only when frames actually start, not when the source is set.
                transVideo.setOnVideoStartedListener(new MxVideoView.OnVideoStartedListener() {
                    @Override
                    public void onVideoStarted() {
                        //视频开始回调
                        dismissLoading();
                        showMsgBar();
                    }
                });
                transVideo.setOnVideoEndedListener(new MxVideoView.OnVideoEndedListener() {
                    @Override
                    public void onVideoEnded() {

                        // Replay goes back through playMp4Anim(true), so each run repeats the
                        // cache lookup and can pick up a file cached since the last run.
                        hideMsgBar();
                        ThreadUtils.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playMp4Anim(true);
                            }
                        }, 1000);
                    }
                });
            }
        });
    }

    /**
     * 播放视频 (在线地址或本地文件)
     */
    private void playRemoteVideo(String url) {
        // Plays a normal MP4 in the Jzvd-based view, with either a URL or a local path as the
        // source.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (video == null) {
                    return;
                }
                video.setUp(url, "", 2);
                video.setVisibility(View.VISIBLE);
                // The back_tiny view may be absent from the player layout, so it is hidden only
                // when found.
                ImageView iv = video.findViewById(R.id.back_tiny);
                if (iv != null) {
                    iv.setVisibility(View.GONE);
                }
                video.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                video.setOnPlayCompleteListener(new MyJzvdStd.PlayCompleteListener() {
                    @Override
                    public void onComplete() {
                        hideMsgBar();
                        // As with the transparent player, replay after 1000 ms re-runs the cache
                        // lookup through playMp4Anim(false).
                        ThreadUtils.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playMp4Anim(false);
                            }
                        }, 1000);
                    }
                });
                video.startVideo();
                // Unlike the transparent player, loading is hidden and the bar shown right after
                // startVideo, without waiting for the first frame.
                dismissLoading();
                showMsgBar();
            }
        });
    }

    /**
     * 播放MP4礼物动画
     *
     * @param isTransMp4 是否为透明MP4视频 否则为普通礼物视频
     */
    private void playMp4Anim(boolean isTransMp4) {

        // Works like loadSvga, but a non-empty cached path is passed on without checking that the
        // file exists. Failure or an empty path falls back to the resolved remote URL, and
        // isTransMp4 picks which of the two players receives it.
        CacheManager.fetchCache(ECacheCategory.GIFT_ANIM, goodsItem.getAnimate(), new FileDownloadHandler() {
            @Override
            public void onFailed(String s) {
                Logger.attention("GlobalGiftDialog", "下载礼物动画文件失败 errMsg = " + s);
                Logger.logMsg("播放远端MP4礼物动画");
                if (isTransMp4) {
                    playRemoteTransVideo(GlideUtils.resolveUrl(goodsItem.getAnimate()));
                } else {
                    playRemoteVideo(GlideUtils.resolveUrl(goodsItem.getAnimate()));
                }
            }

            @Override
            public void onSuccess(String filePath) {
                Logger.logMsg("GlobalGiftDialog", "获取mp4动画文件结果 result = " + filePath);
                if (NullCheckUtils.isNullOrEmpty(filePath)) {
                    Logger.logMsg("播放远端MP4礼物动画");
                    if (isTransMp4) {
                        playRemoteTransVideo(GlideUtils.resolveUrl(goodsItem.getAnimate()));
                    } else {
                        playRemoteVideo(GlideUtils.resolveUrl(goodsItem.getAnimate()));
                    }
                } else {
                    Logger.logMsg("播放本地MP4礼物动画");
                    if (isTransMp4) {
                        playRemoteTransVideo(filePath);
                    } else {
                        playRemoteVideo(filePath);
                    }
                }
            }
        });
    }

    /**
     * 隐藏礼物入场消息底部栏
     */
    private void hideMsgBar() {
        // The message bar only ever changes for mount goods, so for other goods it stays in its
        // layout state.
        if (isMountGoods()) {
            clGlobalGiftRootMsgSmall.setVisibility(View.GONE);
        }
    }

    /**
     * 展示礼物入场消息底部栏
     */
    private void showMsgBar() {
        if (isMountGoods()) {
            clGlobalGiftRootMsgSmall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示入场消息
     */
    private void showEnterMsg() {
        if (isMountGoods()) {
            // Builds the line from the current user's nick, so a user must be present in
            // UserInfoManager whenever the item is a mount.
            tvGlobalGiftMsgSmall.setText(UserInfoManager.getInstance().getUser().getNick() + " 进入了本房间");
            ivGlobalGiftBgSmall.setImageResource(R.mipmap.bg_global_gift_msg_content_small);
            GlideUtils.loadCircle(context, UserInfoManager.getInstance().getUser().getAvatar(), ivGlobalGiftAvatarSmall);
        }
    }

    /**
     * 显示加载动画
     */
    @Override
    public void showLoading(String txt) {
        // Only toggles the progress bar; the text argument does not appear in this dialog.
        pbPreview.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭加载动画
     */
    @Override
    public void dismissLoading() {
        pbPreview.setVisibility(View.GONE);
    }

    private boolean isMountGoods() {
        // The constant is the receiver, so a null goods type gives false instead of throwing.
        return EGoodsType.MOUNT.equals(goodsItem.getGoodsType());
    }

    @Override
    public void showPopupWindow() {
        setOverlayStatusbar(true);
        super.showPopupWindow();
    }
}
