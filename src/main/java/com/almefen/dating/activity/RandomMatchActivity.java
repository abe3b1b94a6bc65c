/*
 * Adds one step to BaseActivity's creation. Once super.onCreate returns, it calls two singletons
 * in order: the RTC calling manager first, then the user-info manager.
 */
package com.almefen.dating.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.almefen.dating.base.BaseActivity;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.gift.UserInfoManager;

public class RandomMatchActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //释放通话并刷新用户信息
        TrtcCallingManager.getInstance().releaseRtc();
        UserInfoManager.getInstance().refreshUser();
    }
}
