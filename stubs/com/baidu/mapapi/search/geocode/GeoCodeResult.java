// Stand-in for the Baidu Map SDK's GeoCodeResult (named by the listener the app implements).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
