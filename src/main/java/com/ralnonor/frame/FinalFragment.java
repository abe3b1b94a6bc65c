/*
 * Base for fragments. onCreateView inflates requestLayoutId() without attaching it, or returns no
 * view for 0. Once a view exists, onViewCreated runs readArguments, init, initViews and initData
 * in that order. Arguments are read before init so that init can use them, and initData gets the
 * same bundle again.
 */
package com.ralnonor.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The maker's fragment base: the view is the layout of requestLayoutId(); once it exists the
 * arguments are read, init() runs (a view model fragment's model is made), then initViews and initData.
 */
public abstract class FinalFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself; a null view for
        // id 0 means onViewCreated, and so every hook below it, is never called.
        return requestLayoutId() == 0 ? null : inflater.inflate(requestLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments(getArguments());
        init();
        initViews(view);
        initData(getArguments());
    }

    protected void init() {
    }

    protected int requestLayoutId() {
        return 0;
    }

    protected void readArguments(@Nullable Bundle bundle) {
    }

    protected void initViews(@Nullable View view) {
    }

    protected void initData(@Nullable Bundle bundle) {
    }
}
