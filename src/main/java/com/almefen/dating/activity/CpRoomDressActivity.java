package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

/**
 * @description CP房装扮
 */
public class CpRoomDressActivity extends BaseActivity {
}
