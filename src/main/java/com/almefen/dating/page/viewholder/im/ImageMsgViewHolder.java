/*
 * Shows an image message with rounded corners, at a size scaled from the image's own dimensions,
 * and reports taps to an OnImageClickListener. For a sent message whose original file still exists
 * on disk, that file is shown directly. Otherwise GlideUtils loads the thumbnail's cached file or,
 * if there is none, its URL. Room theme keeps the bubble, pads it and shows the sender's nickname;
 * other themes hide both the bubble and the nickname.
 */
package com.almefen.dating.page.viewholder.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.interfaces.im.OnImageClickListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.BaseMsgViewHolder;
import com.almefen.dating.bean.im.ImageInfoBean;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgImageBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.util.gift.PathUtils;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.FileUtils;

import java.io.File;

public class ImageMsgViewHolder extends BaseMsgViewHolder {

    /**
     * Longest side allowed for a shown image: 55% of the screen width, computed once for the
     * class, so a 1080-pixel-wide screen gives 594.
     */
    private static final int maxImageSize = (int) (ScreenUtils2.getScreenWidth(MainApplication.getInstance()) * 0.55);

    private ImageView imageView;
    private TextView nickView;
    private LinearLayout rootLayout;

    private OnImageClickListener imageClickListener;

    public ImageMsgViewHolder(@NonNull ViewGroup parent, OnImageClickListener listener, MsgActionDialog.MsgActionClickListener actionListener) {
        super(parent);
        this.imageClickListener = listener;
        setOnMsgActionClickListener(actionListener);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_msg_content_image);
        nickView = itemView.findViewById(R.id.tv_msg_content_image_nick);
        rootLayout = itemView.findViewById(R.id.ll_msg_content_root);
    }

    /**
     * Scales so the longer side equals maxImageSize, keeping the aspect ratio with integer
     * division. With a 594 limit, 800x400 becomes 594x297, 300x600 becomes 297x594 and a square
     * becomes 594x594. A zero width or height returns the params untouched, so the view keeps its
     * previous size.
     */
    private ViewGroup.LayoutParams adjustSize(ViewGroup.LayoutParams params, int width, int height) {

        //按比例缩放，使图片的长边等于最大尺寸
        if (width == 0 || height == 0) return params;

        if (width > height) {
            params.width = maxImageSize;
            params.height = maxImageSize * height / width;
        } else {
            params.width = maxImageSize * width / height;
            params.height = maxImageSize;
        }

        return params;
    }

    @Override
    protected void loadMsgContent(MsgBean msgBean) {
        if (msgBean == null) {
            Logger.wtf("msgBean is null");
            return;
        }

        Object object = msgBean.getMsgContent();
        if( object == null ){
            Logger.wtf("object is null");
            return;
        }

        if (!(object instanceof MsgImageBean)) {
            Logger.wtf("msgContent is not instanceOf MsgImageBean");
            return;
        }

        if(!isRoomTheme){
            hideBubble();
            nickView.setVisibility(View.GONE);
        }else{
            int bigPadding = DensityUtils.dp2px(8f);
            rootLayout.setPadding(bigPadding, bigPadding, bigPadding, bigPadding);
            nickView.setVisibility(View.VISIBLE);
            loadUserExtraInfo(nickView, null);
        }

        MsgImageBean msgImageBean = (MsgImageBean) object;

        // With no listener set, a tap is only logged.
        flImContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(getData());
                } else {
                    Logger.wtf("onImageClickListener is null");
                }
            }
        });


        float radius = getDimension(!isRoomTheme ? R.dimen.dp_5 : R.dimen.dp_10);

        // A sender's own message shows its original local file when that file still exists, sized
        // from the message's width and height, and returns early to skip the thumbnail path. If
        // the file is missing, the code falls through to the thumbnail.
        if (getData().isSelf() && !NullCheckUtils.isNullOrEmpty(msgImageBean.getOriginalPath())) {
            File file = new File(msgImageBean.getOriginalPath());
            if (file.exists()) {

                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params = adjustSize(params, msgImageBean.getWidth(), msgImageBean.getHeight());
                imageView.setLayoutParams(params);

                GlideUtils.loadRoundedFile(context, file, imageView, radius);

                return;
            }
        }

        ImageInfoBean imageInfoBean = msgImageBean.getThumbImage();
        // Without thumbnail info the image is cleared, so a reused holder does not show the
        // previous message's picture.
        if (imageInfoBean == null) {
            Logger.wtf("图片消息获取缩略图失败");
            imageView.setImageResource(0);

            return;
        }

        String path = PathUtils.getImagePath(imageInfoBean.getUUID());
        int width = imageInfoBean.getWidth();
        int heiht = imageInfoBean.getHeight();

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params = adjustSize(params, width, heiht);
        imageView.setLayoutParams(params);


        File imageFile = new File(path);
        boolean hasFile;
        // FileUtils.isLargeFile decides whether the cached thumbnail named after its UUID is
        // loaded from disk; otherwise the thumbnail URL is loaded.
        if (!FileUtils.isLargeFile(path)) {
            hasFile = false;
        } else {
            hasFile = true;
        }

        if (hasFile) {
            GlideUtils.loadRoundedFile(context, imageFile, imageView, radius);
        } else {
            GlideUtils.loadRounded(context, imageInfoBean.getUrl(), imageView, radius);
        }

    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_image;
    }
}
