/*
 * Shows one ride entry: a Glide-loaded preview image, a name, and the description placed in the
 * time text view. All three are cleared when the row is recycled.
 */
package com.almefen.dating.page.vh.user;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.user.RideUserBean;
import com.almefen.dating.util.glide.GlideUtils;

public class UserRideListViewHolder extends BaseViewHolder<RideUserBean> {

  @BindView(R.id.iv_ride_preview)
  ImageView ivRidePreview;

  @BindView(R.id.tv_ride_name)
  TextView tvRideName;

  @BindView(R.id.tv_ride_time)
  TextView tvRideTime;

  public UserRideListViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.item_user_ride);
  }

  @Override
  public void setViewData(RideUserBean data) {
    super.setViewData(data);
    if (dataIsNull()) return;

    GlideUtils.load(context, data.getPic(), ivRidePreview);

    tvRideName.setText(data.getName());

    tvRideTime.setText(data.getDesc());
  }

  @Override
  public void onViewRecycled() {
    super.onViewRecycled();

    // Clearing the image and texts on recycle keeps a reused row from showing the previous ride
    // before the next bind; resource 0 removes the drawable.
    ivRidePreview.setImageResource(0);
    tvRideName.setText("");
    tvRideTime.setText("");
  }
}
