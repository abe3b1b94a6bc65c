/*
 * Turns TRTC SDK events into app state through one shared listener instance. It keeps RtcManager's
 * in-room flag and its join and quit notifications up to date, forwards seat and volume changes to
 * RoomManager, and drives TrtcCallingManager's call tips and call ending. The public fields
 * waitToSeatDownId and lockSeatId are read when onSwitchRole arrives to choose between taking a
 * seat, locking a seat or leaving a seat. A finished upSeat or lockSeat request resets its field
 * to -1. RoomManager.isInRoom() separates room sessions from one-to-one calls: remote users
 * joining or leaving drive the call only while no room is active. Most other callbacks only log.
 */
package com.almefen.dating.rtc;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.RtcManager;
import com.almefen.dating.util.image.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: trtc 事件回调
 */
public class TrtcCallEventListener extends TRTCCloudListener
{
	/**
	 * Created on the first getInstance call and then reused, so the seat fields persist across
	 * events.
	 */
	private static TrtcCallEventListener instance;
	//待上麦的麦位id
	public int waitToSeatDownId = -1;
	//待锁定的麦位id
	public int lockSeatId = -1;
	
	public static TrtcCallEventListener getInstance()
	{
		if(instance == null)
			instance = new TrtcCallEventListener();
		return instance;
	}
	
	@Override
	public void onAudioRouteChanged(int newRoute, int oldRoute)
	{
		super.onAudioRouteChanged(newRoute, oldRoute);
		Logger.logMsg("MyTrtcCallEventListener", "onAudioRouteChanged()", "音频路由发生变化 new = " + newRoute + " old = " + oldRoute);
	}
	
	@Override
	public void onConnectionLost()
	{
		super.onConnectionLost();
		RtcManager.getInstance().setInRoom(false);
		Logger.attention("MyTrtcCallEventListener", "onConnectionLost()", "连接断开");
		TrtcCallingManager.getInstance().showCallTip("已断开", false);
	}
	
	@Override
	public void onConnectionRecovery()
	{
		super.onConnectionRecovery();
		RtcManager.getInstance().setInRoom(true);
		Logger.attention("MyTrtcCallEventListener", "onConnectionRecovery()", "连接恢复");
		TrtcCallingManager.getInstance().showCallTip("重连成功", true);
	}
	
	@Override
	public void onEnterRoom(long elapsed)
	{
		super.onEnterRoom(elapsed);
		// A positive elapsed counts as success; zero or negative counts as failure and is logged
		// as the error code. The same test sets both the in-room flag and the join result.
		RtcManager.getInstance().setInRoom(elapsed > 0);
		RtcManager.getInstance().notifyJoinResult(elapsed > 0);
		if(elapsed > 0)
			Logger.logMsg("MyTrtcCallEventListener", "onEnterRoom()", "进房成功 耗时" + elapsed + "ms");
		else
			Logger.attention("MyTrtcCallEventListener", "onEnterRoom()", "进房失败 code = " + elapsed);
	}
	
	@Override
	public void onError(int errCode, String errMsg, Bundle extraInfo)
	{
		super.onError(errCode, errMsg, extraInfo);
		Logger.wtf("MyTrtcCallEventListener", "onError()", "code = " + errCode + " msg = " + errMsg + " extraMsg = " + (extraInfo == null ? "null" : extraInfo.toString()));
	}
	
	@Override
	public void onExitRoom(int reason)
	{
		super.onExitRoom(reason);
		RtcManager.getInstance().setInRoom(false);
		Logger.logMsg("MyTrtcCallEventListener", "onExitRoom", "离开房间 code = " + reason + "(0：主动调用exitRoom退房；1：被服务器踢出当前房间；2：当前房间整个被解散。)");
		
		// The quit notification is sent for every exit reason, before any room handling.
		RtcManager.getInstance().notifyQuitResult();
		
		// Only during a room session: reason 1 (kicked) calls handleRoomExit(false), reason 2
		// (dismissed) calls handleRoomExit(true), and reason 0 matches no case. Separately, reason
		// 1 also ends an ongoing call whenever a channel name is set, whether or not a room is
		// active.
		if(RoomManager.getInstance().isInRoom())
		{
			switch(reason)
			{
				// 被服务器踢出房间
				case 1:
					RoomManager.getInstance().handleRoomExit(false);
					break;
				// 房间被解散
				case 2:
					RoomManager.getInstance().handleRoomExit(true);
					break;
			}
		}
		// 被服务器踢出房间，直接离开房间
		if(reason == 1
				&& !NullCheckUtils.isNullOrEmpty(TrtcCallingManager.getInstance().getChannelName()))
			TrtcCallingManager.getInstance().finishCalling(6, false);
	}
	
	@Override
	public void onMicDidReady()
	{
		super.onMicDidReady();
		Logger.logMsg("MyTrtcCallEventListener", "onMicDidReady()", "麦克风准备就绪");
	}
	
	@Override
	public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed)
	{
		super.onMissCustomCmdMsg(userId, cmdID, errCode, missed);
		Logger.logMsg("MyTrtcCallEventListener", "onMissCustomCmdMsg()", "自定义消息丢失回调");
	}
	
	@Override
	public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList)
	{
		super.onNetworkQuality(trtcQuality, arrayList);
	}
	
	@Override
	public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message)
	{
		super.onRecvCustomCmdMsg(userId, cmdID, seq, message);
		Logger.logMsg("MyTrtcCallEventListener", "onRecvCustomCmdMsg()", "收到自定义消息：" + "\n" +
				"userId = " + userId + "\n" +
				"cmdId = " + cmdID + "\n" +
				"seq = " + seq + "\n" +
				"message = " + message);
	}
	
	@Override
	public void onRecvSEIMsg(String s, byte[] bytes)
	{
		super.onRecvSEIMsg(s, bytes);
		Logger.logMsg("MyTrtcCallEventListener", "onRecvSEIMsg()", "收到SEI消息");
	}
	
	@Override
	public void onRemoteUserEnterRoom(String userID)
	{
		super.onRemoteUserEnterRoom(userID);
		// Outside a room, a remote user joining is taken as the other side accepting the call.
		Logger.logMsg("MyTrtcCallEventListener", "onRemoteUserEnterRoom()", "远端用户加入频道 id = " + userID);
		// 房间类型不接收这个来改变状态
		if(!RoomManager.getInstance().isInRoom())
			TrtcCallingManager.getInstance().acceptCall(null);
	}
	
	@Override
	public void onRemoteUserLeaveRoom(String userID, int reason)
	{
		super.onRemoteUserLeaveRoom(userID, reason);
		// Outside a room, any remote departure ends the call, whatever the reason code.
		Logger.attention("MyTrtcCallEventListener", "onRemoteUserLeaveRoom()", "远端用户离开房间 id = " + userID + " 原因 = " + reason + "(0表示用户主动退出房间，1表示用户超时退出，2表示被踢出房间。)");
		
		// 房间类型不接收这个来改变状态
		if(!RoomManager.getInstance().isInRoom())
			TrtcCallingManager.getInstance().finishCalling(6, false);
	}
	
	@Override
	public void onSetMixTranscodingConfig(int ret, String errMsg)
	{
		super.onSetMixTranscodingConfig(ret, errMsg);
		if(ret == 0)
			Logger.logMsg("MyTrtcCallEventListener", "onSetMixTranscodingConfig()", "设置云端的混流转码参数成功");
		else
			Logger.attention("MyTrtcCallEventListener", "onSetMixTranscodingConfig()", "设置云端的混流转码参数失败 code = " + ret + " msg = " + errMsg);
	}
	
	@Override
	public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult currentResult, int finishedCount, int totalCount)
	{
		super.onSpeedTest(currentResult, finishedCount, totalCount);
		Logger.logMsg("MyTrtcCallEventListener", "onSpeedTest()",
				"\n当前完成的测速结果：" + currentResult.toString() +
						"\n已完成测速的服务器数量：" + finishedCount +
						"\n需要测速的服务器总数量：" + totalCount + "");
	}
	
	@Override
	public void onStartPublishing(int code, String msg)
	{
		super.onStartPublishing(code, msg);
		if(code == 0)
			Logger.logMsg("MyTrtcCallEventListener", "onStartPublishing()", "开始推流");
		else
			Logger.attention("MyTrtcCallEventListener", "onStartPublishing()", "开始推流失败 code = " + code + " msg = " + msg);
	}
	
	@Override
	public void onStopPublishing(int code, String msg)
	{
		super.onStopPublishing(code, msg);
		if(code == 0)
			Logger.logMsg("MyTrtcCallEventListener", "onStopPublishing()", "停止推流");
		else
			Logger.attention("MyTrtcCallEventListener", "onStopPublishing()", "停止推流失败 code = " + code + " msg = " + msg);
	}
	
	@Override
	public void onSwitchRole(int errCode, String errMsg)
	{
		super.onSwitchRole(errCode, errMsg);
		if(errCode == 0)
			Logger.logMsg("MyTrtcCallEventListener", "onSwitchRole()", "主播/观众切换成功");
		else
			Logger.attention("MyTrtcCallEventListener", "onSwitchRole()", "主播/观众切换失败 code = " + errCode + " msg = " + errMsg);
		
		// The seat steps run whether or not the role switch succeeded. Note the ranges: a lock
		// needs lockSeatId > 0, while upSeat accepts waitToSeatDownId from 0 up.
		if(RtcManager.getInstance().isHost())
		{
			// 锁麦
			if(lockSeatId > 0)
			{
				// Both outcomes clear lockSeatId, so a later role switch does not lock the same
				// seat again.
				RoomManager.getInstance().lockSeat(lockSeatId, new DataCallback()
				{
					@Override
					public void onSuccess(Object msg)
					{
						Logger.logMsg("MyTrtcCallEventListener->onSuccess", "锁麦成功 seatId = " + lockSeatId);
						lockSeatId = -1;
					}
					
					@Override
					public void onFailed(String errMsg)
					{
						Logger.wtf("MyTrtcCallEventListener->onFailed", "锁麦失败 errMsg = " + errMsg);
						lockSeatId = -1;
					}
				});
			}
			else
			{
				// Runs when the role is host and no lock is pending. A failure shows the server
				// message, or a fallback text when that message is empty.
				RoomManager.getInstance().downSeat(new DataCallback()
				{
					@Override
					public void onSuccess(Object msg)
					{
						Logger.logMsg("MyTrtcCallEventListener->onSuccess", "下麦成功");
					}
					
					@Override
					public void onFailed(String errMsg)
					{
						Logger.wtf("MyTrtcCallEventListener->onFailed", "下麦失败 errMsg = " + errMsg);
						Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(errMsg) ? "下麦失败" : errMsg);
					}
				});
			}
		}
		else
		{
			// In the non-host branch, a negative id means no seat was requested, so the handler
			// logs and stops.
			if(waitToSeatDownId < 0)
			{
				Logger.wtf("MyTrtcCallEventListener->onClientRoleChanged", "wait2SeatDownSeatId is unexpected");
				return;
			}
			
			// Both outcomes clear waitToSeatDownId. On failure, a toast is shown and
			// RtcManager.setClientRole(true) is called before the id is cleared.
			RoomManager.getInstance().upSeat(waitToSeatDownId, new DataCallback()
			{
				@Override
				public void onSuccess(Object msg)
				{
					Logger.logMsg("MyTrtcCallEventListener->onSuccess", "上麦成功 麦位Id = " + waitToSeatDownId);
					waitToSeatDownId = -1;
				}
				
				@Override
				public void onFailed(String errMsg)
				{
					Logger.wtf("MyTrtcCallEventListener->onFailed", "上麦失败 errMsg = " + errMsg);
					Toaster.showShortToast(NullCheckUtils.isNullOrEmpty(errMsg) ? "上麦失败" : errMsg);
					RtcManager.getInstance().setClientRole(true);
					waitToSeatDownId = -1;
				}
			});
		}
	}
	
	@Override
	public void onTryToReconnect()
	{
		super.onTryToReconnect();
		Logger.attention("MyTrtcCallEventListener", "onTryReconnect()", "尝试重连");
		TrtcCallingManager.getInstance().showCallTip("正在重连...", false);
	}
	
	@Override
	public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume)
	{
		super.onUserVoiceVolume(userVolumes, totalVolume);
		Logger.logMsg("MyTrtcCallEventListener", "onUserVoiceVolume()", "音量提示回调：\n" + userVolumes.toString() + "\n总音量值：" + totalVolume);
		if(RoomManager.getInstance().isInRoom())
		{
			// This only applies while a room is active. An empty volume list means nobody is
			// speaking, and nothing is forwarded.
			if(NullCheckUtils.isNullOrEmpty(userVolumes))
			{
				Logger.dbg("MyTrtcCallEventListener", "onUserVoiceVolume", "当前频道内无人说话");
				return;
			}
			
			// These are parallel lists: the entry at index i in list is the user id and the entry
			// at index i in list2 is that user's volume.
			List<String> list = new ArrayList<>();
			List<Integer> list2 = new ArrayList<>();
			// Each volume is scaled from 0–100 to 0–255 and the cast truncates, e.g. 40 → 0.4 ×
			// 255 = 102, 50 → 127.5 → 127, 100 → 255.
			for(TRTCCloudDef.TRTCVolumeInfo info : userVolumes)
			{
				//转换为0-255音量
				int realVolume = (int) ((info.volume / 100f) * 255);
				list.add(info.userId);
				list2.add(realVolume);
			}
			// Volumes are passed first and user ids second.
			RoomManager.getInstance().onVolumeIndication(list2, list);
		}
		
	}
	
	@Override
	public void onWarning(int code, String msg, Bundle bundle)
	{
		super.onWarning(code, msg, bundle);
		// The extra bundle is optional and is appended only when present.
		Logger.attention("MyTrtcCallEventListener", "onWarning()", "code = " + code + " msg = " + msg + (bundle == null ? "" : (" extraMsg = " + bundle.toString())));
	}
}
