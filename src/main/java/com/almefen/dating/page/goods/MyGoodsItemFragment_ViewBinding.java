/*
 * Binds MyGoodsItemFragment's purchase bar on top of the list views bound by the parent binding,
 * and clears it on unbind. The parent binds first in the constructor, and unbind clears this field
 * before calling the parent's unbind.
 */
package com.almefen.dating.page.goods;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;
import com.almefen.dating.widget.component.view.MallPurchaseLayout;

public class MyGoodsItemFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
    private MyGoodsItemFragment target;

    @UiThread
    public MyGoodsItemFragment_ViewBinding(MyGoodsItemFragment target, View source) {
        super(target, source);

        this.target = target;
        // Throws if the view with this id is missing or is not a MallPurchaseLayout.
        target.mplMyGoods = Utils.findRequiredViewAsType(source, R.id.mpl_my_goods, "field 'mplMyGoods'", MallPurchaseLayout.class);
    }

    @Override
    public void unbind() {
        MyGoodsItemFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mplMyGoods = null;
        super.unbind();
    }
}
