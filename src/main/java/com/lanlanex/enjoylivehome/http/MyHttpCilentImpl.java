/*
 * Implements the app's HTTP client on one shared xUtils HttpUtils instance: each API method packs
 * its arguments into a RequestParams form body and hands it to post, or in one case get, together
 * with a MyRequestCallBack built from the stored Context, the caller's Callback and a response
 * class. That class literal decides which JSON type the reply is read into, so the caller never
 * chooses it. Urls come from the caller, and only get prepends Config.SERVER. Apart from the
 * HttpUtils instance and the Context, no state is kept between calls. The HttpHandler that send
 * returns is dropped by every void API method, so results reach callers only through their
 * Callback.
 */
package com.lanlanex.enjoylivehome.http;

import android.content.Context;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.app.Config;
import com.lanlanex.enjoylivehome.response.ActivityPeopleResponse;
import com.lanlanex.enjoylivehome.response.ActivityPushResponse;
import com.lanlanex.enjoylivehome.response.ActvitityResponse;
import com.lanlanex.enjoylivehome.response.AddAddressReponse;
import com.lanlanex.enjoylivehome.response.AxungeDataResponse;
import com.lanlanex.enjoylivehome.response.BaoMingResponse;
import com.lanlanex.enjoylivehome.response.BindParentsResponse;
import com.lanlanex.enjoylivehome.response.BindSosResponse;
import com.lanlanex.enjoylivehome.response.BindWatchResponse;
import com.lanlanex.enjoylivehome.response.BloodDataResponse;
import com.lanlanex.enjoylivehome.response.EcgDataResponse;
import com.lanlanex.enjoylivehome.response.GoodsDetaiResponse;
import com.lanlanex.enjoylivehome.response.GoodsResponse;
import com.lanlanex.enjoylivehome.response.GoodsTicketResponse;
import com.lanlanex.enjoylivehome.response.HealthDataResponse;
import com.lanlanex.enjoylivehome.response.HealthItemResponse;
import com.lanlanex.enjoylivehome.response.HealthResultResponse;
import com.lanlanex.enjoylivehome.response.HomeServiceResponse;
import com.lanlanex.enjoylivehome.response.ItemActivityResponse;
import com.lanlanex.enjoylivehome.response.JoinMemberResponse;
import com.lanlanex.enjoylivehome.response.LoginResponse;
import com.lanlanex.enjoylivehome.response.OneServiceResponse;
import com.lanlanex.enjoylivehome.response.OrderCheckResponse;
import com.lanlanex.enjoylivehome.response.OrderProcessResponse;
import com.lanlanex.enjoylivehome.response.OxygenDataResponse;
import com.lanlanex.enjoylivehome.response.PageToolResponse;
import com.lanlanex.enjoylivehome.response.PoliciesResponse;
import com.lanlanex.enjoylivehome.response.PostHeaderResponse;
import com.lanlanex.enjoylivehome.response.ProuctResponse;
import com.lanlanex.enjoylivehome.response.PulseDataResponse;
import com.lanlanex.enjoylivehome.response.QiandaoResponse;
import com.lanlanex.enjoylivehome.response.ServiceCommentsResponse;
import com.lanlanex.enjoylivehome.response.ServiceInfoResponse;
import com.lanlanex.enjoylivehome.response.SportDataResponse;
import com.lanlanex.enjoylivehome.response.StringResponse;
import com.lanlanex.enjoylivehome.response.SugarDataResponse;
import com.lanlanex.enjoylivehome.response.TemperatureDataResponse;
import com.lanlanex.enjoylivehome.response.TicketResponse;
import com.lanlanex.enjoylivehome.response.UpdateVersionResponse;
import com.lanlanex.enjoylivehome.response.UserAddResponse;
import com.lanlanex.enjoylivehome.response.UserCartsResponse;
import com.lanlanex.enjoylivehome.response.UserGoodsColect;
import com.lanlanex.enjoylivehome.response.WeightDataResponse;
import com.lanlanex.enjoylivehome.response.WxOrderResponse;

import java.io.File;

public class MyHttpCilentImpl implements MyHttpCilent {
	/**
	 * One HttpUtils serves every request made through this instance, so the timeout and retry
	 * settings applied in the constructor cover all calls, including direct use of post, postTest
	 * and get.
	 */
	private HttpUtils mHttpUtils = new HttpUtils();

	/**
	 * Handed unchanged to every MyRequestCallBack created below and held for as long as this
	 * client lives.
	 */
	private Context mContext;

	/**
	 * The two settings below must be applied before any request goes out, because each send reads
	 * them from the shared HttpUtils. Changing either value changes the behaviour of every
	 * endpoint at once, not just one.
	 */
	public MyHttpCilentImpl(Context context) {
		mContext = context;
		// 设置请求超时时间
		mHttpUtils.configTimeout(5000);
		// 设置失败重连的次数
		mHttpUtils.configRequestRetryCount(1);
	}

	/**
	 * Sends url exactly as given, with no server prefix added, so callers of post pass a complete
	 * address. The returned HttpHandler could be used to cancel the request, but the API methods
	 * in this class ignore it.
	 */
	@Override
	public <T> HttpHandler<T> post(String url, RequestParams params,
			MyRequestCallBack<T> callBack) {
		return mHttpUtils
				.send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}

	/**
	 * In effect the same as post: same HTTP method, same url handling and same params. It is kept
	 * as a separate entry point on the interface.
	 */
	@Override
	public <T> HttpHandler<T> postTest(String url, RequestParams params,
			MyRequestCallBack<T> callBack) {
		return mHttpUtils.send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}

	@Override
	public <T> HttpHandler<T> get(String url, RequestParams params,
			MyRequestCallBack<T> callBack) {
		// Unlike post, get prepends Config.SERVER. A caller's path p becomes Config.SERVER + p
		// with nothing inserted between them, so any separating slash must already be in one of
		// the two strings.
		url = Config.SERVER + url;
		return mHttpUtils.send(HttpRequest.HttpMethod.GET, url, params, callBack);
	}

	/**
	 * Posts operate, phone, password and devicetoken, and reads the reply as LoginResponse, the
	 * same class get_oldman_info uses. The log line below records the device token but leaves the
	 * password out.
	 */
	@Override
	public void userLogin(String url, String operate, String phone,
			String password, String devicetoken, final Callback callback) {
		LogUtils.e("userLoginurl=" + url + "operate=" + operate + "phone="
				+ phone + "cid=" + devicetoken);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("password", password);
		params.addBodyParameter("devicetoken", devicetoken);
		// The diamond lets the compiler infer MyRequestCallBack's type argument. The class literal
		// is what fixes the parsed reply type, so switching the response type means changing only
		// this argument.
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				LoginResponse.class));
	}

	/**
	 * Posts userid and useflag together with operate. useflag is passed through as the caller's
	 * string and is not checked here. The reply is read as TicketResponse.
	 */
	@Override
	public void userTicket(String url, String operate, String userid,
			String useflag, Callback callback) {
		LogUtils.e("userTickturl=" + url + "operate=" + operate + "userid="
				+ userid + "useflag=" + useflag);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("useflag", useflag);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				TicketResponse.class));
	}

	/**
	 * Sends twelve fields including operate, all as strings exactly as given, so paymoney and the
	 * time values must already be formatted by the caller. The reply uses the generic Response
	 * class; userOrderWx posts the same fields but reads WxOrderResponse.
	 */
	@Override
	public void userOrder(String url, String operate, String userid,
			String oldman_id, String service_name, String paymoney,
			String paytype, String remark, String address, String starttime,
			String counttime, String servertype, String service_id,
			Callback callback) {
		LogUtils.e("userOrderurl=" + url + "operate=" + operate + "userid="
				+ userid + "service_name=" + service_name + "paymoney="
				+ paymoney + "paytype=" + paytype + "remark=" + remark
				+ "address=" + address + "starttime=" + starttime
				+ "counttime=" + counttime + "servertype=" + servertype
				+ "service_id=" + service_id + "oldman_id=" + oldman_id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("service_name", service_name);
		params.addBodyParameter("paymoney", paymoney);
		params.addBodyParameter("paytype", paytype);
		params.addBodyParameter("remark", remark);
		params.addBodyParameter("address", address);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("counttime", counttime);
		params.addBodyParameter("servertype", servertype);
		params.addBodyParameter("service_id", service_id);
		params.addBodyParameter("oldman_id", oldman_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Posts userid and a process value as given. check_goods_status sends the same three fields
	 * but reads GoodsTicketResponse instead of OrderCheckResponse.
	 */
	@Override
	public void checkOrder(String url, String operate, String userid,
			String process, Callback callback) {
		LogUtils.e("checkOrderurl=" + url + "operate=" + operate + "process="
				+ process + "userid=" + userid);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("process", process);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				OrderCheckResponse.class));
	}

	@Override
	public void service_info(String url, String operate, String item_id,
			String age, Callback callback) {
		LogUtils.e("service_infourl=" + url + "operate=" + operate + "item_id="
				+ item_id + "age=" + age);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("item_id", item_id);
		// The age argument goes out under the wire key agetype, the key that homePagerImage and
		// click_image also use.
		params.addBodyParameter("agetype", age);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				ServiceInfoResponse.class));
	}

	/**
	 * Sends all five profile fields plus operate in a single request. None of them is optional
	 * here, and nothing is validated before posting.
	 */
	@Override
	public void update_userinfo(String url, String operate, String userid,
			String personname, String selfdom_sign, String sex, String zone,
			Callback callback) {
		LogUtils.e("update_userinfourl=" + url + "operate=" + operate
				+ "userid=" + userid + "personname=" + personname
				+ "selfdom_sign=" + selfdom_sign + "sex=" + sex + "zone="
				+ zone);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("personname", personname);
		params.addBodyParameter("selfdom_sign", selfdom_sign);
		params.addBodyParameter("sex", sex);
		params.addBodyParameter("zone", zone);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	@Override
	public void update_app_version(String url, String operate, String version,
			String id, Callback callback) {
		// id is posted along with version but does not appear in this log line, so the log alone
		// cannot show which id was queried.
		LogUtils.e("update_app_versionurl=" + url + "operate=" + operate
				+ "version=" + version);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("version", version);
		params.addBodyParameter("id", id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				UpdateVersionResponse.class));
	}

	/**
	 * The only method in this class that takes numeric arguments. String.valueOf turns them into
	 * form text: integral 200 becomes "200", and money 2f becomes "2.0" because Float.toString
	 * always keeps a fraction digit. The server therefore sees a decimal form even for whole
	 * amounts.
	 */
	@Override
	public void user_jifen_exchange(String url, String operate, String userid,
			int integral, float money, Callback callback) {
		LogUtils.e("user_jifen_exchangeurl=" + url + "operate=" + operate
				+ "userid=" + userid + "integral=" + integral + "money="
				+ money);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("integral", String.valueOf(integral));
		params.addBodyParameter("money", String.valueOf(money));
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Sends operate alone. getGoods, get_home_image, get_policies_data and load_parent_health_item
	 * have the same one-field shape and differ only in their response class.
	 */
	@Override
	public void getProuctArray(String url, String operate, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				ProuctResponse.class));
	}

	@Override
	public void getGoods(String url, String operate, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				GoodsResponse.class));
	}

	/**
	 * Posts seven fields. pageNo is in the body but missing from the log line, so logs cannot show
	 * which page was requested. bySales and byPrice are posted unchanged as the caller's strings.
	 */
	@Override
	public void getPageTool(String url, String operate, String goodsname,
			String parentname, String childname, String bySales,
			String byPrice, String pageNo, Callback callback) {
		LogUtils.e("getPageToolurl=" + url + "operate=" + operate
				+ "goodsname=" + goodsname + "parentname=" + parentname
				+ "childname=" + childname + "bySales=" + bySales + "byPrice="
				+ byPrice);

		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("goodsname", goodsname);
		params.addBodyParameter("parentname", parentname);
		params.addBodyParameter("childname", childname);
		params.addBodyParameter("bySales", bySales);
		params.addBodyParameter("byPrice", byPrice);
		params.addBodyParameter("pageNo", pageNo);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				PageToolResponse.class));
	}

	/**
	 * The reply is parsed with GoodsResponse. get_good_commentBypagerNo is the other goods-comment
	 * call, and it goes through get instead.
	 */
	@Override
	public void getComments(String url, String operate, String goods_id,
			String pageNo, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("goods_id", goods_id);
		params.addBodyParameter("pageNo", pageNo);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				GoodsResponse.class));
	}

	/**
	 * The user_id argument is sent under the key userid, the key the other user-scoped calls use.
	 */
	@Override
	public void getCollects(String url, String operate, String user_id,
			String goods_id, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("goods_id", goods_id);
		params.addBodyParameter("userid", user_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Sends the same two fields as delete_collect_good_byId. The reply is read as GoodsResponse
	 * rather than Response.
	 */
	@Override
	public void cancelCollects(String url, String operate, String collect_id,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("collect_id", collect_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				GoodsResponse.class));
	}

	/**
	 * Only userid scopes the cart; the shape of the result list is fixed by UserCartsResponse.
	 */
	@Override
	public void getCart(String url, String operate, String userid,
			Callback callback) {
		LogUtils.e("getCarturl=" + url + "operate=" + operate + "userid="
				+ userid);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				UserCartsResponse.class));
	}

	/**
	 * getcount is a string, so a quantity of 3 must arrive as "3". Nothing here checks that it is
	 * numeric or positive.
	 */
	@Override
	public void addToCart(String url, String operate, String userid,
			String goods_id, String getcount, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("goods_id", goods_id);
		params.addBodyParameter("getcount", getcount);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * The item to remove is identified by goodsname, whereas changeCart identifies rows by
	 * shoppingcart_id and addToCart uses goods_id.
	 */
	@Override
	public void outOfCart(String url, String operate, String goodsname,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("goodsname", goodsname);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Targets one cart row by shoppingcart_id and sends getcount, gettype and getcolor together in
	 * a single request. The reply is read as GoodsResponse.
	 */
	@Override
	public void changeCart(String url, String operate, String shoppingcart_id,
			String getcount, String gettype, String getcolor, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("shoppingcart_id", shoppingcart_id);
		params.addBodyParameter("getcount", getcount);
		params.addBodyParameter("gettype", gettype);
		params.addBodyParameter("getcolor", getcolor);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				GoodsResponse.class));

	}

	/**
	 * Reads the user's collected goods into UserGoodsColect.
	 */
	@Override
	public void getUserColect(String url, String operate, String userid,
			Callback callback) {
		LogUtils.e("getUserColecturl=" + url + "operate=" + operate
				+ "userid=" + userid);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				UserGoodsColect.class));
	}

	/**
	 * Its log line uses the prefix getUserColecturl, so entries for this call appear under that
	 * label and are told apart by their goods_id field.
	 */
	@Override
	public void getGoodsDetails(String url, String operate, String goods_id,
			Callback callback) {
		LogUtils.e("getUserColecturl=" + url + "operate=" + operate
				+ "goods_id=" + goods_id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("goods_id", goods_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				GoodsDetaiResponse.class));
	}

	/**
	 * Posts phone, password and smscode; only phone reaches the log. resetPassWord sends the same
	 * three fields plus flag.
	 */
	@Override
	public void userRegist(String url, String operate, String phone,
			String password, String smscode, Callback callback) {
		LogUtils.e("userRegisturl=" + url + "operate=" + operate + "phone="
				+ phone);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("password", password);
		params.addBodyParameter("smscode", smscode);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Shares ServiceInfoResponse with service_info and get_home_image, so the replies of all three
	 * endpoints must fit one JSON shape.
	 */
	@Override
	public void homePagerImage(String url, String operate, String agetype,
			Callback callback) {
		LogUtils.e("homePagerImageurl=" + url + "operate=" + operate
				+ "agetype=" + agetype);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("agetype", agetype);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				ServiceInfoResponse.class));
	}

	/**
	 * No filter is sent beyond operate, unlike homePagerImage, which adds agetype.
	 */
	@Override
	public void get_home_image(String url, String operate, Callback callback) {
		LogUtils.e("get_home_imageurl=" + url + "operate=" + operate);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				ServiceInfoResponse.class));
	}

	/**
	 * Fetches a single service by service_id and agetype and reads it into OneServiceResponse.
	 */
	@Override
	public void click_image(String url, String operate, String service_id,
			String agetype, Callback callback) {
		LogUtils.e("click_imageurl=" + url + "operate=" + operate
				+ "service_id=" + service_id + "agetype=" + agetype);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("service_id", service_id);
		params.addBodyParameter("agetype", agetype);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				OneServiceResponse.class));
	}

	/**
	 * Its log line is labelled click_imageurl; these entries are recognised by their userid and
	 * process fields.
	 */
	@Override
	public void check_goods_status(String url, String operate, String userid,
			String process, Callback callback) {
		LogUtils.e("click_imageurl=" + url + "operate=" + operate + "userid="
				+ userid + "process=" + process);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("process", process);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				GoodsTicketResponse.class));
	}

	/**
	 * Posts seven fields as given. oldman_id goes in the body but is left out of the log.
	 */
	@Override
	public void get_activity_list(String url, String operate, String userid,
			String starttime, String orderby, String parentname,
			String childname, String oldman_id, Callback callback) {
		LogUtils.e("get_activity_listurl=" + url + "operate=" + operate
				+ "userid=" + userid + "starttime=" + starttime + "orderby="
				+ orderby + "parentname=" + parentname + "childname="
				+ childname);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("orderby", orderby);
		params.addBodyParameter("parentname", parentname);
		params.addBodyParameter("childname", childname);
		params.addBodyParameter("oldman_id", oldman_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				ActvitityResponse.class));
	}

	/**
	 * Reads a single activity into ItemActivityResponse, scoped by both userid and activity_id.
	 */
	@Override
	public void get_activity_item(String url, String operate, String userid,
			String activity_id, Callback callback) {
		LogUtils.e("get_activity_itemurl=" + url + "operate=" + operate
				+ "userid=" + userid + "activity_id=" + activity_id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("activity_id", activity_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				ItemActivityResponse.class));
	}

	/**
	 * Keyed by activity_id alone, with no user field; the reply is read as ActivityPeopleResponse.
	 */
	@Override
	public void get_activity_sign_people(String url, String operate,
			String activity_id, Callback callback) {
		LogUtils.e("get_activity_sign_peopleurl=" + url + "operate=" + operate
				+ "activity_id=" + activity_id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("activity_id", activity_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				ActivityPeopleResponse.class));
	}

	/**
	 * Posts contact details along with paytype and oldman_id and reads BaoMingResponse.
	 * wxPayActivity sends similar fields plus mail, but no paytype, and reads WxOrderResponse.
	 */
	@Override
	public void to_activity_baoming(String url, String operate,
			String activity_id, String userid, String username, String phone,
			String leaveword, String paytype, String oldman_id,
			Callback callback) {
		LogUtils.e("to_activity_baomingurl=" + url + "operate=" + operate
				+ "activity_id=" + activity_id + "userid=" + userid
				+ "username=" + username + "phone=" + phone + "leaveword="
				+ leaveword + "paytype=" + paytype);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("activity_id", activity_id);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("username", username);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("leaveword", leaveword);
		params.addBodyParameter("paytype", paytype);
		params.addBodyParameter("oldman_id", oldman_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				BaoMingResponse.class));
	}

	/**
	 * Latitude and longitude arrive as strings and are posted unchanged, so their text format is
	 * set entirely by the caller.
	 */
	@Override
	public void to_activity_qiandao(String url, String operate,
			String activity_id, String userid, String latitude,
			String longitude, Callback callback) {
		LogUtils.e("to_activity_qiandaourl=" + url + "operate=" + operate
				+ "activity_id=" + activity_id + "userid=" + userid
				+ "latitude=" + latitude + "longitude=" + longitude);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("activity_id", activity_id);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("latitude", latitude);
		params.addBodyParameter("longitude", longitude);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				QiandaoResponse.class));
	}

	/**
	 * Uses the key server_id, not the service_id used by other calls. Only the url and operate are
	 * logged.
	 */
	@Override
	public void home_service_list(String url, String operate,
			String server_id, Callback callback) {
		LogUtils.e("home_service_listurl=" + url + "operate=" + operate);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("server_id", server_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				HomeServiceResponse.class));
	}

	/**
	 * Lists the user's saved addresses into UserAddResponse.
	 */
	@Override
	public void get_user_address(String url, String operate, String userid,
			Callback callback) {
		LogUtils.e("get_user_addressurl=" + url + "operate=" + operate
				+ "userid=" + userid);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				UserAddResponse.class));
	}

	/**
	 * Creates an address from six fields plus operate and reads AddAddressReponse.
	 * uptate_user_address edits an existing one and reads only Response.
	 */
	@Override
	public void add_user_address(String url, String operate, String userid,
			String receiver, String phone, String zone, String address,
			String zipcode, Callback callback) {
		LogUtils.e("add_user_addressurl=" + url + "operate=" + operate
				+ "userid=" + userid + "receiver=" + receiver + "phone="
				+ phone + "zone=" + zone + "address=" + address + "zipcode="
				+ zipcode);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("receiver", receiver);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("zone", zone);
		params.addBodyParameter("address", address);
		params.addBodyParameter("zipcode", zipcode);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				AddAddressReponse.class));
	}

	/**
	 * Sends the same fields as add_user_address, except that useraddress_id replaces userid, so
	 * the row is chosen by its own id.
	 */
	@Override
	public void uptate_user_address(String url, String operate,
			String useraddress_id, String receiver, String phone, String zone,
			String address, String zipcode, Callback callback) {
		LogUtils.e("uptate_user_addressurl=" + url + "operate=" + operate
				+ "useraddress_id=" + useraddress_id + "receiver=" + receiver
				+ "phone=" + phone + "zone=" + zone + "address=" + address
				+ "zipcode=" + zipcode);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("useraddress_id", useraddress_id);
		params.addBodyParameter("receiver", receiver);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("zone", zone);
		params.addBodyParameter("address", address);
		params.addBodyParameter("zipcode", zipcode);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Deletes by useraddress_id alone. Its log line reuses the get_user_addressurl prefix.
	 */
	@Override
	public void delete_user_address(String url, String operate,
			String useraddress_id, Callback callback) {
		LogUtils.e("get_user_addressurl=" + url + "operate=" + operate
				+ "useraddress_id=" + useraddress_id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("useraddress_id", useraddress_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * img_header is posted as a plain text field, not a file part, so the image must reach this
	 * method already as a string. That string is also written to the log in full.
	 */
	@Override
	public void post_header_image(String url, String operate, String imgid,
			String img_header, Callback callback) {
		LogUtils.e("post_header_imageurl=" + url + "operate=" + operate
				+ "imgid=" + imgid + "img_header=" + img_header);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("imgid", imgid);
		params.addBodyParameter("img_header", img_header);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				PostHeaderResponse.class));
	}

	/**
	 * Posts userid and the feedback text; the outcome comes back in the generic Response.
	 */
	@Override
	public void post_feetback_content(String url, String operate,
			String userid, String contents, Callback callback) {
		LogUtils.e("post_feetback_contenturl=" + url + "operate=" + operate
				+ "userid=" + userid + "contents=" + contents);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("contents", contents);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * The only method that can attach a file, and the only one that leaves operate out of the
	 * body. For example, url "u" with operate "add" posts to "u?operate=add".
	 */
	@Override
	public void post_upload_comment(String url, String operate,
			String service_id, String userid, String word, String ontime,
			String attitude, String profession, String sorder_id, File file,
			Callback callback) {
		Log.i("zhang", "post_upload_commenturl=" + url + "?operate="
				+ operate + "&service_id=" + service_id + "&username="
				+ userid + "&word=" + word + "&ontime=" + ontime
				+ "&attitude=" + attitude + "&profession=" + profession
				+ "&sorder_id=" + sorder_id + "&file=" + file);

		RequestParams params = new RequestParams();
		params.addBodyParameter("service_id", service_id);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("word", word);
		params.addBodyParameter("ontime", ontime);
		params.addBodyParameter("attitude", attitude);
		params.addBodyParameter("profession", profession);
		params.addBodyParameter("sorder_id", sorder_id);
		// A null file is skipped, so a text-only comment still posts. When a file is present, its
		// part is always typed binary/octet-stream, whatever the file's real format.
		if (file != null) {
			params.addBodyParameter("file", file, "binary/octet-stream");
		}
		// operate travels in the query string because the body is multipart
		post(url + "?operate=" + operate, params, new MyRequestCallBack<>(
				mContext, callback, Response.class));
	}

	/**
	 * Sends idcard and the new pay password together. The log records idcard but not paypassword.
	 */
	@Override
	public void update_pay_pwd(String url, String operate, String userid,
			String idcard, String paypassword, Callback callback) {
		LogUtils.e("update_pay_pwdurl=" + url + "operate=" + operate + "userid="
				+ userid + "idcard=" + idcard);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("idcard", idcard);
		params.addBodyParameter("paypassword", paypassword);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Posts userid and paypassword; the result comes back in the generic Response, and only userid
	 * is logged.
	 */
	@Override
	public void affrim_pay_pwd(String url, String operate, String userid,
			String paypassword, Callback callback) {
		LogUtils.e("affrim_pay_pwdurl=" + url + "operate=" + operate
				+ "userid=" + userid);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("paypassword", paypassword);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * The body carries operate and the comment fields, but the log formats them as a query string
	 * after url. The logged address is therefore not the one actually requested, which is url
	 * alone.
	 */
	@Override
	public void post_good_comment(String url, String operate,
			String gorderlist_id, String goods_id, String username,
			String content, String semblance, String attitude, String courier,
			Callback callback) {
		Log.i("zhang", "0urlurl=" + url + "?operate=" + operate
				+ "&gorderlist_id=" + gorderlist_id + "&goods_id=" + goods_id
				+ "&username=" + username + "&content=" + content
				+ "&semblance=" + semblance + "&attitude=" + attitude
				+ "&courier=" + courier);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("gorderlist_id", gorderlist_id);
		params.addBodyParameter("goods_id", goods_id);
		params.addBodyParameter("username", username);
		params.addBodyParameter("content", content);
		params.addBodyParameter("semblance", semblance);
		params.addBodyParameter("attitude", attitude);
		params.addBodyParameter("attitude", attitude);
		params.addBodyParameter("courier", courier);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * The caller chooses pageSize here, while the goods comment calls send only pageNo. The reply
	 * is read as ServiceCommentsResponse.
	 */
	@Override
	public void get_service_commentBypagerNo(String url, String operate,
			String service_id, String pageNo, String pageSize, Callback callback) {
		RequestParams params = new RequestParams();
		Log.i("zhang", "0urlurl=" + url + "?operate=" + operate
				+ "&service_id=" + service_id + "&pageNo=" + pageNo
				+ "&pageSize=" + pageSize);
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("service_id", service_id);
		params.addBodyParameter("pageNo", pageNo);
		params.addBodyParameter("pageSize", pageSize);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				ServiceCommentsResponse.class));
	}

	/**
	 * The one API method that goes through get, so its url is prefixed with Config.SERVER and must
	 * be relative, while every other method passes its url to post unchanged. The reply is read as
	 * plain Response.
	 */
	@Override
	public void get_good_commentBypagerNo(String url, String operate,
			String goods_id, String pageNo, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("goods_id", goods_id);
		params.addBodyParameter("pageNo", pageNo);

		get(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Sends the same fields as cancelCollects but reads the reply as Response.
	 */
	@Override
	public void delete_collect_good_byId(String url, String operate,
			String collect_id, Callback callback) {
		Log.i("zhang", "0urlurl=" + url + "?operate=" + operate
				+ "&collect_id=" + collect_id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("collect_id", collect_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Sends operate only and reads PoliciesResponse.
	 */
	@Override
	public void get_policies_data(String url, String operate, Callback callback) {
		Log.i("get_policies_data", "url=" + url + "?operate=" + operate);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				PoliciesResponse.class));
	}

	@Override
	public void get_activity_push_data(String url, String operate,
			String userid, Callback callback) {
		// The log concatenates userid directly after the operate value with no separator; the body
		// sends them as two separate fields.
		Log.i("get_activity_push_data", "url=" + url + "?operate=" + operate
				+ "userid=" + userid);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				ActivityPushResponse.class));
	}

	/**
	 * Posts userid and activitychild_id; the result comes back in the generic Response.
	 */
	@Override
	public void colect_activity(String url, String operate, String userid,
			String activitychild_id, Callback callback) {
		Log.i("colect_activity", "url=" + url + "?operate=" + operate
				+ "userid=" + userid + "activitychild_id=" + activitychild_id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("activitychild_id", activitychild_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Sends idcard and relation with userid. goBind also sends idcard, together with username and
	 * phone, and reads JoinMemberResponse instead.
	 */
	@Override
	public void binder_user(String url, String operate, String userid,
			String idcard, String relation, Callback callback) {
		Log.i("binder_user", "url=" + url + "?operate=" + operate + "userid="
				+ userid + "idcard=" + idcard + "relation=" + relation);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("idcard", idcard);
		params.addBodyParameter("relation", relation);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Reads the user's bound list into BindParentsResponse.
	 */
	@Override
	public void binder__list(String url, String operate, String userid,
			Callback callback) {
		Log.i("binder__list", "url=" + url + "?operate=" + operate + "userid="
				+ userid);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				BindParentsResponse.class));
	}

	/**
	 * hardware_id and token are passed through unchanged. setSosNumber also sends a token, but
	 * with device_id instead of hardware_id.
	 */
	@Override
	public void bind_watch(String url, String operate, String userid,
			String hardware_id, String token, Callback callback) {
		Log.i("bind_watch", "url=" + url + "?operate=" + operate + "userid="
				+ userid + "hardware_id=" + hardware_id + "token=" + token);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("hardware_id", hardware_id);
		params.addBodyParameter("token", token);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				BindWatchResponse.class));
	}

	/**
	 * starttime and endtime bound the range and are posted without parsing, so their format is set
	 * by the caller. healthResultData sends the same five fields but reads HealthResultResponse.
	 */
	@Override
	public void load_parent_health(String url, String operate, String userid,
			String healthitem_id, String starttime, String endtime,
			Callback callback) {
		Log.i("load_parent_health", "url=" + url + "?operate=" + operate
				+ "userid=" + userid + "healthitem_id=" + healthitem_id
				+ "starttime=" + starttime + "endtime=" + endtime);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("healthitem_id", healthitem_id);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				HealthDataResponse.class));
	}

	/**
	 * Sends operate alone and reads HealthItemResponse.
	 */
	@Override
	public void load_parent_health_item(String url, String operate,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				HealthItemResponse.class));

	}

	/**
	 * Reads the reply with LoginResponse, so this endpoint's JSON has to fit the shape of the
	 * login reply.
	 */
	@Override
	public void get_oldman_info(String url, String operate, String userid,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				LoginResponse.class));

	}

	/**
	 * Sends the same devicetoken field that userLogin sends, plus userid; the result is read as
	 * Response.
	 */
	@Override
	public void unbind_push_client(String url, String operate,
			String devicetoken, String userid, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("devicetoken", devicetoken);
		params.addBodyParameter("userid", userid);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));

	}

	/**
	 * Sends the same twelve fields as userOrder, with counttime added before starttime instead of
	 * after. Keys are distinct, so only the response class really differs: WxOrderResponse here.
	 */
	@Override
	public void userOrderWx(String url, String operate, String userid,
			String oldman_id, String service_name, String paymoney,
			String paytype, String remark, String address, String starttime,
			String counttime, String servertype, String service_id,
			Callback callback) {
		Log.i("userOrderWx", "url=" + url + "?operate=" + operate + "userid="
				+ userid + "oldman_id=" + oldman_id + "service_name="
				+ service_name + "paymoney=" + paymoney + "paytype=" + paytype
				+ "remark=" + remark + "address=" + address + "starttime="
				+ starttime + "counttime=" + counttime + "servertype="
				+ servertype + "service_id=" + service_id);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("oldman_id", oldman_id);
		params.addBodyParameter("service_name", service_name);
		params.addBodyParameter("paymoney", paymoney);
		params.addBodyParameter("paytype", paytype);
		params.addBodyParameter("remark", remark);
		params.addBodyParameter("address", address);
		params.addBodyParameter("counttime", counttime);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("servertype", servertype);
		params.addBodyParameter("service_id", service_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				WxOrderResponse.class));
	}

	/**
	 * Looks up an order by sorder_id alone. deleteOrder and loadOrderProcess post the same two
	 * fields and differ only in the url and operate the caller supplies and in the reply class.
	 */
	@Override
	public void checkWxPayResult(String url, String operate, String sorder_id,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("sorder_id", sorder_id);

		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	@Override
	public void deleteOrder(String url, String operate, String sorder_id,
			Callback callback) {
		RequestParams params = new RequestParams();

		params.addBodyParameter("operate", operate);
		params.addBodyParameter("sorder_id", sorder_id);

		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Begins a run of nine metric queries, bloodData through ecgData, that post identical operate,
	 * userid, starttime and endtime fields. They differ only in the response class, and bloodData
	 * is the only one that logs.
	 */
	@Override
	public void bloodData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback) {
		Log.i("bloodData", "url=" + url + "?operate=" + operate + "userid="
				+ userid + "starttime=" + starttime + "endtime=" + endtime);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				BloodDataResponse.class));
	}

	/**
	 * Same four fields as bloodData; the reply is read as AxungeDataResponse.
	 */
	@Override
	public void axungeData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				AxungeDataResponse.class));

	}

	/**
	 * Same four fields; the reply is read as OxygenDataResponse.
	 */
	@Override
	public void oxygenData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				OxygenDataResponse.class));

	}

	/**
	 * Same four fields; the reply is read as SportDataResponse.
	 */
	@Override
	public void sportData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				SportDataResponse.class));

	}

	/**
	 * Same four fields; the reply is read as SugarDataResponse.
	 */
	@Override
	public void sugarData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				SugarDataResponse.class));

	}

	/**
	 * Same four fields; the reply is read as TemperatureDataResponse.
	 */
	@Override
	public void temperatureData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				TemperatureDataResponse.class));

	}

	/**
	 * Same four fields; the reply is read as WeightDataResponse.
	 */
	@Override
	public void weightData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				WeightDataResponse.class));

	}

	/**
	 * Same four fields; the reply is read as PulseDataResponse.
	 */
	@Override
	public void pulseData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				PulseDataResponse.class));

	}

	/**
	 * Last of the nine metric queries; the reply is read as EcgDataResponse.
	 */
	@Override
	public void ecgData(String url, String operate, String userid,
			String starttime, String endtime, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("starttime", starttime);
		params.addBodyParameter("endtime", endtime);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				EcgDataResponse.class));

	}

	/**
	 * Posts eight fields and reads WxOrderResponse, the class userOrderWx also uses. Nothing is
	 * logged for this request.
	 */
	@Override
	public void wxPayActivity(String url, String operate, String activity_id,
			String oldman_id, String userid, String leaveword,
			String username, String phone, String mail, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("oldman_id", oldman_id);
		params.addBodyParameter("activity_id", activity_id);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("leaveword", leaveword);
		params.addBodyParameter("username", username);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("mail", mail);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				WxOrderResponse.class));

	}

	/**
	 * All three sos numbers go in one request, each exactly as given; nothing here checks that
	 * they are distinct or non-empty.
	 */
	@Override
	public void setSosNumber(String url, String operate, String token,
			String device_id, String sos1, String sos2, String sos3,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("token", token);
		params.addBodyParameter("device_id", device_id);
		params.addBodyParameter("sos1", sos1);
		params.addBodyParameter("sos2", sos2);
		params.addBodyParameter("sos3", sos3);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				BindSosResponse.class));

	}

	/**
	 * Reads the reply with the same BindSosResponse that setSosNumber uses, keyed by device_id
	 * alone.
	 */
	@Override
	public void loadSosNumber(String url, String operate, String device_id,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("device_id", device_id);

		post(url, params, new MyRequestCallBack<>(mContext, callback,
				BindSosResponse.class));
	}

	/**
	 * Sends userid and oldman_id; the result is read as Response.
	 */
	@Override
	public void removeBind(String url, String operate, String userid,
			String oldman_id, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("oldman_id", oldman_id);


		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * Posts identity fields together with userid and reads JoinMemberResponse.
	 */
	@Override
	public void goBind(String url, String operate, String userid,
			String username, String phone, String idcard, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("username", username);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("idcard", idcard);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				JoinMemberResponse.class));

	}

	/**
	 * Sends the same two fields as checkWxPayResult but reads OrderProcessResponse.
	 */
	@Override
	public void loadOrderProcess(String url, String operate, String sorder_id,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("sorder_id", sorder_id);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				OrderProcessResponse.class));

	}

	/**
	 * Sends only userid; the status comes back in the generic Response.
	 */
	@Override
	public void checkPayPwdStatu(String url, String operate, String userid,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	/**
	 * The only method that reads its reply with StringResponse.
	 */
	@Override
	public void userSendSms(String url, String operate, String phone,
			Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("phone", phone);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				StringResponse.class));
	}

	/**
	 * flag is a caller-supplied string posted alongside phone, smscode and the new password. None
	 * of these fields is logged.
	 */
	@Override
	public void resetPassWord(String url, String operate, String phone,
			String password, String smscode, String flag, Callback callback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("password", password);
		params.addBodyParameter("smscode", smscode);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("flag", flag);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));

	}

	/**
	 * Logs at error level through android Log, not LogUtils, and posts only userid.
	 */
	@Override
	public void unbindDevice(String url, String operate, String userid,
			Callback callback) {
		Log.e("unbindDevice", "url=" + url + "operate=" + operate + "userid="
				+ userid);
		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		post(url, params, new MyRequestCallBack<>(mContext, callback,
				Response.class));
	}

	@Override
	public void healthResultData(String url, String operate, String userid,
			String healthitem_id, String starttime, String enttime,
			Callback callback) {
		LogUtils.e("url=" + url + "operate=" + operate + "userid=" + userid
				+ "healthitem_id=" + healthitem_id + "starttime=" + starttime
				+ "endtime=" + enttime);

		RequestParams params = new RequestParams();
		params.addBodyParameter("operate", operate);
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("healthitem_id", healthitem_id);
		params.addBodyParameter("starttime", starttime);
		// The argument named enttime is sent under the key endtime, the key load_parent_health
		// uses for the same field.
		params.addBodyParameter("endtime", enttime);

		post(url, params, new MyRequestCallBack<>(mContext, callback,
				HealthResultResponse.class));
	}

}
