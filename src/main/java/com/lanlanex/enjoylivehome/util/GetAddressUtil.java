/*
 * Builds two lookup maps for each instance from the static table. One maps each province to its
 * city names in table order; the other maps province and city names to their codes. All lookups
 * return copies or plain values from these maps.
 */
package com.lanlanex.enjoylivehome.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省份和城市及其行政区划代码. A municipality's only city bears the province's name.
 */
public class GetAddressUtil {

	// 每行: 省份,代码; 之后为 城市,代码 ...
	private static final String[][] DATA = {
			{"北京市", "110000", "北京市", "110000"},
			{"天津市", "120000", "天津市", "120000"},
			{"上海市", "310000", "上海市", "310000"},
			{"重庆市", "500000", "重庆市", "500000"},
			{"河北省", "130000", "石家庄市", "130100", "唐山市", "130200", "秦皇岛市", "130300", "邯郸市", "130400", "保定市", "130600"},
			{"山西省", "140000", "太原市", "140100", "大同市", "140200"},
			{"辽宁省", "210000", "沈阳市", "210100", "大连市", "210200"},
			{"吉林省", "220000", "长春市", "220100", "吉林市", "220200"},
			{"黑龙江省", "230000", "哈尔滨市", "230100", "齐齐哈尔市", "230200"},
			{"江苏省", "320000", "南京市", "320100", "无锡市", "320200", "徐州市", "320300", "常州市", "320400", "苏州市", "320500"},
			{"浙江省", "330000", "杭州市", "330100", "宁波市", "330200", "温州市", "330300"},
			{"安徽省", "340000", "合肥市", "340100", "芜湖市", "340200"},
			{"福建省", "350000", "福州市", "350100", "厦门市", "350200"},
			{"江西省", "360000", "南昌市", "360100"},
			{"山东省", "370000", "济南市", "370100", "青岛市", "370200", "烟台市", "370600"},
			{"河南省", "410000", "郑州市", "410100", "洛阳市", "410300"},
			{"湖北省", "420000", "武汉市", "420100", "宜昌市", "420500"},
			{"湖南省", "430000", "长沙市", "430100", "株洲市", "430200"},
			{"广东省", "440000", "广州市", "440100", "深圳市", "440300", "珠海市", "440400", "佛山市", "440600", "东莞市", "441900"},
			{"四川省", "510000", "成都市", "510100", "绵阳市", "510700"},
			{"云南省", "530000", "昆明市", "530100"},
			{"陕西省", "610000", "西安市", "610100"},
	};

	/**
	 * Insertion-ordered, so getProvinceList returns the provinces in table order, with 北京市 first.
	 */
	private final Map<String, List<String>> cities = new LinkedHashMap<String, List<String>>();
	/**
	 * A flat name-to-code map shared by provinces and cities. For a municipality, the city entry
	 * overwrites the province entry with the identical name and code.
	 */
	private final Map<String, String> codes = new HashMap<String, String>();

	public GetAddressUtil(Context context) {
		for (String[] row : DATA) {
			List<String> list = new ArrayList<String>();
			codes.put(row[0], row[1]);
			// Steps through the row in name/code pairs from index 2, so each row must have even
			// length or row[i + 1] throws. The 6-item 山西省 row gives i = 2 and 4, for 太原市 and 大同市.
			for (int i = 2; i < row.length; i += 2) {
				list.add(row[i]);
				codes.put(row[i], row[i + 1]);
			}
			cities.put(row[0], list);
		}
	}

	public List<String> getProvinceList() {
		// Returns a copy, so callers can change the list without touching the map.
		return new ArrayList<String>(cities.keySet());
	}

	public List<String> getCityList(String province) {
		// An unknown province makes cities.get return null, and the ArrayList constructor then
		// throws NullPointerException.
		return new ArrayList<String>(cities.get(province));
	}

	/** 省份或城市的行政区划代码 */
	public String getCode(String name) {
		// Returns null for a name that is not in the table.
		return codes.get(name);
	}
}
