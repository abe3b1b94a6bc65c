/*
 * Shows one page of a face package as a grid. The package arrives as JSON in the fragment
 * arguments and getArgumentData parses it. doYourJobsBeforeInitList then computes pageSize and
 * slices this page's emojis out of the shared EmojiUtils list, and doYourJobsAfterInitList turns
 * that slice into adapter rows, padded with placeholders and ending in a delete cell. Each step
 * reads state the earlier one left in facePackage, emojis and pageSize, so they must run in that
 * order. Only emoji packages produce rows, and taps are routed by setListenerOnAdapter to the
 * OnEmojiClickListener set from outside.
 */
package com.almefen.dating.page.im;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quararen.json.Json;
import com.almefen.dating.adapter.im.EmojiItemAdapter;
import com.almefen.dating.base.BaseListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.im.face.OnEmojiClickListener;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.face.FaceBean;
import com.almefen.dating.bean.face.FacePackageBean;
import com.almefen.dating.bean.im.Emoji;
import com.almefen.dating.util.helper.RefreshLoadHelper;
import com.almefen.dating.util.im.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可复用的表情列表，暂无下拉加载与刷新功能
 */
public class FacePackageFragment extends BaseListFragment<GridLayoutManager, EmojiItemAdapter> {


    /**
     * Parsed from the "param" argument; it stays null if that argument is missing or empty, and
     * every later step dereferences it.
     */
    private FacePackageBean facePackage;
    /**
     * This page's emojis as a subList view backed by the EmojiUtils list; null until
     * doYourJobsBeforeInitList succeeds for an emoji package.
     */
    private List<Emoji> emojis;
    private OnEmojiClickListener emojiClickListener;
    /**
     * Emoji cells per page, not counting the delete cell that emoji packages reserve.
     */
    private int pageSize;

    /**
     * 生成类实例
     */
    public static FacePackageFragment newInstance(FacePackageBean bean) {
        // The bean travels as a JSON string under the "param" key, which getArgumentData reads
        // back with the same Json helper.
        String jsonData = Json.toJson(bean);
        Bundle bundle = new Bundle();
        bundle.putString("param", jsonData);
        FacePackageFragment fragment = new FacePackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected RefreshLoadHelper requestRefreshLayoutHelper() {
        // No refresh or load helper, since the list is filled once, in line with the empty
        // onDataRefresh and onDataLoadMore.
        return null;
    }

    @Override
    protected EmojiItemAdapter requestAdapter() {
        return new EmojiItemAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected GridLayoutManager requestLayoutManager() {
        // The column count comes from the parsed package, so facePackage must already be set when
        // the layout manager is requested.
        return new GridLayoutManager(activity, facePackage.getColumnCount());
    }

    public void setEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        this.emojiClickListener = onEmojiClickListener;
    }

    @Override
    protected void doYourJobsAfterInitList() {
        super.doYourJobsAfterInitList();
        // Non-emoji packages get no rows at all, so their grid stays empty.
        if (!facePackage.isEmoji()) {
            return;
        }

        List<MultiListItemDataWrapper> data = new ArrayList<>();

        // emojis stays null when the before step stopped on empty data or a bad page number, and
        // the adapter is then never refreshed.
        if (NullCheckUtils.isNullOrEmpty(emojis)) {
            return;
        }

        // A full page needs no padding; a short last page is padded with placeholders so the
        // delete cell always lands in the final grid slot.
        boolean isFull = emojis.size() == pageSize;
        int iconType = ViewHolderDictionary.IM_FACE_EMOJI.ordinal();
        // Runs pageSize + 1 times, the extra pass producing the delete cell. Example: 3 rows by 7
        // columns gives pageSize 20, and a last page holding 5 emojis yields 5 emoji cells, 15
        // placeholders and 1 delete cell, 21 cells filling the 3x7 grid.
        for (int i = 0; i < pageSize + 1; i++) {
            // 每页最后一格为删除按钮
            if (i == pageSize) {
                Emoji emoji = new Emoji();
                emoji.setDeleteIcon(true);
                data.add(new MultiListItemDataWrapper(iconType, emoji));
                break;
            }

            if (isFull) {
                data.add(new MultiListItemDataWrapper(iconType, emojis.get(i)));
            } else {
                if (i >= emojis.size()) {
                    Emoji emoji = new Emoji();
                    emoji.setEmptyPlaceHolder(true);
                    data.add(new MultiListItemDataWrapper(iconType, emoji));
                } else {
                    data.add(new MultiListItemDataWrapper(iconType, emojis.get(i)));
                }
            }


        }

        adapter.refreshData(data);
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showTranBackground();
        baseListRefreshLayout.N(false);
        baseListRefreshLayout.L(false);
        // This local shadows the emojis field; only the page slice is stored into this.emojis
        // below.
        List<Emoji> emojis = EmojiUtils.getInstance().getEmojis();
        List<FaceBean> faces = facePackage.getFaces();
        // The emptiness check targets whichever list matches the package kind, emojis from
        // EmojiUtils or faces from the package.
        if (facePackage.isEmoji() ? NullCheckUtils.isNullOrEmpty(emojis) : NullCheckUtils.isNullOrEmpty(faces)) {
            Logger.wtf("表情数据集合无有效数据");
            return;
        }

        int totalFaceCount = facePackage.isEmoji() ? emojis.size() : faces.size();
        // 表情页需预留一格给删除按钮
        pageSize = facePackage.getRowCount() * facePackage.getColumnCount()
                - (facePackage.isEmoji() ? 1 : 0);

        // Ceiling division. Example: 45 emojis with pageSize 20 give 2 full pages plus a remainder
        // of 5, so 3 pages. pageSize must be positive here or the division throws.
        int pageCount = totalFaceCount / pageSize + (totalFaceCount % pageSize > 0 ? 1 : 0);

        // Pages are zero-based; an out-of-range page leaves emojis unset, so nothing is displayed.
        if (facePackage.getCurrentPage() < 0 || facePackage.getCurrentPage() >= pageCount) {
            Logger.wtf("页码异常");
            return;
        }

        int fromIndex = pageSize * facePackage.getCurrentPage();
        // toIndex is clamped to the total, so the last page may be short: page 2 of 45 emojis with
        // pageSize 20 spans indices 40 to 45.
        int toIndex = Math.min(pageSize * (facePackage.getCurrentPage() + 1), totalFaceCount);

        if (facePackage.isEmoji()) {
            this.emojis = emojis.subList(fromIndex, toIndex);
        } else {
            faces.subList(fromIndex, toIndex);
        }

    }

    @Override
    protected void onDataRefresh(Callback<Object> callback) {
    }

    @Override
    protected void onDataLoadMore(Callback<Boolean> callback) {
    }

    @Override
    protected void getArgumentData(Bundle arguments) {
        String json = arguments.getString("param");
        if (NullCheckUtils.isNullOrEmpty(json)) {
            Logger.wtf("data from args is invalid");
            return;
        }

        facePackage = Json.fromJson(json, FacePackageBean.class);
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Objects that are not Emoji fall through without any action.
                Object object = adapter.getDataByPos(position);
                if (object == null) {
                    Logger.wtf("adapter.getDataByPos返回null");
                    return;
                }

                if (object instanceof Emoji) {
                    Emoji emoji = (Emoji) object;
                    // Placeholders are padding only and ignore taps.
                    if (emoji.isEmptyPlaceHolder()) {
                        return;
                    }

                    if (emoji.isDeleteIcon()) {
                        if (emojiClickListener != null) {
                            emojiClickListener.onDelete();
                        } else {
                            Logger.wtf("onEmojiClickListener is null");
                        }
                    } else {
                        if (emojiClickListener != null) {
                            emojiClickListener.onSelect(emoji);
                        } else {
                            Logger.wtf("onEmojiClickListener is null");
                        }
                    }
                }

            }
        });


    }
}
