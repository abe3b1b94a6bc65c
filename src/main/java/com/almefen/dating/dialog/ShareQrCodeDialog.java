/*
 * Renders an invite card into clShareGroup, holding the invite code and a QR code of the invite
 * link with the launcher icon as its logo, and captures that group's drawing cache as a shareable
 * bitmap. The capture is saved once to PathUtils.getInvitePath() and handed to callers through
 * requestBitmap. Delivery retries every 500 ms until the cache exists and stops once the view is
 * destroyed. The window fills the screen but is neither focusable nor touchable, and ShareDialog
 * switches its content on and off through setContentVisible.
 */
package com.almefen.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.util.gift.PathUtils;
import com.almefen.dating.util.image.FileUtils;
import com.almefen.dating.util.image.QrCodeUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareQrCodeDialog extends DialogFragment {
    @BindView(R.id.tv_share_invite_code)
    TextView tvShareInviteCode;
    @BindView(R.id.iv_share_qr_code)
    ImageView ivShareQrCode;
    @BindView(R.id.cl_share_group)
    ConstraintLayout clShareGroup;
    @BindView(R.id.cl_share_root)
    ConstraintLayout clShareRoot;
    Unbinder unbinder;

    private FragmentActivity activity;
    private String inviteCode;
    private String inviteLink;
    /**
     * Set in onDestroyView. Any pending retry returns at once when it sees this flag, which ends
     * the retry loop.
     */
    private boolean destroyed = false;
    /**
     * Stops the capture from being written more than once. A failed save leaves it false, so the
     * next delivery tries again.
     */
    private boolean qrCodeSaved = false;

    // 绘制缓存尚未生成时，延迟后重试
    private void deliverBitmap(final Callback<Bitmap> callback) {
        // Once the view is gone this returns without calling back, so a callback waiting on a
        // destroyed dialog is not invoked.
        if (destroyed) return;

        // A non-null cache is saved first, if not already saved, and only then passed to the
        // callback. As a result the invite-path file has been written, or the write tried, before
        // ShareDialog shares it.
        Bitmap shareBitmap = getShareBitmap();
        if (shareBitmap != null) {
            if (!qrCodeSaved) {
                qrCodeSaved = saveQrCodeImage(shareBitmap);
            }
            if (callback != null) callback.onSuccess(shareBitmap);
        } else {
            // new Handler() binds to the calling thread's looper, so retries run on the same
            // thread that first asked.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    deliverBitmap(callback);
                }
            }, 500);
        }
    }

    /**
     * Returns null while the views are unbound, and deliverBitmap treats that as not ready yet.
     */
    private Bitmap getShareBitmap() {
        if (clShareGroup != null) {
            return clShareGroup.getDrawingCache();
        }
        return null;
    }

    /**
     * Turns on and builds the drawing cache before setting the text and QR image; onStart builds
     * it again. A WriterException leaves the image set to a null bitmap. The final
     * deliverBitmap(null) only triggers the one-time save.
     */
    private void initView() {
        clShareGroup.setDrawingCacheEnabled(true);
        clShareGroup.buildDrawingCache();
        tvShareInviteCode.setText(inviteCode);
        Bitmap logo = QrCodeUtil.loadLauncherIcon(activity);
        Bitmap qrCode = null;
        try {
            qrCode = QrCodeUtil.encodeQrWithLogo(inviteLink, logo, BarcodeFormat.QR_CODE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        ivShareQrCode.setImageBitmap(qrCode);
        deliverBitmap(null);
    }

    /**
     * Passes the arguments in the fragment's Bundle under "inviteCode" and "inviteLink";
     * onCreateView reads them back.
     */
    public static ShareQrCodeDialog newInstance(String inviteCode, String inviteLink) {
        Bundle args = new Bundle();
        args.putString("inviteCode", inviteCode);
        args.putString("inviteLink", inviteLink);
        ShareQrCodeDialog dialog = new ShareQrCodeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void requestBitmap(Callback<Bitmap> callback) {
        deliverBitmap(callback);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to the invite path and asks the media scanner to
     * index it. Returns false for a null bitmap or an IOException, true otherwise.
     */
    public boolean saveQrCodeImage(Bitmap qrCodeBitmap) {
        if (qrCodeBitmap == null) return false;

        File file = new File(PathUtils.getInvitePath());
        FileUtils.createFileIfAbsent(file.getPath());
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            qrCodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            if (activity != null) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setContentVisible(boolean visible) {
        // Does nothing while clShareRoot is unbound, before onCreateView or after unbind.
        if (clShareRoot != null) clShareRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the context only when it is a FragmentActivity; onCreateDialog builds its Dialog
        // from this field.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        com.uuzuche.lib_zxing.activity.c.a(getActivity());
        return new Dialog(activity, R.style.TransDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_share_by_qrcode, container, false);
        ButterKnife.bind(this, contentView);
        unbinder = ButterKnife.bind(this, contentView);

        // Uses the current field values as defaults, so a missing key leaves the field null.
        inviteCode = getArguments().getString("inviteCode", inviteCode);
        inviteLink = getArguments().getString("inviteLink", inviteLink);
        initView();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        destroyed = true;
        if (clShareGroup != null) clShareGroup.destroyDrawingCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Builds the drawing cache again at start, which gives getShareBitmap another chance to
        // return non-null.
        clShareGroup.setDrawingCacheEnabled(true);
        clShareGroup.buildDrawingCache();

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // NOT_FOCUSABLE, NOT_TOUCHABLE and NOT_TOUCH_MODAL together pass key and touch input to
        // the windows below, so the card is display-only. Assigning flags replaces all previous
        // window flags.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
