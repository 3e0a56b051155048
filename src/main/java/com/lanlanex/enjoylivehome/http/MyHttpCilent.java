/*
 * Declares the app's client API to its server, with one method per remote operation. Each
 * operation method takes a target url and an operate string (UrlConsts defines codes of that
 * form), then that operation's own fields, nearly all as strings. Each returns void and gets a
 * Callback to hand its outcome to. Three generic methods, get, post and postTest, differ: they
 * take xUtils RequestParams with a MyRequestCallBack and return the xUtils HttpHandler, so callers
 * get a handle on the raw request rather than a named operation.
 */
package com.lanlanex.enjoylivehome.http;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;

/**
 * Most parameters are plain Strings in long runs, so a swapped argument still compiles; keep the
 * declared order when calling or implementing.
 */
public interface MyHttpCilent {
	// 登录
	public void userLogin(String url, String operate, String phone,
			String password, String devicetoken, Callback callback);

	// 获取个人信息相关
	public void get_oldman_info(String url, String operate,
			String userid, Callback callback);

	// 修改个人信息
	public void update_userinfo(String url, String operate,
			String userid, String personname, String selfdom_sign,
			String sex, String zone, Callback callback);

	// 手机号注册
	public void userRegist(String url, String operate, String phone,
			String password, String smscode, Callback callback);

	// 添加地址
	public void add_user_address(String url, String operate, String userid,
			String receiver, String phone, String zone, String address,
			String zipcode, Callback callback);

	// 更新地址信息
	public void uptate_user_address(String url, String operate,
			String useraddress_id, String receiver, String phone, String zone,
			String address, String zipcode, Callback callback);

	// 删除地址
	public void delete_user_address(String url, String operate,
			String useraddress_id, Callback callback);

	// 获取地址列表
	public void get_user_address(String url, String operate,
			String userid, Callback callback);

	// 检查商品状态
	public void check_goods_status(String url, String operate,
			String userid, String process, Callback callback);

	// 用户提交意见反馈
	public void post_feetback_content(String url,
			String operate, String userid, String contents,
			Callback callback);

	// 上传头像
	public void post_header_image(String url, String operate,
			String imgid, String img_header, Callback callback);

	// 加入购物车
	public void addToCart(String url, String operate, String userid,
			String goods_id, String getcount, Callback callback);

	// 删除购物车商品
	public void changeCart(String url, String operate,
			String shoppingcart_id, String getcount, String gettype,
			String getcolor, Callback callback);

	// 结算购物车
	public void outOfCart(String url, String operate, String goodsname,
			Callback callback);

	// 获取订单信息
	public void loadOrderProcess(String url, String operate,
			String sorder_id, Callback callback);

	// 微信支付
	public void userOrderWx(String url, String operate,
			String userid, String oldman_id, String service_name,
			String paymoney, String paytype, String remark,
			String address, String starttime, String counttime,
			String servertype, String service_id, Callback callback);

	// 支付宝支付
	public void userOrder(String url, String operate,
			String userid, String oldman_id, String service_name,
			String paymoney, String paytype, String remark,
			String address, String starttime, String counttime,
			String servertype, String service_id, Callback callback);

	// 点击顶部固定广告
	public void click_image(String url, String operate, String service_id,
			String agetype, Callback callback);

	// 获取购物车列表
	public void getCart(String url, String operate, String userid,
			Callback callback);

	// 取消收藏商品
	public void cancelCollects(String url, String operate, String collect_id,
			Callback callback);

	// 商品评论
	public void post_good_comment(String url, String operate,
			String gorderlist_id, String goods_id, String username,
			String content, String semblance, String attitude,
			String courier, Callback callback);

	// 服务中心
	public void service_info(String url, String operate, String item_id,
			String age, Callback callback);

	// 获取优惠券
	public void userTicket(String url, String operate, String userid,
			String useflag, Callback callback);

	// 发送验证码
	public void userSendSms(String url, String operate, String phone,
			Callback callback);

	// 根据商品id获取评论
	public void getComments(String url, String operate, String goods_id,
			String pageNo, Callback callback);

	// 获取用户收藏
	public void getUserColect(String url, String operate,
			String userid, Callback callback);

	// 添加收藏
	public void getCollects(String url, String operate, String user_id,
			String goods_id, Callback callback);

	// 获取服务详情
	public void getGoodsDetails(String url, String operate,
			String goods_id, Callback callback);

	// 删除收藏
	public void delete_collect_good_byId(String url, String operate,
			String collect_id, Callback callback);

	/**
	 * Looks up SOS numbers by device_id alone, with no userid, so the device is the key.
	 */
	public void loadSosNumber(String url, String operate, String device_id,
			Callback callback);

	/**
	 * Sends three separate SOS fields, sos1 to sos3, for one device_id, with a token in the same
	 * request.
	 */
	public void setSosNumber(String url, String operate, String token,
			String device_id, String sos1, String sos2,
			String sos3, Callback callback);

	/**
	 * Weight readings for userid inside a starttime to endtime window; the interface fixes no time
	 * format, so callers and server must agree on it.
	 */
	public void weightData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback);

	/**
	 * Same userid plus time-window shape as weightData, for another measurement series.
	 */
	public void axungeData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback);

	/**
	 * Blood readings, same userid plus starttime/endtime shape as the other series queries.
	 */
	public void bloodData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback);

	/**
	 * ECG readings, same userid and time-window parameters.
	 */
	public void ecgData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback);

	/**
	 * Adds healthitem_id to select one item; its end bound is the parameter named enttime, still
	 * the sixth argument.
	 */
	public void healthResultData(String url, String operate,
			String userid, String healthitem_id, String starttime,
			String enttime, Callback callback);

	/**
	 * Pulse series, same userid and time-window shape.
	 */
	public void pulseData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback);

	/**
	 * Oxygen series, same userid and time-window shape.
	 */
	public void oxygenData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback);

	/**
	 * Sport series, same userid and time-window shape.
	 */
	public void sportData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback);

	/**
	 * Sugar series, same userid and time-window shape.
	 */
	public void sugarData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback);

	/**
	 * Temperature series, same userid and time-window shape.
	 */
	public void temperatureData(String url, String operate,
			String userid, String starttime, String endtime,
			Callback callback);

	// get_activity_list
	public void get_activity_list(String url, String operate,
			String userid, String starttime, String orderby, String parentname,
			String childname, String oldman_id, Callback callback);

	// get_activity_item
	public void get_activity_item(String url, String operate,
			String userid, String activity_id, Callback callback);

	// get_activity_sign_people
	public void get_activity_sign_people(String url,
			String operate, String activity_id,
			Callback callback);

	// to_activity_baoming
	public void to_activity_baoming(String url, String operate,
			String activity_id, String userid, String username,
			String phone, String leaveword, String paytype, String oldman_id,
			Callback callback);

	// to_activity_qiandao
	public void to_activity_qiandao(String url, String operate,
			String activity_id, String userid, String latitude,
			String longitude, Callback callback);

	/**
	 * Links a hardware_id to userid; a token travels with the request as for setSosNumber.
	 */
	public void bind_watch(String url, String operate,
			String userid, String hardware_id, String token,
			Callback callback);

	/**
	 * Needs no user fields at all, only url and operate.
	 */
	public void get_home_image(String url, String operate,
			Callback callback);

	/**
	 * Takes the same kind of devicetoken that userLogin receives, together with userid.
	 */
	public void unbind_push_client(String url, String operate,
			String devicetoken, String userid, Callback callback);

	/**
	 * Fetches pending activity pushes for one userid.
	 */
	public void get_activity_push_data(String url, String operate,
			String userid, Callback callback);

	/**
	 * Pages service comments with both pageNo and pageSize, passed as strings.
	 */
	public void get_service_commentBypagerNo(String url,
			String operate, String service_id, String pageNo, String pageSize,
			Callback callback);

	/**
	 * Generic request: the caller builds RequestParams itself and gets the HttpHandler back; the
	 * annotation only silences the compiler's hiding warning.
	 */
	@SuppressWarnings("hiding")
	public <T> HttpHandler<T> get(String url, RequestParams params,
			MyRequestCallBack<T> callBack);

	/**
	 * POST counterpart of get, same parameter and return shape.
	 */
	@SuppressWarnings("hiding")
	public <T> HttpHandler<T> post(String url, RequestParams params,
			MyRequestCallBack<T> callBack);

	/**
	 * Same signature as post.
	 */
	@SuppressWarnings("hiding")
	public <T> HttpHandler<T> postTest(String url, RequestParams params,
			MyRequestCallBack<T> callBack);

	/**
	 * Lists home services filtered by server_id.
	 */
	public void home_service_list(String url, String operate,
			String server_id, Callback callback);

	/**
	 * Unlike get_service_commentBypagerNo, takes only pageNo, with no pageSize.
	 */
	public void get_good_commentBypagerNo(String url, String operate,
			String goods_id, String pageNo, Callback callback);

	/**
	 * Sends userid with a candidate paypassword for checking.
	 */
	public void affrim_pay_pwd(String url, String operate,
			String userid, String paypassword, Callback callback);

	/**
	 * Changing the pay password also takes an idcard value alongside userid.
	 */
	public void update_pay_pwd(String url, String operate,
			String userid, String idcard, String paypassword,
			Callback callback);

	/**
	 * Queries pay-password status from userid alone.
	 */
	public void checkPayPwdStatu(String url, String operate,
			String userid, Callback callback);

	/**
	 * No filter fields; only url and operate.
	 */
	public void get_policies_data(String url, String operate,
			Callback callback);

	/**
	 * No filter fields; only url and operate.
	 */
	public void getGoods(String url, String operate,
			Callback callback);

	/**
	 * Activity payment carries activity_id, oldman_id, userid and contact fields (username, phone,
	 * mail, leaveword).
	 */
	public void wxPayActivity(String url, String operate,
			String activity_id, String oldman_id, String userid,
			String leaveword, String username, String phone,
			String mail, Callback callback);

	/**
	 * The only operation with numeric fields: integral is an int and money a float, while all
	 * others pass strings.
	 */
	public void user_jifen_exchange(String url, String operate,
			String userid, int integral, float money,
			Callback callback);

	/**
	 * Removes an order identified by sorder_id.
	 */
	public void deleteOrder(String url, String operate, String sorder_id,
			Callback callback);

	/**
	 * Sends a version string plus an id.
	 */
	public void update_app_version(String url, String operate,
			String version, String id, Callback callback);

	/**
	 * No filter fields; only url and operate.
	 */
	public void getProuctArray(String url, String operate,
			Callback callback);

	/**
	 * Same userid plus process shape as check_goods_status.
	 */
	public void checkOrder(String url, String operate, String userid,
			String process, Callback callback);

	/**
	 * Takes the userid and oldman_id pair to remove.
	 */
	public void removeBind(String url, String operate, String userid,
			String oldman_id, Callback callback);

	/**
	 * Binding is keyed by idcard with a relation string, not by an oldman_id.
	 */
	public void binder_user(String url, String operate, String userid, String idcard,
			String relation, Callback callback);

	/**
	 * Collects an activity by activitychild_id rather than activity_id.
	 */
	public void colect_activity(String url, String operate, String userid,
			String activitychild_id, Callback callback);

	/**
	 * Lists bindings for one userid.
	 */
	public void binder__list(String url, String operate, String userid,
							 Callback callback);

	/**
	 * Checks a WeChat payment by sorder_id, the same id used by loadOrderProcess and deleteOrder.
	 */
	public void checkWxPayResult(String url, String operate,
			String sorder_id, Callback callback);

	/**
	 * Takes only userid, with no device id.
	 */
	public void unbindDevice(String url, String operate, String userid,
			Callback callback);

	/**
	 * No user fields; only url and operate.
	 */
	public void load_parent_health_item(String url, String operate, Callback callback);

	/**
	 * Same window query as healthResultData but with the end bound named endtime.
	 */
	public void load_parent_health(String url, String operate, String userid, String healthitem_id, String starttime,
			String endtime, Callback callback);

	/**
	 * The only operation taking a File, alongside rating strings ontime, attitude and profession
	 * and the sorder_id being rated.
	 */
	public void post_upload_comment(String url, String operate, String service_id, String userid, String word,
			String ontime, String attitude, String profession, String sorder_id, File file,
			Callback callback);

	/**
	 * Filters by goodsname, parentname and childname; bySales and byPrice are string flags, and
	 * pageNo selects the page.
	 */
	public void getPageTool(String url, String operate,
			String goodsname, String parentname, String childname, String bySales,
			String byPrice, String pageNo, Callback callback);

	/**
	 * Binding with username, phone and idcard for userid.
	 */
	public void goBind(String url, String operate, String userid,
			String username, String phone, String idcard, Callback callback);

	/**
	 * Takes the same agetype field that click_image sends.
	 */
	public void homePagerImage(String url, String operate,
			String agetype, Callback callback);

	/**
	 * Reuses userRegist's phone, password and smscode fields, plus a flag string.
	 */
	public void resetPassWord(String url, String operate, String phone,
			String password, String smscode, String flag,
			Callback callback);
}
