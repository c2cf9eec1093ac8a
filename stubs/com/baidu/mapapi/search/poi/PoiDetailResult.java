// Stand-in for the Baidu Map SDK's PoiDetailResult (a place-detail answer; the app only reads its uid).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    private String uid;

    public String getUid() {
        return uid;
    }
}
