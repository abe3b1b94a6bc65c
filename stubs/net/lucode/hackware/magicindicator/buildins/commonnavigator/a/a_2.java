// Stand-in for MagicIndicator (not served): the adapter of a CommonNavigator: a() count, b() indicator, c() title; e() notifies.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

public abstract class a_2 {
    /**
     * Holds one observer; MagicIndicator's adapter keeps a DataSetObservable of many.
     */
    Runnable observer;

    public abstract int a();

    public abstract c b(Context context);

    public abstract d_2 c(Context context, int index);

    public void e() {
        if (observer != null) {
            observer.run();
        }
    }

    public void notifyDataSetChanged() {
        e();
    }

    public void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
