package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

/**
 * 通话页面：CallingFragment由Jumper传入的fragmentCode和参数创建
 */
public class CallingActivity extends BaseActivity {
}
