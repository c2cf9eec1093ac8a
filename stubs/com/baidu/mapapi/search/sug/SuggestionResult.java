// Stand-in for the Baidu Map SDK's SuggestionResult: the places suggested for a keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String uid;
        public LatLng pt;
    }

    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
        // An empty list sets the error here, while the SDK takes it from the service's answer.
        if (suggestions.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
