/*
 * Abstract fragment base typed by a BaseViewModel; it only defers to BaseFragment2's behavior.
 */
package com.ralnonor.base2

import com.ralnonor.base.viewmodel.BaseViewModel
import com.ralnonor.base.BaseFragment2

abstract class BaseVmFragment<VM : BaseViewModel> : BaseFragment2<VM>() {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
