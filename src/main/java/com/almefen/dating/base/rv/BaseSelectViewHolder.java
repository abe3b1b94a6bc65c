/*
 * Base holder for items whose data carries a select flag. A root click flips the flag, calls
 * onSelect with the new state and returns that state. Binding replays onSelect, so a reused view
 * shows its item's state.
 */
package com.almefen.dating.base.rv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.util.gift.ServerTimeSync;

/**
 * 选择型ViewHolder基类
 */
public abstract class BaseSelectViewHolder<T extends BaseSelectViewHolderBean> extends BaseViewHolder<T> {


    public BaseSelectViewHolder(@NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    /**
     * return true 代表选中  false 代表取消选中
     * @return
     */
    @Override
    public boolean onRootClick(){
        getData().setSelect(!getData().isSelect());
        onSelect(getData().isSelect());
        return getData().isSelect();
    }
    // itemId 未设置时生成一个
    @Override
    public void setViewData(T data) {
        super.setViewData(data);
      // A non-positive itemId is replaced by the current server time, so an item gets an id the
      // first time it is bound.
      if(data.getItemId() <= 0)
          data.setItemId(ServerTimeSync.getServerTime());
      onSelect(data.isSelect());
    }


    /**
     * 该布局被选中时的动作（false/true -> true/false 时触发）
     * @param selected 是否被选中
     */
    protected abstract void onSelect(boolean selected);


}
