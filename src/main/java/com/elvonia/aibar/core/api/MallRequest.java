/*
 * Declares the backend calls the app makes, as a Retrofit service interface that Retrofit.create
 * turns into working request methods. Three methods send multipart uploads. Every other method
 * posts a form-encoded body with one field, requestData, to a relative path and emits the raw
 * ResponseBody. No method holds state or reads another's result, so the order a workflow needs is
 * set by the callers and the server. Each Observable is cold: with an RxJava 2 call adapter,
 * nothing is sent until subscription, and each subscription sends a fresh request.
 */
package com.elvonia.aibar.core.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface   MallRequest {

    @Multipart
    @POST("服务器地址")
    Observable<Object> imageUpload(@Part MultipartBody.Part file);

    /**
     * Each list element becomes its own part of one multipart body, in list order. An empty list
     * leaves the multipart builder without parts, and OkHttp refuses to build such a body, so the
     * call errors instead of sending an empty upload. The reply is parsed by the registered
     * converter, as in imageUpload.
     */
    @Multipart
    @POST("uploadImage/multiUploadForJiFen")
    Observable<Object> imagesUpload(@Part List<MultipartBody.Part> files);

    @Multipart
    @POST
    Observable<ResponseBody> upLoadImage(@Url String url, @QueryMap Map<String, String> parmas, @Part MultipartBody.Part params);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/login.action")
    Observable<ResponseBody> login(@Field("requestData") String requestData);

    /**
     * Like every requestData method in this interface, this one sends the caller's string as the
     * only form field, percent-encoded by OkHttp. A value {"a":1} goes out as
     * requestData=%7B%22a%22%3A1%7D. Retrofit skips the field when the string is null, so the body
     * is then empty.
     */
    @FormUrlEncoded
    @POST("pmsMessageInfoAction/getAmoutMsg.action")
    Observable<ResponseBody> queryHomeNoReadNumber(@Field("requestData") String requestData);


    /**
     * A ResponseBody is a one-shot stream. The subscriber must read it once and close it, or the
     * connection is not returned to OkHttp's pool. This holds for every ResponseBody method here.
     */
    @FormUrlEncoded
    @POST("pmsMessageInfoAction/getMessageList.action")
    Observable<ResponseBody> queryNoReadNumberOfEachType(@Field("requestData") String requestData);

    /**
     * With an RxJava 2 call adapter, a reply outside the 2xx range reaches onError as an
     * HttpException, and a network failure arrives as an IOException. onNext therefore sees only
     * successful bodies.
     */
    @FormUrlEncoded
    @POST("pmsMessageInfoAction/selectSysMsgList.action")
    Observable<ResponseBody> queryMessageListOfEachType(@Field("requestData") String requestData);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/modifyPwd.action")
    Observable<ResponseBody> editPassword(@Field("requestData") String requestData);

    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/modifyLoginPwd.action")
    Observable<ResponseBody> modifyLoginPwd(@Field("requestData") String requestData);

    /**
     * 获取商家信息
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectInfo.action")
    Observable<ResponseBody> getAgentInfo(@Field("requestData") String requestData);


    /**
     * 我的账号资料
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/myInfo.action")
    Observable<ResponseBody> getMineInfo(@Field("requestData") String requestData);

    /**
     * This uses the pmsAgentAction controller, not the pmsAgentInfoAction prefix of its
     * neighbours, and the prefix must stay exact. There is no multipart part, so the string is
     * sent as form text only.
     */
    @FormUrlEncoded
    @POST("pmsAgentAction/headPortrait.action")
    Observable<ResponseBody> pushheadPortrait(@Field("requestData") String requestData);

    /**
     * 酒店信息查询
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectMerchantInfo.action ")
    Observable<ResponseBody> selectMerchantInfo(@Field("requestData") String requestData);

    /**
     * 邀请合作角色查询
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectRole.action")
    Observable<ResponseBody> selectRole(@Field("requestData") String requestData);


    /**
     * 我的团队内容保存
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/save.action")
    Observable<ResponseBody> submiTeam(@Field("requestData") String requestData);

    /**
     * 我的团队信息
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/select.action")
    Observable<ResponseBody> getTeamInfo(@Field("requestData") String requestData);

    /**
     * The request is rebuilt for each subscription. Resubscribing after an error, as retry
     * operators do, posts the same requestData again, so a server may receive a repeated change
     * more than once.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/editRatio.action")
    Observable<ResponseBody> editRatio(@Field("requestData") String requestData);

    /**
     * 查询代理商合同信息
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectContent.action")
    Observable<ResponseBody> selectContent(@Field("requestData") String requestData);


    /**
     * 查询设备数量
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectQuantity.action")
    Observable<ResponseBody> selectQuantity(@Field("requestData") String requestData);


    /**
     * 发送验证短信
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/sendMessage.action")
    Observable<ResponseBody> sendMessage(@Field("requestData") String requestData);

    /**
     * Same path and field as sendMessage above, so the two methods send identical requests.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/sendMessage.action")
    Observable<ResponseBody> getVerified(@Field("requestData") String requestData);


    /**
     * 验证密码
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/pwdValidation.action")
    Observable<ResponseBody> verPassword(@Field("requestData") String requestData);


    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/sendVerificationCode.action")
    Observable<ResponseBody> sendVerificationCode(@Field("requestData") String requestData);

    /**
     * 根据站点切换首页
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/swithHomePage.action")
    Observable<ResponseBody> swithHomePage(@Field("requestData") String requestData);
    /**
     * 查询家数据汇总
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectStatisticsInfo.action")
    Observable<ResponseBody> queryDataSummary(@Field("requestData") String requestData);
    /**
     * 查询家数据类型
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/selectStatisticsType.action")
    Observable<ResponseBody> queryDataSummaryType(@Field("requestData") String requestData);
    /**
     * 家首页查询月收益
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/incomeMonth.action")
    Observable<ResponseBody> getHomePageData(@Field("requestData") String requestData);
    /**
     * 查询设备统计中心
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectAgentInfoList.action")
    Observable<ResponseBody> queryEquipmentStatisticsCenter(@Field("requestData") String requestData);
    /**
     * 查询设备统计中心
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/selectEquipmentNum.action")
    Observable<ResponseBody> queryEquipmentStatisticsCenterInfo(@Field("requestData") String requestData);
    /**
     * 入库收货机器人显示
     */
    @FormUrlEncoded
    @POST("pmsRobot/selectPmsRobotListInfo.action")
    Observable<ResponseBody> getRobotInfo(@Field("requestData") String requestData);
    /**
     * 入库收货
     */
    @FormUrlEncoded
    @POST("pmsRobot/selectPmsRobotList.action")
    Observable<ResponseBody> getRobotList(@Field("requestData") String requestData);

    /**
     * 查询机器人型号列表
     */
    @FormUrlEncoded
    @POST("pmsRobot/selectPmsRobotModelInfoList.action")
    Observable<ResponseBody> queryRobotList(@Field("requestData") String requestData);
    /**
     * 银行信息查询
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/queryBankInfo.action")
    Observable<ResponseBody> queryBankInfo(@Field("requestData") String requestData);

    /**
     * 查询银行卡信息
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/queryBankCardInfo.action")
    Observable<ResponseBody> queryBankCardInfo(@Field("requestData") String requestData);
    /**
     * 查询月收益交易明细青条件
     */
    @FormUrlEncoded
    @POST("pmsTranceStatement/queryBillCondition.action")
    Observable<ResponseBody> queryBillCondition(@Field("requestData") String requestData);

    /**
     * 保存 修改账号信息
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/updateAgentQualifi.action")
    Observable<ResponseBody> updateAgentQualifi(@Field("requestData") String requestData);

    /**
     * 添加商家微信支付宝身份标识
     */
    @FormUrlEncoded
    @POST("pmsAlipayAction/addUniTransferIdentity.action")
    Observable<ResponseBody> addUniTransferIdentity(@Field("requestData") String requestData);


    /**
     * 上传企业信息
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/saveAgentQualifi.action")
    Observable<ResponseBody> saveAgentQualifi(@Field("requestData") String requestData);


    /**
     * 上传单商户资质
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/saveMerchantQualifi.action")
    Observable<ResponseBody> saveMerchantQualifi(@Field("requestData") String requestData);
    /**
     * 保存 修改商户资料
     */
    @FormUrlEncoded
    @POST("pmsQualificationAction/updatePmsQualification.action")
    Observable<ResponseBody> updatePmsQualification(@Field("requestData") String requestData);


    /**
     * Despite the name, this posts the OnUnbound variant of the qualification update on
     * pmsQualificationAction. It is separate from the updatePmsQualification action declared just
     * above.
     */
    @FormUrlEncoded
    @POST("pmsQualificationAction/updatePmsQualificationOnUnbound.action")
    Observable<ResponseBody> unBindBankCard(@Field("requestData") String requestData);


    /**
     * 查询单商户企业信息
     */
    @FormUrlEncoded
    @POST("pmsQualificationAction/settlementInfo.action")
    Observable<ResponseBody> getBanleanceInfo(@Field("requestData") String requestData);



    /**
     * 得到银行卡列表
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/selectBank.action")
    Observable<ResponseBody> getBankList(@Field("requestData") String requestData);


    /**
     * 企业认证验证身份证号
     */
    @FormUrlEncoded
    @POST("pmsQualificationAction/checkIdNumber.action")
    Observable<ResponseBody> getCheckIdNumber(@Field("requestData") String requestData);


    /**
     * 设备列表
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/selectshow.action")
    Observable<ResponseBody> getEquipmentList(@Field("requestData") String requestData);

    /**
     * editEquipment and submitEquipEdit both post to pmsEquipmentAction/editEquipment.action with
     * the same single field, so on the wire they are interchangeable.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/editEquipment.action")
    Observable<ResponseBody> editEquipment(@Field("requestData") String requestData);

    /**
     * Sends the same request as editEquipment. Changing the path on only one of them makes the two
     * diverge.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/editEquipment.action")
    Observable<ResponseBody> submitEquipEdit(@Field("requestData") String requestData);

    /**
     * Posts to deleteBindEquip on pmsEquipmentAction. This differs from deleteEquipment, which
     * uses shipManageAction.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/deleteBindEquip.action")
    Observable<ResponseBody> delectEquipment(@Field("requestData") String requestData);


    /**
     * 设备条件查询
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/qryCondition.action")
    Observable<ResponseBody> qryCondition(@Field("requestData") String requestData);


    /**
     * 查询自运营商品
     */
    @FormUrlEncoded
    @POST("pmsCommodityAction/selectCommodity.action")
    Observable<ResponseBody> getCommodity(@Field("requestData") String requestData);

    /**
     * Same path as getCommodity, so any difference between the two callers' results can only come
     * from the requestData they send.
     */
    @FormUrlEncoded
    @POST("pmsCommodityAction/selectCommodity.action")
    Observable<ResponseBody> getCommodityList(@Field("requestData") String requestData);

    /**
     * A separate personage-record action on the same pmsCommodityAction controller as the two
     * commodity selections above.
     */
    @FormUrlEncoded
    @POST("pmsCommodityAction/selectPersonageCommodityRecord.action")
    Observable<ResponseBody> getCommodityLRecord(@Field("requestData") String requestData);


    /**
     * 设备商品出入库
     */
    @FormUrlEncoded
    @POST("pmsEquipmentOutStockRecordAction/selectStockInfo.action")
    Observable<ResponseBody> selectStockInfo(@Field("requestData") String requestData);


    /**
     * The _1 suffix is part of the action name. Dropping it addresses another URL, and an error
     * status from there surfaces as an HttpException.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentOutStockRecordAction/selectOutStockDetails_1.action")
    Observable<ResponseBody> selectOutStockDetails(@Field("requestData") String requestData);

    /**
     * 出入库时间列表
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/selectStockOutTime.action")
    Observable<ResponseBody> selectStockOutTime(@Field("requestData") String requestData);


    /**
     * 自运营商品出库
     */
    @FormUrlEncoded
    @POST("pmsCommodityAction/outOfWarehouse.action")
    Observable<ResponseBody> getOutOfWarehouse(@Field("requestData") String requestData);

    /**
     * This call lives on pmsEquipmentAction, although neighbouring stock calls use
     * pmsCommodityAction and pmsEquipmentOutStockRecordAction. Moving it among them must not
     * change its path.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/selectOutofstockEquipmentList.action")
    Observable<ResponseBody> queryOutOfStock(@Field("requestData") String requestData);


    /**
     * Uses pmsCommodityReturnAction. queryEquipmentReturnList, just below, uses
     * pmsEquipmentReturnAction, so these are distinct actions despite similar names.
     */
    @FormUrlEncoded
    @POST("pmsCommodityReturnAction/queryReturnApproval.action")
    Observable<ResponseBody> queryReturnApproval(@Field("requestData") String requestData);

    /**
     * 自运营申请退货流程 ---发起退货列表
     */
    @FormUrlEncoded
    @POST("pmsEquipmentReturnAction/queryEquipmentReturnApproval.action")
    Observable<ResponseBody> queryEquipmentReturnList(@Field("requestData") String requestData);

    /***
     * 查询商品类目
     */
    @FormUrlEncoded
    @POST("pmsPersonageCommodityAction/selectCommCategory.action")
    Observable<ResponseBody> selectCommCategory(@Field("requestData") String requestData);


    /**
     * 查看平台商品
     */
    @FormUrlEncoded
    @POST("pmsCommodityAction/selectCommByEquipmentModel.action")
    Observable<ResponseBody> getPlatformCommodityList(@Field("requestData") String requestData);



    /**
     * 查看自营商品
     */
    @FormUrlEncoded
    @POST("pmsCommodityAction/selectCommByEquipmentModel.action")
    Observable<ResponseBody> getSelfCommodityList(@Field("requestData") String requestData);
    /**
     * 查询已上架的自营商品
     */
    @FormUrlEncoded
    @POST("pmsPersonageCommodityAction/queryPerComm.action")
    Observable<ResponseBody> queryPerComm(@Field("requestData") String requestData);



    /**
     * 点击上架
     */
    @FormUrlEncoded
    @POST("pmsPersonageCommodityAction/commodityPriced.action")
    Observable<ResponseBody> commodityPriced(@Field("requestData") String requestData);



    /**
     * 家设备商品同步详情
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/queryEquipCommodityStock.action")
    Observable<ResponseBody> queryEquipCommodityStock(@Field("requestData") String requestData);


    /**
     * 设备详情
     */
    @FormUrlEncoded
    @POST("pmsEquipmentReturnAction/queryEquipmentDetail.action")
    Observable<ResponseBody> queryEquipmentDetail(@Field("requestData") String requestData);


    /**
     * 申请退货
     */
    @FormUrlEncoded
    @POST("pmsEquipmentReturnAction/equipmentRemove.action")
    Observable<ResponseBody> equipmentRemove(@Field("requestData") String requestData);

    /**
     * 家确认退货
     */
    @FormUrlEncoded
    @POST("pmsEquipmentReturnAction/equipReturnApproval.action")
    Observable<ResponseBody> equipReturnApproval(@Field("requestData") String requestData);

    /**
     * 点击下架
     */
    @FormUrlEncoded
    @POST("pmsCommodityPlanAction/personageIsCommodity.action")
    Observable<ResponseBody> personageIsCommodity(@Field("requestData") String requestData);


    /**
     * Deletion goes through pmsPersonageCommodityAction, the controller of queryPerComm and
     * commodityPriced, rather than pmsCommodityAction.
     */
    @FormUrlEncoded
    @POST("pmsPersonageCommodityAction/deleteCommodity.action")
    Observable<ResponseBody> deleteCommodity(@Field("requestData") String requestData);


    /**
     * 退货记录
     */
    @FormUrlEncoded
    @POST("pmsEquipmentReturnAction/queryEquipRecord.action")
    Observable<ResponseBody> queryEquipRecord(@Field("requestData") String requestData);

    /**
     * 自运营商品退货流程 退货列表
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/queryComm.action")
    Observable<ResponseBody> queryComm(@Field("requestData") String requestData);


    /**
     * 自运营商品退货流程 确认提交
     */
    @FormUrlEncoded
    @POST("pmsCommodityReturnAction/commodityReturn.action")
    Observable<ResponseBody> commodityReturn(@Field("requestData") String requestData);

    /**
     * 自运营商品退货流程 再次提交
     */
    @FormUrlEncoded
    @POST("pmsCommodityReturnAction/commodityReturnAgain.action")
    Observable<ResponseBody> commodityReturnAgain(@Field("requestData") String requestData);
    /**
     * 自运营商品退货流程 发起退货列表
     */
    @FormUrlEncoded
    @POST("pmsCommodityReturnAction/commodityRemove.action")
    Observable<ResponseBody> commodityRemove(@Field("requestData") String requestData);


    /**
     * 商品退货流程 我的退货列表
     */
    @FormUrlEncoded
    @POST("pmsCommodityReturnAction/myReturn.action")
    Observable<ResponseBody> myReturn(@Field("requestData") String requestData);


    /**
     * 自运营设备申请退货流程 ---我的退货列表
     */
    @FormUrlEncoded
    @POST("pmsEquipmentReturnAction/myReturnList.action")
    Observable<ResponseBody> myReturnList(@Field("requestData") String requestData);



    /**
     * 商品退货流程 家确认退货
     */
    @FormUrlEncoded
    @POST("pmsCommodityReturnAction/returnApproval.action")
    Observable<ResponseBody> returnApproval(@Field("requestData") String requestData);


    /**
     * 退货申请流程----申请退货类目列表
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/queryEquipList.action")
    Observable<ResponseBody> queryEquipList(@Field("requestData") String requestData);



    /**
     * 退货申请流程----设备提货类目
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/queryDeliveredEquipList.action")
    Observable<ResponseBody> queryDeliveredEquipList(@Field("requestData") String requestData);

    /**
     * selectClockTypeAndPurpose, getHotelType, clockSelect and queryCardType all post to
     * pmsDictionaryAction. Each takes nothing beyond the one requestData field.
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/selectClockTypeAndPurpose.action")
    Observable<ResponseBody> selectClockTypeAndPurpose(@Field("requestData") String requestData);

    /**
     * The method name differs from its action, selectHotelTypeOnStore, so searching server code by
     * the Java name will not find it.
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/selectHotelTypeOnStore.action")
    Observable<ResponseBody> getHotelType(@Field("requestData") String requestData);

    /**
     * The name clockSelect does not appear in the path, which is selectHotelTypeAndPurposeAndModel
     * on the dictionary controller.
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/selectHotelTypeAndPurposeAndModel.action")
    Observable<ResponseBody> clockSelect(@Field("requestData") String requestData);

    /**
     * Each subscription issues a fresh POST. Polling this with an interval operator sends one
     * request per tick, because nothing here caches or debounces.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/isOnLine.action")
    Observable<ResponseBody> isOnLine(@Field("requestData") String requestData);

    /**
     * There is no part or query map here, so any configuration values must be serialised into the
     * requestData string.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/configEquipment.action")
    Observable<ResponseBody> configEquipment(@Field("requestData") String requestData);


    /**
     * Despite its name, this posts selectClockType, a separate action from
     * selectClockTypeAndPurpose on the same dictionary controller.
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/selectClockType.action")
    Observable<ResponseBody> queryCardType(@Field("requestData") String requestData);

    /**
     * This is the first pmsAgentDevopsAction call. saveSignRecord through selectStatistics,
     * declared further down, share this controller prefix.
     */
    @FormUrlEncoded
    @POST("pmsAgentDevopsAction/updateTaskNumber.action")
    Observable<ResponseBody> updateTaskNumber(@Field("requestData") String requestData);


    /**
     * This posts selectOrder on shipmentOrderAction, whereas selectOrderManage posts selectOrder
     * on shipManageAction. The action names match but the controllers differ.
     */
    @FormUrlEncoded
    @POST("shipmentOrderAction/selectOrder.action")
    Observable<ResponseBody> selectOrder(@Field("requestData") String requestData);


    /**
     * 出货单确认订单
     */
    @FormUrlEncoded
    @POST("shipmentOrderAction/confirmOrder.action")
    Observable<ResponseBody> outconfirmOrder(@Field("requestData") String requestData);


    /**
     * 出货单确认订单 ---出货单修改设备价
     */
    @FormUrlEncoded
    @POST("shipmentOrderAction/editPrice.action")
    Observable<ResponseBody> editPrice(@Field("requestData") String requestData);

    /**
     * Part of the shipmentOrderAction group with selectOrder, outconfirmOrder, editPrice and
     * applyOrConfirm. None of them passes a result to another inside this interface.
     */
    @FormUrlEncoded
    @POST("shipmentOrderAction/checkEquipment.action")
    Observable<ResponseBody> checkEquipment(@Field("requestData") String requestData);



    /**
     * 验证短信验证码
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/duanxinVerification.action")
    Observable<ResponseBody> commitVerified(@Field("requestData") String requestData);

    /**
     * 绑定支付宝账号
     */
    @FormUrlEncoded
    @POST("alipayServiceAction/getAuthParam.action")
    Observable<ResponseBody> getAuthParam(@Field("requestData") String requestData);

    /**
     * Pairs with getAuthParam and getUserInfo under alipayServiceAction. The interface imposes no
     * order, so a caller that needs them in sequence must chain the Observables itself, for
     * example with flatMap.
     */
    @FormUrlEncoded
    @POST("alipayServiceAction/saveAuthCode.action")
    Observable<ResponseBody> saveAuthCode(@Field("requestData") String requestData);

    /**
     * 绑定支付宝账号
     */
    @FormUrlEncoded
    @POST("pmsQualificationAction/bindAlipay.action")
    Observable<ResponseBody> bindAlipay(@Field("requestData") String requestData);

    /**
     * 获取支付宝账号
     */
    @FormUrlEncoded
    @POST("pmsAlipayAction/getAlipayInfo.action")
    Observable<ResponseBody> getAlipayInfo(@Field("requestData") String requestData);

    /**
     * The third alipayServiceAction call, alongside getAuthParam and saveAuthCode. Its reply
     * arrives unparsed, like theirs.
     */
    @FormUrlEncoded
    @POST("alipayServiceAction/getUserInfo.action")
    Observable<ResponseBody> getUserInfo(@Field("requestData") String requestData);


    /**
     * 解绑支付宝接口
     */
    @FormUrlEncoded
    @POST("pmsQualificationAction/unBindAlipay.action")
    Observable<ResponseBody> unBindAlipay(@Field("requestData") String requestData);


    /**
     * The pmsRobot controller has no Action suffix, unlike most controllers here, and its prefix
     * must be written exactly pmsRobot.
     */
    @FormUrlEncoded
    @POST("pmsRobot/updatePmsRobotInfo.action")
    Observable<ResponseBody> updateRobotInfo(@Field("requestData") String requestData);

    /**
     *修改是否开启消息接收
     */
    @FormUrlEncoded
    @POST("pmsMessageInfoAction/setIsReceiveMsg.action")
    Observable<ResponseBody> updateMessageState(@Field("requestData") String requestData);



    /**
     * 获取邀请信息 和邀请合作接口
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectInviteInfoList.action")
    Observable<ResponseBody> getInvitationInfo(@Field("requestData") String requestData);


    /**
     * transUniTransfer, transUniTransferByLkl and transUniTransfer_p1 are three distinct
     * pmsAlipayAction paths taking the same single field. Calling the wrong one still compiles and
     * sends a well-formed request, but to another action.
     */
    @FormUrlEncoded
    @POST("pmsAlipayAction/transUniTransfer.action")
    Observable<ResponseBody> transUniTransfer(@Field("requestData") String requestData);


    /**
     * 根据金额转账拉卡啦接口
     */
    @FormUrlEncoded
    @POST("pmsAlipayAction/transUniTransferByBank.action")
    Observable<ResponseBody> transUniTransferByLkl(@Field("requestData") String requestData);

    /**
     * This is on pmsCommodityPlanAction, the controller of the commodity plan calls, not on
     * pmsEquipmentAction.
     */
    @FormUrlEncoded
    @POST("pmsCommodityPlanAction/equipmentIsActive.action")
    Observable<ResponseBody> equipmentIsActive(@Field("requestData") String requestData);

    /**
     * equipmentReturn, equipmentRemove and equipReturnApproval all use pmsEquipmentReturnAction,
     * but each is its own action.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentReturnAction/equipmentReturn.action")
    Observable<ResponseBody> equipmentReturn(@Field("requestData") String requestData);

    /**
     * 查看运营商的出货单列表
     */
    @FormUrlEncoded
    @POST("shipManageAction/selectOrder.action")
    Observable<ResponseBody> selectOrderManage(@Field("requestData") String requestData);


    /**
     * 查看运营商的出货单搜索
     */
    @FormUrlEncoded
    @POST("shipManageAction/filterQuery.action")
    Observable<ResponseBody> filterQuery(@Field("requestData") String requestData);

    /**
     * Sends exactly the same request as queryPerComm, since both address
     * pmsPersonageCommodityAction/queryPerComm.action.
     */
    @FormUrlEncoded
    @POST("pmsPersonageCommodityAction/queryPerComm.action")
    Observable<ResponseBody> getPersonageCommodity(@Field("requestData") String requestData);

    /**
     * 查看运营商的出货单列表设备选择
     */
    @FormUrlEncoded
    @POST("shipManageAction/selectDeliverEquip.action")
    Observable<ResponseBody> selectDeliverEquip(@Field("requestData") String requestData);

    /**
     * confirmDeliver, platformDelivery, delivery, addEquipment and deleteEquipment share
     * shipManageAction with selectOrderManage, filterQuery and selectDeliverEquip. Any order among
     * them comes from the code that calls them.
     */
    @FormUrlEncoded
    @POST("shipManageAction/confirmDeliver.action")
    Observable<ResponseBody> confirmDeliver(@Field("requestData") String requestData);

    /**
     * A separate action from delivery below. Only the action segment tells the two apart.
     */
    @FormUrlEncoded
    @POST("shipManageAction/platformDelivery.action")
    Observable<ResponseBody> platformDelivery(@Field("requestData") String requestData);

    /**
     * Same body shape as platformDelivery, but on a different action path.
     */
    @FormUrlEncoded
    @POST("shipManageAction/delivery.action")
    Observable<ResponseBody> delivery(@Field("requestData") String requestData);

    /**
     * addEquipment and deleteEquipment act on shipManageAction. The similarly named
     * delectEquipment uses pmsEquipmentAction/deleteBindEquip instead.
     */
    @FormUrlEncoded
    @POST("shipManageAction/addEquipment.action")
    Observable<ResponseBody> addEquipment(@Field("requestData") String requestData);

    /**
     * The removal counterpart path of addEquipment on the same controller.
     */
    @FormUrlEncoded
    @POST("shipManageAction/deleteEquipment.action")
    Observable<ResponseBody> deleteEquipment(@Field("requestData") String requestData);


    /**
     * The name does not match its action, selectOrderSalesInfo. That action sits on
     * pmsCommoditySaleOrderAction, which also serves getQuerySaleBest, getQuerySaleDetail and
     * getQuerySaleData.
     */
    @FormUrlEncoded
    @POST("pmsCommoditySaleOrderAction/selectOrderSalesInfo.action")
    Observable<ResponseBody> queryPerformanceOverview(@Field("requestData") String requestData);

    /**
     * 查询月收益交易明细青条件
     */
    @FormUrlEncoded
    @POST("pmsAccountStatement/queryBillCondition.action")
    Observable<ResponseBody> getBillType(@Field("requestData") String requestData);

    /**
     * 查询月收益交易明细
     */
    @FormUrlEncoded
    @POST("pmsAccountStatement/queryBill.action")
    Observable<ResponseBody> getqueryBill(@Field("requestData") String requestData);

    /**
     * This completes the pmsAccountStatement trio with getBillType and getqueryBill. getBillType's
     * action name, queryBillCondition, also exists on pmsTranceStatement, yet the two are
     * different paths.
     */
    @FormUrlEncoded
    @POST("pmsAccountStatement/queryBillDetail.action")
    Observable<ResponseBody> getBillDetail(@Field("requestData") String requestData);

    /**
     * 校验旧密码
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/checkPassword.action")
    Observable<ResponseBody> checkPassword(@Field("requestData") String requestData);

    /**
     * The controller segment starts with a capital P, unlike pmsAccountStatement. Paths are
     * case-sensitive, so the capital must stay.
     */
    @FormUrlEncoded
    @POST("PmsAccountInfoAction/OldPass.action")
    Observable<ResponseBody> getOldPass(@Field("requestData") String requestData);

    /**
     * Same capitalised controller as getOldPass. Nothing here requires getOldPass to run first, so
     * any such order is left to the caller.
     */
    @FormUrlEncoded
    @POST("PmsAccountInfoAction/NewPass.action")
    Observable<ResponseBody> getNewPass(@Field("requestData") String requestData);

    /**
     * pmsAgentInfoAction/chooseMenu.action
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/chooseMenu.action")
    Observable<ResponseBody> chooseMenu(@Field("requestData") String requestData);

    /**
     * The pmsAgentStoreAction calls that follow form the largest group. Several pair a plain
     * action with an Oth variant, and each variant is declared as its own method.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectStore.action")
    Observable<ResponseBody> getRelationStoreList(@Field("requestData") String requestData);

    /**
     * Differs from getRelationStoreList by one word, selectStoreList against selectStore, on the
     * same controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectStoreList.action")
    Observable<ResponseBody> getStoreManagementList(@Field("requestData") String requestData);

    /**
     * Deletion is a single request with no confirmation step here, so any confirmation must happen
     * before subscribing.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/deleteStoreInfo.action")
    Observable<ResponseBody> deleteStore(@Field("requestData") String requestData);

    /**
     * Paired with getHotelRestaurantInfoOth, which posts selectAgentStoreOthInfo. The two differ
     * only by Oth in the action name.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectAgentStoreInfo.action")
    Observable<ResponseBody> getHotelRestaurantInfo(@Field("requestData") String requestData);

    /**
     * The list counterpart of getHotelRestaurantInfo. Its Oth twin, getAgentStoreListOth, follows
     * directly.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectAgentStoreInfoList.action")
    Observable<ResponseBody> getAgentStoreList(@Field("requestData") String requestData);

    /**
     * The Oth variant of getAgentStoreList, on the same controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectAgentStoreOthInfoList.action")
    Observable<ResponseBody> getAgentStoreListOth(@Field("requestData") String requestData);

    /**
     * The method name and action differ: this is updateAgentStoreInfo, whose Oth twin is
     * updateBusinessQualificationOth.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/updateAgentStoreInfo.action")
    Observable<ResponseBody> updateBusinessQualification(@Field("requestData") String requestData);

    /**
     * Posts deleteStoreReplenisher. The reverse link, relationStoreReplenisher, follows
     * immediately.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/deleteStoreReplenisher.action")
    Observable<ResponseBody> unBindReplenisher(@Field("requestData") String requestData);

    /**
     * The counterpart of unBindReplenisher on the same store controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/relationStoreReplenisher.action")
    Observable<ResponseBody> relationStoreReplenisher(@Field("requestData") String requestData);

    /**
     * The subscriber must decode whatever list the body holds, because no converter is applied.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectShopownerList.action")
    Observable<ResponseBody> selectShopownerList(@Field("requestData") String requestData);

    /**
     * pmsAgentAction/selectReceiver.action
     */
    @FormUrlEncoded
    @POST("pmsAgentAction/selectReceiver.action")
    Observable<ResponseBody> getOutReceiveStoreList(@Field("requestData") String requestData);

    /**
     * Shares pmsAgentAction/selectMerchant with selectReplenisher further down, so the two methods
     * send identical requests.
     */
    @FormUrlEncoded
    @POST("pmsAgentAction/selectMerchant.action")
    Observable<ResponseBody> getMoveReceiveStoreList(@Field("requestData") String requestData);

    /**
     * The _p suffix belongs to the path. The action lives on pmsEquipmentAction even though it is
     * declared among store calls.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/transferEquipment_p.action")
    Observable<ResponseBody> transferEquipment(@Field("requestData") String requestData);

    /**
     * transUniTransfer_p1
     */
    @FormUrlEncoded
    @POST("pmsAlipayAction/transUniTransfer_p1.action")
    Observable<ResponseBody> transUniTransfer_p1(@Field("requestData") String requestData);

    /**
     * checkCode.action
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/checkCode.action")
    Observable<ResponseBody> checkCode(@Field("requestData") String requestData);

    /**
     * 根据机构id查询代理商
     */
    @FormUrlEncoded
    @POST("pmsOrganizeAction/selectOrganizeList.action")
    Observable<ResponseBody> queryOrganization(@Field("requestData") String requestData);

    /**
     * The sibling of queryOrganization: selectOrganize against selectOrganizeList on the same
     * controller.
     */
    @FormUrlEncoded
    @POST("pmsOrganizeAction/selectOrganize.action")
    Observable<ResponseBody> selectOrganize(@Field("requestData") String requestData);

    /**
     * 商品调价
     */
    @FormUrlEncoded
    @POST("pmsCommodityPriceRecordAction/selectCommodityPriceRecord.action")
    Observable<ResponseBody> selectCommodityPriceRecord(@Field("requestData") String requestData);

    /**
     * selectAgentCommPlan through updateAgentCommPlan share pmsCommodityPlanAction with
     * personageIsCommodity and equipmentIsActive, which are declared elsewhere.
     */
    @FormUrlEncoded
    @POST("pmsCommodityPlanAction/selectAgentCommPlan.action")
    Observable<ResponseBody> selectAgentCommPlan(@Field("requestData") String requestData);


    /**
     * A different action from selectAgentCommPlan; only the Agent segment separates the two.
     */
    @FormUrlEncoded
    @POST("pmsCommodityPlanAction/selectCommPlan.action")
    Observable<ResponseBody> selectCommPlan(@Field("requestData") String requestData);

    /**
     * Posts once per subscription. A retry after a timeout can send it twice, because nothing in
     * this interface deduplicates requests.
     */
    @FormUrlEncoded
    @POST("pmsCommodityPlanAction/addCommPlan.action")
    Observable<ResponseBody> addCommPlan(@Field("requestData") String requestData);

    /**
     * No path or query parameters exist, so any identifier must travel inside requestData.
     */
    @FormUrlEncoded
    @POST("pmsCommodityPlanAction/getCommPlanDetail.action")
    Observable<ResponseBody> getCommPlanDetail(@Field("requestData") String requestData);

    /**
     * The update counterpart to addCommPlan, spelled with Agent like selectAgentCommPlan.
     */
    @FormUrlEncoded
    @POST("pmsCommodityPlanAction/updateAgentCommPlan.action")
    Observable<ResponseBody> updateAgentCommPlan(@Field("requestData") String requestData);


    /**
     * 飘飞订单下单
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/commitOrder.action")
    Observable<ResponseBody> commitOrder(@Field("requestData") String requestData);


    /**
     * The _1 suffix matches selectOutStockDetails_1 on the same out-stock controller, and it must
     * be kept.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentOutStockRecordAction/queryCommodityDetails_1.action")
    Observable<ResponseBody> queryCommodityDetails(@Field("requestData") String requestData);


    /**
     * Starts the agentCommOrderAction order calls. commitOrder, queryComm, queryEquipList and
     * queryDeliveredEquipList share this controller.
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/selectAgentOrderList.action")
    Observable<ResponseBody> selectAgentOrderList(@Field("requestData") String requestData);

    /**
     * The path carries a _1 suffix, unlike selectAgentOrderList on the same controller.
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/selectAgentOrderInfo_1.action")
    Observable<ResponseBody> selectAgentOrderInfo(@Field("requestData") String requestData);

    /**
     * Distinct from applyRefund and confirmOrder, which are on the same controller.
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/unsubscribeOrder.action")
    Observable<ResponseBody> unsubscribeOrder(@Field("requestData") String requestData);

    /**
     * The payment action of agentCommOrderAction. getWXPayInfo and createOrder post to other
     * controllers, so these calls cannot stand in for one another.
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/orderPayment.action")
    Observable<ResponseBody> orderPayment(@Field("requestData") String requestData);

    /**
     * Belongs to shipmentOrderAction, although it is declared between agentCommOrderAction calls.
     */
    @FormUrlEncoded
    @POST("shipmentOrderAction/applyOrConfirm.action")
    Observable<ResponseBody> applyOrConfirm(@Field("requestData") String requestData);

    /**
     * An agentCommOrderAction action, separate from unsubscribeOrder above.
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/applyRefund.action")
    Observable<ResponseBody> applyRefund(@Field("requestData") String requestData);


    /**
     * This confirmOrder is on agentCommOrderAction. outconfirmOrder posts confirmOrder on
     * shipmentOrderAction: the same action name on another controller.
     */
    @FormUrlEncoded
    @POST("agentCommOrderAction/confirmOrder.action")
    Observable<ResponseBody> confirmOrder(@Field("requestData") String requestData);


    /**
     * Form calls here take no list parameter, so every item of a batch must be packed into the one
     * requestData string.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentAction/batchEdit.action")
    Observable<ResponseBody> batchEdit(@Field("requestData") String requestData);

    /**
     * 耗材扫码查库存数量
     */
    @FormUrlEncoded
    @POST("pmsPackEquipmentAction/scanEquipment.action")
    Observable<ResponseBody> queryCommOrder(@Field("requestData") String requestData);


    /**
     * 动力耗材订单
     */
    @FormUrlEncoded
    @POST("pmsPackEquipmentAction/quaryPackPlan.action")
    Observable<ResponseBody> quaryPackPlan(@Field("requestData") String requestData);

    /**
     * 耗材扫码发起入库
     */
    @FormUrlEncoded
    @POST("pmsPackEquipmentAction/commodityIsDeliver.action")
    Observable<ResponseBody> commodityIsDeliver(@Field("requestData") String requestData);

    /**
     * Unrelated to setTop, which posts b2b2cLibCommodityCategoryAction/updateCategorySort. This
     * one is on pmsAgentInfoAction.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/setIsTop.action")
    Observable<ResponseBody> setIsTop(@Field("requestData") String requestData);

    /**
     * pmsEquipmentActionRecordAction is used by no other method in this interface.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentActionRecordAction/saveEquipBatteryValue.action")
    Observable<ResponseBody> saveEquipBatteryValue(@Field("requestData") String requestData);

    /**
     * 请求红包个数
     */
    @FormUrlEncoded
    @POST("pmsReplacementRewardAction/getReplacementReward.action")
    Observable<ResponseBody> queryRedPacket(@Field("requestData") String requestData);

    /**
     * 点击电池抢红包
     */
    @FormUrlEncoded
    @POST("pmsReplacementRewardAction/saveReplacementReward.action")
    Observable<ResponseBody> clickRedPacket(@Field("requestData") String requestData);

    /**
     * getQuerySaleBest, getQuerySaleDetail, getQuerySaleData and queryPerformanceOverview share
     * pmsCommoditySaleOrderAction.
     */
    @FormUrlEncoded
    @POST("pmsCommoditySaleOrderAction/querySaleBest.action")
    Observable<ResponseBody> getQuerySaleBest(@Field("requestData") String requestData);
    /**
     * 统计详情接口
     */
    @FormUrlEncoded
    @POST("pmsCommoditySaleOrderAction/querySaleDetail.action")
    Observable<ResponseBody> getQuerySaleDetail(@Field("requestData") String requestData);

    /**
     * The method name says Data, but the action is querySaleCount.
     */
    @FormUrlEncoded
    @POST("pmsCommoditySaleOrderAction/querySaleCount.action")
    Observable<ResponseBody> getQuerySaleData(@Field("requestData") String requestData);


    /**
     * 人工调度指定人员
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/sendAIChargeRemind.action")
    Observable<ResponseBody> sendAIChargeRemind(@Field("requestData") String requestData);

    /**
     * Resumes the pmsAgentDevopsAction group begun by updateTaskNumber.
     */
    @FormUrlEncoded
    @POST("pmsAgentDevopsAction/saveSignRecord.action")
    Observable<ResponseBody> saveSignRecord(@Field("requestData") String requestData);

    /**
     * The devops controller's record list action.
     */
    @FormUrlEncoded
    @POST("pmsAgentDevopsAction/selectRecordList.action")
    Observable<ResponseBody> selectRecordList(@Field("requestData") String requestData);

    /**
     * A devops controller action; its result is an unparsed body.
     */
    @FormUrlEncoded
    @POST("pmsAgentDevopsAction/selectHotelDetail.action")
    Observable<ResponseBody> selectHotelDetail(@Field("requestData") String requestData);

    /**
     * Another devops action whose body the subscriber decodes.
     */
    @FormUrlEncoded
    @POST("pmsAgentDevopsAction/selectLoginUserMessage.action")
    Observable<ResponseBody> selectLoginUserMessage(@Field("requestData") String requestData);

    /**
     * The devops controller again; only the action segment differs from its neighbours.
     */
    @FormUrlEncoded
    @POST("pmsAgentDevopsAction/selectWorshipHotel.action")
    Observable<ResponseBody> selectWorshipHotel(@Field("requestData") String requestData);

    /**
     * Unlike the devops calls around it, this is on pmsAgentInfoAction, and its action,
     * selectBDYunWeiHotel, does not match the Java name.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectBDYunWeiHotel.action")
    Observable<ResponseBody> selectHotel(@Field("requestData") String requestData);

    /**
     * queryVisitRecord posts selectTodayHotelMessage on the devops controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentDevopsAction/selectTodayHotelMessage.action")
    Observable<ResponseBody> queryVisitRecord(@Field("requestData") String requestData);

    /**
     * The Java name does not appear in the path, which is mapInformation on the devops controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentDevopsAction/mapInformation.action")
    Observable<ResponseBody> queryBaiDuMapLocation(@Field("requestData") String requestData);

    /**
     * The controller is spelled b2B2COrderEvalAction, with capital B and C, while other order
     * controllers use b2b2c. The server matches case, so this spelling must stay.
     */
    @FormUrlEncoded
    @POST("b2B2COrderEvalAction/selectOrderEval.action")
    Observable<ResponseBody> getEvaluateManageList(@Field("requestData") String requestData);


    /**
     * The duty controller is also spelled b2B2CStoreDutyAction with capitals, and it is shared by
     * the duty calls below.
     */
    @FormUrlEncoded
    @POST("b2B2CStoreDutyAction/selectStoreDutyByWeekAndStoreId.action")
    Observable<ResponseBody> getDutyPersonList(@Field("requestData") String requestData);

    /**
     * Not on the duty controller: this uses pmsAgentStoreAction/selectStoreStaffByStoreId.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectStoreStaffByStoreId.action")
    Observable<ResponseBody> getAllDutyPersonList(@Field("requestData") String requestData);

    /**
     * deleteDutyItem posts updateStoreDuty, an update action. Searching the server for a delete
     * action will not find it.
     */
    @FormUrlEncoded
    @POST("b2B2CStoreDutyAction/updateStoreDuty.action")
    Observable<ResponseBody> deleteDutyItem(@Field("requestData") String requestData);

    /**
     * Saves through saveStoreDuty on the capitalised duty controller.
     */
    @FormUrlEncoded
    @POST("b2B2CStoreDutyAction/saveStoreDuty.action")
    Observable<ResponseBody> saveDuty(@Field("requestData") String requestData);

    /**
     * The duty controller's info action. The reply is decoded by the caller.
     */
    @FormUrlEncoded
    @POST("b2B2CStoreDutyAction/selectDutyInfo.action")
    Observable<ResponseBody> getDutyDetail(@Field("requestData") String requestData);

    /**
     * deleteDuty posts updateStorePerson. Like deleteDutyItem, it goes through an update action.
     */
    @FormUrlEncoded
    @POST("b2B2CStoreDutyAction/updateStorePerson.action")
    Observable<ResponseBody> deleteDuty(@Field("requestData") String requestData);

    /**
     * 查询周几
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/selectWeek.action")
    Observable<ResponseBody> getDutyWeek(@Field("requestData") String requestData);

    /**
     * 分页查询自营运营集合
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectNoActivate.action")
    Observable<ResponseBody> selectNoActivate(@Field("requestData") String requestData);

    /**
     * The controller starts with a capital P, PmsCashWithdrawalAction, and the action,
     * particularNotice, does not match the Java name.
     */
    @FormUrlEncoded
    @POST("PmsCashWithdrawalAction/particularNotice.action")
    Observable<ResponseBody> subDepositInfo(@Field("requestData") String requestData);

    /**
     * The action begins with a capital M, MerchantcommodityPriced, and is separate from
     * commodityPriced on the same controller.
     */
    @FormUrlEncoded
    @POST("pmsPersonageCommodityAction/MerchantcommodityPriced.action")
    Observable<ResponseBody> toMerchantcommodityPriced(@Field("requestData") String requestData);

    /**
     *可编辑二维码
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreQrAction/qrCodePerm.action")
    Observable<ResponseBody> qrCodePerm(@Field("requestData") String requestData);


    /**
     * saveQRCode posts activateQrCode. qrCodePerm and getQRCode share pmsAgentStoreQrAction.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreQrAction/activateQrCode.action")
    Observable<ResponseBody> saveQRCode(@Field("requestData") String requestData);

    /**
     * 查看红包商家二维码地址
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreQrAction/qrCodeInfo.action")
    Observable<ResponseBody> getQRCode(@Field("requestData") String requestData);

    /**
     * 机器人转让
     */
    @FormUrlEncoded
    @POST("pmsRobot/transferRobot.action")
    Observable<ResponseBody> transferRobot(@Field("requestData") String requestData);

    /**
     * 机器人退库
     */
    @FormUrlEncoded
    @POST("pmsRobot/returnRobot.action")
    Observable<ResponseBody> robotOutStock(@Field("requestData") String requestData);

    /**
     * 查询机器人结余信息
     */
    @FormUrlEncoded
    @POST("pmsEquipmentModelAction/queryMinePrice.action")
    Observable<ResponseBody> queryMinePrice(@Field("requestData") String requestData);

    /**
     * A separate pmsEquipmentModelAction action from queryMinePrice.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentModelAction/queryPriceRecord.action")
    Observable<ResponseBody> queryPriceRecord(@Field("requestData") String requestData);

    /**
     * 机器人撤货
     */
    @FormUrlEncoded
    @POST("pmsRobot/removeRobot.action")
    Observable<ResponseBody> robotMoveStock(@Field("requestData") String requestData);

    /**
     * 审批机器人退货
     */
    @FormUrlEncoded
    @POST("pmsRobot/returnRobotApproval.action")
    Observable<ResponseBody> robotAgreeRefuse(@Field("requestData") String requestData);

    /**
     * 设置结余价
     */
    @FormUrlEncoded
    @POST("pmsEquipmentModelAction/savePrice.action")
    Observable<ResponseBody> savePrice(@Field("requestData") String requestData);

    /**
     * 设置机器人价格
     */
    @FormUrlEncoded
    @POST("pmsEquipmentModelAction/setRobotPrice.action")
    Observable<ResponseBody> setRobotPrice(@Field("requestData") String requestData);

    /**
     * getRobotPriceList and getRobotPriceRecordList sit with setRobotPrice and savePrice on
     * pmsEquipmentModelAction, not on pmsRobot.
     */
    @FormUrlEncoded
    @POST("pmsEquipmentModelAction/selectRobotSetPriceList.action")
    Observable<ResponseBody> getRobotPriceList(@Field("requestData") String requestData);

    /**
     * 机器人调价记录
     */
    @FormUrlEncoded
    @POST("pmsEquipmentModelAction/selectRobotPriceRecordList.action")
    Observable<ResponseBody> getRobotPriceRecordList(@Field("requestData") String requestData);

    /**
     * The controller is capitalised, PmsVersionUpgradeAction; a lower-case p would address another
     * path.
     */
    @FormUrlEncoded
    @POST("PmsVersionUpgradeAction/selectVersion.action")
    Observable<ResponseBody> getVersion(@Field("requestData") String requestData);

    /**
     * getRobotReturnList posts selectRobotDetail on pmsRobot.
     */
    @FormUrlEncoded
    @POST("pmsRobot/selectRobotDetail.action")
    Observable<ResponseBody> getRobotReturnList(@Field("requestData") String requestData);


    /**
     * This is selectReturnApprovalRobotList, distinct from returnRobotApproval used by
     * robotAgreeRefuse.
     */
    @FormUrlEncoded
    @POST("pmsRobot/selectReturnApprovalRobotList.action")
    Observable<ResponseBody> getRobotWithdrawalList(@Field("requestData") String requestData);


    /**
     * From here the b2b2cCommodityCategory calls come in pairs. Each plain method has an Oth twin
     * whose only change is the controller b2b2cCommodityCategoryOth, so callers pick the
     * controller by picking the method.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategory/selectCommodityCategoryInfoList.action")
    Observable<ResponseBody> getClassification(@Field("requestData") String requestData);

    /**
     * The Oth twin of getClassification.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategoryOth/selectCommodityCategoryInfoList.action")
    Observable<ResponseBody> getClassificationOth(@Field("requestData") String requestData);

    /**
     * Insert action on the plain category controller.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategory/insertCommodityCategoryInfo.action")
    Observable<ResponseBody> saveClassification(@Field("requestData") String requestData);

    /**
     * Insert action on the Oth category controller.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategoryOth/insertCommodityCategoryInfo.action")
    Observable<ResponseBody> saveClassificationOth(@Field("requestData") String requestData);

    /**
     * Update on the plain category controller. Its Oth twin follows.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategory/updateCommodityCategoryInfo.action")
    Observable<ResponseBody> updateClassification(@Field("requestData") String requestData);

    /**
     * The Oth twin of updateClassification.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategoryOth/updateCommodityCategoryInfo.action")
    Observable<ResponseBody> updateClassificationOth(@Field("requestData") String requestData);


    /**
     * Delete on the plain category controller.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategory/deleteCommodityCategoryInfo.action")
    Observable<ResponseBody> deleteClassification(@Field("requestData") String requestData);

    /**
     * The Oth twin of deleteClassification.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategoryOth/deleteCommodityCategoryInfo.action")
    Observable<ResponseBody> deleteClassificationOth(@Field("requestData") String requestData);


    /**
     * Posts selectCommodityCategoryInfo on the category controller. getCommondityDetails is the
     * b2b2cCommodity action.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategory/selectCommodityCategoryInfo.action")
    Observable<ResponseBody> getCommodityDetail(@Field("requestData") String requestData);

    /**
     * The Oth twin of getCommodityDetail.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategoryOth/selectCommodityCategoryInfo.action")
    Observable<ResponseBody> getCommodityDetailOth(@Field("requestData") String requestData);

    /**
     * This is on b2b2cLibCommodityCategoryAction, which has no Oth twin in this interface.
     */
    @FormUrlEncoded
    @POST("b2b2cLibCommodityCategoryAction/selectLibCommdityCategoryInfo.action")
    Observable<ResponseBody> getCommondityClassificationList(@Field("requestData") String requestData);


    /**
     * A second b2b2cLibCommodityCategoryAction read, selectLibCommdityInfo.
     */
    @FormUrlEncoded
    @POST("b2b2cLibCommodityCategoryAction/selectLibCommdityInfo.action")
    Observable<ResponseBody> getCommondityList(@Field("requestData") String requestData);


    /**
     * setTop posts updateCategorySort, unrelated to setIsTop on pmsAgentInfoAction.
     */
    @FormUrlEncoded
    @POST("b2b2cLibCommodityCategoryAction/updateCategorySort.action")
    Observable<ResponseBody> setTop(@Field("requestData") String requestData);

    /**
     * The relation list on the plain controller; the No variant below is a separate action.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategory/selectCommodityRelaInfoList.action")
    Observable<ResponseBody> getClassificationCommodityList(@Field("requestData") String requestData);

    /**
     * The Oth twin of getClassificationCommodityList.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategoryOth/selectCommodityRelaInfoList.action")
    Observable<ResponseBody> getClassificationCommodityListOth(@Field("requestData") String requestData);

    /**
     * selectCommodityRelaNoInfoList differs from selectCommodityRelaInfoList only by No.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategory/selectCommodityRelaNoInfoList.action")
    Observable<ResponseBody> getClassificationCommodityNoList(@Field("requestData") String requestData);

    /**
     * The Oth twin of getClassificationCommodityNoList.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategoryOth/selectCommodityRelaNoInfoList.action")
    Observable<ResponseBody> getClassificationCommodityNoListOth(@Field("requestData") String requestData);

    /**
     * Inserts a category relation on the plain controller.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategory/insertCommodityCategoryRela.action")
    Observable<ResponseBody> relationCommodity(@Field("requestData") String requestData);

    /**
     * The Oth twin of relationCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategoryOth/insertCommodityCategoryRela.action")
    Observable<ResponseBody> relationCommodityOth(@Field("requestData") String requestData);

    /**
     * Removes a relation on the plain controller.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategory/deleteCommodityRelaInfo.action")
    Observable<ResponseBody> deleteRelationCommodity(@Field("requestData") String requestData);

    /**
     * The Oth twin of deleteRelationCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityCategoryOth/deleteCommodityRelaInfo.action")
    Observable<ResponseBody> deleteRelationCommodityOth(@Field("requestData") String requestData);


    /**
     * saveCommondity posts saveCommInfo on b2b2cLibCommodityCategoryAction, unlike
     * saveCommondityDetails on b2b2cCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cLibCommodityCategoryAction/saveCommInfo.action")
    Observable<ResponseBody> saveCommondity(@Field("requestData") String requestData);

    /**
     * A b2b2cLibCommodityCategoryAction read, selectCommRecord.
     */
    @FormUrlEncoded
    @POST("b2b2cLibCommodityCategoryAction/selectCommRecord.action")
    Observable<ResponseBody> getInOutWarehouseList(@Field("requestData") String requestData);

    /**
     * The type list for getInOutWarehouseList comes from the dictionary controller, selectSkutype.
     */
    @FormUrlEncoded
    @POST("pmsDictionaryAction/selectSkutype.action")
    Observable<ResponseBody> getInOutWarehouseType(@Field("requestData") String requestData);

    /**
     * The b2b2cCommodity calls also pair with b2b2cCommodityOth twins. Each member of a pair posts
     * the same single field to its own controller.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/selectCommodityInfoList.action")
    Observable<ResponseBody> getCommondityManageCommondityList(@Field("requestData") String requestData);

    /**
     * The Oth twin of getCommondityManageCommondityList.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/selectCommodityInfoList.action")
    Observable<ResponseBody> getCommondityManageCommondityListOth(@Field("requestData") String requestData);

    /**
     * The product detail read on b2b2cCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/selectCommodityInfo.action")
    Observable<ResponseBody> getCommondityDetails(@Field("requestData") String requestData);

    /**
     * The Oth twin of getCommondityDetails.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/selectCommodityInfo.action")
    Observable<ResponseBody> getCommondityDetailsOth(@Field("requestData") String requestData);

    /**
     * The update action on b2b2cCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/updateCommodityInfo.action")
    Observable<ResponseBody> updateCommondity(@Field("requestData") String requestData);

    /**
     * The Oth twin of updateCommondity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/updateCommodityInfo.action")
    Observable<ResponseBody> updateCommondityOth(@Field("requestData") String requestData);


    /**
     * The insert action on b2b2cCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/insertCommodityInfo.action")
    Observable<ResponseBody> saveCommondityDetails(@Field("requestData") String requestData);

    /**
     * The Oth twin of saveCommondityDetails.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/insertCommodityInfo.action")
    Observable<ResponseBody> saveCommondityDetailsOth(@Field("requestData") String requestData);


    /**
     * The delete action on b2b2cCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/deleteCommodityInfo.action")
    Observable<ResponseBody> deleteCommondity(@Field("requestData") String requestData);

    /**
     * The Oth twin of deleteCommondity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/deleteCommodityInfo.action")
    Observable<ResponseBody> deleteCommondityOth(@Field("requestData") String requestData);

    /**
     * The spec delete action on b2b2cCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/deleteCommoditySpecInfo.action")
    Observable<ResponseBody> deleteCommoditySpecifition(@Field("requestData") String requestData);

    /**
     * The Oth twin of deleteCommoditySpecifition.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/deleteCommoditySpecInfo.action")
    Observable<ResponseBody> deleteCommoditySpecifitionOth(@Field("requestData") String requestData);

    /**
     * selectCommoditySpecInfo, distinct from selectCommoditySpecInfoList used by
     * getCommoditySpecifitionsList.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/selectCommoditySpecInfo.action")
    Observable<ResponseBody> getCommoditySpecifitions(@Field("requestData") String requestData);

    /**
     * The Oth twin of getCommoditySpecifitions.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/selectCommoditySpecInfo.action")
    Observable<ResponseBody> getCommoditySpecifitionsOth(@Field("requestData") String requestData);


    /**
     * The spec insert action on b2b2cCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/insertCommoditySpecInfo.action")
    Observable<ResponseBody> saveCommoditySpecifitions(@Field("requestData") String requestData);

    /**
     * The Oth twin of saveCommoditySpecifitions.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/insertCommoditySpecInfo.action")
    Observable<ResponseBody> saveCommoditySpecifitionsOth(@Field("requestData") String requestData);


    /**
     * The spec update action on b2b2cCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/updateCommoditySpecInfo.action")
    Observable<ResponseBody> updateCommoditySpecification(@Field("requestData") String requestData);

    /**
     * The Oth twin of updateCommoditySpecification.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/updateCommoditySpecInfo.action")
    Observable<ResponseBody> updateCommoditySpecificationOth(@Field("requestData") String requestData);

    /**
     * onOffShelfComm is a separate action from onShelfComm, which upShelf uses.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/onOffShelfComm.action")
    Observable<ResponseBody> onOffShelfComm(@Field("requestData") String requestData);

    /**
     * The Oth twin of onOffShelfComm.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/onOffShelfComm.action")
    Observable<ResponseBody> onOffShelfCommOth(@Field("requestData") String requestData);

    /**
     * upShelf posts onShelfComm, not onOffShelfComm.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/onShelfComm.action")
    Observable<ResponseBody> upShelf(@Field("requestData") String requestData);

    /**
     * The Oth twin of upShelf.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/onShelfComm.action")
    Observable<ResponseBody> upShelfOth(@Field("requestData") String requestData);

    /**
     * The All variant is a separate action from onOffShelfComm.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/onOffShelfAllComm.action")
    Observable<ResponseBody> onOffShelfAllComm(@Field("requestData") String requestData);

    /**
     * The Oth twin of onOffShelfAllComm.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/onOffShelfAllComm.action")
    Observable<ResponseBody> onOffShelfAllCommOth(@Field("requestData") String requestData);


    /**
     * Both this and commodityWarehouse post to b2b2cLibCommodityCategoryAction.
     */
    @FormUrlEncoded
    @POST("b2b2cLibCommodityCategoryAction/selectCommSpecByStoreId.action")
    Observable<ResponseBody> getCommodityWarehousing(@Field("requestData") String requestData);

    /**
     * saveCommSpecNum on the library category controller.
     */
    @FormUrlEncoded
    @POST("b2b2cLibCommodityCategoryAction/saveCommSpecNum.action")
    Observable<ResponseBody> commodityWarehouse(@Field("requestData") String requestData);

    /**
     * getWXPayInfo posts createWxOrder on weChatPaymentAction, the only call on that controller.
     */
    @FormUrlEncoded
    @POST("weChatPaymentAction/createWxOrder.action")
    Observable<ResponseBody> getWXPayInfo(@Field("requestData") String requestData);


    /**
     * The devops controller's statistics action.
     */
    @FormUrlEncoded
    @POST("pmsAgentDevopsAction/selectStatistics.action")
    Observable<ResponseBody> selectStatistics(@Field("requestData") String requestData);


    /**
     * Starts the b2b2cOrderAction calls: comfirOrder, comfirReceive, updateDeliveryPerson,
     * getOrderDetails and arrangeDelivery.
     */
    @FormUrlEncoded
    @POST("b2b2cOrderAction/selectOrderListPage.action")
    Observable<ResponseBody> getOrderManageList(@Field("requestData") String requestData);


    /**
     * comfirOrder posts updateOrderStatus.
     */
    @FormUrlEncoded
    @POST("b2b2cOrderAction/updateOrderStatus.action")
    Observable<ResponseBody> comfirOrder(@Field("requestData") String requestData);


    /**
     * comfirReceive posts updateConfirm, a separate action from updateOrderStatus.
     */
    @FormUrlEncoded
    @POST("b2b2cOrderAction/updateConfirm.action")
    Observable<ResponseBody> comfirReceive(@Field("requestData") String requestData);

    /**
     * querySign reads selectContract on pmsAgentInfoAction.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectContract.action")
    Observable<ResponseBody> querySign(@Field("requestData") String requestData);

    /**
     * updateSignState posts confirmContract; nothing here requires querySign to run first.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/confirmContract.action")
    Observable<ResponseBody> updateSignState(@Field("requestData") String requestData);

    /**
     * 补货详情
     */
    @FormUrlEncoded
    @POST("pmsReplacementAction/replenishmentRemind.action")
    Observable<ResponseBody> getReplacement(@Field("requestData") String requestData);

    /**
     * The pmsReplacementAction calls are independent requests. Any sequence between them is built
     * by the caller.
     */
    @FormUrlEncoded
    @POST("pmsReplacementAction/replacement.action")
    Observable<ResponseBody> getCommitReplacement(@Field("requestData") String requestData);

    /**
     * A save action on the replacement controller.
     */
    @FormUrlEncoded
    @POST("pmsReplacementAction/saveReplacement.action")
    Observable<ResponseBody> saveReplacement(@Field("requestData") String requestData);

    /**
     * Reads qryEquipmentCommoditys on the replacement controller.
     */
    @FormUrlEncoded
    @POST("pmsReplacementAction/qryEquipmentCommoditys.action")
    Observable<ResponseBody> getEquipmentCommoditys(@Field("requestData") String requestData);

    /**
     * reduceOrAddCommodity posts robotReplacement. Any add-or-reduce choice must be inside
     * requestData.
     */
    @FormUrlEncoded
    @POST("pmsReplacementAction/robotReplacement.action")
    Observable<ResponseBody> reduceOrAddCommodity(@Field("requestData") String requestData);

    /**
     * This is on pmsReplacementRecordAction, not pmsReplacementAction.
     */
    @FormUrlEncoded
    @POST("pmsReplacementRecordAction/replacementRecord.action")
    Observable<ResponseBody> getReplacementRecord(@Field("requestData") String requestData);

    /**
     * Update action on the replacement record controller.
     */
    @FormUrlEncoded
    @POST("pmsReplacementRecordAction/updateReplacementRecord.action")
    Observable<ResponseBody> getCommitReplacementRecord(@Field("requestData") String requestData);

    /**
     * The _p1 suffix is part of the action name.
     */
    @FormUrlEncoded
    @POST("pmsReplacementAction/remindReplenisher_p1.action")
    Observable<ResponseBody> remindReplenisher(@Field("requestData") String requestData);

    /**
     * 家首页重构查看消息
     */
    @FormUrlEncoded
    @POST("pmsMessageInfoAction/checkMsg.action")
    Observable<ResponseBody> updateReadState(@Field("requestData") String requestData);

    /**
     * 家首页
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/remindEquipCount_p1.action")
    Observable<ResponseBody> getRHomePageData(@Field("requestData") String requestData);

    /**
     * Also carries _p1, matching replenishmentRemind_p1, a separate action from
     * replenishmentRemind used by getReplacement.
     */
    @FormUrlEncoded
    @POST("pmsReplacementAction/replenishmentRemind_p1.action")
    Observable<ResponseBody> replenishmentRemindMessage(@Field("requestData") String requestData);


    /**
     * 查询补货站
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectReplenisher.action")
    Observable<ResponseBody> getReplenisherInfo(@Field("requestData") String requestData);

    /**
     * The details action beside selectReplenisher on pmsAgentInfoAction.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/selectReplenisherDetails.action")
    Observable<ResponseBody> selectReplenisherDetails(@Field("requestData") String requestData);


    /**
     * 查询补货站
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectReplenishParentStoreList.action")
    Observable<ResponseBody> getReplenisherStores(@Field("requestData") String requestData);

    /**
     * 查询补货站
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectReplenisher.action")
    Observable<ResponseBody> selectReplenisherList(@Field("requestData") String requestData);

    /**
     * The store controller's replenisher link query.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectStoreReplenisher.action")
    Observable<ResponseBody> selectStoreReplenisherList(@Field("requestData") String requestData);

    /**
     * The action name carries a _1 suffix, saveReplenisher_1.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/saveReplenisher_1.action")
    Observable<ResponseBody> saveReplenisher(@Field("requestData") String requestData);

    /**
     * Posts updateMobilePhone on pmsAgentInfoAction.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/updateMobilePhone.action")
    Observable<ResponseBody> updateMobilePhone(@Field("requestData") String requestData);

    /**
     * Deletes through pmsAgentInfoAction, while unBindReplenisher uses the store controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentInfoAction/deleteReplenisher.action")
    Observable<ResponseBody> deleteReplenisher(@Field("requestData") String requestData);

    /**
     * The Oth twin of getInvitationInfo.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectInviteOthInfoList.action")
    Observable<ResponseBody> getInvitationInfoOth(@Field("requestData") String requestData);

    /**
     * The store controller's selectStoreOwner action.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectStoreOwner.action")
    Observable<ResponseBody> selectStoreOwner(@Field("requestData") String requestData);

    /**
     * The Oth twin of updateBusinessQualification.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/updateAgentStoreOthInfo.action")
    Observable<ResponseBody> updateBusinessQualificationOth(@Field("requestData") String requestData);

    /**
     * updateDeliveryPerson is on b2b2cOrderAction, while getDeliveryPerson below is on
     * pmsAgentStoreAction.
     */
    @FormUrlEncoded
    @POST("b2b2cOrderAction/updatePersonDelivery.action")
    Observable<ResponseBody> updateDeliveryPerson(@Field("requestData") String requestData);

    /**
     * Reads selectStorePersonInfo on the store controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectStorePersonInfo.action")
    Observable<ResponseBody> getDeliveryPerson(@Field("requestData") String requestData);

    /**
     * The Oth twin of updateInvitationInfoStatus.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/updatePmsStoreContractOth.action")
    Observable<ResponseBody> updateInvitationInfoStatusOth(@Field("requestData") String requestData);

    /**
     * The b2b2cOrderAction detail read.
     */
    @FormUrlEncoded
    @POST("b2b2cOrderAction/selectOrderInfo.action")
    Observable<ResponseBody> getOrderDetails(@Field("requestData") String requestData);

    /**
     * Posts updatePmsStoreContract on the store controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/updatePmsStoreContract.action")
    Observable<ResponseBody> updateInvitationInfoStatus(@Field("requestData") String requestData);

    /**
     * The after-sales calls use b2b2cOrderAfterOrderAction.
     */
    @FormUrlEncoded
    @POST("b2b2cOrderAfterOrderAction/selectAfterOrderList.action")
    Observable<ResponseBody> getAfterSalesManageList(@Field("requestData") String requestData);

    /**
     * The detail action on the after-sales controller.
     */
    @FormUrlEncoded
    @POST("b2b2cOrderAfterOrderAction/selectAfterOrderInfo.action")
    Observable<ResponseBody> getAfterSalesManageDetails(@Field("requestData") String requestData);

    /**
     * This is on pmsRobot, despite sitting among after-sales calls.
     */
    @FormUrlEncoded
    @POST("pmsRobot/returnRobotMyApply.action")
    Observable<ResponseBody> getRobotApplyList(@Field("requestData") String requestData);

    /**
     * The status update on the after-sales controller.
     */
    @FormUrlEncoded
    @POST("b2b2cOrderAfterOrderAction/updateAfterOrderStatus.action")
    Observable<ResponseBody> updateAfterOrderStatus(@Field("requestData") String requestData);

    /**
     * Same path as getOutReceiveStoreList, so the two send identical requests.
     */
    @FormUrlEncoded
    @POST("pmsAgentAction/selectReceiver.action")
    Observable<ResponseBody> selectReceiver(@Field("requestData") String requestData);
    /**
     * The pmsAgentStoreRoom calls below share a controller that has no Action suffix.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreRoom/selectPmsAgentStoreRoomList.action")
    Observable<ResponseBody> getRoomManageList(@Field("requestData") String requestData);

    /**
     * Same path as getMoveReceiveStoreList, pmsAgentAction/selectMerchant.
     */
    @FormUrlEncoded
    @POST("pmsAgentAction/selectMerchant.action")
    Observable<ResponseBody> selectReplenisher(@Field("requestData") String requestData);

    /**
     * The insert action on pmsAgentStoreRoom.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreRoom/insertPmsAgentStoreRoomInfo.action")
    Observable<ResponseBody> saveRoomNumber(@Field("requestData") String requestData);

    /**
     * The single-room read on pmsAgentStoreRoom.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreRoom/selectPmsAgentStoreRoomInfo.action")
    Observable<ResponseBody> getRoomNumberInfo(@Field("requestData") String requestData);

    /**
     * The update action on pmsAgentStoreRoom.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreRoom/updatePmsAgentStoreRoomInfo.action")
    Observable<ResponseBody> updateRoomNumber(@Field("requestData") String requestData);

    /**
     * The delete action on pmsAgentStoreRoom.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreRoom/deletePmsAgentStoreRoomInfo.action")
    Observable<ResponseBody> deleteRoomNumber(@Field("requestData") String requestData);

    /**
     * unBindRoomNumber posts bindPmsAgentStoreRoomInfo. Any bind-or-unbind choice is carried by
     * requestData, not by the path.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreRoom/bindPmsAgentStoreRoomInfo.action")
    Observable<ResponseBody> unBindRoomNumber(@Field("requestData") String requestData);
    /**
     * Reads selectBindTypeList on the room controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreRoom/selectBindTypeList.action")
    Observable<ResponseBody> getLayType(@Field("requestData") String requestData);


    /**
     * Posts b2b2cOrderAction/updateDelverly. The path is sent verbatim, so it must match the
     * server spelling as written.
     */
    @FormUrlEncoded
    @POST("b2b2cOrderAction/updateDelverly.action")
    Observable<ResponseBody> arrangeDelivery(@Field("requestData") String requestData);

    /**
     * The bluetooth calls below share the bluetooth controller, which has no Action suffix.
     */
    @FormUrlEncoded
    @POST("bluetooth/getDevOldKey.action")
    Observable<ResponseBody> getDevOldKey(@Field("requestData") String requestData);

    /**
     * Distinct from getBlueToothId5, which posts getBlueToothId1.
     */
    @FormUrlEncoded
    @POST("bluetooth/getBlueToothId.action")
    Observable<ResponseBody> getBlueToothId(@Field("requestData") String requestData);

    /**
     * BluetoothMessage posts getReplennishCode. BluetoothMessage5 posts the RJ variant.
     */
    @FormUrlEncoded
    @POST("bluetooth/getReplennishCode.action")
    Observable<ResponseBody> BluetoothMessage(@Field("requestData") String requestData);

    /**
     * saveAICode and saveAIInitialCode, used by saveInitialCode, are separate actions.
     */
    @FormUrlEncoded
    @POST("bluetooth/saveAICode.action")
    Observable<ResponseBody> saveAICode(@Field("requestData") String requestData);

    /**
     * saveInitialCode posts saveAIInitialCode.
     */
    @FormUrlEncoded
    @POST("bluetooth/saveAIInitialCode.action")
    Observable<ResponseBody> saveInitialCode(@Field("requestData") String requestData);

    /**
     * BluetoothRevert posts createAIInitialCode.
     */
    @FormUrlEncoded
    @POST("bluetooth/createAIInitialCode.action")
    Observable<ResponseBody> BluetoothRevert(@Field("requestData") String requestData);

    /**
     * The Oth twin of cooperation.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/inviteCooperativeStoreOth.action")
    Observable<ResponseBody> cooperationOth(@Field("requestData") String requestData);

    /**
     * Posts inviteCooperativeStore on the store controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/inviteCooperativeStore.action")
    Observable<ResponseBody> cooperation(@Field("requestData") String requestData);


    /**
     * The Oth twin of hotelRestaurantOpening.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/hotelRestaurantOpeningOth.action")
    Observable<ResponseBody> hotelRestaurantOpeningOth(@Field("requestData") String requestData);

    /**
     * The Oth twin of getHotelRestaurantInfo.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectAgentStoreOthInfo.action")
    Observable<ResponseBody> getHotelRestaurantInfoOth(@Field("requestData") String requestData);

    /**
     * The list variant of selectCommoditySpecInfo on b2b2cCommodity.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodity/selectCommoditySpecInfoList.action")
    Observable<ResponseBody> getCommoditySpecifitionsList(@Field("requestData") String requestData);

    /**
     * The Oth twin of getCommoditySpecifitionsList.
     */
    @FormUrlEncoded
    @POST("b2b2cCommodityOth/selectCommoditySpecInfoList.action")
    Observable<ResponseBody> getCommoditySpecifitionsListOth(@Field("requestData") String requestData);

    /**
     * Posts hotelRestaurantOpening on the store controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/hotelRestaurantOpening.action")
    Observable<ResponseBody> hotelRestaurantOpening(@Field("requestData") String requestData);

    /**
     * Reads selectStoreOnBusInfo. Its Oth twin follows.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectStoreOnBusInfo.action")
    Observable<ResponseBody> getStoreDetailBusiness(@Field("requestData") String requestData);

    /**
     * The Oth twin of getStoreDetailBusiness.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectStoreOnBusOthInfo.action")
    Observable<ResponseBody> getStoreDetailBusinessOth(@Field("requestData") String requestData);


    /**
     * selectStoreDetail has no Oth twin here.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectStoreDetail.action")
    Observable<ResponseBody> getStoreDetail(@Field("requestData") String requestData);

    /**
     * Posts selectNoCooperativeStoreOthInfoList. The plain variant is
     * getAroundFiveHundredBusiness.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectNoCooperativeStoreOthInfoList.action")
    Observable<ResponseBody> getAroundFiveHundredBusinessOth(@Field("requestData") String requestData);

    /**
     * selectCooperativeStoreInfoList differs from the NoCooperative action only by No.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectCooperativeStoreInfoList.action")
    Observable<ResponseBody> getCooperationSend(@Field("requestData") String requestData);

    /**
     * The Oth twin of getCooperationSend.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectCooperativeStoreOthInfoList.action")
    Observable<ResponseBody> getCooperationSendOth(@Field("requestData") String requestData);

    /**
     * The plain twin of getAroundFiveHundredBusinessOth.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectNoCooperativeStoreInfoList.action")
    Observable<ResponseBody> getAroundFiveHundredBusiness(@Field("requestData") String requestData);

    /**
     * Saves a store record; updateStore is the separate update action.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/saveStore.action")
    Observable<ResponseBody> saveStore(@Field("requestData") String requestData);

    /**
     * Reads selectAgentAndMechantStoreInfo on the store controller.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/selectAgentAndMechantStoreInfo.action")
    Observable<ResponseBody> getRwarningStoreList(@Field("requestData") String requestData);


    /**
     * The update counterpart of saveStore.
     */
    @FormUrlEncoded
    @POST("pmsAgentStoreAction/updateStore.action")
    Observable<ResponseBody> updateStore(@Field("requestData") String requestData);


    /**
     * Reads selectAgentMsgAuth on the message controller. updateMessageState writes through
     * setIsReceiveMsg.
     */
    @FormUrlEncoded
    @POST("pmsMessageInfoAction/selectAgentMsgAuth.action")
    Observable<ResponseBody> queryMessageSetting(@Field("requestData") String requestData);


    /**
     * 收银员结算
     */
    @FormUrlEncoded
    @POST("alipayServiceAction/createOrder.action")
    Observable<ResponseBody> createOrder(@Field("requestData") String requestData);

    /**
     * 保存收货地址信息
     */
    @FormUrlEncoded
    @POST("pmsAddressAction/saveAddress.action")
    Observable<ResponseBody> saveAddress(@Field("requestData") String requestData);

    /**
     * 获取收货地址租id
     */
    @FormUrlEncoded
    @POST("pmsAddressAction/selectById.action")
    Observable<ResponseBody> selectById(@Field("requestData") String requestData);


    /**
     * 收货地址列表
     */
    @FormUrlEncoded
    @POST("pmsAddressAction/selectByAgentId.action")
    Observable<ResponseBody> selectByAgentId(@Field("requestData") String requestData);


    /**
     * 修改收货地址
     */
    @FormUrlEncoded
    @POST("pmsAddressAction/updateAddress.action")
    Observable<ResponseBody> updateAddress(@Field("requestData") String requestData);


    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("pmsAddressAction/deleteAddress.action")
    Observable<ResponseBody> deleteAddress(@Field("requestData") String requestData);

    /**
     * The pmsAddressAction action beside the address calls above.
     */
    @FormUrlEncoded
    @POST("pmsAddressAction/orderAddress.action")
    Observable<ResponseBody> orderAddress(@Field("requestData") String requestData);

    /**
     * 蓝牙搜索成功后提交接口（公共）
     */
    @FormUrlEncoded
    @POST("bluetooth/getReplennishCodeRJ.action")
    Observable<ResponseBody> BluetoothMessage5(@Field("requestData") String requestData);

    /**
     * The method name ends in 5, but the path ends in getBlueToothId1.
     */
    @FormUrlEncoded
    @POST("bluetooth/getBlueToothId1.action")
    Observable<ResponseBody> getBlueToothId5(@Field("requestData") String requestData);


    /**
     * 蓝牙搜索成功后提交接口（公共）
     */
    @FormUrlEncoded
    @POST("bluetooth/saveReplaceCodeRJ.action")
    Observable<ResponseBody> saveReplaceCodeRJ(@Field("requestData") String requestData);

    /**
     * Read counterpart to saveReplaceCodeRJ. No order between them is enforced here.
     */
    @FormUrlEncoded
    @POST("bluetooth/getReplaceCodeRJ.action")
    Observable<ResponseBody> getReplaceCodeRJ(@Field("requestData") String requestData);

    /**
     * Read counterpart to saveResetCodeRJ. No order between them is enforced here.
     */
    @FormUrlEncoded
    @POST("bluetooth/getResetCodeRJ.action")
    Observable<ResponseBody> getResetCodeRJ(@Field("requestData") String requestData);

    /**
     * 蓝牙搜索成功后提交接口（公共）
     */
    @FormUrlEncoded
    @POST("bluetooth/saveResetCodeRJ.action")
    Observable<ResponseBody> saveResetCodeRJ(@Field("requestData") String requestData);

    /**
     * Posts clearUnread on pmsMessageInfoAction, the controller of the unread-count calls at the
     * top.
     */
    @FormUrlEncoded
    @POST("pmsMessageInfoAction/clearUnread.action")
    Observable<ResponseBody> clearNoReadMessage(@Field("requestData") String requestData);

}
