/*
 * Shows a user's album as a grid of square cards followed by one extra add slot, and lets the
 * caller add, remove, reorder and read back photos. The photos list is the caller's own list,
 * stored without copying, and every change edits it in place. Position photos.size() is the add
 * slot, and getItemCount, onBindViewHolder, the click handler and isAddButton all rely on that.
 * onItemMove is the drag callback from ItemTouchStatus and reports reorders to moveListener, while
 * addData and removePhoto report the slot count to picsCountListener.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.interfaces.ItemTouchStatus;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.PicsUserBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.widget.component.view.ReviewingView;

import java.util.Collections;
import java.util.List;

/**
 * @describe 用户相册适配器
 */
public class UserPhotoAdapter extends RecyclerView.Adapter<UserPhotoAdapter.PhotoViewHolder> implements ItemTouchStatus {

    private final Context context;

    private final List<PicsUserBean> photos;
    // item的宽、高
    private final int itemSize;

    // 相册点击监听
    private PhotoClickListener photoClickListener;

    // 相册排序变化监听
    private OnItemMoveListener moveListener;

    // 相册数量变化监听
    private OnPicsCountListener picsCountListener;

    /**
     * 相册点击监听
     */
    public interface PhotoClickListener {
        void onPhotoClick(PicsUserBean photo);

        void onAddClick();
    }

    /**
     * 相册排序变化监听
     */
    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    /**
     * 相册数量变化监听
     */
    public interface OnPicsCountListener {
        void onPicsCountChanged(int picsCount);
    }

    /**
     * 构造函数
     */
    public UserPhotoAdapter(Context context, List<PicsUserBean> photos) {
        this.context = context;
        this.photos = photos;

        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // item宽度
        this.itemSize = (int) ((screenWidth - context.getResources().getDimension(R.dimen.dp_38)) / 3);
        Logger.logMsg(UserPhotoAdapter.class.getSimpleName(), "screenWidth = " + screenWidth + " itemSize = " + itemSize);
    }

    /**
     * 新增数据
     */
    public void addData(List<PicsUserBean> dataList) {
        // Collections.addAll with one element appends each photo in order, the same as add.
        for (PicsUserBean picsUserBean : dataList) {
            Collections.addAll(photos, picsUserBean);
        }

        if (picsCountListener == null) {
            Logger.attention(UserPhotoAdapter.class.getSimpleName(), "adapter未设置onPicsCountListener监听");
        } else {
            // The count passed includes the add slot, matching getItemCount; for example, 4 photos
            // plus 2 added reports 7.
            picsCountListener.onPicsCountChanged(photos.size() + 1);
        }

        notifyDataSetChanged();
    }

    /**
     * 删除相片
     */
    public void removePhoto(String picId) {

        // The loop leaves position at the index of the first photo whose id equals picId. picId
        // must not be null, because equals is called on it.
        int position = -1;
        for (PicsUserBean photo : photos) {
            position++;
            if (picId.equals(photo.getPicId())) {
                break;
            }
        }

        photos.remove(position);

        if (picsCountListener == null) {
            Logger.attention(UserPhotoAdapter.class.getSimpleName(), "adapter未设置onPicsCountListener监听");
        } else {
            // As in addData, the reported count is the number of photos plus the add slot.
            picsCountListener.onPicsCountChanged(photos.size() + 1);
        }

        notifyDataSetChanged();
    }

    /**
     * 获取所有相片picId，逗号分隔
     */
    public String getPicIds() {
        String picIds = "";
        // Joins the ids with commas and then cuts the trailing one: photos a, b and c give
        // "a,b,c," and then "a,b,c". The order follows the current list, so it reflects any drags.
        for (PicsUserBean photo : photos) {
            picIds += photo.getPicId() + ",";
        }

        if (picIds.endsWith(",")) {
            picIds = picIds.substring(0, picIds.length() - 1);
        }
        return picIds;
    }

    /**
     * 根据picId查询picUrl
     */
    public String getPicUrlById(String picId) {
        // A linear search that returns the URL of the first photo with a matching id; if none
        // matches, it logs the list and returns null.
        for (PicsUserBean photo : photos) {
            if (picId.equals(photo.getPicId())) {
                return photo.getPic();
            }
        }

        Logger.attention(UserPhotoAdapter.class.getSimpleName(), "getPicById", "查询无果 picId = " + picId + " photosList = " + photos.toString());
        return null;
    }

    /**
     * 判断相册是否保存排序改变
     */
    public boolean isOrderChanged(List<PicsUserBean> newData) {
        // Photos are compared by URL, position by position. For example, [x, y] against [y, x] is
        // a change, while the same URLs in the same order are not. A null list and an empty list
        // count as the same.
        boolean newBlank = NullCheckUtils.isNullOrEmpty(newData);
        boolean originBlank = NullCheckUtils.isNullOrEmpty(photos);

        // 两个首先都为空
        if (newBlank && originBlank) {
            return false;
        } else if (newBlank || originBlank) {
            // 其中一个为空，且另一个非空
            return true;
        } else {
            // 两个list都非空
            if (photos.size() != newData.size()) {
                return true;
            }

            // Any exception during the comparison, such as a null URL in newData, is logged and
            // counted as a change.
            try {
                for (int i = 0; i < newData.size(); i++) {
                    if (!newData.get(i).getPic().equals(photos.get(i).getPic())) {
                        return true;
                    }
                }
            } catch (Exception e) {
                Logger.attention(UserPhotoAdapter.class.getSimpleName(), "isOrderChange", e.getMessage());
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // 修改item的长宽
        ViewGroup.LayoutParams layoutParams = holder.cardView.getLayoutParams();
        // Width and height are both set to itemSize to make the card square, and this is done on
        // every bind so reused holders get the same size.
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        holder.cardView.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoClickListener == null) {
                    Logger.attention(getClass().getSimpleName(), "adapter未设置监听");
                    return;
                }
                // The position is read when the click happens rather than taken from the bind,
                // because drags call notifyItemMoved, which moves rows without binding them again,
                // so the bound position can be out of date. NO_POSITION, when the holder has no
                // current position, ignores the click.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (currentPosition == photos.size()) {
                    photoClickListener.onAddClick();
                } else {
                    photoClickListener.onPhotoClick(photos.get(currentPosition));
                }
            }
        });

        // The add slot hides the status view and shows the add drawable. Both branches set the
        // status view's visibility because holders are reused between photos and the add slot.
        if (position == photos.size()) {
            holder.statusView.setVisibility(View.GONE);
            GlideUtils.loadResource(context, R.drawable.p_add_pic, holder.photoImage);
        } else {
            PicsUserBean photo = photos.get(position);
            // A status of 1 shows the status view; any other value hides it.
            if (photo.getStatus() == 1) {
                holder.statusView.setVisibility(View.VISIBLE);
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            GlideUtils.load(context, photo.getPic(), holder.photoImage);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of photos, for the add slot at the end.
        return photos.size() + 1;
    }

    @NonNull
    @Override
    public UserPhotoAdapter.PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    // 相册排序变化监听
    public void setMoveListener(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    // 相册点击监听
    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    // 相册数量变化监听
    public void setPicsCountListener(OnPicsCountListener picsCountListener) {
        this.picsCountListener = picsCountListener;
    }

    /**
     * viewHolder
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoImage;
        ReviewingView statusView;
        CardView cardView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);

            photoImage = itemView.findViewById(R.id.iv_user_photo);
            statusView = itemView.findViewById(R.id.tv_photo_status);
            cardView = itemView.findViewById(R.id.cv_user_info_photo);
        }

        /**
         * 判断是否为添加按钮（最后一个）
         */
        public boolean isAddButton() {
            // Uses the holder's current adapter position, so this stays correct after drags have
            // moved rows.
            return getAdapterPosition() == photos.size();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The adapter is told about the move first, and then the list is changed to match: the
        // photo is taken out at fromPosition and inserted at toPosition. For example, moving index
        // 0 to 2 in [a, b, c] gives [b, c, a]. The method then tells moveListener, if one is set,
        // and returns true.
        notifyItemMoved(fromPosition, toPosition);

        PicsUserBean photo = photos.get(fromPosition);
        photos.remove(fromPosition);
        photos.add(toPosition, photo);
        if (moveListener != null) {
            moveListener.onItemMove(fromPosition, toPosition);
        }

        return true;
    }

}
