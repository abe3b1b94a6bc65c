/*
 * Caches one gift tab, holding its tag, its gift list and the gift the user picked.
 * setGiftItemBeanList clears the selection when a new non-empty list has no gift with the same id.
 * getGiftItemBeanList flags each item as selected or not by comparing gift ids with the selection.
 * getSelectedGiftPage turns the selection's list position into a page index, with eight gifts per
 * page.
 */
package com.almefen.dating.bean.intention;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.bean.gift.GiftTagBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述:礼物界面缓存信息
 */
public class GiftCacheBean {

    /**
     * 礼物标签信息
     */
    private GiftTagBean tagBean;

    /**
     * 礼物列表信息
     */
    private List<GiftItemBean> giftItemBeanList;

    /**
     * 用户选择的礼物信息
     */
    private GiftItemBean selectedGift;

    public GiftCacheBean(@NotNull GiftTagBean tagBean) {
        this.tagBean = tagBean;
    }

    /**
     * Sets the selected flag on the stored items themselves and returns a new list holding the
     * same items; with no selection or no list, it returns the stored list untouched.
     */
    private List<GiftItemBean> processSelectedItemList() {

        if (selectedGift == null || giftItemBeanList == null) {
            return giftItemBeanList;
        }

        List<GiftItemBean> itemBeanList = new ArrayList<>();
        for (GiftItemBean itemBean : giftItemBeanList) {
            if (itemBean.getGiftId() == selectedGift.getGiftId()) {
                itemBean.setSelected(true);
            } else {
                itemBean.setSelected(false);
            }
            itemBeanList.add(itemBean);
        }

        return itemBeanList;
    }

    public List<GiftItemBean> getGiftItemBeanList() {
        return processSelectedItemList();
    }

    public int getKey() {
        // Returns -1 when there is no tag.
        return tagBean == null ? -1 : tagBean.getKey();
    }

    public GiftItemBean getSelectedGift() {

        if (selectedGift == null) {
            return null;
        }

        // Returns null when the list is null or empty, even though a gift is selected.
        if (NullCheckUtils.isNullOrEmpty(giftItemBeanList)) {
            return null;
        }

        for (GiftItemBean itemBean : giftItemBeanList) {
            if (selectedGift.getGiftId() == itemBean.getGiftId()) {
                return selectedGift;
            }
        }

        return selectedGift;
    }

    public int getSelectedGiftPage() {

        if (NullCheckUtils.isNullOrEmpty(giftItemBeanList)) {
            return 0;
        }

        if (selectedGift == null) {
            return 0;
        }

        // indexOf matches by equals, not by gift id as the other methods do; index 17 gives 17 / 8
        // = page 2.
        int index = giftItemBeanList.indexOf(selectedGift);

        if (index >= 0 && index < giftItemBeanList.size()) {
            return index / 8;
        }

        return 0;
    }

    public GiftTagBean getTagBean() {
        return tagBean;
    }

    public String getTitle() {
        return tagBean == null ? "" : tagBean.getTitle();
    }

    public void setGiftItemBeanList(List<GiftItemBean> giftItemBeanList) {
        this.giftItemBeanList = giftItemBeanList;
        if (selectedGift == null) {
            return;
        }

        // A null or empty list keeps the current selection.
        if (NullCheckUtils.isNullOrEmpty(giftItemBeanList)) {
            return;
        }

        // The selection survives only if some gift in the new list has the same gift id.
        boolean isSelectable = false;
        for (GiftItemBean itemBean : giftItemBeanList) {
            if (selectedGift.getGiftId() == itemBean.getGiftId()) {
                isSelectable = true;
                break;
            }
        }
        if (!isSelectable) {
            selectedGift = null;
        }

    }

    public void setSelectedGift(GiftItemBean selectedGift) {
        this.selectedGift = selectedGift;
    }
}
