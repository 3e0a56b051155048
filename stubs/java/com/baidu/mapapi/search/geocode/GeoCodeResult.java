// Stand-in for the Baidu Map SDK's GeoCodeResult: the stand-in GeoCoder never produces one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
