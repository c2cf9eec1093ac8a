// Stand-in for the Baidu Map SDK's SuggestionSearch: suggests places of the shipped place list
// (core.Places) whose name or address contains the keyword, answering on the main thread.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (listener == null) return false;
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        // Suggestions are every Places.inCity match, the same filter PoiSearch pages through,
        // rather than answers from Baidu's online suggestion service.
        for (PoiInfo p : Places.inCity(option.city, option.keyword)) {
            SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
            s.key = p.name;
            s.city = p.city;
            s.district = p.area;
            s.uid = p.uid;
            s.pt = p.location;
            list.add(s);
        }
        final SuggestionResult result = new SuggestionResult(list);
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
