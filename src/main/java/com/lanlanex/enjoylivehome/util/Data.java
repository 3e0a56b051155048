/*
 * Static, process-wide cart state shared by all callers: an id counter, item maps and a total
 * price.
 */
package com.lanlanex.enjoylivehome.util;

import java.util.ArrayList;
import java.util.HashMap;

public class Data {
	public static int arrayList_cart_id = 0;
	static public ArrayList<HashMap<String, Object>> arrayList_cart = new ArrayList<HashMap<String, Object>>();
	static public float Allprice_cart = 0;
}
