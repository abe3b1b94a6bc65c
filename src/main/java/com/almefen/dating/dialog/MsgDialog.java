/*
 * Full-screen dialog whose ViewPager shows a conversation list at index 0 and a single chat at
 * index 1. Picking a conversation, or being created with a chat id, builds or rebinds the chat
 * page and then switches to it. The chat page's left button and the back key return to the list.
 * The chat page is added the first time it is needed and reused afterwards, and activity results
 * are forwarded to it. The dialog attaches to the RoomActivity found on the activity stack, not to
 * the context it is given.
 */
package com.almefen.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.quararen.ut.activity.ActivityStack;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.adapter.FragmentListPagerAdapter;
import com.almefen.dating.base.BaseDialogFragment;
import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.ChatConfig;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.page.home.TabMsgFragment;
import com.almefen.dating.page.im.ImChatFragment;
import com.almefen.dating.widget.component.view.ImConversationLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 **/
public class MsgDialog extends BaseDialogFragment {

    @BindView(R.id.nsvp_msg_dialog_container)
    ViewPager viewPager;


    private TabMsgFragment tabFragment;
    private FragmentListPagerAdapter pagerAdapter;


    /**
     * Chat to open at start; null or empty means the dialog starts on the list.
     */
    private String chatId;


    /**
     * Configures a one-to-one chat in room-dialog mode. A null page 1 from the adapter means there
     * is no chat page yet, so one is created from the JSON-serialised config and appended.
     * Otherwise the existing page is pointed at the new chat. Either way the pager then moves to
     * index 1.
     */
    private void openChat(String chatId, String chatName) {
        ImChatFragment imChatFragment = (ImChatFragment) pagerAdapter.getItem(1);

        ChatConfig config = new ChatConfig();
        config.setRoomDialog(true);
        config.setChatName(chatName);
        config.setGroup(false);
        config.setChatId(chatId);
        if (null == imChatFragment) {
            //添加
            imChatFragment = ImChatFragment.newInstance(Json.toJson(config));
            imChatFragment.setDialog(this.getDialog());
            imChatFragment.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgDialog.this.showMessageList();
                }
            });
            this.pagerAdapter.addFragment(imChatFragment);
        } else {
            //绑定
            imChatFragment.bindChat(config);
        }
        //跳转
        this.viewPager.setCurrentItem(1);
    }

    private void showMessageList() {
        this.viewPager.setCurrentItem(0);
    }


    /**
     * The data string is the chat id; initArgs reads it back under the same key.
     */
    public static MsgDialog newInstance(String data) {
        MsgDialog dialog = new MsgDialog();

        Bundle args = new Bundle();
        args.putString(EArgsKey.KEY_DATA.getKey(), data);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected BasePresenter requestPresenter() {
        return null;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        this.chatId = bundle.getString(EArgsKey.KEY_DATA.getKey());
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_room_msg;
    }

    @Override
    protected void initView() {
        this.tabFragment = TabMsgFragment.newInstance();
        this.tabFragment.setDialog(this.getDialog());
        this.tabFragment.setConversationClickListener(new ImConversationLayout.OnConversationClickListener() {
            @Override
            public void onConversationClick(String chatId, String chatName) {
                //点击消息列表
                openChat(chatId, chatName);
            }
        });
        // The list fragment is the only initial page, so it sits at index 0 and the chat page
        // added later lands at index 1.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(this.tabFragment);

        this.pagerAdapter = new FragmentListPagerAdapter(this.getChildFragmentManager(), fragmentList);
        this.viewPager.setAdapter(this.pagerAdapter);


        // With a preset chat id the chat opens at once, using an empty name because only the id is
        // known here.
        if (!NullCheckUtils.isNullOrEmpty(chatId)) {
            openChat(this.chatId, "");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the chat page only when it exists; with only the list present they stop
        // here.
        ImChatFragment imChatFragment = (ImChatFragment) pagerAdapter.getItem(1);
        if (null != imChatFragment) {
            imChatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach((Context) ActivityStack.findActivity(RoomActivity.class));
    }

    @Override
    public boolean onBackPressed() {
        // Back on the chat page is consumed and shows the list; back on the list falls through to
        // the base handling.
        if (this.viewPager.getCurrentItem() == 1) {
            this.viewPager.setCurrentItem(0);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        try {
            // Done in onStart, once the dialog window exists, to stretch it to full screen. A
            // missing dialog or window skips the resize, and a failure is logged instead of
            // thrown.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            Logger.wtf("MsgDialog->onStart", "MsgDialog渲染全屏展示失败 e = " + e.getMessage());
        }
    }


    @OnClick({R.id.cl_rank_board_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_rank_board_root: {
                this.dismiss();
                break;
            }
        }
    }
}
