/*
 * Holds a user's honor summary: counts and lists of medals, rides, and sent and received gifts.
 * The list getters substitute a fresh empty list for a null field. isDataChanged() compares this
 * snapshot against a previous one and reports whether any count or list differs.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.util.image.CompareUtils;

import java.util.ArrayList;
import java.util.List;

public class UserHonorDataBean {

    private int medalCount;
    private List<UserMedalBean> medals;
    private int rideCount;
    private List<RideUserBean> ride;
    private int receivedGiftCount;
    private int sendGiftCount;
    private List<UserGiftBean> receivedGifts;
    private List<UserGiftBean> sendGifts;

    public int getMedalCount() {
        return medalCount;
    }

    public List<UserMedalBean> getMedals() {
        // The empty list is new on each call and is not stored, so adding to it while the field is
        // null changes nothing in this bean.
        return medals == null ? new ArrayList<>() : medals;
    }

    public int getReceivedGiftCount() {
        return receivedGiftCount;
    }

    public List<UserGiftBean> getReceivedGifts() {
        return receivedGifts == null ? new ArrayList<>() : receivedGifts;
    }

    public List<RideUserBean> getRide() {
        return ride == null ? new ArrayList<>() : ride;
    }

    public int getRideCount() {
        return rideCount;
    }

    public int getSendGiftCount() {
        return sendGiftCount;
    }

    public List<UserGiftBean> getSendGifts() {
        return sendGifts == null ? new ArrayList<>() : sendGifts;
    }

    /**
     * Returns true when oldData is null. Otherwise it returns true when any of the four counts or
     * four lists differ.
     */
    public boolean isDataChanged(UserHonorDataBean oldData) {
        if (oldData == null) {
            return true;
        }

        // Each cN is true when that field is unchanged; the counts compare as ints.
        boolean c1 = this.medalCount == oldData.getMedalCount();
        boolean c2 = this.rideCount == oldData.getRideCount();
        boolean c3 = this.sendGiftCount == oldData.getSendGiftCount();
        boolean c4 = this.receivedGiftCount == oldData.getReceivedGiftCount();
        // This side passes the raw field, which may be null, while the old side passes the getter,
        // which never returns null; CompareUtils.listsEqual receives both forms.
        boolean c5 = CompareUtils.listsEqual(this.medals, oldData.getMedals());
        boolean c6 = CompareUtils.listsEqual(this.ride, oldData.getRide());
        boolean c7 = CompareUtils.listsEqual(this.sendGifts, oldData.getSendGifts());
        boolean c8 = CompareUtils.listsEqual(this.receivedGifts, oldData.getReceivedGifts());
        // Example: equal counts and equal lists make result true, so the method returns false; a
        // medalCount of 3 against an old 4 makes c1 false, and the method returns true.
        boolean result = c1 && c2 && c3 && c4 && c5 && c6 && c7 && c8;
        return !result;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public void setMedals(List<UserMedalBean> medals) {
        this.medals = medals;
    }

    public void setReceivedGiftCount(int receivedGiftCount) {
        this.receivedGiftCount = receivedGiftCount;
    }

    public void setReceivedGifts(List<UserGiftBean> receivedGifts) {
        this.receivedGifts = receivedGifts;
    }

    public void setRide(List<RideUserBean> ride) {
        this.ride = ride;
    }

    public void setRideCount(int rideCount) {
        this.rideCount = rideCount;
    }

    public void setSendGiftCount(int sendGiftCount) {
        this.sendGiftCount = sendGiftCount;
    }

    public void setSendGifts(List<UserGiftBean> sendGifts) {
        this.sendGifts = sendGifts;
    }

    @Override
    public String toString() {
        // Prints the raw list fields, so a null list shows as null rather than [].
        return "\nUserHonorDataBean{" +
                "\nmedalCount=" + medalCount +
                ", \nmedals=" + medals +
                ", \nrideCount=" + rideCount +
                ", \nride=" + ride +
                ", \nreceivedGiftCount=" + receivedGiftCount +
                ", \nsendGiftCount=" + sendGiftCount +
                ", \nreceivedGifts=" + receivedGifts +
                ", \nsendGifts=" + sendGifts +
                '}';
    }
}
