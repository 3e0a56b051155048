/*
 * Holds app-wide mutable static settings: server address, the logged-in user's identity, city
 * names, a default map center, refresh tip texts and an SOS phone number.
 */
package com.lanlanex.enjoylivehome.app;

import com.baidu.mapapi.model.LatLng;

public class Config {
    public static String SERVER = "";
    public static long user_id;
    public static String user_name;
    public static String user_pwd;
    public static String my_city;
	public static String server_city;
    
    /**
     * The Baidu LatLng takes latitude first, then longitude.
     */
    public static LatLng center_location=new LatLng(22.596969,113.851958);
    
    public static String[] refereshTips={"活动积分可以兑换服务券哦...","预约第一步:绑定老人...","可随时查看老人健康信息哦...","服务满意,给我们一个好评吧...","收藏喜欢的活动接收举办通知...","活动积分要到现场签到送出哦..."};

    public static String CENTER_PHONE_SOS="075500000000";

}
