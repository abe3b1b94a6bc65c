/*
 * Renders an animated face message in a FaceView. loadMsgContent attaches an SVGA callback that
 * can mark the message read, then displays the face. In room theme it also shows the sender's
 * nickname and posts a FaceAnimEvent on EventBus for a new incoming message while RtcManager
 * reports being in a room. In other themes it shows a 60 dp face without bubble or nickname.
 */
package com.almefen.dating.page.viewholder.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGACallback;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.bean.event.FaceAnimEvent;
import com.almefen.dating.bean.im.BaseMsgViewHolder;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgCustomFaceBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.almefen.dating.enumeration.im.EMsgStatus;
import com.almefen.dating.util.gift.RtcManager;
import com.almefen.dating.widget.component.view.FaceView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class FaceMsgViewHolder extends BaseMsgViewHolder{

    private FaceView faceView;
    private TextView nickView;

    public FaceMsgViewHolder(@NonNull @NotNull ViewGroup parent, MsgActionDialog.MsgActionClickListener listener) {
        super(parent);
        setOnMsgActionClickListener(listener);
    }

    @Override
    protected void initView(View itemView) {
        faceView = itemView.findViewById(R.id.fv_face);
        nickView = itemView.findViewById(R.id.tv_face_nick);
    }

    @Override
    protected void loadMsgContent(MsgBean msgBean) {
        if (msgBean == null) return;

        Object object = msgBean.getMsgContent();
        if (!(object instanceof MsgCustomFaceBean)) return;

        MsgCustomFaceBean msgFaceBean = (MsgCustomFaceBean) object;

        // The callback is replaced on every bind and reads the message through getData, so it
        // always acts on the message currently bound.
        faceView.setSvgaCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void c() {
                //发送成功或正常状态的消息标记为已读
                EMsgStatus status = getData().getSendStatus();
                // Only messages that sent successfully or arrived normally are marked read; a null
                // status leaves the flag unchanged. Once set, the room-theme check below no longer
                // posts an event for this message on later binds.
                if (status != null && (status.equals(EMsgStatus.SEND_SUCCESS) || status.equals(EMsgStatus.NORMAL))) {
                    getData().setRead(true);
                }
            }

            @Override
            public void b() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });


        faceView.displayMessageFace(msgFaceBean, msgBean);
        if (isRoomTheme) {
            loadUserExtraInfo(nickView, null);

            //播放互动特效
            if(!msgBean.isSelf() && !msgBean.isRead() &&
                    (EMsgStatus.SEND_SUCCESS.equals(msgBean.getSendStatus()) || EMsgStatus.NORMAL.equals(msgBean.getSendStatus()))
                    && RtcManager.getInstance().isInRoom()){

                // Posted only for unread incoming messages with a success or normal status; the
                // event carries the sender id and the face bean.
                EventBus.getDefault().post(new FaceAnimEvent(msgBean.getSenderId(), msgFaceBean));
            }
        } else {
            faceView.setSize(DensityUtils.dp2px(60f));
            hideBubble();
            nickView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_face;
    }


}
