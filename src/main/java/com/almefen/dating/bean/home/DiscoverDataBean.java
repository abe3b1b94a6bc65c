/*
 * Carries the discover page payload as five independent lists: banners and posters of
 * DiscoverItemBean, grouped sections of DiscoverListBean, rooms, and quick-match entries. Nothing
 * here links the lists or fills them. Each getter returns its field as set, so a list that was
 * never set comes back null rather than empty, and callers must check for that.
 */
package com.almefen.dating.bean.home;

import com.almefen.dating.bean.room.RoomListBean;

import java.util.List;

/**
 * @Describe 发现页数据
 */
public class DiscoverDataBean {
    /**
     * Banners and posters share one item type, so each entry resolves its style and rank type
     * through DiscoverItemBean's fallbacks.
     */
    private List<DiscoverItemBean> banners;
    private List<DiscoverItemBean> posters;
    private List<DiscoverListBean> list;
    private List<RoomListBean> rooms;
    private List<QuickMatchRoomBean> quickMatch;

    public List<DiscoverItemBean> getBanners() {
        return banners;
    }

    public List<DiscoverItemBean> getPosters() {
        return posters;
    }

    public List<DiscoverListBean> getList() {
        return list;
    }

    public List<RoomListBean> getRooms() {
        return rooms;
    }

    public List<QuickMatchRoomBean> getQuickMatch() {
        return quickMatch;
    }

    public void setBanners(List<DiscoverItemBean> banners) {
        this.banners = banners;
    }

    public void setPosters(List<DiscoverItemBean> posters) {
        this.posters = posters;
    }

    public void setList(List<DiscoverListBean> list) {
        this.list = list;
    }

    public void setRooms(List<RoomListBean> rooms) {
        this.rooms = rooms;
    }

    public void setQuickMatch(List<QuickMatchRoomBean> quickMatch) {
        this.quickMatch = quickMatch;
    }

    @Override
    public String toString() {
        return "\nDiscoverDataBean{" +
                "\nbanners=" + banners +
                ", \nposter=" + posters +
                ", \nlist=" + list +
                ", \nrooms=" + rooms +
                ", \nquickMatch=" + quickMatch +
                '}';
    }
}
