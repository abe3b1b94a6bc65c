/*
 * Shows one image full screen: still images go to a zoomable BigImageView, GIFs go to a plain
 * ImageView loaded through Glide, and an error text appears when there is nothing to show. The
 * fragment's arguments hold either a URL string or an ImagePreviewBean. init prefers a non-empty
 * URL (loadSourceUrl) and otherwise falls back to the bean (loadPreviewBean). Both paths use a
 * local file when FileUtils.isLargeFile accepts the path, and use remote URLs otherwise.
 * setMediaVisible keeps exactly one of the two image views visible, showErrorMessage hides both,
 * and a tap on any bound view finishes the hosting activity.
 */
package com.almefen.dating.page.preview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.piasy.biv.view.BigImageView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.ImagePreviewBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FileUtils;

import java.io.File;

/**
 * 图片预览界面
 */
public class ImageViewerFragment extends BaseFragment {
    @BindView(R.id.bigIv_imageViewer)
    BigImageView bigIvImageViewer;
    @BindView(R.id.iv_imageViewer)
    ImageView ivImageViewer;
    @BindView(R.id.tv_loading_failed)
    TextView tvLoadingFailed;
    /**
     * URL from the arguments; loadSourceUrl overwrites it with its CdnUrlUtil-resolved form.
     */
    private String sourceUrl;
    /**
     * Comes from the arguments in init, or from setPreviewBean.
     */
    private ImagePreviewBean previewBean;

    /**
     * 加载本地图片
     *
     * @param file file
     */
    private void loadGifFile(File file) {
        // A GIF is drawn in the plain ImageView, so the big view is hidden before Glide loads into
        // the small one.
        setMediaVisible(false);
        GlideUtils.loadRoundedFile(activity, file, ivImageViewer, 0.0F);
    }

    /**
     * 加载网络图片
     *
     * @param url 网址
     */
    private void loadGifUrl(String url) {
        setMediaVisible(false);
        GlideUtils.loadImage(activity, url, ivImageViewer);
    }

    private void showImageFile(File file) {
        setMediaVisible(true);
        bigIvImageViewer.showImage(Uri.fromFile(file));
    }

    private void showImageUrl(String url) {
        setMediaVisible(true);
        bigIvImageViewer.showImage(Uri.parse(url));
    }

    /**
     * Checks run in a fixed order: illegal data, then revoked, then the local original file, then
     * the URLs. Each of the first three ends the method. previewBean is dereferenced at once, so
     * it must already be set.
     */
    private void loadPreviewBean() {
        if (previewBean.isIllegal()) {
            Logger.wtf("ImageViewerFragment->loadMsgBean", "数据异常");
            showErrorMessage("数据异常");
            return;
        }

        if (previewBean.isRevoked()) {
            showErrorMessage("该图片已撤回");
            return;
        }

        String originalPath = previewBean.getOriginalPath();
        boolean isGif = previewBean.isGif();

        //首先本地路径是否可用
        if (!NullCheckUtils.isNullOrEmpty(originalPath) && FileUtils.isLargeFile(originalPath)) {
            File file = new File(originalPath);
            if (isGif) {
                loadGifFile(file);
            } else {
                showImageFile(file);
            }
            return;
        }

        //本地图片不可用再看url
        String thumbUrl = previewBean.getThumbUrl();
        String originalUrl = previewBean.getOriginalUrl();


        // The URL branch calls Glide and BigImageView directly instead of going through loadGifUrl
        // or showImageUrl, so visibility is set here once. If both URLs are empty, the error "无数据"
        // is shown instead.
        if (!NullCheckUtils.isNullOrEmpty(thumbUrl)
                || !NullCheckUtils.isNullOrEmpty(originalUrl)) {
            setMediaVisible(!isGif);
        } else {
            showErrorMessage("无数据");
            return;
        }

        if (isGif) {
            // Both GIF loads target the same ImageView. When both URLs exist, the original request
            // is issued after the thumbnail request on that view.
            if (!NullCheckUtils.isNullOrEmpty(thumbUrl)) {
                GlideUtils.loadImage(activity, thumbUrl, ivImageViewer);
            }
            if (!NullCheckUtils.isNullOrEmpty(originalUrl)) {
                GlideUtils.loadImage(activity, originalUrl, ivImageViewer);
            }
        } else {
            // With both URLs, BigImageView receives the thumbnail and the original as a pair. With
            // only one, that one is used; for example, an empty thumbUrl and an originalUrl "x"
            // show "x".
            if (!NullCheckUtils.isNullOrEmpty(thumbUrl) &&
                    !NullCheckUtils.isNullOrEmpty(originalUrl)) {
                bigIvImageViewer.showImage(Uri.parse(thumbUrl), Uri.parse(originalUrl));
            } else {
                bigIvImageViewer.showImage(Uri.parse(
                        NullCheckUtils.isNullOrEmpty(thumbUrl) ? originalUrl : thumbUrl));
            }
        }
    }

    /**
     * CdnUrlUtil may turn sourceUrl into a local path. For a local file, isGifFile examines the
     * File; for a URL, isGifPath examines the string.
     */
    private void loadSourceUrl() {
        // 转义url
        sourceUrl = CdnUrlUtil.resolveCdnUrl(sourceUrl);
        // 加载图片的三种情况：1：转义后可能是本地文件; 2: 动态图; 3: 普通原图
        if (FileUtils.isLargeFile(sourceUrl)) {
            File file = new File(sourceUrl);
            if (FileUtils.isGifFile(file)) {
                loadGifFile(file);
            } else {
                showImageFile(file);
            }
        } else {
            if (FileUtils.isGifPath(sourceUrl)) {
                loadGifUrl(sourceUrl);
            } else {
                showImageUrl(sourceUrl);
            }
        }
    }

    /**
     * 展示错误信息
     *
     * @param message 消息
     */
    private void showErrorMessage(String message) {
        // Both image views are hidden so that only the failure text remains.
        ivImageViewer.setVisibility(View.GONE);
        bigIvImageViewer.setVisibility(View.GONE);
        tvLoadingFailed.setVisibility(View.VISIBLE);
        // A null or empty message keeps whatever text the view already has. init relies on this
        // when the arguments are missing.
        if (!NullCheckUtils.isNullOrEmpty(message)) {
            tvLoadingFailed.setText(message);
        }
    }

    /**
     * Toggles the two views as a pair, so they are never both visible. The false case is used for
     * GIFs and the true case for stills.
     */
    private void setMediaVisible(boolean showBigImage) {
        ivImageViewer.setVisibility(showBigImage ? View.GONE : View.VISIBLE);
        bigIvImageViewer.setVisibility(showBigImage ? View.VISIBLE : View.GONE);

        //当使用BigImage时，中间区域可关闭
        if (showBigImage) {
            // This replaces the debounced listener set by the view binding, because a view holds
            // one click listener. The tap still ends in activity.finish().
            bigIvImageViewer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * 创建图片预览页面，传入图片网址。
     */
    public static ImageViewerFragment newInstance(String url) {
        // The URL is passed through GlideUtils.resolveUrl before it is stored under "url".
        // loadSourceUrl later also applies CdnUrlUtil to it.
        Bundle bundle = new Bundle();
        bundle.putString("url",
                GlideUtils.resolveUrl(url));
        ImageViewerFragment imageViewerFragment = new ImageViewerFragment();
        imageViewerFragment.setArguments(bundle);
        return imageViewerFragment;
    }

    /**
     * Loads immediately, touching the bound views, so it must be called after init has bound them.
     */
    public void setPreviewBean(ImagePreviewBean previewBean) {
        this.previewBean = previewBean;
        this.loadPreviewBean();
    }

    /**
     * 创建图片预览页面，传入预览Bean。
     */
    public static ImageViewerFragment newInstance(ImagePreviewBean imagePreviewBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("imagePreviewBean", imagePreviewBean);
        ImageViewerFragment imageViewerFragment = new ImageViewerFragment();
        imageViewerFragment.setArguments(bundle);
        return imageViewerFragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_image_viewer;
    }

    @Override
    protected void init(View fragment_view) {
        super.init(fragment_view);

        final Bundle args = getArguments();
        // Without arguments, only the failure text is shown and its text is left as it was.
        if (args == null) {
            showErrorMessage(null);
            return;
        }

        sourceUrl = args.getString("url");
        // The bean is read even when a URL is present, but it is only used when the URL is empty.
        previewBean = args.getParcelable("imagePreviewBean");
        if (!NullCheckUtils.isNullOrEmpty(sourceUrl)) {
            loadSourceUrl();
        } else {
            loadPreviewBean();
        }
    }

    @OnClick({R.id.bigIv_imageViewer,
            R.id.iv_imageViewer,
            R.id.tv_loading_failed,
            R.id.cl_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bigIv_imageViewer:
            case R.id.iv_imageViewer:
            case R.id.tv_loading_failed:
            case R.id.cl_root:
                // All four bound ids close the preview by finishing the hosting activity.
                activity.finish();
                break;
            default:
                break;
        }
    }
}
