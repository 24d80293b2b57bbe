package com.velneria.webCommon;

/**
 * Every field is a string code; both status fields share one code set.
 */
public class GoPageInfo{
    public String pageType;//个人页表头1：个人信息  2：认证中心 3：租租金 4：账户钱包 6：我的紫豆 7：去充值 8：车辆管理 9：优惠券 10:我的客服 11：更多  12我的账单 13我的设置
    public String identityStatus;//身份认证状态 0审核中，1不可选（已认证），2可选（未认证），3未通过 4 审核失败提交二审
    public String drivingStatus;//驾驶认证状态 0审核中，1不可选（已认证），2可选（未认证），3未通过 4 审核失败提交二审
}
