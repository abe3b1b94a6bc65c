// Stand-in for TwinklingRefreshLayout (not served): its listener; b is called to refresh, e to load more.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void b(TwinklingRefreshLayout refreshLayout) {
    }

    public void e(TwinklingRefreshLayout refreshLayout) {
    }
}
