package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

/**
 * 青少年模式页
 */
public class TeenModeActivity extends BaseActivity {

}
