/*
 * Binds MyGoodsFragment's tab indicator and pager by id, and sets them back to null on unbind.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so both ids must
 * exist in the layout. There is no parent binding, so unbind only clears these two fields.
 */
package com.almefen.dating.page.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyGoodsFragment_ViewBinding implements Unbinder {
    private MyGoodsFragment target;

    @UiThread
    public MyGoodsFragment_ViewBinding(MyGoodsFragment target, View source) {
        this.target = target;

        target.miMyGoods = Utils.findRequiredViewAsType(source, R.id.mi_my_goods, "field 'miMyGoods'", MagicIndicator.class);
        target.vpMyGoods = Utils.findRequiredViewAsType(source, R.id.vp_my_goods, "field 'vpMyGoods'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGoodsFragment target = this.target;
        // Guards against a second unbind, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.miMyGoods = null;
        target.vpMyGoods = null;
    }
}
