/*
 * Connects MineIconGroupViewHolder to its single root LinearLayout through ButterKnife. The lookup
 * throws if the id is absent or the view is not a LinearLayout. unbind clears the field and throws
 * if it is called a second time.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class MineIconGroupViewHolder_ViewBinding implements Unbinder {
    private MineIconGroupViewHolder target;

    @UiThread
    public MineIconGroupViewHolder_ViewBinding(MineIconGroupViewHolder target, View source) {
        this.target = target;

        target.llMineOptionGroupRoot = Utils.findRequiredViewAsType(source, R.id.ll_mine_option_group_root, "field 'llMineOptionGroupRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineIconGroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llMineOptionGroupRoot = null;
    }
}
