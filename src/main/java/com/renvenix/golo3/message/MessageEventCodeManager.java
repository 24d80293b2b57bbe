/*
 * Declares int codes that name events for the observer behaviour this class inherits from
 * PropertyObservable; it adds no methods of its own. The codes fall into four ranges: 0x1–0x5 for
 * transfer results, 0x991–0x999, 0x20001–0x20008, and decimal 144–153 for group and friend
 * notices.
 */
package com.renvenix.golo3.message;

import com.renvenix.golo3.tools.PropertyObservable;

public class MessageEventCodeManager extends PropertyObservable {
	/**
	 * 传输中的下载处理结束
	 */
	public static final int TRANSMISSON_DOWNLOAD_DEAL_END = 0x3;
	/**
	 * 传输成功
	 */
	public static final int TRANSMISSON_SUCCESS = 0x1;
	/**
	 * 下载使用奖励红点信息
	 */
	public static final int REWARD_RED = 0x4;
	/**
	 * 传输失败
	 */
	public static final int TRANSMISSON_FAILURE = 0x2;
	/**
	 * 轨迹在线下载
	 */
	public static final int GOLOEYE_REFRESH = 0x5;

	/**
	 * IM服务链接成功
	 */
	public static final int IM_SERVER_CONNECTD = 0x991;
	/**
	 * IM服务中的链接断开
	 */
	public static final int IM_SERVER_DISCONNECTED = 0x992;
	/**
	 * app已经被打开
	 */
	public static final int APP_REOPEN = 0x993;
	/**
	 * 群名称发生了变化
	 */
	public static final int GROUP_NAME_CHANGE = 0x994;

	/**
	 * 踢出群成员
	 */
	public static final int KICK_GROUP = 0x995;

	/**
	 * 开始连接IM服务器
	 */
	public static final int START_CONNECT_TO_IM_SERVER = 0x996;
	/**
	 * 收完离线消息
	 */
	public static final int RECEIVE_OFFLINE_MESSAGE_END = 0x997;
	/**
	 * 语音播报消息
	 */
	public static final int SPEAK_TEXT = 0x998;

	/**
	 * 传输进度显示
	 */
	public static final int TRANSMISSON_ONLOADING_CURRENT = 0x999;
	/* Title */
	public static final int AUTO_REPORT_NOTI = 0x20003;//自动报警
	/**
	 * Codes in this range are not declared in numeric order, since 0x20003 sits above, so check
	 * the whole block for a free value before adding one.
	 */
	public static final int LOGIN_JUMP_TO_DRIVING_FRAGMENT = 0x20001;
	public static final int LOGIN_FROM_SERVICE_JUMP_TO_DRIVING_FRAGMENT = 0x20002;
	public static final int TRAFFIC_LIFT = 0x20004;
	public static final int REFRESH_MINE_EMERGENCY = 0x20005;
	public static final int DOUBLE_CLICK_EVENT = 0x20006;
	public static final int DIAG_NEW = 0x20007;
	public static final int SIMULATE_SEND_MSG = 0x20008; //模拟发送消息
	/* 群组 */
	public static final int EMERGENCY = 151;
	public static final int MESSAGE_BACK = 150;
	public static final int CAR_GROUP_NOTI = 152;//车友群新公告通知
	public static final int GROUP_RENAME_CHANGE_NOTI = 153;//群改名
	/* 好友 */
	public static final int FRIENDS_ADD_GROUP_NOTICE = 144;
	public static final int GROUP_FRIENDS_INVITE_NOTICE = 145;
	public static final int GROUP_FRIENDS_APPLY_NOTICE = 146;
	public static final int ON_NEW_INTENT = 147;
	public static final int ON_KEY_DOWN = 148;
}
