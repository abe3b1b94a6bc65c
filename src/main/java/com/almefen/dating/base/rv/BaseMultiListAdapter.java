/*
 * Backs a RecyclerView with a list of MultiListItemDataWrapper items. Each wrapper supplies its
 * view type code, converts the bound holder to its own holder type and hands it the data. List
 * changes go through methods that lock the list and send the matching RecyclerView notification.
 * The click handler attached at bind time also drives selection. In single-selection mode the pick
 * is held by selectedViewHolder while its item is bound, and by the BaseSelectViewHolderBean flag
 * otherwise; in multi-selection mode only the flags count. Subclasses build holders for their own
 * codes in onCreateViewHolder and tune selection through the three boolean hooks.
 */
package com.almefen.dating.base.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.interfaces.SvgaEventCallback;
import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.base.list.EmptyViewHolder;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.base.list.UnSupportViewHolder;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.image.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 支持多viewtype
 */
public abstract class BaseMultiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Runtime subclass name, so log lines name the concrete adapter.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Context context;
    protected RecyclerView recyclerView;
    /**
     * Final, so the reference never changes: contents are swapped in place, and the list doubles
     * as the lock for the mutating methods. getDataWrapperList hands out this live list.
     */
    protected final List<MultiListItemDataWrapper> dataWrapperList = new ArrayList<>();
    /**
     * Last state set by onRangeAnimPause or onRangeAnimResume. Each bind passes it to the holder,
     * so items bound later match the ones already visible.
     */
    protected boolean isAllSvgaPaused = false;
    protected BaseMultiListAdapter.OnItemClickListener onItemClickListener;
    /**
     * Holder of the single selected item while that item is bound. It is null when nothing is
     * picked or when the picked item has no current holder; then the data flag alone holds the
     * pick.
     */
    protected BaseViewHolder selectedViewHolder = null;
    protected BaseMultiListAdapter.OnItemLongClickListener onItemLongClickListener;
    //重新选中被选中的项目
    protected boolean isReSelectable() {
        // When false, a click on the already-selected item returns at once, so the item listener
        // is not called either.
        return true;
    }
    //单选模式
    protected boolean isSingleSelection() {
        // When false, each click toggles its own item, and getSelectedDataList must be used
        // instead of getSelectedData.
        return true;
    }
    //是否可取消选中
    protected boolean isUnSelectable() {
        // When true and re-selection is allowed, clicking the selected item toggles it off and
        // clears selectedViewHolder without calling the item listener.
        return false;
    }
    /**
     *  取消选中状态
     */
    private boolean cancelSelected ()
    {
        // Toggles the old holder through onRootClick until it reports unselected, then clears
        // selectedViewHolder. A BaseSelectViewHolder returns false after one toggle of a selected
        // item. With no holder, a pick scrolled out of view is cleared in its data. Always
        // returns true.
        if(selectedViewHolder == null)
        {
            for (MultiListItemDataWrapper dataWrapper : dataWrapperList)
                if (dataWrapper.getData() instanceof BaseSelectViewHolderBean)
                    ((BaseSelectViewHolderBean) dataWrapper.getData()).setSelect(false);
            return true;
        }
        if(selectedViewHolder.onRootClick())
            return cancelSelected();
        else
            selectedViewHolder = null;
        return true;
    }


    /**
     * recyclerView is needed to look up attached holders in the range animation methods. context
     * is handed to every bound holder and to the empty holder.
     */
    public BaseMultiListAdapter(Context context, @NotNull RecyclerView recyclerView){
        this.context = context;
        this.recyclerView = recyclerView;
    }



    @Override
    public int getItemCount() {
        return dataWrapperList.size();
    }



    /**
     * 根据data获取item类型（返回一个代码），所有code对应的 viewhodler 实例化请写在 BaseMultiListAdapter#onCreateViewHolder中
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
            // The code doubles as the viewType given to onCreateViewHolder. There the base class
            // uses it as an index into ViewHolderDictionary.values(), so it must be a valid
            // ordinal when that code runs.
            return dataWrapperList.get(position).getVhCode();
    }


    /**
     * 获取单选被选中的数据
     * 多选情况下调用此方法无效
     * @return
     */

    public  Object getSelectedData ()
    {
      // In multi-selection mode this logs and returns null instead of one item.
      if(!isSingleSelection())
      {
          Logger.wtf(TAG,"getSelectedData:多选情况下调用此方法无效");
          return null;
      }
      if(selectedViewHolder == null)
      {
          // A pick scrolled out of view has no holder; its data still holds it.
          for (MultiListItemDataWrapper dataWrapper : dataWrapperList)
              if (dataWrapper.getData() instanceof BaseSelectViewHolderBean && ((BaseSelectViewHolderBean) dataWrapper.getData()).isSelect())
                  return dataWrapper.getData();
          Logger.wtf("无已选中项");
          return null;
      }
      // Bind clears selectedViewHolder when that holder is reused for an unselected item, so this
      // holder belongs to the selected item.
      return selectedViewHolder.getData();
    }

    public  List<Object> getSelectedDataList ()
    {
        // Single-selection mode gets a new empty list, never null.
        if(isSingleSelection())
        {
            Logger.wtf(TAG,"getSelectedData:单选情况下调用此方法无效");
            return new ArrayList();
        }
        List<Object> datas = new ArrayList();
        for(MultiListItemDataWrapper dataWrapper : dataWrapperList)
        {

            // Only BaseSelectViewHolderBean data with its flag set counts; other data types are
            // never reported.
            if(dataWrapper.getData() instanceof BaseSelectViewHolderBean && ((BaseSelectViewHolderBean)dataWrapper.getData()).isSelect())
            datas.add(dataWrapper.getData());
        }
        return datas;
    }

    /**
     * 返回当前被选中ViewHolder（单选情况下有意义）
     *
     * @return 被选中的viewholder实例
     */
    public BaseViewHolder getSelectedViewHolder(){
        return selectedViewHolder;
    }

    /**
     * 当前是否已全选
     *
     * @return 是否已全选
     */
    public boolean isSelectAll(){
        if(isSingleSelection())
            return false;
        // Compares against every item, including items whose data cannot be selected, so one such
        // item keeps this false. For example, four selectable items all picked plus one other item
        // give 4 against 5. An empty list gives 0 == 0, which is true.
        return getSelectedDataList().size() == dataWrapperList.size();
    }

    /**
     * dataWrapperList 保护函数，提供子类调用
     *
     * @param dataWrapperList
     */
    protected void setDataWrapperList(List<MultiListItemDataWrapper> dataWrapperList) {
        // Unlike refreshData, this neither locks the list nor notifies, so the caller has to call
        // a notify method afterwards.
        this.dataWrapperList.clear();
        this.dataWrapperList.addAll(dataWrapperList);
    }
    public List<MultiListItemDataWrapper> getDataWrapperList(){
        // Changes made through the returned live list bypass the lock and send no notification.
        return this.dataWrapperList;
    }

    /**
     * 刷新数据集
     *
     * @param data
     */
    public void refreshData(List<MultiListItemDataWrapper> data) {
        // Clearing, refilling and the full redraw happen under one lock, so another locked method
        // never sees a half-rebuilt list.
        synchronized (dataWrapperList) {
            dataWrapperList.clear();
            dataWrapperList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新指定位置数据
     */
    public void refreshPosition(int pos, MultiListItemDataWrapper data) {
        synchronized (dataWrapperList) {
            // Only the wrapped data is copied into the existing wrapper. The passed wrapper's view
            // type code is ignored, so the item keeps its type. An out-of-range pos logs and
            // changes nothing.
            if (dataWrapperList.size() > pos && pos >= 0) {
                dataWrapperList.get(pos).setData(data.getData());
                notifyItemChanged(pos);
            } else {
                OldLogHelper.logAttention(
                                "adapter更新指定位置失败 指定位置pos = " + pos + " adapter持有数据长度 = " + dataWrapperList.size());
            }
        }
    }

    public void addData(List<MultiListItemDataWrapper> data) {
        // Null or empty input returns before locking and sends no notification.
        if (NullCheckUtils.isNullOrEmpty(data))
            return;
        synchronized (dataWrapperList) {
            // Insertion starts at the old size: with 3 items, adding 2 notifies (3, 2), which
            // covers positions 3 and 4.
            int insertStart = NullCheckUtils.isNullOrEmpty(dataWrapperList) ? 0 : dataWrapperList.size();
            dataWrapperList.addAll(data);
            notifyItemRangeInserted(insertStart, data.size());
        }
    }

    /**
     * 在某个位置插入一定量数据
     *
     * @param fromPos
     * @param data
     */
    public void insertData(int fromPos, List<MultiListItemDataWrapper> data) {
        synchronized (dataWrapperList) {
            // fromPos may equal the size, which appends: inserting 2 at 5 into 5 items notifies
            // (5, 2). Any other out-of-range position logs and leaves the list unchanged.
            if (fromPos >= 0 && fromPos <= dataWrapperList.size()) {
                int insertCount = data.size();
                dataWrapperList.addAll(fromPos,data);
                notifyItemRangeInserted(fromPos, insertCount);
            } else {
                Logger.wtf("pos不合法");
            }
        }
    }

    /**
     * 移动一个data的位置
     * @param from
     * @param to
     */
    public void moveData(int from, int to) {
        synchronized (dataWrapperList) {
            // An index at or past the end, or from equal to to, returns with no change and no
            // notification.
            if (from >= dataWrapperList.size()) {
                return;
            }
            if (to >= dataWrapperList.size()) {
                return;
            }
            if (from == to) {
                return;
            }
            MultiListItemDataWrapper model= dataWrapperList.get(from);
            // Removing first and then inserting at to leaves the item at final index to. A,B,C,D
            // with (0, 2) becomes B,C,A,D, the same shift that notifyItemMoved(0, 2) describes.
            dataWrapperList.remove(from);
            dataWrapperList.add(to, model);
            notifyItemMoved(from, to);
        }
    }

    /**
     * 移动一个data的位置，并且同时更新data
     * @param from
     * @param to
     * @param newData
     */
    public void moveDataWithNewData(int from, int to, Object newData) {
        synchronized (dataWrapperList) {
            if (from >= dataWrapperList.size()) {
                return;
            }
            if (to >= dataWrapperList.size()) {
                return;
            }
            // Same slot: if the data is equal by equals, it ends with no notification. Otherwise
            // the data is set, and refreshPosition copies it onto the same wrapper and notifies
            // that one item, re-entering the lock this thread already holds.
            if (from == to) {
                MultiListItemDataWrapper model = dataWrapperList.get(from);
                if (model.getData().equals(newData)) {
                    return;
                }
                model.setData(newData);
                refreshPosition(from,model);
            } else {
                MultiListItemDataWrapper model = dataWrapperList.get(from);
                dataWrapperList.remove(from);
                model.setData(newData);
                dataWrapperList.add(to, model);
                // Reports a change over the whole inclusive span between the two slots rather than
                // a move. From 5 to 2 gives moveCount 3 and the range (2, 4), covering 2 to 5.
                // From 1 to 4 gives -3 and (1, 4), covering 1 to 4.
                int moveCount = from - to;
                notifyItemRangeChanged(
                        moveCount >= 0 ? to : from,
                        Math.abs(moveCount) + 1);
            }
        }
    }

    public void removeData(int pos) {
        synchronized (dataWrapperList) {
            if (dataWrapperList.size() > pos && pos >= 0) {
                dataWrapperList.remove(pos);
                notifyItemRemoved(pos);
                // Click handlers keep the position captured at bind, so every item after pos is
                // rebound to refresh it. Removing index 2 from 6 items leaves 5 and notifies (2,
                // 3), covering positions 2 to 4.
                notifyItemRangeChanged(pos, dataWrapperList.size() - pos);
            } else {
                Logger.attention(getClass().getSimpleName(),
                        "adapter移除指定位置数据失败 超出索引 pos = " + pos + " data.size = " + dataWrapperList.size());
            }
        }
    }

    /**
     * 获取指定位置的数据
     *
     * @param pos
     * @return
     */
    public Object getDataByPos(int pos) {
        // An empty list or an out-of-range pos gives null instead of an exception; null data
        // stored in a wrapper also comes back as null.
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return null;
        }
        if (pos < 0 || pos >= dataWrapperList.size()) {
            return null;
        }
        return dataWrapperList.get(pos).getData();
    }

    /**
     * 设置onItemClickListener
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(BaseMultiListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置onItemLongClickListener
     *
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(BaseMultiListAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base class builds only the empty holder. Any other code shows a toast and returns an
        // UnSupportViewHolder, so subclasses have to create holders for their own codes.
        switch (ViewHolderDictionary.values()[viewType])
        {
            case VH_CODE_EMPTY:
                return new EmptyViewHolder(parent,context);
            default:
                Toaster.showShortToast("无适配ViewHolder");
                return new UnSupportViewHolder(parent);
        }
    }

    /**
     * 范围内的svgaview都暂停播放
     *
     */
    public void onRangeAnimPause(int from   , int to) {
        // The flag is set before the range checks, so even a rejected range changes what later
        // binds apply.
        isAllSvgaPaused = true;
        if(from < 0)
            return;
        if(from > to)
            return;
        // to is inclusive, so (2, 4) visits 2, 3 and 4. A position with no attached holder gives
        // null from findViewHolderForAdapterPosition, fails the instanceof check and is skipped.
        for(int i = from ; i < to + 1; i++)
        {
            RecyclerView.ViewHolder viewHolder =  recyclerView.findViewHolderForAdapterPosition(i);
            if(viewHolder instanceof SvgaEventCallback)
                ((SvgaEventCallback) viewHolder).onAnimPause();
        }
    }

    /**
     * 范围内的svgaview都恢复播放
     *
     */
    public void  onRangeAnimResume(int from , int to) {
        // Mirrors onRangeAnimPause: the flag clears first, even for a rejected range, and then
        // holders in the inclusive range resume.
        isAllSvgaPaused = false;
        if(from < 0)
            return;
        if(from > to)
            return;
        for(int i = from ; i < to + 1; i++)
        {
            RecyclerView.ViewHolder viewHolder =  recyclerView.findViewHolderForAdapterPosition(i);
            if(viewHolder instanceof SvgaEventCallback)
                ((SvgaEventCallback) viewHolder).onAnimResume();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only BaseViewHolder instances get the recycle hook; other holder types are skipped.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewRecycled();
        }
    }

    @CallSuper
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        if (holder == null) {
            return;
        }
        MultiListItemDataWrapper dataWrapper = dataWrapperList.get(pos);
        // The wrapper converts the generic holder to its own holder type and keeps it. The
        // context, pause state and data below all go to that stored holder.
        dataWrapper.setViewHolder(dataWrapper.changeViewHolderType(holder));
        dataWrapper.getViewHolder().setContext(context);
        try {
            // The pause state goes in before the data. An exception from either is logged and
            // swallowed, so the selection and click wiring below still run.
            dataWrapper.getViewHolder().setAllSvgaAnimPaused(isAllSvgaPaused);
            dataWrapper.getViewHolder().setViewData(dataWrapper.getData());
        } catch (Exception e) {
            Logger.wtf("onBindViewHolder",e.getMessage());
            e.printStackTrace();
        }
        // Binding a selected item makes its holder the selected one, so selection follows recycled
        // holders; the selected holder reused for another item leaves the pick to the data.
        if(isSingleSelection() && dataWrapper.getData() instanceof  BaseSelectViewHolderBean && (holder instanceof BaseViewHolder) && ((BaseSelectViewHolderBean)dataWrapper.getData()).isSelect())
        {
                selectedViewHolder = (BaseViewHolder) holder;
        }
        else if (holder.equals(selectedViewHolder))
            selectedViewHolder = null;
        // 仅在设置了点击监听时绑定点击事件
        if (onItemClickListener != null) {
            // A new handler is set on each bind and captures this bind's pos. Items bound before
            // setOnItemClickListener was called only get this handler when they are bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if((holder instanceof  BaseViewHolder)) {
                        if(isSingleSelection())
                        {
                            // Click on the current pick: it returns without calling the listener
                            // if re-selection is off, and toggles off if unselection is on.
                            // Otherwise it falls through to the listener with no change in state.
                            if (holder.equals(selectedViewHolder)) {
                                if(!isReSelectable())
                                    return;
                                if (isUnSelectable())
                                {
                                    ((BaseViewHolder) holder).onRootClick();
                                    selectedViewHolder = null;
                                    return;
                                }
                            } else {
                                // A different item: the old pick is cleared first, in its holder
                                // or, if there is none, in every data flag. Then this holder
                                // toggles on and becomes the pick.
                                cancelSelected();
                                ((BaseViewHolder) holder).onRootClick();
                                selectedViewHolder = (BaseViewHolder) holder;
                            }
                        }else{
                            ((BaseViewHolder) holder).onRootClick();
                        }
                    }

                  // Read again at click time because the handler outlives the bind. If the
                  // listener was cleared since, the click still updates selection and only logs.
                  OnItemClickListener listener = onItemClickListener;
                    if (listener != null) {
                        listener.onItemClick(pos);
                    } else {
                        Logger.wtf("onItemClickListener is null");
                    }
                }
            });
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(holder instanceof  BaseViewHolder)
                        ((BaseViewHolder)holder).onRootLongClick();
                    OnItemLongClickListener longClickListener = onItemLongClickListener;
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(pos);
                    }
                    // The long click counts as consumed only while a listener is set.
                    return onItemLongClickListener != null;
                }
            });
        }
    }

    /**
     * position is the one captured when the item was last bound, refreshed by the range
     * notifications that removeData sends.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position); }


    }
