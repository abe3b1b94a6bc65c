/*
 * The fragment version of FinalVMActivity. init calls the parent init, reads the subclass's
 * generic argument through TypeUtil, builds the view model and then calls onViewModelReady.
 * createViewModel returns null when the class is null or is not a BaseViewModel subtype, so
 * viewModel can be null inside onViewModelReady.
 */
package com.ralnonor.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ralnonor.base.viewmodel.BaseViewModel;
import com.ralnonor.frame.FinalFragment;
import com.quararen.renovace2.util.TypeUtil;

public abstract class BaseFragment2<M extends BaseViewModel> extends FinalFragment {
    protected M viewModel = null;

    public <T extends ViewModel> T createViewModel(Class<T> clazz) {
        if(clazz == null){
            return null;
        }

        if(!BaseViewModel.class.isAssignableFrom(clazz)){
            return null;
        }

        // getActivity() must be non-null, so this works only while the fragment is attached. The
        // fragment's arguments reach an (Application, Bundle) constructor.
        ViewModelProvider viewModelProvider = ViewModelProviders.of(this, new ViewModelFactory(this.getActivity().getApplication(), this.getArguments()) );
        return viewModelProvider.get((Class<T>) clazz);
    }

    @Override
    protected void init() {
        super.init();
        // 根据泛型参数创建ViewModel
        viewModel = (M) createViewModel((Class) TypeUtil.getSuperclassTypeArgument(getClass()));
        onViewModelReady();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void onViewModelReady();
}
