/*
 * Holds the server base addresses and the operation code strings sent as operate values. The six
 * address fields are mutable statics: useServer overwrites them in place, so any code that copies
 * one before useServer runs keeps the old address. The codes are final, zero-padded strings, and
 * each value appears only once in this class.
 */
package com.lanlanex.enjoylivehome.http;

/**
 * All members are static; the class carries no instance state.
 */
public class UrlConsts {

	// 请求服务器的文件路径
	public static String REQUEST_SERVER_URL = "http://203.0.113.10:8080/EnjoyLiveHome/MainRequest";
	/**
	 * Ends in a slash so relative image paths append directly.
	 */
	public static String REQUEST_IMG_URL = "http://203.0.113.10:8080/EnjoyLiveHome/";
	/**
	 * Watch binding goes to a separate host on port 8888, not the main server.
	 */
	public static String WATCH_BIND_DEVICE_URL = "http://s2.aiqiangua.com:8888/api/";
	public static String HTML_SERVER_URL = "http://203.0.113.10:8080/EnjoyLiveHome/";
	/**
	 * Same path as the other bases but on port 9011.
	 */
	public static String APK_DOWNLOAD_URL = "http://203.0.113.10:9011/EnjoyLiveHome/";
	/**
	 * Base for Baidu Map web API calls.
	 */
	public static String BAIDU_API_URL = "http://api.map.baidu.com/";

	/**
	 * 启动时由 MyApplication 调用：系统属性 enjoylivehome.server（如 http://127.0.0.1:8080）
	 * 把以上所有地址指向同一台服务器；未设置时保持原地址。
	 */
	public static void useServer(String server) {
		// A null server leaves every default untouched.
		if (server == null) {
			return;
		}
		REQUEST_SERVER_URL = server + "/EnjoyLiveHome/MainRequest";
		// Chained assignment gives all three one shared value, so the download base loses its
		// separate port.
		REQUEST_IMG_URL = HTML_SERVER_URL = APK_DOWNLOAD_URL = server + "/EnjoyLiveHome/";
		// The watch base moves to /api/ on the same server.
		WATCH_BIND_DEVICE_URL = server + "/api/";
		// Map API paths are then resolved against the server root.
		BAIDU_API_URL = server + "/";
	}

	/**
	 * Codes are strings, so "001" must be sent as written; the integer 1 would not match.
	 */
	public static final String LOGIN_OPRATE_CODE = "001";// 登陆
	public static final String USER_REGIST_CODE = "002";// 用户注册
	public static final String USER_SEND_SMS_CODE = "218";// 发送验证码
	public static final String USER_RESET_PWD_CODE = "226";// 重置支付密码
	public static final String USER_UNBIND_DEVICE_CODE = "229";// 解绑设备

	public static final String UPDATE_USERINFO_OPRATE_CODE = "004";// 修改用户信息
	public static final String ADD_ADDRESS = "005";// 添加地址
	public static final String CHECK_ADDRESS = "006";// 获取地址
	public static final String UPDATE_ADDRESS = "007";// 修改地址
	public static final String POST_HEADER_OPRATE_CODE = "008";// 上传头像
	public static final String DELETE_ADDRESS = "009";// 删除地址

	public static final String POST_FEETBACK_OPRATE_CODE = "010";// 反馈意见

	public static final String SERVICE_INFO_OPRATE_CODE = "021";// 获取服务信息

	public static final String HOME_IMAGEPAGER_OPRATE_CODE = "072";// 首页广告
	public static final String BIND_PARENT_OPRATE_CODE = "133";// 绑定
	public static final String BIND_PARENT_WATCH_OPRATE_CODE = "137";// 添加手表
	public static final String BIND_LIST_OPRATE_CODE = "139";// 获取已绑定长老列表
	public static final String PARENT_HEALTH_DATA_OPRATE_CODE = "135";// 获取长老的健康数据信息
	public static final String PARENT_HEALTH_ITEM_OPRATE_CODE = "140";// 获取长老某一健康数据信息
	public static final String ACTIVITY_PUSH_OPRATE_CODE = "131";// 获取新活动推送信息
	public static final String ACTIVITY_COLOECT_OPRARE_CODE = "132";// 收藏活动
	public static final String POLICIES_PUSH_OPRATE_CODE = "128";// 政策推送
	public static final String UNBIND_PUSH_OPRATE_CODE = "149";// 解绑
	public static final String JIFEN_DUIHUAN_OPRATE_CODE = "059";// 积分兑换
	public static final String ACTIVITY_LIST_OPRATE_CODE = "075";// 活动列表
	public static final String ACTIVITY_ITEM_OPRATE_CODE = "076";// 获取单个活动详细信息
	public static final String ACTIVITY_SIGN_PEOPLE_OPRATE_CODE = "077";// 获取参与活动的人
	public static final String ACTIVITY_BAOMING_OPERATE_CODE = "078";// 活动报名
	public static final String ACTIVITY_QIANDAO_OPRATE_CODE = "079";// 活动签到

	public static final String POST_GOOD_COMMENT = "070";// 服务评价
	public static final String PAY_PWD_AFFRIM_OPRATE_CODE = "113";// 验证用户支付密码是否正确
	public static final String PAY_PWD_UPDATE_OPRATE_CODE = "111";// 修改用户密码
	public static final String USER_PAY_PWD_CODE = "209";// 用户支付密码
	public static final String ORDER_OPRATE_CODE = "048";// 订单
	public static final String ORDER_MSG_OPRATE_CODE = "049";// 获取用户订单信息
	public static final String WX_PAY_OPRATE_CODE = "151";// 微信预订单支付
	public static final String WX_PAY_RESULT_OPRATE_COE = "152";// 微信查询支付结果
	public static final String ORDER_DEL_OPRATE_COE = "153";// 删除用户订单

	public static final String ACTIVITY_WXPAY_OPRATE_COE = "186";// 微信支付
	public static final String BIND_ADD_ACOUNT_CODE = "207";// 添加绑定账户信息
	public static final String REMOVE_BIND_CODE = "206";// 删除绑定账户信息
	
	public static final String ORDER_PROCESS_CODE = "208";// 订单进度

	public static final String UPLOAD_COMMENT_OPRATE_CODE = "051";// 上传评论
	public static final String UPTATE_APP_VERSION = "057";// 更新app版本

	public static final String GOODS_COLECT_CODE = "060";// 服务收藏
	public static final String GOODS_ADD_COLECT_CODE = "063";// 添加收藏
	public static final String DELETE_COLLECT_GOOD_CODE = "064";// 删除收藏
	public static final String Goods_Oprate_Code = "053";// 服务信息
	public static final String PageTool_Oprate_Code = "054";// 分页工具
	public static final String Prouct_Oprate_Code = "055";// 服务订单信息

	// 商品
	public static final String GOODS_CARTS_REMOVE_CODE = "066";// 删除购物车
	public static final String GOODS_ADD_CARTS_CODE = "065";// 添加购物车
	public static final String GETU_USER_CART_CODE = "061";// 获取购物车
	public static final String GOODS_DETAILS_CODE = "062";// 获得商品详细信息

	public static final String GOODS_CHECK_STATU_OPRATE_CODE = "069";// 检查服务订单状态
	public static final String GET_COMMENTS_BY_PAGER_OPRATE_CODE = "112";// 分页获取评论
	public static final String TICKE_OPRATE_CODE = "043";// 获取优惠券信息

}
