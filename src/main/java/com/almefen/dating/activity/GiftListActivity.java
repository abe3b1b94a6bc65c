package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

/**
 * @description 礼物
 */
public class GiftListActivity extends BaseActivity {
}
