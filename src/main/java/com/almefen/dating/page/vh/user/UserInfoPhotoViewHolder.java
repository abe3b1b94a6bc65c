/*
 * Lays out a user's photo URLs as square thumbnails, three per row, in a TagFlowLayout.
 * setViewData computes photoSize and photoSpacing from the screen width before installing the
 * adapter. createPhotoView reads those fields, so they must be set first. Tapping a thumbnail
 * opens the image viewer on a copy of the whole list at the tapped position.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.util.glide.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPhotoViewHolder extends BaseViewHolder<List<String>> {
  @BindView(R.id.tfl_user_info)
  TagFlowLayout tflUserInfo;
  /**
   * Pixel width and height of each thumbnail, recomputed on every bind.
   */
  private int photoSize;
  private int photoSpacing;

  public UserInfoPhotoViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.item_user_information_photo);
  }

  @Override
  public void setViewData(List<String> photos) {
    super.setViewData(photos);
    if (dataIsNull()) return;

    // An empty list is logged and leaves the flow layout's adapter as it was.
    if (NullCheckUtils.isNullOrEmpty(photos)) {
      Logger.wtf("UserInfoPhotoViewHolder->setViewData", "没有照片");
      return;
    }

    int screenWidth = ScreenUtils2.getScreenWidth(context);
    photoSpacing = (int) getDimension(R.dimen.dp_3);
    // three photos per row between the side paddings
    photoSize = (int) ((screenWidth - Math.ceil(getDimension(R.dimen.dp_16)) * 2 - photoSpacing * 2) / 3.0) - 1;

    // Example: with a 1080 px screen, dp_16 as 48 px and dp_3 as 9 px, photoSize is (int)((1080 -
    // 96 - 18) / 3.0) - 1 = 321, which leaves one pixel of slack beyond the truncation.
    tflUserInfo.setAdapter(new TagAdapter<String>(photos) {

      @Override
      public View getView(FlowLayout parent, int position, String url) {
        return createPhotoView(position, url);
      }
    });

    tflUserInfo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {

        // A new ArrayList copy of the bound data is passed, and position is the index in that
        // list.
        ImageViewerActivity.startWithUrls(context, new ArrayList<>(getData()), position);

        return true;
      }
    });
  }

  private ImageView createPhotoView(int position, String url) {
    ImageView imageView = new ImageView(context);
    ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(photoSize, photoSize);

    // Only the first two columns get a right margin: positions 0 and 1 do and 2 does not, then 3
    // and 4 do and 5 does not. This way three thumbnails plus two gaps fit the computed width.
    if ((position + 1) % 3 != 0) {
      mlp.rightMargin = photoSpacing;
    }

    // Every thumbnail gets the bottom margin, the last row included.
    mlp.bottomMargin = photoSpacing;
    imageView.setLayoutParams(mlp);

    GlideUtils.loadImage(context, url, imageView, getDimension(R.dimen.dp_3), true);

    return imageView;
  }
}
