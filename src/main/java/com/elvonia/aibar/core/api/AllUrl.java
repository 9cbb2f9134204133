/*
 * Holds the server endpoint paths the client calls, each kept as a public static final String so
 * any class can read it without creating an instance. Every value is a relative path made of a
 * controller segment and an action name, with no scheme, host or leading slash, so the caller must
 * join it to a base address before sending a request. Because each constant is initialized with a
 * literal, the Java compiler copies its value into every class that reads it; after editing a
 * path, recompile those classes too, or they keep the old string. Several field names hold the
 * same path, and several paths share a final segment under different controllers, so search by
 * path as well as by field name when changing one.
 */
package com.elvonia.aibar.core.api;

/**
 * No constructor or methods are declared, so the class only serves its constants; nothing stops it
 * from being instantiated, but an instance adds nothing because every field is static.
 */
public class AllUrl {
	// login
	public static final String loginUrl = "pmsAgentInfoAction/login.action";
	// 修改密码    
	public static final String modifyLoginPwd = "pmsAgentInfoAction/modifyLoginPwd.action";
	// 修改手机号
	public static final String updateMobilePhone = "pmsAgentInfoAction/updateMobilePhone.action";
	// 获取运维场所管理列表
	public static final String getStoreManagementList = "pmsAgentStoreAction/selectStoreList.action";
	// 场所详情
	public static final String getStoreDetail = "pmsAgentStoreAction/selectStoreDetail.action";
	// 场所详情(开业)
	public static final String getStoreDetailBusiness = "pmsAgentStoreAction/selectStoreOnBusInfo.action";
	// 场所详情(开业)---合作
	public static final String getStoreDetailBusinessOth = "pmsAgentStoreAction/selectStoreOnBusOthInfo.action";
	// 上传营业相关资质图片
	public static final String multiUploadForJiFen = "uploadImage/multiUploadForJiFen";
	//获取商家合作门店
	public static final String getCooperationSend = "pmsAgentStoreAction/selectCooperativeStoreInfoList.action";
	//获取商家合作门店
	public static final String getCooperationSendOth = "pmsAgentStoreAction/selectCooperativeStoreOthInfoList.action";
	// 获取营业资质
	public static final String getHotelRestaurantInfo = "pmsAgentStoreAction/selectAgentStoreInfo.action";
	// 获取营业资质---合作
	public static final String getHotelRestaurantInfoOth = "pmsAgentStoreAction/selectAgentStoreOthInfo.action";
	// 更新营业资质
	public static final String updateBusinessQualification = "pmsAgentStoreAction/updateAgentStoreInfo.action";
	// 更新营业资质---合作
	public static final String updateBusinessQualificationOth = "pmsAgentStoreAction/updateAgentStoreOthInfo.action";
	// 机器操作
	public static final String transferEquipment_p = "pmsEquipmentAction/transferEquipment_p.action";
	// 获取所有way的接口,新增ways
	public static final String selectReplenisherList = "pmsAgentStoreAction/selectReplenisher.action";
	// 获取所有way的接口
	public static final String getAllDutyPersonList = "pmsAgentStoreAction/selectStoreStaffByStoreId.action";
	// 获取已合作门店(用户详情中)       
	public static final String getRelationStoreList = "pmsAgentStoreAction/selectStore.action";
	// 获取即将合作门店 和搜索接口一样
	public static final String getAroundFiveHundredBusiness = "pmsAgentStoreAction/selectNoCooperativeStoreInfoList.action";
	// 获取即将合作门店 和搜索接口一样---合作
	public static final String getAroundFiveHundredBusinessOth = "pmsAgentStoreAction/selectNoCooperativeStoreOthInfoList.action";
	// 获取邀请门店信息列表
	public static final String getInvitationInfo = "pmsAgentStoreAction/selectInviteInfoList.action";
	// 获取邀请门店信息列表---合作
	public static final String getInvitationInfoOth = "pmsAgentStoreAction/selectInviteOthInfoList.action";
	// 更新同意拒绝状态
	public static final String updateInvitationInfoStatus = "pmsAgentStoreAction/updatePmsStoreContract.action";
	// 更新同意拒绝状态---合作
	public static final String updateInvitationInfoStatusOth = "pmsAgentStoreAction/updatePmsStoreContractOth.action";
	// 修改门店信息
	public static final String updateStore = "pmsAgentStoreAction/updateStore.action";
	// 保存修改后的営业中门店信息
	public static final String hotelRestaurantOpening = "pmsAgentStoreAction/hotelRestaurantOpening.action";
	// 保存修改后的合作门店信息
	public static final String hotelRestaurantOpeningOth = "pmsAgentStoreAction/hotelRestaurantOpeningOth.action";
	// 修改banner
	public static final String updateTaskNumber = "pmsAgentDevopsAction/updateTaskNumber.action";
	// 设备详情
	public static final String getEquipmentList = "pmsEquipmentAction/selectshow.action";
	// 获取筛选
	public static final String qryCondition = "pmsEquipmentAction/qryCondition.action";
	// 新增设备
	public static final String addEquipment = "shipManageAction/addEquipment.action";
	// 删除设备
	public static final String delectEquipment = "pmsEquipmentAction/deleteBindEquip.action";
	// 完成编辑
	public static final String submitEquipmentEdit = "pmsEquipmentAction/editEquipment.action";
	// 多个选择修改
	public static final String batchEdit = "pmsEquipmentAction/batchEdit.action";
	// 商品信息
	public static final String getCommodity = "pmsCommodityAction/selectCommodity.action";
	// 我的价格库
	public static final String queryMinePrice = "pmsEquipmentModelAction/queryMinePrice.action";
	// 返回某条设备价格记录
	public static final String queryPriceRecord = "pmsEquipmentModelAction/queryPriceRecord.action";
	// 保存订单
	public static final String comfirOrder = "b2b2cOrderAction/updateOrderStatus.action";
	// 保存设备价格
	public static final String savePrice = "pmsEquipmentModelAction/savePrice.action";
	// 修改设备价格
	public static final String setRobotPrice = "pmsEquipmentModelAction/setRobotPrice.action";
	// 机器人充值记录
	public static final String getRobotPriceRecordList = "pmsEquipmentModelAction/selectRobotPriceRecordList.action";
	// 机器人设价列表
	public static final String getRobotPriceList = "pmsEquipmentModelAction/selectRobotSetPriceList.action";

	// 获取资质信息
	public static final String getAgentInfo = "pmsAgentInfoAction/selectInfo.action";
	// 保存经销商信息
	public static final String saveAgentQualifi = "pmsAgentInfoAction/saveAgentQualifi.action";
	// 保存商家信息
	public static final String saveMerchantQualifi = "pmsAgentInfoAction/saveMerchantQualifi.action";
	// 查询企业信息
	public static final String selectMerchantInfo = "pmsAgentInfoAction/selectMerchantInfo.action ";
	// 更新企业信息
	public static final String updateAgentQualifi = "pmsAgentInfoAction/updateAgentQualifi.action";
	// 上传营业执照
	public static final String updatePmsQualification = "pmsQualificationAction/updatePmsQualification.action";
	// 设置运营比例
	public static final String editRatio = "pmsAgentInfoAction/editRatio.action";
	// 获取已经绑定支付宝的信息
	public static final String getAlipayInfo = "pmsAlipayAction/getAlipayInfo.action";
	// 获得条形码值
	public static final String getVerified = "pmsAgentInfoAction/sendMessage.action";
	// 由条形码值找获取用户支付宝id和openid
	public static final String getUserInfo = "alipayServiceAction/getUserInfo.action";

	// 生成授权码
	public static final String saveAuthCode = "alipayServiceAction/saveAuthCode.action";
	// 获取支付宝授权参数
	public static final String getAuthParam = "alipayServiceAction/getAuthParam.action";
	// 提现   取消验证
	public static final String getBanlence = "pmsQualificationAction/settlementInfo.action";
	// 获取提现生明状态
	public static final String subDepositInfo = "PmsCashWithdrawalAction/particularNotice.action";
	// 获取某个经销商下，所有的profile
	public static final String getReplennishCode = "bluetooth/getReplennishCode.action";
	// 获取设备的bluetooth id
	public static final String getBlueToothId = "bluetooth/getBlueToothId.action";
	// 升级指令
	public static final String getDevOldKey = "bluetooth/getDevOldKey.action";
	// 保存操作签名
	public static final String saveAICode = "bluetooth/saveAICode.action";
	// 创建默认签名
	public static final String createInitialCode = "bluetooth/createAIInitialCode.action";
	// 保存操作签名
	public static final String saveInitialCode = "bluetooth/saveAIInitialCode.action";
	// 绑定或解绑行政单位
	public static final String pushheadPortrait = "pmsAgentAction/headPortrait.action";
	// 设置场所关联
	public static final String selectReceiver = "pmsAgentAction/selectReceiver.action";
	/**
	 * Holds exactly the same path as selectReceiver above; the two are separate constants, so
	 * editing one leaves the other pointing at the old action.
	 */
	public static final String getOutReceiveStoreList = "pmsAgentAction/selectReceiver.action";
	// 返回要转交的商户  
	public static final String getMoveReceiveStoreList = "pmsAgentAction/selectMerchant.action";
	// 放入红包
	public static final String clickRedPacket = "pmsReplacementRewardAction/saveReplacementReward.action";
	// 提醒补货
	public static final String queryRedPacket = "pmsReplacementRewardAction/getReplacementReward.action";
	/**
	 * Reads from pmsReplacementRecordAction, the same controller prefix that
	 * getCommitReplacementRecord uses for its updateReplacementRecord action.
	 */
	public static final String getReplacementRecord = "pmsReplacementRecordAction/replacementRecord.action";
	/**
	 * Lives under pmsAgentStoreAction like the other store queries; its action,
	 * selectReplenishParentStoreList, is distinct from the selectReplenisher action also reached
	 * in that controller.
	 */
	public static final String getReplenisherStores = "pmsAgentStoreAction/selectReplenishParentStoreList.action";
	// 确认补货
	public static final String getCommitReplacementRecord = "pmsReplacementRecordAction/updateReplacementRecord.action";
	//修改密码
	public static final String editPassword = "pmsAgentInfoAction/modifyPwd.action";
	//设置界面，首页切换可以设置
	public static final String swithHomePage = "pmsAgentInfoAction/swithHomePage.action";
	//查询用户信息接口
	public static final String getMineInfo = "pmsAgentInfoAction/myInfo.action";
	//查询主页信息(必须)
	public static final String getHomePageData = "pmsAgentInfoAction/incomeMonth.action";
	//提醒补货
	public static final String replenishmentRemindMessage = "pmsReplacementAction/replenishmentRemind_p1.action";
	//提醒补货
	public static final String remindReplenisher_p1 = "pmsReplacementAction/remindReplenisher_p1.action";
	//出库记录
	public static final String getOutOfWarehouse = "pmsCommodityAction/outOfWarehouse.action";
	//转入转出记录
	public static final String selectDeliverEquip = "shipManageAction/selectDeliverEquip.action";
	//获取可更换的商品列表
	public static final String getChangeCommodityList = "pmsCommodityAction/selectCommByEquipmentModel.action";
	//发送确认订单的经销商ID和 reduceOrAddCommodity 商品序列
	public static final String reduceOrAddCommodity = "pmsReplacementAction/robotReplacement.action";
	//生成设备二维码
	public static final String qrCodePerm = "pmsAgentStoreQrAction/qrCodePerm.action";
	//获取二维码参数
	public static final String getQRCode= "pmsAgentStoreQrAction/qrCodeInfo.action";
	//门店绑定二维码
	public static final String saveQRCode = "pmsAgentStoreQrAction/activateQrCode.action";
	//执行转出操作 ↓↓
	//机器确认可转接口
	public static final String transferRobot = "pmsRobot/transferRobot.action";
	//机器接收转入转出申请接口
	public static final String robotAgreeRefuse = "pmsRobot/returnRobotApproval.action";
	//机器转入转出申请接口
	public static final String robotMoveStock = "pmsRobot/removeRobot.action";
	//机器转出申请接口
	public static final String robotOutStock = "pmsRobot/returnRobot.action";


	//查询机器信息
	public static final String getRobotInfo= "pmsRobot/selectPmsRobotListInfo.action";
	// 机器人撤回转接申请
	public static final String getOldPass = "PmsAccountInfoAction/OldPass.action";
	// 机器人提交新的支付宝账户及实名认证
	public static final String getNewPass = "PmsAccountInfoAction/NewPass.action";
	//获取设备详情
	public static final String getRobotList= "pmsRobot/selectPmsRobotList.action";
	//获取转出列表
	public static final String getRobotReturnList= "pmsRobot/selectRobotDetail.action";
	//获取转入请求列表
	public static final String getRobotApplyList= "pmsRobot/returnRobotMyApply.action";
	//机器人发起提现撤回、 同意、 拒绝
	public static final String getRobotWithdrawalList = "pmsRobot/selectReturnApprovalRobotList.action";
	//选择品牌和型号列表接口
	public static final String queryRobotList= "pmsRobot/selectPmsRobotModelInfoList.action";
	//更新机器人信息
	public static final String updateRobotInfo= "pmsRobot/updatePmsRobotInfo.action";

	/////////////////////////////////////////////////////////推广海报接口
	//获取说明内容
	public static final String selectContent= "pmsAgentInfoAction/selectContent.action";
	/**
	 * Sits in the poster section next to selectContent and uses the same pmsAgentInfoAction
	 * controller, so both requests go to one prefix.
	 */
	public static final String sendAIChargeRemind = "pmsAgentInfoAction/sendAIChargeRemind.action";

	/////////////////////////////////////////////////合作需求
	//2)获取组织机构信息
	public static final String selectOrganize= "pmsOrganizeAction/selectOrganize.action";
	//3)用户注册
	public static final String submitTeam= "pmsAgentInfoAction/save.action";

	//运营数据分析
	public static final String queryDataSummary= "pmsAgentInfoAction/selectStatisticsInfo.action";
	//运营数据分析(选择器选项新增字段查询接口)
	public static final String queryDataSummaryType= "pmsDictionaryAction/selectStatisticsType.action";
	//各类消息未读条数
	public static final String queryHomeNoReadNumber= "pmsMessageInfoAction/getAmoutMsg.action";
	//运营维护---查询留言列表下的每一条留言信息
	public static final String  queryMessageListOfEachType= "pmsMessageInfoAction/selectSysMsgList.action";
	//运营维护---更新留言为已读
	public static final String updateMessageState= "pmsMessageInfoAction/setIsReceiveMsg.action";
	//运营维护---查询法定用户是否有接收相应类型的短信权限
	public static final String  queryMessageSetting="pmsMessageInfoAction/selectAgentMsgAuth.action";
	//运营维护---获取未读运维工单信息或平台公告信息
	public static final String  queryNoReadOfEachType="pmsMessageInfoAction/getMessageList.action";
	//运营维护---将所有设备状态更新为已读状态
	public static final String updateReadState="pmsMessageInfoAction/checkMsg.action";
	//运营维护---将所有设备状态更新为已读状态
	public static final String clearNoReadMessage="pmsMessageInfoAction/clearUnread.action";

	//判断绑定二维码机器人是不是商家的商品及机器状态
	public static final String queryEquipList = "agentCommOrderAction/queryEquipList.action";

	//购买计划详情
	public static final String getCommPlanDetail ="pmsCommodityPlanAction/getCommPlanDetail.action";

	//添加购买计划
	public static final String addCommPlan ="pmsCommodityPlanAction/addCommPlan.action";
	//修改购买计划
	public static final String updateAgentCommPlan ="pmsCommodityPlanAction/updateAgentCommPlan.action";
	
	//补货记录
	public static final String queryCommodityDetails ="pmsEquipmentOutStockRecordAction/queryCommodityDetails_1.action";
	/**
	 * Shares the final segment selectReplenisher.action with selectReplenisherList, but this one
	 * is under pmsAgentInfoAction while that one is under pmsAgentStoreAction, so the two reach
	 * different controllers despite the matching action name.
	 */
	public static final String selectReplenisher ="pmsAgentInfoAction/selectReplenisher.action";
	/**
	 * Sibling of selectReplenisher in pmsAgentInfoAction; the two paths differ only in the Details
	 * suffix of the action name.
	 */
	public static final String selectReplenisherDetails ="pmsAgentInfoAction/selectReplenisherDetails.action";
	/**
	 * Targets the same pmsAgentInfoAction controller as the replenisher queries above, whereas
	 * unBindReplenisher further down sends to deleteStoreReplenisher under pmsAgentStoreAction.
	 */
	public static final String deleteReplenisher ="pmsAgentInfoAction/deleteReplenisher.action";
	/**
	 * Unlike the three replenisher entries before it, this path is under pmsAgentStoreAction
	 * rather than pmsAgentInfoAction.
	 */
	public static final String relationStoreReplenisher ="pmsAgentStoreAction/relationStoreReplenisher.action";

	/**
	 * Under pmsEquipmentAction, the controller shared by isOnLine, configEquipment, qryCondition
	 * and the other equipment entries.
	 */
	public static final String queryEquipCommodityStock="pmsEquipmentAction/queryEquipCommodityStock.action";

	/**
	 * The action name carries a _1 suffix, as queryCommodityDetails does in the same
	 * pmsEquipmentOutStockRecordAction controller; the suffix is part of the path and must be kept
	 * exactly.
	 */
	public static final String selectOutStockDetails="pmsEquipmentOutStockRecordAction/selectOutStockDetails_1.action";
	/**
	 * Also ends in _1, while the other agentCommOrderAction paths such as selectAgentOrderList and
	 * commitOrder have no suffix.
	 */
	public static final String selectAgentOrderInfo="agentCommOrderAction/selectAgentOrderInfo_1.action";
	/**
	 * First of a pair with checkCode on the next line; both sit under pmsAgentInfoAction, as do
	 * sendMessage and commitVerified further down.
	 */
	public static final String sendVerificationCode="pmsAgentInfoAction/sendVerificationCode.action";
	/**
	 * A separate action from sendVerificationCode, so a client flow that uses both makes two
	 * requests to two different paths.
	 */
	public static final String checkCode="pmsAgentInfoAction/checkCode.action";
	/**
	 * The field name differs from the action it reaches: the path ends in pwdValidation.action,
	 * and checkPassword further down points at yet another action in the same controller.
	 */
	public static final String verPassword="pmsAgentInfoAction/pwdValidation.action";

	/**
	 * The field name says delete but the action is updateStorePerson. The controller segment is
	 * written b2B2CStoreDutyAction with upper-case B2C, unlike the b2b2c prefix of the order and
	 * commodity entries, and the case must stay as written. deleteDutyItem below reaches
	 * updateStoreDuty in the same controller.
	 */
	public static final String deleteDuty="b2B2CStoreDutyAction/updateStorePerson.action";
	//获取排班列表
	public static final String getDutyPersonList = "b2B2CStoreDutyAction/selectStoreDutyByWeekAndStoreId.action";
	//修改排班
	public static final String saveDuty= "b2B2CStoreDutyAction/saveStoreDuty.action";
	//查询某周某时间段的排班状态
	public static final String getDutyDetail = "b2B2CStoreDutyAction/selectDutyInfo.action";
	//开业场所---保存管理员信息
	public static final String saveReplenisher= "pmsAgentInfoAction/saveReplenisher_1.action";
	//同意续费
	public static final String applyOrConfirm= "shipmentOrderAction/applyOrConfirm.action";
	//开业场所---搜索计划
	public static final String selectCommPlan = "pmsCommodityPlanAction/selectCommPlan.action";
	//开业场所---查看产品
	public static final String commodityIsDeliver = "pmsPackEquipmentAction/commodityIsDeliver.action";

	/**
	 * Goes to updateConfirm in b2b2cOrderAction, the same controller as comfirOrder, which reaches
	 * updateOrderStatus instead.
	 */
	public static final String comfirReceive = "b2b2cOrderAction/updateConfirm.action";

	/**
	 * Read from the shared pmsDictionaryAction controller, which also serves the week, bank,
	 * clock-type and sku-type lookups elsewhere in this class.
	 */
	public static final String getHotelType = "pmsDictionaryAction/selectHotelTypeOnStore.action";
	/**
	 * Paired with getDeliveryPerson below: that one reads from pmsAgentStoreAction, while this
	 * update goes to b2b2cOrderAction.
	 */
	public static final String updateDeliveryPerson = "b2b2cOrderAction/updatePersonDelivery.action";
	/**
	 * Another update action in b2b2cOrderAction alongside updateDeliveryPerson and comfirReceive;
	 * copy its action segment character for character when reusing it.
	 */
	public static final String arrangeDelivery= "b2b2cOrderAction/updateDelverly.action";

	//经销商功能   货柜管理
	public static final String getClassification = "b2b2cCommodityCategory/selectCommodityCategoryInfoList.action";
	//经销商功能   货柜管理保存修改后的商品分类数据
	public static final String updateClassification = "b2b2cCommodityCategory/updateCommodityCategoryInfo.action";
	// 经销商功能   货柜管理添加商品分类
	public static final String saveClassification= "b2b2cCommodityCategory/insertCommodityCategoryInfo.action";
	//经销商功能   货柜管理删除商品分类
	public static final String deleteClassification= "b2b2cCommodityCategory/deleteCommodityCategoryInfo.action";
	//经销商功能   货柜管理删除商品分类相关商品
	public static final String deleteRelationCommodity= "b2b2cCommodityCategory/deleteCommodityRelaInfo.action";
	//经销商功能   货柜管理关联商品分类
	public static final String relationCommodity= "b2b2cCommodityCategory/insertCommodityCategoryRela.action";
	//经销商功能   货柜管理查询关联商品分类
	public static final String getClassificationCommodityList= "b2b2cCommodityCategory/selectCommodityRelaInfoList.action";
	//经销商功能   货柜管理查询没有被关联商品分类的商品
	public static final String getClassificationCommodityNoList= "b2b2cCommodityCategory/selectCommodityRelaNoInfoList.action";
	//经销商功能   货柜管理查询商品分类详情
	public static final String getCommodityDetail = "b2b2cCommodityCategory/selectCommodityCategoryInfo.action";
	// 经销商功能   商品分类管理查询商品规格信息列表
	public static final String getCommoditySpecifitionsList = "b2b2cCommodity/selectCommoditySpecInfoList.action";
	// 经销商功能   商品分类管理删除商品规格
	public static final String deleteCommoditySpecifition = "b2b2cCommodity/deleteCommoditySpecInfo.action";
	//经销商功能   商品分类管理保存新的规格信息
	public static final String saveCommoditySpecifitions= "b2b2cCommodity/insertCommoditySpecInfo.action";
	//经销商功能   商品分类管理查询规格
	public static final String getCommoditySpecifitions= "b2b2cCommodity/selectCommoditySpecInfo.action";
	//经销商功能   商品分类管理查询商品详情
	public static final String getCommondityDetails = "b2b2cCommodity/selectCommodityInfo.action";
	//经销商功能   商品分类管理更新商品规格信息
	public static final String updateCommoditySpecification= "b2b2cCommodity/updateCommoditySpecInfo.action";
	// 经销商功能   商品分类管理查询商品列表
	public static final String getCommondityManageCommondityList= "b2b2cCommodity/selectCommodityInfoList.action";
	//经销商功能   商品分类管理删除商品
	public static final String deleteCommondity= "b2b2cCommodity/deleteCommodityInfo.action";
	//更新商品信息
	public static final String updateCommondity= "b2b2cCommodity/updateCommodityInfo.action";
	//保存商品信息
	public static final String saveCommondityDetails = "b2b2cCommodity/insertCommodityInfo.action";
	// 经销商功能   商品分类管理商品上下架
	public static final String onOffShelfComm= "b2b2cCommodity/onOffShelfComm.action";
	// 一键上下架
	public static final String onOffShelfAllComm=  "b2b2cCommodity/onOffShelfAllComm.action";
	
	//删除商品规格实物图
	public static final String deleteCommoditySpecifitionOth= "b2b2cCommodityOth/deleteCommoditySpecInfo.action";
	//删除商品实物图
	public static final String deleteCommondityOth = "b2b2cCommodityOth/deleteCommodityInfo.action";
	//删除商品分类实物图
	public static final String deleteClassificationOth = "b2b2cCommodityCategoryOth/deleteCommodityCategoryInfo.action";
	//删除规格实物图
	public static final String deleteRelationCommodityOth = "b2b2cCommodityCategoryOth/deleteCommodityRelaInfo.action";
	//查询商品分类实物图
	public static final String getClassificationOth="b2b2cCommodityCategoryOth/selectCommodityCategoryInfoList.action";
	//商品分类详情实物图
	public static final String getCommodityDetailOth = "b2b2cCommodityCategoryOth/selectCommodityCategoryInfo.action";
	//商品详情实物图
	public static final String getCommondityDetailsOth= "b2b2cCommodityOth/selectCommodityInfo.action";
	//保存商品详情实物图
	public static final String saveCommondityDetailsOth = "b2b2cCommodityOth/insertCommodityInfo.action";
	//获取规格实物图
	public static final String getCommoditySpecifitionsListOth = "b2b2cCommodityOth/selectCommoditySpecInfoList.action";
	//保存规格实物图
	public static final String saveCommoditySpecifitionsOth= "b2b2cCommodityOth/insertCommoditySpecInfo.action";
	//查询规格详情实物图
	public static final String getCommoditySpecifitionsOth= "b2b2cCommodityOth/selectCommoditySpecInfo.action";
	//经销商功能   货柜管理查询没有商品相关的分类实物图
	public static final String getClassificationCommodityNoListOth= "b2b2cCommodityCategoryOth/selectCommodityRelaNoInfoList.action";
	//关联商品
	public static final String relationCommodityOth = "b2b2cCommodityCategoryOth/insertCommodityCategoryRela.action";
	//更新商品便分类实物图
	public static final String updateClassificationOth = "b2b2cCommodityCategoryOth/updateCommodityCategoryInfo.action";
	//新增商品分类实物图
	public static final String saveClassificationOth= "b2b2cCommodityCategoryOth/insertCommodityCategoryInfo.action";
	//查询关联商品列表实物图
	public static final String getClassificationCommodityListOth= "b2b2cCommodityCategoryOth/selectCommodityRelaInfoList.action";
	//更新规格信息实物图
	public static final String updateCommoditySpecificationOth= "b2b2cCommodityOth/updateCommoditySpecInfo.action";
	//获取商品列表实物图
	public static final String getCommondityManageCommondityListOth= "b2b2cCommodityOth/selectCommodityInfoList.action";
	//修改商品实物图
	public static final String updateCommondityOth= "b2b2cCommodityOth/updateCommodityInfo.action";
	//商品上架实物图	
	public static final String onOffShelfCommOth= "b2b2cCommodityOth/onOffShelfComm.action";
	//商品上下架实物图
	public static final String onOffShelfAllCommOth= "b2b2cCommodityOth/onOffShelfAllComm.action";
	

	//商品入库
	public static final String commodityWarehouse = "b2b2cLibCommodityCategoryAction/saveCommSpecNum.action";
	//商品库信息查询
	public static final String  getCommondityList = "b2b2cLibCommodityCategoryAction/selectLibCommdityInfo.action";
	//商品出入库记录列表
	public static final String  getInOutWarehouseList = "b2b2cLibCommodityCategoryAction/selectCommRecord.action";
	//商品分类库信息查询
	public static final String  getCommondityClassificationList= "b2b2cLibCommodityCategoryAction/selectLibCommdityCategoryInfo.action";
	//商家备货商品列表
	public static final String getCommodityWarehousing = "b2b2cLibCommodityCategoryAction/selectCommSpecByStoreId.action";
	//商品排序
	public static final String  setTop =  "b2b2cLibCommodityCategoryAction/updateCategorySort.action";
	//保存商品
	public static final String  saveCommondity= "b2b2cLibCommodityCategoryAction/saveCommInfo.action";
	//机器配置补货
	public static final String equipReturnApproval = "pmsEquipmentReturnAction/equipReturnApproval.action";
	/**
	 * First entry in this block that uses pmsPersonageCommodityAction; commodityPriced and
	 * toMerchantcommodityPriced below share that controller, while the return requests themselves
	 * go to pmsCommodityReturnAction.
	 */
	public static final String queryPerComm="pmsPersonageCommodityAction/queryPerComm.action";
	//自采核价页面【采购退货】
	public static final String commodityPriced="pmsPersonageCommodityAction/commodityPriced.action";
	//商家确认核价待退货商品【采购退货】
	public static final String toMerchantcommodityPriced="pmsPersonageCommodityAction/MerchantcommodityPriced.action";
	//查看是否有可用设备【采购退货】
	public static final String equipmentIsActive="pmsCommodityPlanAction/equipmentIsActive.action";
	//采购退货
	public static final String commodityReturn="pmsCommodityReturnAction/commodityReturn.action";
	//查询商家退货订单详情【采购退货】
	public static final String queryReturnApproval="pmsCommodityReturnAction/queryReturnApproval.action";
	//商家同意/拒绝【采购退货】
	public static final String returnApproval="pmsCommodityReturnAction/returnApproval.action";
	//经销商确认退货【采购退货】
	public static final String  commodityRemove="pmsCommodityReturnAction/commodityRemove.action";
	//退货订单【采购退货】
	public static final String  myReturn="pmsCommodityReturnAction/myReturn.action";
	//再次退货【采购退货】
	public static final String  commodityReturnAgain="pmsCommodityReturnAction/commodityReturnAgain.action";
	//小程序跳转
	public static final String  selectCommCategory="pmsPersonageCommodityAction/selectCommCategory.action";
	//买商品列表
	public static final String selectAgentOrderList = "agentCommOrderAction/selectAgentOrderList.action";

	//确认订单前--需要给服务器验证库存
	public static final String commitOrder = "agentCommOrderAction/commitOrder.action";
	//确认订单
	public static final String confirmOrder  = "agentCommOrderAction/confirmOrder.action";
	//订阅单生成的时候调用的接口
	public static final String orderPayment = "agentCommOrderAction/orderPayment.action";

	//设备取消或退款
	public static final String unsubscribeOrder = "agentCommOrderAction/unsubscribeOrder.action";

	//商家运营情况
	public static final String queryComm = "agentCommOrderAction/queryComm.action";
	//申请售后
	public static final String applyRefund = "agentCommOrderAction/applyRefund.action";

	// 用户签署信息
	public static final String querySign = "pmsAgentInfoAction/selectContract.action";
	// 签署胜利后，点击确认
	public static final String updateSignState = "pmsAgentInfoAction/confirmContract.action";
	// 查询自采的商品
	public static final String queryPerformanceOverview = "pmsCommoditySaleOrderAction/selectOrderSalesInfo.action";
	// 商家提交转交的商户
	public static final String getselectMerchant = "pmsAgentAction/selectMerchant.action";
	// 提交转交商户
	public static final String transUniTransfer = "pmsAlipayAction/transUniTransfer.action";
	/**
	 * Variant of transUniTransfer on the line above: same pmsAlipayAction controller, with a _p1
	 * suffix on the action name.
	 */
	public static final String transUniTransfer_p1 = "pmsAlipayAction/transUniTransfer_p1.action";
	// 以直接调用lkl转账接口
	public static final String transUniTransferByLkl = "pmsAlipayAction/transUniTransferByBank.action";
	//获取转账列表
	public static final String getqueryBill = "pmsAccountStatement/queryBill.action";
	//获取账报详情
	public static final String getBillDetail = "pmsAccountStatement/queryBillDetail.action";
	//获取银行列表
	public static final String getselectBankList = "pmsDictionaryAction/selectBank.action";
	//查询银行卡信息联行号
	public static final String queryBankCardInfo = "pmsAgentInfoAction/queryBankCardInfo.action";
	//添加银行卡信息联行号
	public static final String addUniTransferIdentity = "pmsAlipayAction/addUniTransferIdentity.action";
	//获取账单条件
	public static final String getBillType = "pmsAccountStatement/queryBillCondition.action";

	/**
	 * Under pmsPackEquipmentAction, the controller also used by quaryPackPlan, queryCommOrder and
	 * commodityIsDeliver.
	 */
	public static final String scanEquipment = "pmsPackEquipmentAction/scanEquipment.action";//机器入库
	//查询商品计划有无待入库设备
	public static final String personageIsCommodity = "pmsCommodityPlanAction/personageIsCommodity.action";
	//改善手势滑动
	public static final String setIsTop = "pmsAgentInfoAction/setIsTop.action";



	/**
	 * Read counterpart of saveReplaceCodeRJ further down; both live under the bluetooth
	 * controller, whose segment has no Action suffix, unlike most other controllers here.
	 */
	public static final String getReplaceCodeRJ = "bluetooth/getReplaceCodeRJ.action";
	/**
	 * Pairs with saveResetCodeRJ further down in the same bluetooth controller, mirroring the get
	 * and save pair for the replace code.
	 */
	public static final String getResetCodeRJ = "bluetooth/getResetCodeRJ.action";
	//创建签名2.0
	public static final String getReplennishCode_RJ = "bluetooth/getReplennishCodeRJ.action";
	/**
	 * Although the field name begins with get, the path reaches createWxOrder in
	 * weChatPaymentAction, the only entry in this class under that controller.
	 */
	public static final String getWXPayInfo = "weChatPaymentAction/createWxOrder.action";
	//查询出库时间段
	public static final String selectStockOutTime = "pmsDictionaryAction/selectStockOutTime.action";
	//查询设备出库记录列表
	public static final String selectStockInfo = "pmsEquipmentOutStockRecordAction/selectStockInfo.action";
	/**
	 * Under pmsAgentDevopsAction, shared with the visit-record and hotel entries such as
	 * selectRecordList and selectHotelDetail.
	 */
	public static final String selectStatistics = "pmsAgentDevopsAction/selectStatistics.action";
	//查询用户账户信息
	public static final String selectQuantity = "pmsAgentInfoAction/selectQuantity.action";
	//添加银行卡提现
	public static final String queryBankInfo = "pmsDictionaryAction/queryBankInfo.action";
	//运营总待办接口
	public static final String getRwarningStoreList = "pmsAgentStoreAction/selectAgentAndMechantStoreInfo.action";
	//运营总-总待办-场所列表
	public static final String getRHomePageData1 = "pmsAgentInfoAction/remindEquipCount_p1.action";
	//查看拜访记录
	public static final String selectRecordList = "pmsAgentDevopsAction/selectRecordList.action";
	/**
	 * Reaches getBlueToothId1, a separate action from the getBlueToothId action used by the
	 * getBlueToothId constant, though both are in the bluetooth controller.
	 */
	public static final String qryBlueToothId_RJ = "bluetooth/getBlueToothId1.action";
	//运营拜访-打卡类型查询
	public static final String selectClockTypeAndPurpose = "pmsDictionaryAction/selectClockTypeAndPurpose.action";
	//运营拜访-运营工单选择器查询
	public static final String selectLoginUserMessage = "pmsAgentDevopsAction/selectLoginUserMessage.action";
	//运营拜访-运营拜访-酒店列表
	public static final String selectWorshipHotel = "pmsAgentDevopsAction/selectWorshipHotel.action";
	//运营拜访-酒店拜访记录画面中拜访目的查询
	public static final String clockSelect = "pmsDictionaryAction/selectHotelTypeAndPurposeAndModel.action";
	//运营拜访-运营拜访-拜访签到
	public static final String saveSignRecord = "pmsAgentDevopsAction/saveSignRecord.action";
	//运营拜访-运营拜访-酒店详情
	public static final String selectHotelDetail = "pmsAgentDevopsAction/selectHotelDetail.action";
	//查询地图中酒店（包括运营商自己创建部分）
	public static final String queryMapLocation = "pmsAgentDevopsAction/mapInformation.action";
	//查询缺货机器列表
	public static final String queryOutOfStock = "pmsEquipmentAction/selectOutofstockEquipmentList.action";
	//获取商品列表
	public static final String getCommodityList = "pmsCommodityAction/selectCommodity.action";
	//补货提交上架商品
	public static final String getCommitReplacement = "pmsReplacementAction/replacement.action";
	//运营维护-- 查询补货订单列表接口
	public static final String getReplacement = "pmsReplacementAction/replenishmentRemind.action";
	/**
	 * The only path under pmsEquipmentActionRecordAction, a controller segment distinct from
	 * pmsEquipmentAction even though the two begin alike.
	 */
	public static final String saveEquipBatteryValue = "pmsEquipmentActionRecordAction/saveEquipBatteryValue.action";
	// 销售-- 解绑
	public static final String unBindAlipay = "pmsQualificationAction/unBindAlipay.action";
	// 销售-- 绑定
	public static final String bindAlipay = "pmsQualificationAction/bindAlipay.action";
	/**
	 * Shares pmsQualificationAction with unBindAlipay and bindAlipay above; its action is
	 * updatePmsQualificationOnUnbound, a name that does not follow from the field name.
	 */
	public static final String unBindBankCard = "pmsQualificationAction/updatePmsQualificationOnUnbound.action";

	/**
	 * From here to the end the constants carry no comments and are ordered by the characters of
	 * their field names rather than grouped by controller, so related paths are spread across the
	 * class.
	 */
	public static final String checkEquipment = "shipmentOrderAction/checkEquipment.action";
	/**
	 * Distinct from verPassword, which reaches pwdValidation.action; both are in
	 * pmsAgentInfoAction, so choose the constant by its path.
	 */
	public static final String checkPassword = "pmsAgentInfoAction/checkPassword.action";
	/**
	 * Under pmsAgentInfoAction, the controller shared by the login, password and profile entries
	 * such as loginUrl and getMineInfo.
	 */
	public static final String chooseMenu = "pmsAgentInfoAction/chooseMenu.action";
	/**
	 * The field name and the action name differ; the path ends in duanxinVerification.action, so
	 * search for that string when tracing the server side.
	 */
	public static final String commitVerified = "pmsAgentInfoAction/duanxinVerification.action";
	/**
	 * Under pmsEquipmentAction next to editEquipment and isOnLine.
	 */
	public static final String configEquipment = "pmsEquipmentAction/configEquipment.action";
	/**
	 * Part of the shipManageAction group with delivery, deleteEquipment, filterQuery,
	 * platformDelivery and selectOrderManage.
	 */
	public static final String confirmDeliver = "shipManageAction/confirmDeliver.action";
	/**
	 * The plain and Oth forms differ only by Oth added to the action: inviteCooperativeStore here
	 * and inviteCooperativeStoreOth on the next line. The same pairing, with Oth inside the action
	 * name, appears in several pmsAgentStoreAction entries above.
	 */
	public static final String cooperation = "pmsAgentStoreAction/inviteCooperativeStore.action";
	public static final String cooperationOth = "pmsAgentStoreAction/inviteCooperativeStoreOth.action";
	/**
	 * Under alipayServiceAction with getUserInfo, saveAuthCode and getAuthParam; compare
	 * getWXPayInfo, which creates its order through weChatPaymentAction instead.
	 */
	public static final String createOrder = "alipayServiceAction/createOrder.action";
	/**
	 * One of six pmsAddressAction entries: deleteAddress, orderAddress, saveAddress,
	 * selectByAgentId, selectById and updateAddress.
	 */
	public static final String deleteAddress = "pmsAddressAction/deleteAddress.action";
	/**
	 * Under pmsPersonageCommodityAction, the controller used by queryPerComm and commodityPriced
	 * in the purchase return block.
	 */
	public static final String deleteCommodity = "pmsPersonageCommodityAction/deleteCommodity.action";
	/**
	 * Reaches updateStoreDuty in b2B2CStoreDutyAction, the controller behind saveDuty and
	 * getDutyDetail; it differs from deleteDuty, which reaches updateStorePerson.
	 */
	public static final String deleteDutyItem = "b2B2CStoreDutyAction/updateStoreDuty.action";
	/**
	 * The matching deleteEquipment action in the shipManageAction controller that addEquipment
	 * uses; it is separate from delectEquipment, which reaches deleteBindEquip under
	 * pmsEquipmentAction.
	 */
	public static final String deleteEquipment = "shipManageAction/deleteEquipment.action";
	/**
	 * Shares pmsAgentStoreRoom with saveRoomNumber, updateRoomNumber, unBindRoomNumber,
	 * getRoomNumberInfo, getRoomManageList and getLayType; that controller segment has no Action
	 * suffix.
	 */
	public static final String deleteRoomNumber = "pmsAgentStoreRoom/deletePmsAgentStoreRoomInfo.action";
	/**
	 * Reaches deleteStoreInfo, while saveStore and updateStore reach actions of those same names
	 * in the pmsAgentStoreAction controller.
	 */
	public static final String deleteStore = "pmsAgentStoreAction/deleteStoreInfo.action";
	public static final String delivery = "shipManageAction/delivery.action";
	/**
	 * Holds the same path as submitEquipmentEdit near the top of the class; they are separate
	 * constants, so a change to one does not carry over to the other.
	 */
	public static final String editEquipment = "pmsEquipmentAction/editEquipment.action";
	/**
	 * Under shipmentOrderAction with checkEquipment, applyOrConfirm, outconfirmOrder and
	 * selectOrder; shipmentOrderAction and shipManageAction are different controller segments.
	 */
	public static final String editPrice = "shipmentOrderAction/editPrice.action";
	/**
	 * equipmentRemove and equipmentReturn go to pmsEquipmentReturnAction, the controller of
	 * equipReturnApproval, myReturnList and the queryEquipment entries, whereas commodityRemove
	 * and commodityReturn go to pmsCommodityReturnAction.
	 */
	public static final String equipmentRemove = "pmsEquipmentReturnAction/equipmentRemove.action";
	public static final String equipmentReturn = "pmsEquipmentReturnAction/equipmentReturn.action";
	public static final String filterQuery = "shipManageAction/filterQuery.action";
	/**
	 * The two after-sales entries and updateAfterOrderStatus all share b2b2cOrderAfterOrderAction.
	 */
	public static final String getAfterSalesManageDetails = "b2b2cOrderAfterOrderAction/selectAfterOrderInfo.action";
	public static final String getAfterSalesManageList = "b2b2cOrderAfterOrderAction/selectAfterOrderList.action";
	/**
	 * Reaches the action named select under pmsAgentInfoAction, just as submitTeam reaches the
	 * action named save there.
	 */
	public static final String getAgentList = "pmsAgentInfoAction/select.action";
	/**
	 * The plain and Oth lists come from selectAgentStoreInfoList and selectAgentStoreOthInfoList.
	 * getHotelRestaurantInfo and its Oth form use the same pairing with selectAgentStoreInfo,
	 * without the List suffix.
	 */
	public static final String getAgentStoreList = "pmsAgentStoreAction/selectAgentStoreInfoList.action";
	public static final String getAgentStoreListOth = "pmsAgentStoreAction/selectAgentStoreOthInfoList.action";
	/**
	 * Under pmsQualificationAction, the controller also used for bindAlipay, unBindAlipay,
	 * unBindBankCard and getBanlence.
	 */
	public static final String getCheckIdNumber = "pmsQualificationAction/checkIdNumber.action";
	/**
	 * The action selectPersonageCommodityRecord lives under pmsCommodityAction, not under
	 * pmsPersonageCommodityAction, despite the shared word.
	 */
	public static final String getCommodityLRecord = "pmsCommodityAction/selectPersonageCommodityRecord.action";
	/**
	 * Reads from pmsAgentStoreAction, while updateDeliveryPerson sends its change to
	 * b2b2cOrderAction.
	 */
	public static final String getDeliveryPerson = "pmsAgentStoreAction/selectStorePersonInfo.action";
	/**
	 * One of the pmsDictionaryAction lookups, like getHotelType, getInOutWarehouseType and
	 * queryCardType.
	 */
	public static final String getDutyWeek = "pmsDictionaryAction/selectWeek.action";
	/**
	 * Under pmsReplacementAction, together with saveReplacement, getCommitReplacement and
	 * reduceOrAddCommodity.
	 */
	public static final String getEquipmentCommoditys = "pmsReplacementAction/qryEquipmentCommoditys.action";
	/**
	 * The only path under b2B2COrderEvalAction, another controller written with upper-case B2C.
	 */
	public static final String getEvaluateManageList = "b2B2COrderEvalAction/selectOrderEval.action";
	public static final String getInOutWarehouseType = "pmsDictionaryAction/selectSkutype.action";
	public static final String getLayType = "pmsAgentStoreRoom/selectBindTypeList.action";
	/**
	 * getOrderDetails and getOrderManageList both read from b2b2cOrderAction, which also holds the
	 * update actions behind comfirOrder, comfirReceive, updateDeliveryPerson and arrangeDelivery.
	 */
	public static final String getOrderDetails = "b2b2cOrderAction/selectOrderInfo.action";
	public static final String getOrderManageList = "b2b2cOrderAction/selectOrderListPage.action";
	/**
	 * The three getQuerySale entries share pmsCommoditySaleOrderAction with
	 * queryPerformanceOverview; getQuerySaleData reaches querySaleCount, so its action name does
	 * not match the field.
	 */
	public static final String getQuerySaleBest = "pmsCommoditySaleOrderAction/querySaleBest.action";
	public static final String getQuerySaleData = "pmsCommoditySaleOrderAction/querySaleCount.action";
	public static final String getQuerySaleDetail = "pmsCommoditySaleOrderAction/querySaleDetail.action";
	public static final String getRoomManageList = "pmsAgentStoreRoom/selectPmsAgentStoreRoomList.action";
	public static final String getRoomNumberInfo = "pmsAgentStoreRoom/selectPmsAgentStoreRoomInfo.action";
	/**
	 * The controller segment starts with an upper-case P, as in PmsAccountInfoAction and
	 * PmsCashWithdrawalAction; each path keeps its case exactly as written.
	 */
	public static final String getVersion = "PmsVersionUpgradeAction/selectVersion.action";
	public static final String isOnLine = "pmsEquipmentAction/isOnLine.action";
	/**
	 * Reaches myReturnList in pmsEquipmentReturnAction, while myReturn above reaches myReturn in
	 * pmsCommodityReturnAction.
	 */
	public static final String myReturnList = "pmsEquipmentReturnAction/myReturnList.action";
	public static final String orderAddress = "pmsAddressAction/orderAddress.action";
	/**
	 * Ends in confirmOrder.action like confirmOrder, but sits under shipmentOrderAction rather
	 * than agentCommOrderAction, so the two constants reach different controllers.
	 */
	public static final String outconfirmOrder = "shipmentOrderAction/confirmOrder.action";
	public static final String platformDelivery = "shipManageAction/platformDelivery.action";
	public static final String quaryPackPlan = "pmsPackEquipmentAction/quaryPackPlan.action";
	/**
	 * The action queryBillCondition also ends getBillType, but that one is under
	 * pmsAccountStatement while this one is under pmsTranceStatement.
	 */
	public static final String queryBillCondition = "pmsTranceStatement/queryBillCondition.action";
	/**
	 * The field is queryCardType but the action is selectClockType, a separate action from
	 * selectClockTypeAndPurpose in the same pmsDictionaryAction controller.
	 */
	public static final String queryCardType = "pmsDictionaryAction/selectClockType.action";
	public static final String queryCommOrder = "pmsPackEquipmentAction/queryCommOrder.action";
	/**
	 * Under agentCommOrderAction with queryEquipList, commitOrder and confirmOrder.
	 */
	public static final String queryDeliveredEquipList = "agentCommOrderAction/queryDeliveredEquipList.action";
	public static final String queryEquipRecord = "pmsEquipmentReturnAction/queryEquipRecord.action";
	public static final String queryEquipmentDetail = "pmsEquipmentReturnAction/queryEquipmentDetail.action";
	public static final String queryEquipmentReturnApproval = "pmsEquipmentReturnAction/queryEquipmentReturnApproval.action";
	/**
	 * queryEquipmentStatisticsCenter reaches selectAgentInfoList in pmsAgentInfoAction, while its
	 * Info variant on the next line reaches selectEquipmentNum in pmsEquipmentAction, so the two
	 * related names call different controllers.
	 */
	public static final String queryEquipmentStatisticsCenter = "pmsAgentInfoAction/selectAgentInfoList.action";
	public static final String queryEquipmentStatisticsCenterInfo = "pmsEquipmentAction/selectEquipmentNum.action";
	/**
	 * selectOrganizeList here and selectOrganize above are separate actions in pmsOrganizeAction.
	 */
	public static final String queryOrganization = "pmsOrganizeAction/selectOrganizeList.action";
	/**
	 * The field name and the action differ: the path reaches selectTodayHotelMessage in
	 * pmsAgentDevopsAction.
	 */
	public static final String queryVisitRecord = "pmsAgentDevopsAction/selectTodayHotelMessage.action";
	public static final String saveAddress = "pmsAddressAction/saveAddress.action";
	/**
	 * Save counterpart of getReplaceCodeRJ in the bluetooth controller.
	 */
	public static final String saveReplaceCodeRJ = "bluetooth/saveReplaceCodeRJ.action";
	public static final String saveReplacement = "pmsReplacementAction/saveReplacement.action";
	/**
	 * Save counterpart of getResetCodeRJ in the bluetooth controller.
	 */
	public static final String saveResetCodeRJ = "bluetooth/saveResetCodeRJ.action";
	public static final String saveRoomNumber = "pmsAgentStoreRoom/insertPmsAgentStoreRoomInfo.action";
	public static final String saveStore = "pmsAgentStoreAction/saveStore.action";
	/**
	 * selectAgentCommPlan and selectCommPlan are separate actions in pmsCommodityPlanAction, which
	 * also holds addCommPlan, updateAgentCommPlan and getCommPlanDetail.
	 */
	public static final String selectAgentCommPlan = "pmsCommodityPlanAction/selectAgentCommPlan.action";
	public static final String selectByAgentId = "pmsAddressAction/selectByAgentId.action";
	public static final String selectById = "pmsAddressAction/selectById.action";
	/**
	 * The only path under pmsCommodityPriceRecordAction; queryPriceRecord above reads price
	 * records from pmsEquipmentModelAction instead.
	 */
	public static final String selectCommodityPriceRecord = "pmsCommodityPriceRecordAction/selectCommodityPriceRecord.action";
	/**
	 * The field name selectHotel maps to selectBDYunWeiHotel in pmsAgentInfoAction, not to the
	 * pmsAgentDevopsAction hotel actions such as selectWorshipHotel.
	 */
	public static final String selectHotel = "pmsAgentInfoAction/selectBDYunWeiHotel.action";
	public static final String selectNoActivate = "pmsAgentInfoAction/selectNoActivate.action";
	/**
	 * selectOrder and selectOrderManage on the next line both end in selectOrder.action, but under
	 * shipmentOrderAction and shipManageAction respectively.
	 */
	public static final String selectOrder = "shipmentOrderAction/selectOrder.action";
	public static final String selectOrderManage = "shipManageAction/selectOrder.action";
	public static final String selectRole = "pmsAgentInfoAction/selectRole.action";
	public static final String selectShopownerList = "pmsAgentStoreAction/selectShopownerList.action";
	public static final String selectStoreOwner = "pmsAgentStoreAction/selectStoreOwner.action";
	/**
	 * Reaches selectStoreReplenisher in pmsAgentStoreAction, whereas selectReplenisherList reaches
	 * selectReplenisher there.
	 */
	public static final String selectStoreReplenisherList = "pmsAgentStoreAction/selectStoreReplenisher.action";
	/**
	 * Holds the same path as getVerified; both constants must be changed together if that action's
	 * path changes.
	 */
	public static final String sendMessage = "pmsAgentInfoAction/sendMessage.action";
	/**
	 * Removes through deleteStoreReplenisher in pmsAgentStoreAction, whereas deleteReplenisher
	 * uses pmsAgentInfoAction.
	 */
	public static final String unBindReplenisher = "pmsAgentStoreAction/deleteStoreReplenisher.action";
	/**
	 * The un prefix exists only in the field name; the action reached is
	 * bindPmsAgentStoreRoomInfo.
	 */
	public static final String unBindRoomNumber = "pmsAgentStoreRoom/bindPmsAgentStoreRoomInfo.action";
	/**
	 * upShelf and upShelfOth reach onShelfComm, a separate action from the onOffShelfComm used by
	 * onOffShelfComm and onOffShelfCommOth. Here the Oth variant switches the controller to
	 * b2b2cCommodityOth instead of adding Oth to the action name.
	 */
	public static final String upShelf = "b2b2cCommodity/onShelfComm.action";
	public static final String upShelfOth = "b2b2cCommodityOth/onShelfComm.action";
	public static final String updateAddress = "pmsAddressAction/updateAddress.action";
	/**
	 * Under b2b2cOrderAfterOrderAction with the after-sales list and detail entries.
	 */
	public static final String updateAfterOrderStatus = "b2b2cOrderAfterOrderAction/updateAfterOrderStatus.action";
	/**
	 * Last of the room entries; it reaches updatePmsAgentStoreRoomInfo, matching the
	 * insertPmsAgentStoreRoomInfo action used by saveRoomNumber.
	 */
	public static final String updateRoomNumber = "pmsAgentStoreRoom/updatePmsAgentStoreRoomInfo.action";

}
