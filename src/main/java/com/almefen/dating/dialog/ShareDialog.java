/*
 * Presents a bottom popup with a four-column grid of share buttons and routes each tap to a share,
 * copy or save action. The constructor picks one of two modes. Web-page mode shares the title,
 * content, image URL and target URL. QR mode shares the QR bitmap, adds copy-link and save-picture
 * buttons, and uses the base show and dismiss animations. In QR mode it also drives the companion
 * ShareQrCodeDialog, showing that dialog's content when this popup opens and hiding it on dismiss,
 * while saving asks for storage permission before the bitmap is written and announced to the media
 * scanner.
 */
package com.almefen.dating.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.ShareButtonAdapter;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EShareBtn;
import com.almefen.dating.enumeration.EShareScene;
import com.almefen.dating.util.gift.PathUtils;
import com.almefen.dating.util.helper.ClipboardHelper;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.helper.ShareHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BasePopupDialog {
    @BindView(R.id.rv_share)
    RecyclerView rvShare;

    /**
     * Non-null only in QR mode. Every choice between web-page and image sharing, the extra buttons
     * and the animations tests this field.
     */
    private Bitmap qrBitmap;
    /**
     * Companion QR dialog whose content is shown and hidden together with this popup; null in
     * web-page mode, where showing and dismissing leave it alone.
     */
    private ShareQrCodeDialog qrCodeDialog;
    private String copyLink;
    private String title;
    private String content;
    private String imageUrl;
    private String targetUrl;

    /**
     * Web-page mode: the fields are assigned before onCreateContentView() so anything that call
     * sets up already sees them, and qrBitmap stays null.
     */
    public ShareDialog(Activity context, String title, String content, String imageUrl, String targetUrl) {
        super(context);
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        onCreateContentView();
    }

    /**
     * QR mode: copyLink may be null or empty, in which case the copy button shows a toast instead
     * of copying.
     */
    public ShareDialog(Activity context, ShareQrCodeDialog qrCodeDialog, Bitmap bitmap, String copyLink) {
        super(context);
        this.qrCodeDialog = qrCodeDialog;
        qrBitmap = bitmap;
        this.copyLink = copyLink;
        onCreateContentView();
    }

    /**
     * Sizes the list so every row shows without scrolling: the row count is the item count divided
     * by four, rounded up, and each row is dp_88 tall. For example, 6 items give 6/4 = 1, plus 1
     * for the remainder of 2, so 2 rows and a height of 2 × dp_88; 4 items give exactly 1 row.
     * With no items the layout height is left unchanged.
     */
    private void updateListHeight(int dataLength) {
        if (dataLength == 0) return;

        int realHeight = dataLength / 4 + (dataLength % 4 > 0 ? 1 : 0);
        int height = (int) (context.getResources().getDimension(R.dimen.dp_88) * realHeight);
        ViewGroup.LayoutParams layoutParams = rvShare.getLayoutParams();
        layoutParams.height = height;
        rvShare.setLayoutParams(layoutParams);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * 将Bitmap保存为图片文件并通知系统图库
     *
     * @param bm bitmap对象
     */
    public void savePicture(Bitmap bm) {
        if (bm == null) {
            Logger.wtf("savePicture:bm is null");
            return;
        }
        // Writes into the PathUtils directory and creates it, with any parents, if missing. The
        // file name is fixed, so each save overwrites the previous picture.
        String storage = PathUtils.getKkvoiceDir();
        File dirFile = new File(storage);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        //创建一个文件名
        String fileName = "拾光邀请下载.jpg";
        File myCaptureFile = new File(dirFile, fileName);

        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            // Writes JPEG at quality 100. The success toast appears only after the stream has been
            // flushed and closed without an IOException.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            toast("保存成功");

            //把文件插入到系统图库
            if (context != null) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(myCaptureFile);
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
            }
        } catch (IOException e) {
            toast("保存失败");
            e.printStackTrace();
            Logger.wtf("savePicture:errMsg = " + e.getMessage());
        }
    }

    /**
     * The write happens only in onPermit. Cancel, deny and error each log and toast a failure, and
     * onAlert does nothing. A context that is not a FragmentActivity cannot host the permission
     * request, so nothing is saved and only a log line is written.
     */
    public void saveQrCode() {
        if (context instanceof FragmentActivity) {
            PermissionManager
                    .getInstance()
                    .requestStoragePermission((FragmentActivity) context, new PermissionManager.PermissionCallback() {
                        @Override
                        public void onCanceled() {
                            Logger.wtf("授权失败");
                            toast("授权失败");
                        }

                        @Override
                        public void onAlert() {
                        }

                        @Override
                        public void onDenied() {
                            Logger.wtf("授权失败");
                            toast("授权失败");
                        }

                        @Override
                        public void onError(String msg) {
                            Logger.wtf(msg);
                            toast("授权失败");
                        }

                        @Override
                        public void onPermit() {
                            savePicture(qrBitmap);
                        }
                    });
        } else {
            Logger.wtf("saveQrCode:context is not instanceof FragmentActivity");
        }
    }


    @Override
    public void init() {
        setStandardBackgroundColor();

        // The four platform buttons are always present. Copy-link and save-picture are added only
        // in QR mode, giving 4 or 6 items and therefore 1 or 2 grid rows.
        List<EShareBtn> dataSource = new ArrayList<>();
        dataSource.add(EShareBtn.WECHAT_SESSION);
        dataSource.add(EShareBtn.WECHAT_TIMELINE);
        dataSource.add(EShareBtn.QQ_SESSION);
        dataSource.add(EShareBtn.QQ_ZONE);

        if (qrBitmap != null) {
            dataSource.add(EShareBtn.COPY_LINK);
            dataSource.add(EShareBtn.SAVE_PIC);
        }

        List<MultiListItemDataWrapper> dataList = new ArrayList<>();
        for (EShareBtn shareBtn : dataSource) {
            // Every item uses the same SHARE_BTN view type and carries its EShareBtn constant as
            // data.
            dataList.add(new MultiListItemDataWrapper(ViewHolderDictionary.SHARE_BTN.ordinal(), shareBtn));
        }

        ShareButtonAdapter adapter = new ShareButtonAdapter(context, rvShare);
        adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the tapped item by position and acts only when it is an EShareBtn. Each
                // platform case shares the web page when there is no QR bitmap. Otherwise it
                // shares the bitmap together with PathUtils.getInvitePath(), the same path
                // ShareQrCodeDialog saves its capture to. The casts to Activity rely on the dialog
                // having been built with an Activity.
                Object item = adapter.getDataByPos(position);
                if (item instanceof EShareBtn) {
                    switch ((EShareBtn) item) {
                        case WECHAT_SESSION:
                            if (qrBitmap == null) {
                                ShareHelper.shareWebPage(EShareScene.WECHAT_SESSION, (Activity) context, imageUrl, title, content, targetUrl);
                            } else {
                                ShareHelper.shareImage(EShareScene.WECHAT_SESSION, (Activity) context, PathUtils.getInvitePath(), qrBitmap);
                            }
                            break;
                        case WECHAT_TIMELINE:
                            if (qrBitmap == null) {
                                ShareHelper.shareWebPage(EShareScene.WECHAT_TIMELINE, (Activity) context, imageUrl, title, content, targetUrl);
                            } else {
                                ShareHelper.shareImage(EShareScene.WECHAT_TIMELINE, (Activity) context, PathUtils.getInvitePath(), qrBitmap);
                            }
                            break;
                        case QQ_SESSION:
                            if (qrBitmap == null) {
                                ShareHelper.shareWebPage(EShareScene.QQ_SESSION, (Activity) context, imageUrl, title, content, targetUrl);
                            } else {
                                ShareHelper.shareImage(EShareScene.QQ_SESSION, (Activity) context, PathUtils.getInvitePath(), qrBitmap);
                            }
                            break;
                        case QQ_ZONE:
                            if (qrBitmap == null) {
                                ShareHelper.shareWebPage(EShareScene.QQ_Q_ZONE, (Activity) context, imageUrl, title, content, targetUrl);
                            } else {
                                ShareHelper.shareImage(EShareScene.QQ_Q_ZONE, (Activity) context, PathUtils.getInvitePath(), qrBitmap);
                            }
                            break;
                        case SAVE_PIC:
                            saveQrCode();
                            break;
                        case COPY_LINK:
                            // A missing or empty link stops here with a toast, so the clipboard
                            // stays unchanged.
                            if (NullCheckUtils.isNullOrEmpty(copyLink)) {
                                toast("无链接可复制");
                                return;
                            }
                            ClipboardHelper.copyToClipboard("", copyLink, (Activity) context);
                            break;
                    }
                }
            }
        });

        // The column count of 4 must match the divisor in updateListHeight, or the computed height
        // will not fit the rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        rvShare.setLayoutManager(layoutManager);
        rvShare.setAdapter(adapter);
        adapter.refreshData(dataList);

        updateListHeight(dataList.size());
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Web-page mode uses the genShowAnim2/genDismissAnim2 variants, and QR mode falls back to
        // the base class animations.
        return qrBitmap == null ? genDismissAnim2(100) : super.onCreateDismissAnimation();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return qrBitmap == null ? genShowAnim2(100) : super.onCreateShowAnimation();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (qrCodeDialog != null) qrCodeDialog.setContentVisible(false);
    }

    @Override
    public void showPopupWindow() {
        // Gravity and QR content visibility are set before super.showPopupWindow(), so the popup
        // opens anchored at the bottom with the QR card already visible.
        setPopupGravity(Gravity.BOTTOM);
        if (qrCodeDialog != null) qrCodeDialog.setContentVisible(true);
        super.showPopupWindow();
    }
}
