/*
 * ButterKnife binding that looks up a UserRideFragment's ride-count TextView, on top of the base
 * list fragment's bindings, and clears it again on unbind.
 */
package com.almefen.dating.page.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

public class UserRideFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
    private UserRideFragment target;

    @UiThread
    public UserRideFragment_ViewBinding(UserRideFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a TextView. The quoted
        // string names the field in that error.
        target.tvUserRideCount = Utils.findRequiredViewAsType(source, R.id.tv_user_ride_count, "field 'tvUserRideCount'", TextView.class);
    }

    @Override
    public void unbind() {
        UserRideFragment target = this.target;
        // A second unbind throws, because target is cleared here before the base unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserRideCount = null;

        super.unbind();
    }
}
