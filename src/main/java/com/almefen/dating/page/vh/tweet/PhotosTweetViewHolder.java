/*
 * Lays out a multi-image tweet as a three-column grid inside a nested RecyclerView. bindContent
 * computes the grid height from the picture count and creates a new PhotosTweetListAdapter on
 * every bind. It fills the adapter with one photo item per URL plus empty filler items, so the
 * last row always has three cells. Tapping a photo opens the preview at that index. Tapping a
 * filler cell opens the tweet detail, unless the context is already TweetDetailActivity.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.tools.ScreenUtils;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.activity.TweetDetailActivity;
import com.almefen.dating.adapter.PhotosTweetListAdapter;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.tweet.TweetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 多张图片的动态
 */
public class PhotosTweetViewHolder extends BaseTweetViewHolder {

    RecyclerView photosRecycler;

    public PhotosTweetViewHolder(@NonNull ViewGroup parent, TweetActionListener actionListener, boolean isDetail) {
        super(parent, actionListener, isDetail);
    }

    /**
     * Pads the list to a multiple of three. For 4 URLs, 4 % 3 = 1 gives a fillCount of 2, so the
     * result is 4 photo items followed by 2 VH_CODE_EMPTY items, each carrying emptyData. Lists of
     * 3 or 6 URLs get no filler.
     */
    private List<MultiListItemDataWrapper> buildPhotoItems(List<String> urls, int emptyData) {
        List<MultiListItemDataWrapper> list = new ArrayList<>();
        int fillCount = 0;
        if (urls.size() % 3 != 0) {
            fillCount = 3 - urls.size() % 3;
        }
        for (String url : urls) {
            list.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_PHOTOS_TWEET_ITEM.ordinal(), url));
        }
        for (int i = 0; i < fillCount; i++) {
            list.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_EMPTY.ordinal(), emptyData));
        }
        return list;
    }

    @Override
    protected void bindContent(final TweetBean data) {
        if (NullCheckUtils.isNullOrEmpty(data.getPics())) {
            Logger.wtf("PhotosTweetViewHolder", "loadTweetMedia", "data.getPics is invalid");
            return;
        }
        int fullWidth = ScreenUtils.getScreenWidth(context);
        // itemWidth (screen width minus 44dp, divided by three) goes to the adapter and to the
        // filler items. itemFullWidth subtracts only 28dp and sets the height of each row.
        int itemWidth = (fullWidth - DensityUtils.dp2px(44F)) / 3;
        int itemFullWidth = (fullWidth - DensityUtils.dp2px(28F)) / 3;
        // Rows round up. For 5 pictures, 5 / 3 = 1 with a remainder of 2, so row becomes 2 and the
        // height is 2 * itemFullWidth.
        int row = data.getPics().size() / 3;
        int remainder = data.getPics().size() % 3;
        if (remainder != 0) {
            row++;
        }
        int rvHeight = row * itemFullWidth;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photosRecycler.getLayoutParams();
        layoutParams.height = rvHeight;
        photosRecycler.setLayoutParams(layoutParams);
        // The adapter and its click listener are rebuilt on each bind, so the listener captures
        // this call's data rather than reading getData().
        BaseMultiListAdapter adapter = new PhotosTweetListAdapter(context, itemWidth, photosRecycler);
        adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions past the last picture index belong to filler cells. With 4 pictures,
                // positions 4 and 5 take this branch.
                if (data.getPics().size() - 1 < position) {
                    if (context instanceof TweetDetailActivity) {
                        //  已在动态详情页，点击空白格不做处理
                        return;
                    }
                    //  点击空白格打开动态详情
                    Jumper.openTweetDetail(context, data.getTweetId());
                    return;
                }
                showImagePreview(data.getPics(), position);
            }
        });
        // Filler items are built here, after the listener is set, so every cell the adapter shows
        // is covered by the position check above.
        adapter.refreshData(buildPhotoItems(data.getPics(), itemWidth));
        photosRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        photosRecycler.setAdapter(adapter);
        photosRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void initView(View itemView) {
        photosRecycler = itemView.findViewById(R.id.rv_tweet_photos);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_tweet_photos;
    }
}
