package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

/**
 * Hosts the room screen (RoomFragment, opened by Jumper.openRoomActivity); everything comes from BaseActivity.
 */
public class RoomActivity extends BaseActivity {
}
