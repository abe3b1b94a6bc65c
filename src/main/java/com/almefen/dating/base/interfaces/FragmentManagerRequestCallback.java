/*
 * Lets a component ask its host, such as an activity, for the FragmentManager it should use.
 */
package com.almefen.dating.base.interfaces;

import androidx.fragment.app.FragmentManager;

/**
 * @desc: 请求fragment使用重量级的FragmentManager
 *          like activity -> requestFragmentManager
 */
public interface FragmentManagerRequestCallback {
    FragmentManager requestFragmentManager();
}
