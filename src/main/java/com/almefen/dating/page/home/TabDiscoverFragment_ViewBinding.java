/*
 * Connects TabDiscoverFragment to its view. The constructor looks up four views by id into the
 * fragment's fields, failing if one is missing or of the wrong type. It routes taps on the my-room
 * text through a debouncing listener to onViewClicked. unbind undoes this exactly once.
 */
package com.almefen.dating.page.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabDiscoverFragment_ViewBinding implements Unbinder {
    private TabDiscoverFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field is cleared.
     */
    private View viewMyRoom;

    @UiThread
    public TabDiscoverFragment_ViewBinding(final TabDiscoverFragment target, View source) {
        this.target = target;

        View view;
        target.micHomeFragment = Utils.findRequiredViewAsType(source, R.id.mic_home_fragment, "field 'micHomeFragment'", MagicIndicator.class);
        target.viewPagerHomeFragment = Utils.findRequiredViewAsType(source, R.id.viewPager_home_fragment, "field 'viewPagerHomeFragment'", ViewPager.class);
        target.clHomeRoot = Utils.findRequiredViewAsType(source, R.id.cl_home_root, "field 'clHomeRoot'", ConstraintLayout.class);
        // Fetched as a plain view first, so the same reference can both fill the field and receive
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_home_my_room, "field 'tvHomeMyRoom' and method 'onViewClicked'");
        target.tvHomeMyRoom = Utils.castView(view, R.id.tv_home_my_room, "field 'tvHomeMyRoom'", TextView.class);
        viewMyRoom = view;
        // The debouncing listener ignores a tap that arrives while an earlier one is still being
        // handled, so fast double taps open the room screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TabDiscoverFragment target = this.target;
        // Clearing target first means a second unbind call fails with IllegalStateException
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.micHomeFragment = null;
        target.viewPagerHomeFragment = null;
        target.clHomeRoot = null;
        target.tvHomeMyRoom = null;

        // Removing the listener stops the view from calling back into a fragment whose bindings
        // are gone.
        viewMyRoom.setOnClickListener(null);
        viewMyRoom = null;
    }
}
