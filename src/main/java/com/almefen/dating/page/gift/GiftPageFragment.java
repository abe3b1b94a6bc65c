/*
 * Shows one page of gifts in a four-column grid, or an empty-state image when the page has none.
 * The gifts arrive in the arguments as a list of JSON strings, one per gift. They are parsed back
 * when the view is created and wrapped for a multi-type adapter. Taps on the grid go to a listener
 * supplied by the parent, and the parent pushes selection changes back through
 * updateGiftSelection.
 */
package com.almefen.dating.page.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.almefen.dating.adapter.GiftItemAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.page.vh.gift.GiftItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GiftPageFragment extends Fragment {

    /**
     * Each gift is stored as a JSON string so the list fits in a Bundle as a string array list. A
     * null or empty input stores an empty list, which later shows the empty image.
     */
    public static GiftPageFragment newInstance(List<GiftItemBean> gifts) {
        GiftPageFragment fragment = new GiftPageFragment();
        ArrayList<String> giftJson = new ArrayList<>();
        if (!NullCheckUtils.isNullOrEmpty(gifts)) {
            for (GiftItemBean g : gifts) {
                giftJson.add(Json.toJson(g));
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EArgsKey.KEY_DATA.getKey(), giftJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    private GiftItemAdapter adapter;
    private GiftItemViewHolder.OnGiftItemSelectListener itemListener;
    Unbinder unbinder;
    @BindView(R.id.rv_gift_display)
    RecyclerView rvGiftDisplay;
    private List<GiftItemBean> gifts;

    @BindView(R.id.iv_gift_page_empty)
    ImageView ivGiftPageEmpty;

    private void parseGiftsFromArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            Logger.attention("GiftPageFragment", "args is null");
            return;
        }
        // Parsing the JSON gives this page its own gift objects, separate from the list the caller
        // passed to newInstance.
        List<String> giftJson = bundle.getStringArrayList(EArgsKey.KEY_DATA.getKey());
        gifts = new ArrayList<>();
        for (String g : giftJson) {
            gifts.add(Json.fromJson(g, GiftItemBean.class));
        }
        setupRecyclerView();
    }


    private void setupRecyclerView() {
        // The grid is set up whether or not the page is empty, so adapter is non-null once the
        // view has been created.
        if (NullCheckUtils.isNullOrEmpty(gifts)) {
            ivGiftPageEmpty.setVisibility(View.VISIBLE);
        } else {
            ivGiftPageEmpty.setVisibility(View.GONE);
        }
        adapter = new GiftItemAdapter(requireContext(), rvGiftDisplay);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        rvGiftDisplay.setLayoutManager(layoutManager);
        rvGiftDisplay.setAdapter(adapter);
        adapter.refreshData(wrapGifts(gifts));
        adapter.setSelectListener(new GiftItemViewHolder.OnGiftItemSelectListener() {
            @Override
            public void onGiftItemSelected(GiftItemBean t, int position) {
                // A page built without setItemListener, such as the parent's single empty page,
                // logs the tap instead of reporting it.
                if (itemListener != null) {
                    itemListener.onGiftItemSelected(t, position);
                } else {
                    Logger.attention("onGiftItemSelectListener is null");
                }
            }
        });
        rvGiftDisplay.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 封装数据供适配器展示
     */
    private List<MultiListItemDataWrapper> wrapGifts(List<GiftItemBean> gifts) {
        List<MultiListItemDataWrapper> multiListItemDataWrappers = new ArrayList<>();
        for (GiftItemBean g : gifts) {
            // Every item gets the gift display view holder code, given as the enum's ordinal, so
            // the adapter renders each one with that holder.
            multiListItemDataWrappers.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_GIFT_DISPLAY.ordinal(),
                    g));
        }
        return multiListItemDataWrappers;
    }

    /**
     * Relies on adapter, which exists only after onCreateView has run. The parent passes the gift
     * id as the first argument.
     */
    public void updateGiftSelection(int packetId, int position) {
        adapter.refreshGiftSelection(packetId, position);
    }


    public void setItemListener(GiftItemViewHolder.OnGiftItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        parseGiftsFromArguments();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rvGiftDisplay and ivGiftPageEmpty are null until the next onCreateView binds
        // them again.
        unbinder.unbind();
    }
}
