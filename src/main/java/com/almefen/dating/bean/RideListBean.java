/*
 * Carries a list of RideUserBean entries with a rideCount that is stored separately from the list,
 * not computed from it.
 */
package com.almefen.dating.bean;

import com.almefen.dating.bean.user.RideUserBean;

import java.util.List;

public class RideListBean {
    private int rideCount;
    /**
     * Null until setRide is called.
     */
    private List<RideUserBean> ride;

    public List<RideUserBean> getRide() {
        return ride;
    }

    public int getRideCount() {
        return rideCount;
    }

    public void setRide(List<RideUserBean> ride) {
        this.ride = ride;
    }

    public void setRideCount(int rideCount) {
        this.rideCount = rideCount;
    }

    @Override
    public String toString() {
        return "\nRideListBean{" +
                "\nrideCount=" + rideCount +
                ", \nride=" + ride +
                '}';
    }
}
