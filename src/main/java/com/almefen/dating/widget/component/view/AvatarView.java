/*
 * Shows a round avatar image, with an optional media layer and a VIP badge drawn over it. The
 * media layer is an animated SVGA view or a still-image view, each created on first use. Media
 * URLs are split on "_": the last part is read as an index into EMediaFileType, and the parts
 * before it form the key that is loaded. An SVGA file is taken from the head-wear cache, or parsed
 * from its URL when it is not cached. Pause and resume callbacks defer a request made while paused
 * by keeping it in pendingSvgaUrl. Late parse results are dropped unless their URL still matches
 * currentSvgaUrl.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.interfaces.SvgaEventCallback;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EMediaFileType;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.util.gift.CacheManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class AvatarView extends ConstraintLayout implements SvgaEventCallback {

    protected ImageView avatarImage;
    private ImageView vipIcon;
    /**
     * Created on the first SVGA display and kept afterwards; null until then, so each method that
     * uses it checks for null first.
     */
    private MySvgaImageView svgaView;
    /**
     * Created on the first WEBP or JPG/PNG/GIF display and kept afterwards; null until then.
     */
    private SimpleDraweeView draweeView;
    protected ConstraintLayout containerLayout;
    private Guideline vipVerticalGuideline, vipHorizontalGuideline;

    private String userId;
    //等比例设置
    private float vipIconSize;
    private boolean clickEnabled = false;
    private boolean showVip = false;
    private int defaultImageRes = R.drawable.p_avatar_default;

    //SVGA动画是否被暂停
    private boolean svgaPaused = false;
    //缓存的待加载的SVGA动画文件地址
    private String pendingSvgaUrl = null;
    /**
     * URL of the SVGA most recently asked for. Cache and parse callbacks compare their own URL
     * with it to tell whether their result is stale.
     */
    private String currentSvgaUrl = null;

    public AvatarView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * If the SVGA view already exists, it is hidden here, not shown; playSvga makes it visible
     * once a parsed animation is set. The still-image view is hidden in both paths.
     */
    private void showSvgaView() {
        if (svgaView != null) {
            svgaView.setVisibility(GONE);
            if (draweeView != null) {
                draweeView.setVisibility(GONE);
            }
            return;
        }
        if (draweeView != null) draweeView.setVisibility(GONE);
        svgaView = new MySvgaImageView(getContext());
        svgaView.setId(View.generateViewId());
        //设置图片剪裁方式
        svgaView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        svgaView.setClearsAfterDetached(false);
        svgaView.setClearsAfterStop(false);
        // A 0x0 size with all four edges tied to the parent works as match-constraints in
        // ConstraintLayout, so the view fills the avatar area.
        ViewGroup.LayoutParams llp = new ViewGroup.LayoutParams(0,0);
        svgaView.setLayoutParams(llp);
        if (vipIcon == null) {
            containerLayout.addView(svgaView);
        } else {
            //需要保证svgaView显示在vip角标的下面
            int ccp = containerLayout.getChildCount();
            // Searches from the last child back to find the badge and inserts at the badge's
            // index, so the animation draws beneath it. Example: children [avatar, guideline,
            // guideline, badge] give count 4; i=4 finds the badge at index 3, so the insert goes
            // to 3. If the badge is not found, ccp keeps the child count and the view is appended.
            for (int i = ccp; i > 0; i--) {
                View lastView = containerLayout.getChildAt(i - 1);
                if (lastView.getId() == vipIcon.getId()) {
                    ccp = i - 1;
                    break;
                }
            }
            containerLayout.addView(svgaView,ccp);
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(containerLayout);
        set.connect(svgaView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(svgaView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(svgaView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(svgaView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.applyTo(containerLayout);
    }

    /**
     * Runs its body only once. The badge is tied to both guidelines on matching edges, which
     * centres it on the point where they cross.
     */
    private void initVipIcon() {
        if (vipIcon != null) return;
        vipIcon = new ImageView(getContext());
        vipIcon.setId(View.generateViewId());
        vipIcon.setImageResource(R.mipmap.ic_vip_icon);
        vipIcon.setVisibility(showVip ? VISIBLE : GONE);
        containerLayout.addView(vipIcon);
        //为vipIcon设置其位于引导线上
        ConstraintSet set = new ConstraintSet();
        set.clone(containerLayout);
        set.connect(vipIcon.getId(), ConstraintSet.START, vipVerticalGuideline.getId(), ConstraintSet.START);
        set.connect(vipIcon.getId(), ConstraintSet.END, vipVerticalGuideline.getId(), ConstraintSet.END);
        set.connect(vipIcon.getId(), ConstraintSet.TOP, vipHorizontalGuideline.getId(), ConstraintSet.TOP);
        set.connect(vipIcon.getId(), ConstraintSet.BOTTOM, vipHorizontalGuideline.getId(), ConstraintSet.BOTTOM);
        set.applyTo(containerLayout);
        // Applies any size already read from XML; during init the badge did not exist yet, so the
        // size was stored but not applied.
        updateVipIconSize();
    }

    private void updateClickListener() {
        if (clickEnabled) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at click time rather than when the listener is set, so a later
                    // setUserId or a change to clickEnabled takes effect; a null or empty id makes
                    // the click do nothing.
                    if (clickEnabled && !NullCheckUtils.isNullOrEmpty(userId)) {
                        Jumper.openUserInfo(getContext(), userId, "", false);
                    }
                }
            });
        } else {
            setOnClickListener(null);
        }
    }

    private void updateVipIconSize() {
        if (vipIcon == null) return;
        ViewGroup.LayoutParams lp = vipIcon.getLayoutParams();
        // The float pixel size is truncated by the int cast, e.g. 36.75 becomes 36.
        if (lp == null) lp = new ViewGroup.LayoutParams((int) vipIconSize, (int) vipIconSize);
        else {
            lp.width = (int) vipIconSize;
            lp.height = (int) vipIconSize;
        }
        vipIcon.setLayoutParams(lp);
    }

    /**
     * Returns the text after the last "_", e.g. "a_b_c_3" gives "3"; a string with no "_" comes
     * back whole.
     */
    private String getLastSegment(String url) {
        if (NullCheckUtils.isNullOrEmpty(url)) return null;
        String[] segments = url.split("_");
        // A string made only of underscores splits to an empty array, which this guard turns into
        // null.
        if (NullCheckUtils.isNullOrEmpty(segments)) return null;
        return segments[segments.length - 1];
    }

    private void parseAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) return;
        // Styleable indexes are matched by number: 1 is click on/off, 2 the default avatar, 3 the
        // badge size. Entries that are not set in XML are skipped by getIndexCount.
        TypedArray ta = getContext().obtainStyledAttributes(attributeSet, com.almefen.dating.R.styleable.AvatarView);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            //3: vip角标尺寸  1: 是否可点击  2: 默认头像
            if (attr == 3) {
                vipIconSize = ta.getDimension(attr, getContext().getResources().getDimension(R.dimen.dp_12));
                updateVipIconSize();
            } else if (attr == 1) {
                clickEnabled = ta.getBoolean(attr, false);
                updateClickListener();
            } else if (attr == 2) {
                int resId = ta.getResourceId(attr, defaultImageRes);
                setDefaultImage(resId);
            }
        }
        ta.recycle();
    }

    private void init(AttributeSet attributeSet) {
        // Inflating with this view as the parent attaches the layout and returns this view, so the
        // lookups below search the inflated children.
        View rootView = View.inflate(getContext(), R.layout.widgt_avatar_view, this);
        containerLayout = rootView.findViewById(R.id.cl_avatar_view_root);
        vipHorizontalGuideline = rootView.findViewById(R.id.guideline_vip_horizontal);
        vipVerticalGuideline = rootView.findViewById(R.id.guideline_vip_vertical);
        avatarImage = rootView.findViewById(R.id.iv_avatar_view_avatar);
        // Set before the attributes are read so that an XML size can override this default.
        vipIconSize = getContext().getResources().getDimension(R.dimen.dp_12);
        // Must come after avatarImage is found, because the default-image attribute writes into
        // it.
        parseAttributes(attributeSet);
    }

    //region   获取媒体类型及媒体文件的稳定prefix============================================================================

    /**
     * 根据头像媒体文件链接的最后一段解析媒体类型，无法解析时返回null
     */
    public EMediaFileType parseMediaType(String url) {
        if (NullCheckUtils.isNullOrEmpty(url)) {
            return null;
        }
        String lastSeg = getLastSegment(url);
        if (NullCheckUtils.isNullOrEmpty(lastSeg)) {
            return null;
        }
        // A last part that is not a number leaves type at -1, and the range check below turns that
        // into null. Example: "x_y_2" maps to the third EMediaFileType constant.
        int type = -1;
        try {
            type = Integer.parseInt(lastSeg);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("解析头像文件类型时出现错误");
        }
        EMediaFileType[] typeModels = EMediaFileType.values();
        if (type < 0 || type >= typeModels.length) return null;
        return typeModels[type];
    }

    /**
     * 解析头像媒体文件链接有固定不变的稳定部分
     */
    public String getPrefix(String url) {
        // Drops the last "_" part and joins the rest again with "_". Example: "a_b_c_3" splits to
        // four parts; i=0 and i=1 add "a_" and "b_", then i=2 reaches length-2, adds "c", and
        // stops, giving "a_b_c". Two parts give the first one; a single part gives null.
        if (NullCheckUtils.isNullOrEmpty(url)) return null;
        String[] segs = url.split("_");
        if (NullCheckUtils.isNullOrEmpty(segs)) {
            return null;
        }
        if (segs.length < 2) return null;
        else if (segs.length == 2) return segs[0];
        String result = "";
        //去掉最后一个
        for (int i = 0; i < segs.length; i++) {
            if (i >= segs.length - 2) {
                result += segs[i];
                break;
            } else result += segs[i] + "_";
        }
        return result;
    }

    /**
     * True if either media view has a drawable; the avatar image itself is not checked.
     */
    public boolean hasContent() {
        if (svgaView == null || svgaView.getDrawable() == null) {
            if (draweeView == null || draweeView.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    //endregion

    //region  加载头像的封装接口============================================================================

    public void loadAvatar(String avatarUrl) {
        // On an empty URL the image loaded before (or the default) stays in place.
        if(NullCheckUtils.isNullOrEmpty(avatarUrl)) {
            Logger.wtf("avatar url is invalid");
            return;
        }
        GlideUtils.loadCircle(getContext(), avatarUrl, avatarImage);
    }

    public void setAvatarAndMedia(String avatarUrl, String mediaUrl) {
        // The media type comes from the URL's last part, and the loaded key from the parts before
        // it.
        setAvatarAndMediaWithType(avatarUrl, mediaUrl, parseMediaType(mediaUrl));
    }

    public void setAvatarAndMediaWithType(String avatarUrl, String mediaUrl, EMediaFileType mediaFileType) {
        loadAvatar(avatarUrl);
        showMediaWithType(mediaUrl, mediaFileType);
    }

    public void showMedia(String mediaUrl) {
        EMediaFileType type = parseMediaType(mediaUrl);
        String key = getPrefix(mediaUrl);
        displayMedia(key,type);
    }

    public void showMediaWithType(String mediaUrl, EMediaFileType mediaFileType) {
        String key = getPrefix(mediaUrl);
        displayMedia(key, mediaFileType);
    }

    public void displayMedia(String avatarKey,EMediaFileType fileType) {
        // A null type, including a URL whose type could not be parsed, leaves both media views as
        // they are.
        if(fileType == null) return;
        switch (fileType) {
            case TYPE_SVGA:
                showSvgaView();
                // currentSvgaUrl is recorded before any loading, so results of earlier requests
                // that are still in flight are discarded in playSvga and the cache callbacks.
                currentSvgaUrl = NullCheckUtils.isNullOrEmpty(avatarKey) ? "" :
                        GlideUtils.resolveUrl(avatarKey);
                // While paused, only the latest URL is remembered; onAnimResume loads it.
                if (svgaPaused) {
                    pendingSvgaUrl = currentSvgaUrl;
                } else {
                    loadSvgaFromCache(currentSvgaUrl);
                }
                break;
            case TYPE_WEBP:
                showDraweeView();
                // WEBP keys go through the CDN resolver and Fresco; the JPG/PNG/GIF case below
                // passes the raw key to Glide.
                FrescoUtil.loadImage(draweeView, CdnUrlUtil.resolveCdnUrl(avatarKey));
                break;
            case TYPE_JPG_PNG_GIF:
                showDraweeView();
                GlideUtils.load(getContext(), avatarKey, draweeView);
                break;
            default:
                break;
        }
    }

    //endregion

    //region  外部可调用设置接口============================================================================

    public void hideViews() {
        if (svgaView != null) svgaView.setVisibility(View.GONE);
        if(draweeView != null) draweeView.setVisibility(View.GONE);
    }

    /**
     * 控制是否在组件被移除后SVGA动画时落销毁画布
     *
     * @param clearsAfterDetached
     */
    public void setClearAfterDetach(boolean clearsAfterDetached) {
        if (svgaView == null) return;
        svgaView.setClearsAfterDetached(clearsAfterDetached);
    }

    public void setClearAfterStop(boolean clearsAfterStop) {
        if (svgaView == null) return;
        svgaView.setClearsAfterStop(clearsAfterStop);
    }

    public void setDefaultImage(int resId) {
        defaultImageRes = resId;
        avatarImage.setImageResource(resId);
    }

    /**
     * 是否暂停SVGA动画
     *
     * @param pause
     */
    public void setIsSvgaPaused(boolean pause) {
        svgaPaused = pause;
    }

    /**
     * Creates the badge on first use, so calling this with false still adds a hidden badge.
     */
    public void setShowVipIcon(boolean show) {
        initVipIcon();
        showVip = show;
        vipIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    public void setUserId(String uid) {
        userId = uid;
    }

    public void stopSvga() {
        if (svgaView != null) svgaView.h();
    }

    /**
     * 移除或者停用该控件时需要调用，确保清除复用和svga动画占用的资源
     */
    @CallSuper
    public void reset() {
        hideViews();
        if (vipIcon != null) vipIcon.setVisibility(View.GONE);
        avatarImage.setImageResource(defaultImageRes);
        userId = null;
        pendingSvgaUrl = null;
        currentSvgaUrl = null;
    }

    @Override
    public void onAnimPause() {
        if (svgaView != null) {
            svgaView.o();
            svgaPaused = true;
        }
    }

    @Override
    public void onAnimResume() {
        if (svgaView != null) {
            svgaPaused = false;
            //暂停期间有待加载的SVGA则优先加载
            if (!NullCheckUtils.isNullOrEmpty(pendingSvgaUrl)) {
                loadSvgaFromCache(pendingSvgaUrl);
                pendingSvgaUrl = null;
                return;
            }
            if (!NullCheckUtils.isNullOrEmpty(currentSvgaUrl)) {
                svgaView.q();
            }
        }
    }

    //endregion

    private void loadSvgaFromCache(String originUrl) {
        // Even while paused, a failure or success only marks the URL as pending if it is still
        // current, so a request that was replaced is dropped.
        CacheManager.fetchCache(ECacheCategory.HEAD_WEAR, originUrl, new FileDownloadHandler() {
            @Override
            public void onFailed(String errMsg) {
                Logger.wtf("缓存SVGA礼物文件失败 errMsg = " + errMsg);
                if (svgaPaused) {
                    if (originUrl.equals(currentSvgaUrl)) pendingSvgaUrl = originUrl;
                } else {
                    playRemoteSvga(originUrl);
                }
            }

            @Override
            public void onSuccess(String localPath) {
                if (svgaPaused) {
                    if (originUrl.equals(currentSvgaUrl)) pendingSvgaUrl = originUrl;
                } else {
                    // A missing or empty local path, or a file that no longer exists, falls back
                    // to parsing straight from the URL.
                    if (!NullCheckUtils.isNullOrEmpty(localPath)) {
                        File file = new File(localPath);
                        if (file.exists()) {
                            playLocalSvga(file, originUrl);
                        } else {
                            playRemoteSvga(originUrl);
                        }
                    } else {
                        playRemoteSvga(originUrl);
                    }
                }
            }
        });
    }

    private void playLocalSvga(File file, String originUrl) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            SVGAParser parser = SVGAParser.Companion.shareParser();
            // A weak reference, so a parse that is still running does not keep the view alive; the
            // callbacks check it before acting.
            WeakReference<MySvgaImageView> weakReference = new WeakReference<>(svgaView);
            parser.decodeFromInputStream(fileInputStream, file.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    playSvga(weakReference, svgaVideoEntity, originUrl);
                }

                @Override
                public void onError() {
                    // Falls back to the remote URL only while the view is still alive and not
                    // paused.
                    if (weakReference.get() != null && !svgaPaused) {
                        Logger.wtf("播放本地SVGA出现异常 转在线播放");
                        playRemoteSvga(originUrl);
                    }
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.wtf("播放本地SVGA出现异常 转在线播放 msg = " + e.getMessage());
            playRemoteSvga(originUrl);
        }
    }

    private void playRemoteSvga(String originUrl) {
        SVGAParser parser = SVGAParser.Companion.shareParser();
        try {
            // A malformed URL is caught below and only printed, so nothing is shown for it.
            URL url = new URL(originUrl);
            WeakReference<MySvgaImageView> weakReference = new WeakReference<>(svgaView);
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    playSvga(weakReference, svgaVideoEntity, originUrl);
                }

                @Override
                public void onError() {
                    if (weakReference.get() != null && !svgaPaused) {
                        Logger.attention("GlobalGiftDialog", "解析SVGA失败");
                    }
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void playSvga(WeakReference<MySvgaImageView> weakSVGAImageView, SVGAVideoEntity videoEntity, String originUrl) {
        // Three guards in order: a result for a URL other than a non-empty current one, a view
        // that has been collected, and a still image that is on screen each stop playback.
        if (!originUrl.equals(currentSvgaUrl) && !NullCheckUtils.isNullOrEmpty(currentSvgaUrl)) {
            return;
        }
        if (weakSVGAImageView.get() == null) {
            return;
        }
        if (draweeView != null && draweeView.getVisibility() == VISIBLE) {
            return;
        }
        weakSVGAImageView.get().setVideoItem(videoEntity);
        weakSVGAImageView.get().setLoops(0);
        // When paused, the animation is set but not started; the view is still made visible.
        if (!svgaPaused) {
            weakSVGAImageView.get().u();
        }
        weakSVGAImageView.get().setVisibility(VISIBLE);
    }

    /**
     * Mirrors showSvgaView. An existing view is made visible and the SVGA view hidden; a new one
     * is inserted beneath the badge and stretched to the parent.
     */
    private void showDraweeView() {
        if(draweeView != null) {
            draweeView.setVisibility(VISIBLE);
            if(svgaView != null) svgaView.setVisibility(GONE);
            return;
        }
        draweeView = new SimpleDraweeView(getContext());
        draweeView.setId(generateViewId());
        draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams llp = new ViewGroup.LayoutParams(0, 0);
        draweeView.setLayoutParams(llp);
        if (vipIcon == null) {
            containerLayout.addView(draweeView);
        } else {
            //需要保证draweeView显示在vip角标的下面
            int ccp = containerLayout.getChildCount();
            for (int i = ccp; i > 0; i--) {
                View lastView = containerLayout.getChildAt(i - 1);
                if (lastView.getId() == vipIcon.getId()) {
                    ccp = i - 1;
                    break;
                }
            }
            containerLayout.addView(draweeView,ccp);
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(containerLayout);
        set.connect(draweeView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(draweeView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(draweeView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(draweeView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.applyTo(containerLayout);
    }

}
