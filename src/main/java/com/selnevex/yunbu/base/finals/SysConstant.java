/*
 * Holds the application's log tag, the server base address and the relative request paths of the
 * remote operations as static strings. The base address is read once, when the class is first
 * initialized, from the system property yunbu.host, falling back to a built-in address. The host
 * and port parts are then split off that address. The request paths are relative, starting with a
 * slash and naming a controller and an action, so a full URL comes from prefixing the base
 * address. Several paths are held by more than one constant, and the isDebugPay field is mutable
 * shared state rather than a constant.
 */
package com.selnevex.yunbu.base.finals;

public class SysConstant {

	/**
	 * A compile-time constant, so its value is copied into the classes that use it, and a change
	 * needs those classes recompiled.
	 */
	public final static String TAG = "YunBu";// application's tag

	// the server address: system property yunbu.host, else the real server
	public static final String HostUrl = System.getProperty("yunbu.host", "http://203.0.113.10:3006");
	public static final String IP = HostUrl.substring(0, HostUrl.lastIndexOf(':'));
	public static final String PORT = HostUrl.substring(HostUrl.lastIndexOf(':') + 1);

	/**
	 * Refers to the same String object as HostUrl, so both reflect the single property read at
	 * startup. Because it comes from a method call, it is not a compile-time constant and is read
	 * by callers at runtime.
	 */
	public static final String ServerHostUrl = HostUrl;

	public static final String TEST_USE = "/Register/OnlineRegister";// 装备企业在线注册
	public static final String CHECK = "/SMS/SendSms";// 获取短信验证码
	public static final String CREATE_ADD = "/Register/JoinOrCreateCompany";
	public static final String REGISTER_CREATE_ADD_TEAM = "/Register/GetRegisterPartList";
	public static final String RETRUN_BACK_CHECK = "/Register/WithdrawalJoin";// 重新选择加入与创建
	public static final String FORGET_PWD = "/Register/GetCheckNumber";// 获取忘记密码验证码
	public static final String FORGET_NEXT = "/SMS/CheckCodeIsNew";// 更改密码获取验证码
	public static final String FORGET_COM = "/Register/ResetPassword";// 忘记密码提交
	public static final String FEED_BACK = "/Register/OnlineQuestion";// 意见反馈
	/**
	 * This path already carries a query string, so any extra parameters appended to it need '&'
	 * rather than '?'.
	 */
	public static final String IMG_FILE = "/File/UploadFile?uploadType=register";// 注册上传图片
	public static final String VERSION_UPDATE = "/System/GetAndroidVersion";// 版本更新
	public static final String UPDATE_PWD = "/System/UpdateUserPassWord";// 修改密码
	public static final String SET_INFO = "/System/SubmitAccountData";// 提交账户信息

	public static final String ACCOUNT_LOGOFF = "/Account/LogOff";// 注销
	public static final String ACCOUNT_USERLOGIN = "/Account/UserLogin";// 登录

	// ///////////////////////////////YunBu////////////////////////////////////////////////////

	// ///////////////////////////////基础功能////////////////////////////////////////////////////
	public static final String SHAARE = "/Sample/SubmitSampleShareData";// 把资料共享
	public static final String SUBMIT_PUTOUT_RECORDS = "/Storage/SubmitPutOutRecordsForMobile";// 提交出库记录
	public static final String STORAGE_JoinPrintList = "/Storage/JoinPrintList";// 上传打印队列
	/**
	 * Holds the same path as STORAGE_JoinPrintList, so both names reach one server action, and
	 * changing one literal does not change the other.
	 */
	public static final String STORAGE_JoinPrintBill = "/Storage/JoinPrintList";// 上传打印队列
	public static final String SHANGCHUAN_LOGO = "/System/SubmitLogo";// 上传logo
	public static final String PUBLIC_NOTICE = "/System/SubmitSystemNoticeData";// 发布公告
	public static final String TOP_NOTICE = "/System/UpdateNoticeTop";
	public static final String INVENTORY_STATUS_NOT = "/Storage/PutStockIndexForAndroid";// 未完整入库列表
	public static final String INVENTORY_STATUS = "/Storage/GetStorageListByWareHouse";// 库存状态
	public static final String INVENTORY_STATUS_DETAIL = "/Storage/GetPutInInfoAndPutOutInListByPutInProductId";// 库存状态详情
	public static final String INVENTOR_PRODUCT_LIST = "/Storage/ProduceStorageIndexForMobile";// 成品入库列表
	public static final String INVENTOR_LIST_DETAIL = "/Storage/GetFinishedStorageByIdForMobile";// 成品入库列表详情
	public static final String INVENTOR_RECORD_LIST = "/Storage/FinishedStorageIndexForMobile";// 成品入库记录
	public static final String INVENTOR_FIND_RESULT = "/Storage/UpdateFinishedProductCountbyId";// 更新成品数量

	// ///////////////////////////////按需备案系好完成//////////////////////////////////////////

	public static final String CUSTOMER_GETCUSTOMERLISTFORMOBILE = "/Customer/GetCustomerListForMobile";// 客户列表
	public static final String CUSTOMER_GETCUSTOMERTYPELIST = "/Customer/GetCustomerTypeList";// 客户类型列表
	public static final String CUSTOMER_GETCUSTOMERBYID = "/Customer/GetCustomerById";// 客户详情
	public static final String CUSTOMER_DELCUSTOMER = "/Customer/DelCustomer";// 删除客户
	public static final String CUSTOMER_SUBMITCUSTMMERDATA = "/Customer/SubmitCustomerData";// 业务单位联系人提交

	// ///////////////////////////////产品开发样本/////////////////////////////////////////////////
	public static final String SYSTEM_SUBMITSAMLEDATAFORMOBILE = "/Sample/SubmitSampleDataForMobile";// 样本提交
	public static final String SAMPLE_GetSampleCategoryListForSelect = "/Sample/GetSampleCategoryListForSelect";// 获取样本分类
	public static final String SAMPLE_DelSamplePicById = "/Sample/DelSamplePicById";// 删除图片
	public static final String SYSTEM_DELSAMPLEBYID = "/Sample/DelSampleById";// 删除样本
	public static final String PARAM = "/Sample/getSystemIsVisibleFieldsStr";// 判断参数是否显示
	public static final String SAMPLE_PARAM = "/Sample/getSampleExtensionFieldsByAccountId";// 判断扩展参数是否显示

	// 获取单个样本对象
	public static final String SAMPLE_GETSAMPLEBYID = "/Sample/GetSampleById";// 该借口获取面辅料单个对象
	/**
	 * The trailing underscores are part of the literal path as sent, as in SYSTEM_GETNOTICELIST
	 * and SAMPLE_GetPrintEquipmentList_.
	 */
	public static final String SAMPLE_GETSAMPLELIST = "/Sample/GetSampleList__";
	
	// ////////////////////////////////供应商////////////////////
	public static final String SUPPLIER_GETSUPPLERLISTFORMOBILE = "/Supplier/GetSupplierListForMobile";
	public static final String SUPPLIER_SUBMITSUPPLIER = "/Supplier/SubmitSupplierData";
	public static final String SUPPLIER_GETSUPPLIERBYID = "/Supplier/GetSupplierById";
	public static final String SUPPLIER_GETPROVINCECITYLIST = "/Supplier/GetProvinceCityList";
	public static final String SUPPLIER_DELSUPPLIER = "/Supplier/DelSupplier";

	// 第一次进入溯源码界面
	public static final String SYSTEM_SubmitClothContentData = "/System/SubmitClothContentData";

	// ///////////////系统功能
	// 用户类型
	// // 系统设置列表（单一模板的一些用户类型）
	public static final String SYSTEM_GETALLWAREHOUSELISTBYID = "/System/GetWareareaListById";
	/**
	 * Despite the lowercase get prefix, this is a field and not a method, and it holds a Submit
	 * path.
	 */
	public static final String getSYSTEM_SubmitWarehouse = "/System/SubmitWarehouse";
	public static final String SYSTEM_SubmitWarearea = "/System/SubmitWarearea";
	public static final String SYSTEM_FABRICSTRUCTURE = "/System/FabricStructure";// 纱线组织结构
	/**
	 * Differs from SYSTEM_FABRICSTRUCTURE only in letter case, yet holds a different path: this
	 * one names the SubmitFabricStructureData action.
	 */
	public static final String SYSTEM_FabricStructure = "/System/SubmitFabricStructureData";
	public static final String SYSTEM_GETBUSINESSTYPELIST = "/System/GetBusinessTypeList"; // 装备，经营模式
	public static final String SYSTEM_GETBUSINESS = "/System/GetBusinessTypeAutoCompelete"; // 经营类型自动补全
	public static final String SYSTEM_WHAREHOUSES = "/System/GetAllWarehouseList";
	public static final String ORDER1 = "/Order/GetAllOrderListForApp";
	public static final String ORDER_DETAIL1 = "/Order/GetOrderByOrderID";
	public static final String SYSTEM_GETCLOTHCONTENTLIST = "/System/GetClothContentList";
	public static final String SYSTEM_GETCLOTHTISSUESLISTBYIDFORMOBILE = "/System/GetClothTissuesListByIdForMobile";
	public static final String SYSTEM_GETHISTORYOPERATIONLIST = "/System/GetHistoryOperationList";
	public static final String SYSTEM_GETNOTICELIST = "/System/GetNoticeList__";
	public static final String SYSTEM_GETCURRENTUSERINFO = "/System/GetCurrentUserInfo"; // 当前用户信息
	public static final String SYSTEM_GETUSERBYID = "/System/GetUserById"; // 用户详情
	public static final String SYSTEM_SAVEUSERBYID = "/System/SubmitUserDataForMobile"; // 提交用户信息
	public static final String UP_VERSION = "/System/GetAndroidPromote"; // 升级用的廣告圖片并获取下载信息
	public static final String HYDL = "/System/GetFreightForwardingListForMobile"; // 货运代理
	public static final String HYDL_SC = "/System/DelFreightForwarderById"; // 删除货运代理
	public static final String HYDL_XQ = "/System/GetFreightForwarderById"; // 货运代理详情
	public static final String HYDL_TJ = "/System/SubmitFreightForwarding"; // 提交
	// 喜卡
	public static final String DETAIL_NOTICE = "/System/GetSystemNoticeById"; // 笺条信息详情
	public static final String DELETE_NOTICE = "/System/DelSystemNoticeById"; // 删除笺条信息详情
	// /////////////////////////////动销跟踪系统//小批量采购///////////////////////////////////////////////////
	public static final String SAMPLE_GetPrintEquipmentList_ = "/Equipment/GetPrintEquipmentList_";
	public static final String SAMPLE_COLOR = "/Sample/getColorList";// 获取颜色列表
	public static final String SAMPLE_GetQrcodeImgUrl = "/Storage/GetQrcodeImgUrl";// 二维码扫描信息显示
	public static final String SAMPLE_CATERG_LIST = "/BusinessCircle/getProcurementTypeListForMobile";// 面料品类列表
	/**
	 * Same path as SAMPLE_CATERG_LIST, so both names lead to the procurement type list action.
	 */
	public static final String SQ_QG_TYPE = "/BusinessCircle/getProcurementTypeListForMobile";// 分类广场
	public static final String POSTMESSAGE = "/BusinessCircle/SubmitAsktobuyForMobile"; // 询价采购提交
	public static final String GET_PHONE = "/BusinessCircle/getCertifiedBusinessInfo"; // 认证信息
	public static final String RZ_BUY_SELL_INFO = "/BusinessCircle/getCertifiedBusinessBuyAndSellInfo";
	public static final String POSTSELLMESSAGE = "/BusinessCircle/getAsktobuyAndSaleList"; // 求购与供应列表
	public static final String SQ_SELL_FABU = "/BusinessCircle/getSampleList";// 获取自己的面辅料资料
	public static final String SQ_SUBMIT_FB = "/BusinessCircle/SubmitSaletobuy";// 供应发布提交

	// /////////////////////////////进项接口交互///////////////////////////////////////////////////
	public static final String SAMPLE_getSampleTemplate = "/Sample/getSampleTemplate";// 获取用户模板接口

	// ///////////////////////////////经营系好完成////////////////////////////////////////////////////
	public static final String SQ_QG_SEARCH = "/BusinessCircle/GetMyAskToBuyReecordList";// 采购查询
	public static final String SQ_EMAIL = "/BusinessCircle/GetYTaInquiryBySendDetailById";// 询价采购发送邮件
	public static final String SQ_EMAIL_SEND = "/BusinessCircle/SendAskTobuyOrSaleForMobile";

	public static final String SQ_NOSEND = "/BusinessCircle/getYTaInquiryByNoSendForMobile";// 未完成询价列表
	public static final String SQ_DELETE = "/BusinessCircle/DelYTaInquiryByNoSendByIdForMobile";// 未完成询价删除
	public static final String SQ_SEND = "/BusinessCircle/getYTaInquiryBySend"; // 已发邮件
	public static final String SQ_TEMPLATE = "/BusinessCircle/getYTaInquiryTemplate";// 获取模板
	public static final String SQ_DELETE_MB = "/BusinessCircle/DelYTaInquiryTemplateById";// 删除模板
	public static final String SQ_GET = "/BusinessCircle/getYTaInquiryByTo";// 询价查询

	// ///////////////////////////////返单流程系好完成////////////////////////////////////////////////////
	public static final String FINANCIAL_LIST = "/Financial/GetRecievePaymenList";// 收付款列表
	public static final String FINANCIAL_DETAIL = "/Financial/GetRecievePaymentDetailById";// 收付款详情
	public static final String FINANCIAL_KP = "/Financial/GetAllFinancialInvoiceList";// 发票列表
	public static final String FINANCIAL_KP_DETAIL = "/Financial/GetFinancialInvoiceByID";// 发票详情

	public static final String PUTSTORAGE_DETAIL = "/Storage/OutboundOrderDetailByPutOutID";// 出库记录详情
	public static final String RETURN_STORAGE_DETAIL = "/Storage/GetReturnStorageById";// 退货记录详情

	// 商务列表
	public static final String SQ_MYINFO = "/BusinessCircle/getMyBusinessCircleInfo";// 获取商务数据
	public static final String SQ_MYCOLLECT = "/BusinessCircle/getMyCollection";// 我的商务收藏
	public static final String SQ_MYCOLLECT_BUY = "/BusinessCircle/getMyCollection_CS";// 供应商收藏如求购
	/**
	 * Uses the BusinessCircle controller, whereas SUPPLIER_GETSUPPLERLISTFORMOBILE uses the
	 * Supplier controller, so the two supplier lists are distinct server actions.
	 */
	public static final String BUSINESS_SUPPLERS_LIST = "/BusinessCircle/GetSupplierListForMobile";// 供应商列表
	/**
	 * Identical to CUSTOMER_GETCUSTOMERLISTFORMOBILE above; the two are separate literals, so
	 * editing one leaves the other unchanged.
	 */
	public static final String CUNSOMER_GETCUSTOMERLISTFORMOBILE = "/Customer/GetCustomerListForMobile";// 业务单位列表

	/**
	 * Identical to POSTSELLMESSAGE, so the business circle and the buy-and-sell list come from one
	 * action.
	 */
	public static final String BUSINESSCIRCLE = "/BusinessCircle/getAsktobuyAndSaleList";// 商务圈

	// 广场
	public static final String SQ_DELETE_QG_BUY = "/BusinessCircle/DelYTaBuyStatus";
	public static final String SQ_DELETE_QG_Sell = "/BusinessCircle/DelYTaSellStatus";

	public static final String SQ_DELETE_QG_SELL = "";
	public static final String SQ_UPDATA_QG = "/BusinessCircle/UpdateYTaBuyBuyStatus";// 广场求购状态
	public static final String SQ_DETAIL = "/BusinessCircle/GetAskBuyInfoByTaBuyID";// 求购详情
	// 商务圈首页
	public static final String SY_LIST = "/BusinessCircle/getbuyAndSaleByMySelf"; // 首页数据列表
	public static final String SY_COUNT = "/BusinessCircle/GetDataCount"; // 归属地公司数量与求购数量
	public static final String SQ_COLLECT = "/BusinessCircle/CollectingBusinessCircleBuyAndSaleForMobile"; // 收藏按钮

	// 省份地区
	public static final String SHENG_SHI_QU = "/Supplier/GetProvinceCityRegionList";
	// 认证企业列表
	public static final String RENZHENG_BUSINESS = "/BusinessCircle/GetCompanyList"; // 认证企业首页查询
	// 拒绝入库
	public static final String CHECK_PUT_STORAGE = "/Storage/GetSinglePutOutRecordAndPutInStoragesByProductId";
	public static final String GET_PRODUCT_TEMPLATE = "/Storage/getFinishedProductTemplate";
	public static final String GET_PUTIN_PRODUCT = "/Storage/GetPutInProductsByID";// 入库信息接口
	// 出库界面
	public static final String SM_CHUKU = "/Storage/SubmitPutOutRecordsForMobile";// 提交出库单
	public static final String PUT_STOCK_LSIT = "/Storage/PutStockIndexForMobile";// 出库界面列表

	public static final String RETURN_PRODUCT_LIST = "/storage/ReturnStorageIndexForMobile"; // 退货入库列表

	/**
	 * Unlike every other field here, this one is neither final nor a path: it is a mutable static
	 * that starts as true and is shared by all code in the process, so a change made anywhere is
	 * seen everywhere. It has no volatile modifier or locking, so a write on one thread is not
	 * guaranteed to become visible on another.
	 */
	public static boolean isDebugPay = true;

}
