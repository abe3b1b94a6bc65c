package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

/**
 * @description 性别选择
 */
public class GenderSelectActivity extends BaseActivity {
}
