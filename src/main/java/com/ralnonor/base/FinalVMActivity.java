/*
 * Activity base that builds its view model from the subclass's generic argument. It then calls
 * onViewModelReady once that field is set. A null or non-BaseViewModel class yields null.
 */
package com.ralnonor.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ralnonor.base.viewmodel.BaseViewModel;
import com.ralnonor.frame.FinalActivity;
import com.quararen.renovace2.util.TypeUtil;

public abstract class FinalVMActivity<M extends BaseViewModel> extends FinalActivity {
    protected M viewModel = null;

    @Override
    protected void init() {
        super.init();
        // 根据泛型参数创建ViewModel
        viewModel = (M) createViewModel((Class) TypeUtil.getSuperclassTypeArgument(getClass()));
        onViewModelReady();
    }

    public <T extends ViewModel> T createViewModel(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }

        if (!BaseViewModel.class.isAssignableFrom(clazz)) {
            return null;
        }

        // The launching intent's extras become the Bundle passed to ViewModelFactory. The provider
        // is scoped to this activity, so repeated calls for one class return the same instance.
        ViewModelProvider viewModelProvider = ViewModelProviders.of(this, new ViewModelFactory(this.getApplication(), this.getIntent().getExtras()));
        return viewModelProvider.get((Class<T>) clazz);
    }

    protected abstract void onViewModelReady();
}
