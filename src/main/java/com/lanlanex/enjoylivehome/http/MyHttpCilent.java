package com.lanlanex.enjoylivehome.http;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;

public interface MyHttpCilent {
	// 登录
	public void userLogin(String opCode, String userId, String smsCode,
			String macAdress, String pushId, Callback callback);

	// 获取个人信息相关
	public void get_oldman_info(String oprateCode, String oldManId,
			String oldManName, Callback callback);

	// 修改个人信息
	public void update_userinfo(String opCode, String oldmanId,
			String updateKey, String updateStatu, String byHealthSocket,
			String oldmanTag, String oldmanPhone, Callback callback);

	// 手机号注册
	public void userRegist(String opCode, String oldmanPhone, String smsCode,
			String password, String pushId, Callback callback);

	// 添加地址
	public void add_user_address(String opCode, String name, String address,
			String longitude, String latitude, String ownerId, String linkName,
			String linkPhone, Callback callback);

	// 更新地址信息
	public void uptate_user_address(String opCode, String addressPhone,
			String addressName, String linkName, String id, String ownerId,
			String longitude, String latitude, Callback callback);

	// 删除地址
	public void delete_user_address(String opCode, String adressId,
			String ownerId, Callback callback);

	// 获取地址列表
	public void get_user_address(String opCode, String addressOwner,
			String adressId, Callback callback);

	// 检查商品状态
	public void check_goods_status(String goodId, String OprateCode,
			String ownerId, String status, Callback callback);

	// 用户提交意见反馈
	public void post_feetback_content(String feetbackContent,
			String feetbackName, String oprateCode, String oldmanPhone,
			Callback callback);

	// 上传头像
	public void post_header_image(String imageName, String image,
			String imageOwner, String oprateCode, Callback callback);

	// 加入购物车
	public void addToCart(String brandId, String goodsId, String colorId,
			String amount, String ownerId, Callback callback);

	// 删除购物车商品
	public void changeCart(String ownerId, String oprateId,
			String checkedBoxId, String goodsCount, String goodsSelectStatu,
			String allSelectStatu, Callback callback);

	// 结算购物车
	public void outOfCart(String UserId, String orderPro, String opCode,
			Callback callback);

	// 获取订单信息
	public void loadOrderProcess(String UserId, String serial_number,
			String opCode, Callback httpCallback);

	// 微信支付
	public void userOrderWx(String orderAmount, String RealPayAmount,
			String OrderServAmount, String oldmAreaId, String AwardBean,
			String OrderAwardBean, String PostAmount, String OrderSerial,
			String UserId, String OrderProduct, String OrderType,
			String OwnerId, String LinkType, Callback httpCallback);

	// 支付宝支付
	public void userOrder(String orderAmount, String RealPayAmount,
			String OrderServAmount, String oldmAreaId, String AwardBean,
			String OrderAwardBean, String PostAmount, String OrderSerial,
			String UserId, String OrderProduct, String OrderType,
			String OwnerId, String LinkType, Callback httpCallback);

	// 点击顶部固定广告
	public void click_image(String image_id, String operate_code, String UserId,
			String opCode, Callback httpCallback);

	// 获取购物车列表
	public void getCart(String userId, String opCode, String ownerId,
			Callback httpCallback);

	// 取消收藏商品
	public void cancelCollects(String opCode, String userId, String goodId,
			Callback httpCallback);

	// 商品评论
	public void post_good_comment(String userId, String opCode,
			String good_id, String comment_content, String evaluation_level,
			String serviceTime, String color_id, String tpye,
			String color_name, Callback httpCallback);

	// 服务中心
	public void service_info(String userId, String opCode, String sex,
			String opCodeToStore, Callback httpCallback);

	// 获取优惠券
	public void userTicket(String userId, String opCode, String opCodeToStore,
			String testString, Callback httpCallback);

	// 发送验证码
	public void userSendSms(String userId, String opCode, String phone,
			Callback httpCallback);

	// 根据商品id获取评论
	public void getComments(String opCode, String userId, String good_Id,
			String opCodeToStore, Callback httpCallback);

	// 获取用户收藏
	public void getUserColect(String opCode, String userId,
			String requestOpratecode, Callback httpCallback);

	// 添加收藏
	public void getCollects(String opCode, String userId, String good_id,
			String opCodeToStore, Callback httpCallback);

	// 获取服务详情
	public void getGoodsDetails(String opCode, String goodsId,
			String opCodeToStore, Callback httpCallback);

	// 删除收藏
	public void delete_collect_good_byId(String opCode, String userId,
			String good_id, Callback httpCallback);

	public void loadSosNumber(String opCode, String oldmanId, String stroeNum,
			Callback callback);

	public void setSosNumber(String opCode, String users, String status,
			String number, String ownerId, String remarkname,
			String macAddress, Callback httpCallback);

	public void weightData(String opCode, String oldmanId, String startTime,
			String endTime, String macAddress, Callback httpCallback);

	public void axungeData(String opCode, String oldmanId, String startTime,
			String endTime, String macAddress, Callback httpCallback);

	public void bloodData(String opCode, String oldmanId, String startTime,
			String endTime, String macAddress, Callback httpCallback);

	public void ecgData(String opCode, String oldmanId, String startTime,
			String endTime, String macAddress, Callback httpCallback);

	public void healthResultData(String opCode, String oldmanId,
			String endTime, String startTime, String dataType,
			String macAddress, Callback httpCallback);

	public void pulseData(String opCode, String oldmanId, String startTime,
			String endTime, String macAddress, Callback httpCallback);

	public void oxygenData(String opCode, String oldmanId, String startTime,
			String endTime, String macAddress, Callback httpCallback);

	public void sportData(String opCode, String oldmanId, String startTime,
			String endTime, String macAddress, Callback httpCallback);

	public void sugarData(String opCode, String oldmanId, String startTime,
			String endTime, String macAddress, Callback httpCallback);

	public void temperatureData(String opCode, String oldmanId,
			String startTime, String endTime, String macAddress,
			Callback httpCallback);

	// get_activity_list
	public void get_activity_list(String dataSize, String curPageSize,
			String opCode, String oprateCode, String startTime, String sort,
			String endTime, String random, Callback httpCallback);

	// get_activity_item
	public void get_activity_item(String opCodeToStore, String activityId,
			String userId, String opCode, Callback httpCallback);

	// get_activity_sign_people
	public void get_activity_sign_people(String activity_id,
			String oprateCodeToStore, String opCode,
			Callback httpCallback);

	// to_activity_baoming
	public void to_activity_baoming(String timeWeek, String activityId,
			String phoneNumber, String name, String serviceContent,
			String serviceTime, String age, String userId, String opCode,
			Callback httpCallback);

	// to_activity_qiandao
	public void to_activity_qiandao(String userId, String activityId,
			String activityName, String opCode, String opCodeToStore,
			String signTime, Callback httpCallback);

	public void bind_watch(String userId, String bindWatchSerial,
			String sosnunber, String opCodeToStore, String opCode,
			Callback httpCallback);

	public void get_home_image(String opCode, String opCode_requestCode,
			Callback httpCallback);

	public void unbind_push_client(String oldmanId, String opCode,
			String oprateCode, String macAddress, Callback httpCallback);

	public void get_activity_push_data(String startTimeNum, String endTimeNum,
			String opCode, Callback httpCallback);

	public void get_service_commentBypagerNo(String currentPager,
			String dataSize, String opkey, String goodId, String testString,
			Callback httpCallback);

	@SuppressWarnings("hiding")
	public <T> HttpHandler<T> get(String url, RequestParams params,
			MyRequestCallBack<T> myRequestCallBack);

	@SuppressWarnings("hiding")
	public <T> HttpHandler<T> post(String url, RequestParams params,
			MyRequestCallBack<T> myRequestCallBack);

	@SuppressWarnings("hiding")
	public <T> HttpHandler<T> postTest(String url, RequestParams base_params,
			MyRequestCallBack<T> myRequestCallBack);

	public void home_service_list(String opCodeToStore, String opCode,
			String userId, Callback httpCallback);

	public void get_good_commentBypagerNo(String currentPager, String dataSize,
			String opkey, String testString, Callback httpCallback);

	public void affrim_pay_pwd(String opCodeToStore, String opCode,
			String oldmanId, String oldManName, Callback httpCallback);

	public void update_pay_pwd(String opCodeToStore, String opCode,
			String oldmanId, String oldManName, String newPwd,
			Callback httpCallback);

	public void checkPayPwdStatu(String opCodeToStore, String opCode,
			String oldmanId, Callback httpCallback);

	public void get_policies_data(String currentPager, String dataSize,
			Callback callback);

	public void getGoods(String currentPager, String dataSize,
			Callback httpCallback);

	public void wxPayActivity(String opCodeToStore, String opCode,
			String oldmanId, String oldManName, String OrderProduct,
			String OrderType, String LinkName, String LinkPhone,
			String OrderAwardBean, Callback httpCallback);

	public void user_jifen_exchange(String userId, String opCode,
			String opCodeToStore, int endMinute, float awordTobeans,
			Callback httpCallback);

	public void deleteOrder(String orderId, String ownerId, String opCode,
			Callback httpCallback);

	public void update_app_version(String currentPager, String dataSize,
			String opCode, String random, Callback callback);

	public void getProuctArray(String productId, String ownerId,
			Callback httpCallback);

	public void checkOrder(String userId, String code, String opCodeToStore,
			String opCode, Callback httpCallback);

	public void removeBind(String bind_oldmanid, String bind_imei, String code,
			String opCodeToStore, Callback httpCallback);

	public void binder_user(String bind_imei, String bind_oldmanid, String code, String opCodeToStore,
			String opCode, Callback httpCallback);

	public void colect_activity(String colect_id, String code, String opCode,
			String opCode2, Callback httpCallback);

	public void binder__list(String bind_oldmanId, String opCodeToStore, String opCode,
							 Callback httpCallback);

	public void checkWxPayResult(String requestString, String ownOldmanId,
			String opCodeToStore, Callback httpCallback);

	public void unbindDevice(String bind_imei, String oldmanId, String opCodeToStore,
			Callback httpCallback);

	public void load_parent_health_item(String opcode, String oldmanId, Callback callback);

	public void load_parent_health(String opCode, String oldmanId, String time, String mac_address, String type,
			String testString, Callback callback);

	public void post_upload_comment(String opCode, String ownerId, String OrderSerial, String serviceStar, String libraryTime,
			String libraryAtitude, String favorableRate, String libraryTimeConsuming, String comment, File headImage,
			Callback callback);

	public void getPageTool(String currentPager, String dataSize,
			String opCode, String oprateCode, String startTime, String sort,
			String endTime, String random, Callback callback);

	public void goBind(String bind_imei, String bind_oldmanid, String relateName,
			String phone, String code, String opCodeToStore, Callback callback);

	public void homePagerImage(String opCode, String opCodeToStore,
			String userId, Callback callback);

	public void resetPassWord(String opCode, String phone, String smsCode,
			String newPwd, String oldmanId, String opCodeToStore,
			Callback callback);
}
