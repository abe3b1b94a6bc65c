/*
 * Shows a fixed under-review screen by inflating its layout, with no presenter or data of its own.
 */
package com.almefen.dating.page.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;

public class UnderReviewFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ac_under_review, container, false);
        return view;
    }
}
