/*
 * Declares the server endpoints for Retrofit. Api.getDefault and GameApi.getDefault each create a
 * proxy of this interface bound to their own base URL, so the same method reaches a different
 * server depending on which one supplied it. Every method is a POST whose body is a caller-built
 * RequestBody, and each returns an rx Observable of BaseResponse wrapping the parsed data type.
 * Nothing is sent until the Observable is subscribed. Endpoints typed BaseResponse<Object> get
 * whatever Gson builds for untyped JSON. getMessageTypes and getGameTags expect a JSON array as
 * their data.
 */
package com.raldeto.cps.api;

import com.gznb.common.basebean.BaseResponse;
import com.raldeto.cps.bean.AccountTypeInfo;
import com.raldeto.cps.bean.AgentDataInfo;
import com.raldeto.cps.bean.AnalysisDataInfo;
import com.raldeto.cps.bean.AttributionQueryInfo;
import com.raldeto.cps.bean.BusinessWeeklyInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.ConfigInfo;
import com.raldeto.cps.bean.GameDetailInfo;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.GameTagInfo;
import com.raldeto.cps.bean.InvitationCodeInfo;
import com.raldeto.cps.bean.LoginInfo;
import com.raldeto.cps.bean.MessageInfo;
import com.raldeto.cps.bean.MessageNumInfo;
import com.raldeto.cps.bean.MessageTypeInfo;
import com.raldeto.cps.bean.NewsDetailInfo;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.RechargeDataInfo;
import com.raldeto.cps.bean.RechargeDetailInfo;
import com.raldeto.cps.bean.RechargeInfo;
import com.raldeto.cps.bean.RegisterDetailInfo;
import com.raldeto.cps.bean.RegisterInfo;
import com.raldeto.cps.bean.ReplenishmentAreaInfo;
import com.raldeto.cps.bean.RxtractInfo;
import com.raldeto.cps.bean.ShareInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.bean.VersionInfo;
import com.raldeto.cps.bean.WithdrawDetailInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * A path without a leading slash is appended to the base URL's path. "/vipsign/setInviteCodeNote"
 * starts with one, so it resolves from the host root and drops any path in the base URL. Several
 * Java names differ from their paths: getMessages posts to getAnnouncements, bindPhone to
 * setMobile, getAgentsChilds to getChilds, getRxtractList to extractedAmountList and
 * attributionQuery to getMemberInfo, so match server paths by the annotation. WithdrawDetailInfo
 * parses five endpoints' data, RxtractInfo three and MessageNumInfo two.
 */
public interface ApiService {
  /**
   * 用户登录
   */
  @POST("login")
  Observable<BaseResponse<LoginInfo>> login(@Body RequestBody body);
  
  
  /**
   * 注册
   */
  @POST("user/user/register")
  Observable<BaseResponse<String>> register(@Body RequestBody body);
  
  
  /**
   * Posts to getGameList; the data field is parsed into GameInfo.
   */
  @POST("getGameList")
  Observable<BaseResponse<GameInfo>> getGameList(@Body RequestBody body);
  
  
  /**
   * Posts to getGameData; the data field is parsed into RechargeDataInfo, a type also named
   * differently from the path.
   */
  @POST("getGameData")
  Observable<BaseResponse<RechargeDataInfo>> getGameData(@Body RequestBody body);
  
  
  /**
   * Posts to getUserGameData; the data field is parsed into AgentDataInfo.
   */
  @POST("getUserGameData")
  Observable<BaseResponse<AgentDataInfo>> getUserGameData(@Body RequestBody body);
  
  
  /**
   * Posts to getWeekData; the data field is parsed into BusinessWeeklyInfo.
   */
  @POST("getWeekData")
  Observable<BaseResponse<BusinessWeeklyInfo>> getWeekData(@Body RequestBody body);
  
  
  /**
   * 检查更新
   */
  @POST("checkUpdate")
  Observable<BaseResponse<VersionInfo>> checkUpdate(@Body RequestBody body);
  
  
  /**
   * 获取公告
   */
  @POST("getAnnouncements")
  Observable<BaseResponse<NoticeInfo>> getMessages(@Body RequestBody body);
  
  
  /**
   * 获取消息
   */
  @POST("getNotices")
  Observable<BaseResponse<MessageInfo>> getNotices(@Body RequestBody body);
  
  /**
   * 获取公告类型
   */
  @POST("getAnnouncementTypes")
  Observable<BaseResponse<List<MessageTypeInfo>>> getMessageTypes(@Body RequestBody body);
  
  /**
   * 获取收款方式
   */
  @POST("getPayTypes")
  Observable<BaseResponse<WithdrawDetailInfo>> getPayTypes(@Body RequestBody body);
  
  
  /**
   * 设置资金密码
   */
  @POST("setWithdrawPassword")
  Observable<BaseResponse<Object>> setWithdrawPassword(@Body RequestBody body);
  
  /**
   * 获取配置信息
   */
  @POST("getConfig")
  Observable<BaseResponse<ConfigInfo>>       getConfig(@Body RequestBody body);
  
  
  /**
   * 获取用户配置
   */
  @POST("getUserConfig")
  Observable<BaseResponse<UserInfo>> getUserConfig(@Body RequestBody body);
  
  /**
   * 代理商设置
   */
  @POST("setUserConfig")
  Observable<BaseResponse<Object>> setUserConfig(@Body RequestBody body);
  
  
  /**
   * 获取分析数据列表
   */
  @POST("getAnalysisDataList")
  Observable<BaseResponse<AnalysisDataInfo>> getAnalysisDataList(@Body RequestBody body);
  
  
  /**
   * 绑定手机号
   */
  @POST("setMobile")
  Observable<BaseResponse<Object>> bindPhone(@Body RequestBody body);
  
  /**
   * 发送短信验证码
   */
  @POST("getVerifyCode")
  Observable<BaseResponse<Object>> getVerifyCode(@Body RequestBody body);
  
  
  /**
   * 重置密码
   */
  @POST("resetPassword")
  Observable<BaseResponse<Object>> resetPassword(@Body RequestBody body);
  
  /**
   * 校验旧密码
   */
  @POST("checkOldPassword")
  Observable<BaseResponse<Object>> checkOldPassword(@Body RequestBody body);
  
  
  /**
   * 获取子账号列表
   */
  @POST("getChilds")
  Observable<BaseResponse<ChildInfo>> getAgentsChilds(@Body RequestBody body);
  
  
  /**
   * 创建子账号
   */
  @POST("addChild")
  Observable<BaseResponse<Object>> addChild(@Body RequestBody body);
  
  
  /**
   * 提交修改子账号信息
   */
  @POST("modifyChild")
  Observable<BaseResponse<Object>> modifyChild(@Body RequestBody body);
  
  
  /**
   * 获取游戏分类列表
   */
  @POST("getClassifyList")
  Observable<BaseResponse<List<GameTagInfo>>> getGameTags(@Body RequestBody body);
  
  /**
   * 获取游戏详情
   */
  @POST("base/game/getGameDetail")
  Observable<BaseResponse<GameDetailInfo>> getGameDetail(@Body RequestBody body);
  
  
  /**
   * 获取资讯详情
   */
  @POST("base/news/getNewsDetail")
  Observable<BaseResponse<NewsDetailInfo>> getNewsDetail(@Body RequestBody body);
  
  
  /**
   * 代理商反馈
   */
  @POST("feedback")
  Observable<BaseResponse<Object>> feedback(@Body RequestBody body);
  
  /**
   * 重要提示操作
   */
  @POST("operateAlert")
  Observable<BaseResponse<Object>> operateAlert(@Body RequestBody body);
  
  
  /**
   * 获取提现详情
   */
  @POST("getWithdrawDetail")
  Observable<BaseResponse<WithdrawDetailInfo>> getWithdrawDetail(@Body RequestBody body);
  
  /**
   * 获取账户类型列表
   */
  @POST("getAccountTypeList")
  Observable<BaseResponse<AccountTypeInfo>> getAccountTypeList(@Body RequestBody body);
  
  
  /**
   * 获取提现列表
   */
  @POST("extractedAmountList")
  Observable<BaseResponse<RxtractInfo>> getRxtractList(@Body RequestBody body);
  
  
  /**
   * 操作提现
   */
  @POST("operateExtract")
  Observable<BaseResponse<Object>> operateExtract(@Body RequestBody body);
  
  /**
   * 获取提现信息
   */
  @POST("general")
  Observable<BaseResponse<WithdrawDetailInfo>> general(@Body RequestBody body);
  
  /**
   * 提现
   */
  @POST("extractAmount")
  Observable<BaseResponse<Object>> extractAmount(@Body RequestBody body);
  
  
  /**
   * 修改密码
   */
  @POST("modifyPassword")
  Observable<BaseResponse<Object>> modifyPassword(@Body RequestBody body);
  
  /**
   * 充值列表
   */
  @POST("getRechargeList")
  Observable<BaseResponse<RechargeInfo>> getRechargeList(@Body RequestBody body);
  
  /**
   * 获取充值详情
   */
  @POST("getRechargeDetail")
  Observable<BaseResponse<RechargeDetailInfo>> getRechargeDetail(@Body RequestBody body);
  
  
  /**
   * 注册列表
   */
  @POST("getRegisterList")
  Observable<BaseResponse<RegisterInfo>> getRegisteredList(@Body RequestBody body);
  
  /**
   * 获取注册详情
   */
  @POST("getRegisterDetail")
  Observable<BaseResponse<RegisterDetailInfo>> getRegisteredDetail(@Body RequestBody body);
  
  /**
   * 返点游戏列表
   */
  @POST("getRebateGameList")
  Observable<BaseResponse<ReplenishmentAreaInfo>> getGameReplenishmentArea(@Body RequestBody body);
  
  
  /**
   * 补充返点游戏
   */
  @POST("rechargeVoucher")
  Observable<BaseResponse<Object>> rechargeVoucher(@Body RequestBody body);
  
  
  /**
   * 返点记录列表
   */
  @POST("getRechargeVoucherList")
  Observable<BaseResponse<RxtractInfo>> getRechargeVoucherList(@Body RequestBody body);
  
  /**
   * 返点详情
   */
  @POST("getRechargeVoucherDetail")
  Observable<BaseResponse<WithdrawDetailInfo>> getRechargeVoucherDetail(@Body RequestBody body);
  
  
  /**
   * 调剂列表
   */
  @POST("getTradeMoneyList")
  Observable<BaseResponse<RxtractInfo>> getTradeMoneyList(@Body RequestBody body);
  
  /**
   * 调剂详情
   */
  @POST("getTradeMoneyDetail")
  Observable<BaseResponse<WithdrawDetailInfo>> getTradeMoneyDetail(@Body RequestBody body);
  
  
  /**
   * 代理商调剂
   */
  @POST("tradeMoney")
  Observable<BaseResponse<Object>> tradeMoney(@Body RequestBody body);
  
  /**
   * 邀请码列表
   */
  @POST("vipsign/getInviteCodeList")
  Observable<BaseResponse<InvitationCodeInfo>> getInviteCodeList(@Body RequestBody body);
  
  
  /**
   * 修改邀请码的备注
   */
  @POST("/vipsign/setInviteCodeNote")
  Observable<BaseResponse<Object>> setInviteCodeNote(@Body RequestBody body);
  
  /**
   * 公告详情
   */
  @POST("getAnnouncementDetail")
  Observable<BaseResponse<NoticeInfo.ListBean>> getAnnouncementDetail(@Body RequestBody body);
  
  
  /**
   * 未读公告数量
   */
  @POST("getUnReadAnnouncementCount")
  Observable<BaseResponse<MessageNumInfo>> getUnReadAnnouncementCount(@Body RequestBody body);
  
  
  /**
   * 未读通知数量
   */
  @POST("getUnReadNoticeCount")
  Observable<BaseResponse<MessageNumInfo>> getUnReadNoticeCount(@Body RequestBody body);
  /**
   * 获取分享信息
   */
  @POST("getShareInfo")
  Observable<BaseResponse<ShareInfo>> getShareInfo(@Body RequestBody body);
  
  
  /**
   * 通知提醒设置
   */
  @POST("operateNotice")
  Observable<BaseResponse<Object>> operateNotice(@Body RequestBody body);
  
  /**
   * 公告提醒设置
   */
  @POST("operateAnnouncement")
  Observable<BaseResponse<Object>> operateAnnouncement(@Body RequestBody body);
  
  
  /**
   * 用户归属查询
   */
  @POST("getMemberInfo")
  Observable<BaseResponse<AttributionQueryInfo>> attributionQuery(@Body RequestBody body);
  
  
}
