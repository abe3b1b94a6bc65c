/*
 * Declares a class with an empty body; everything comes from BaseActivity.
 */
package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

public class CpRoomActivity extends BaseActivity {
}
