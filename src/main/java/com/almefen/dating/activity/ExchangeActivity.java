package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

/**
 * @description 兑换
 */
public class ExchangeActivity extends BaseActivity {
}
