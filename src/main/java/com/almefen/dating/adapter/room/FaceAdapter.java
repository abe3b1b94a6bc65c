/*
 * Adapter for the room's face grid that creates a RoomFaceViewHolder for its view type.
 * setOnFaceClickListener turns the base adapter's position-based item clicks into callbacks that
 * carry the FaceBean at that position.
 */
package com.almefen.dating.adapter.room;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.face.FaceBean;
import com.almefen.dating.page.vh.face.RoomFaceViewHolder;

import org.jetbrains.annotations.NotNull;

public class FaceAdapter extends BaseMultiListAdapter {

    public FaceAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public interface OnFaceClickListener{
        void onFaceClick(FaceBean face);
    }

    public void setOnFaceClickListener(OnFaceClickListener listener){
        // The wrapper looks up the position in dataWrapperList at click time, so it reflects the
        // list as it is when the click happens.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if(!NullCheckUtils.isNullOrEmpty(dataWrapperList)){
                    // Positions outside 0..size-1 are logged and dropped, and an empty list is
                    // logged too. Data that is not a FaceBean is ignored without a log.
                    if(pos>=0 && pos<dataWrapperList.size()){
                        Object data = dataWrapperList.get(pos).getData();
                        if(data instanceof FaceBean){
                            listener.onFaceClick((FaceBean)data);
                        }
                    } else {
                        Logger.wtf("点击回调pos非法");
                    }
                } else {
                    Logger.wtf("表情无有效数据");
                }
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        if(viewType == ViewHolderDictionary.VH_CODE_FACE_ROOM.ordinal()){
            return new RoomFaceViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
