/*
 * BaseActivity subclass whose only change is returning false from isLightModeStatusBar.
 */
package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

public class WalletActivity extends BaseActivity {
    @Override
    protected boolean isLightModeStatusBar() {
        return false;
    }
}
