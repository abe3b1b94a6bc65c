/*
 * Empty BaseActivity subclass; all its behaviour comes from BaseActivity.
 */
package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

public class TweetDetailActivity extends BaseActivity {
}
