package com.ralnonor.base2

import com.ralnonor.base.viewmodel.BaseViewModel

/**
 * Fixes the view model type to a BaseViewModel subclass.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : BaseFragment2<VM>() {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
