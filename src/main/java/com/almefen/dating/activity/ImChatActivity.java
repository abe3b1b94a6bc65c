package com.almefen.dating.activity;

import com.almefen.dating.base.BaseActivity;

/**
 * Hosts the chat page (EFragmentCode.FRAGMENT_IM_CHAT) that Jumper.openChatActivity opens with the chat config.
 */
public class ImChatActivity extends BaseActivity {
}
