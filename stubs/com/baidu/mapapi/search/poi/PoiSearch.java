// Stand-in for the Baidu Map SDK's PoiSearch: searches the place list shipped with the stand-in
// (core.Places) and answers on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_SIZE = 10;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (listener == null) return false;
        // Places are taken from the Places list, not from the Baidu search service that the SDK's
        // PoiSearch queries over the network.
        List<PoiInfo> all = Places.inCity(option.city, option.keyword);
        int from = Math.min(all.size(), option.pageNum * PAGE_SIZE);
        final PoiResult result = new PoiResult(
                new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
