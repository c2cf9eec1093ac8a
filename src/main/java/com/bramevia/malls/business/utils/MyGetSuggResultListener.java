/*
 * Adapts the Baidu suggestion callback to a simpler one. Each result is filtered and mapped to
 * rows, which then go to the listener that was set last. That listener hears every result, even an
 * empty list, so a caller can clear its rows; with no listener set, the rows are dropped.
 */
package com.bramevia.malls.business.utils;

import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.bramevia.malls.business.entity.LocationGpsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns Baidu place suggestions into LocationGpsBean rows (name, city and district as address,
 * uid, point) for the listener. Suggestions without a point are left out; no row at all shows a
 * toast.
 */
public class MyGetSuggResultListener implements OnGetSuggestionResultListener {

    public interface OnGetSuggestionResListener {
        void getSuggestionRes(List<LocationGpsBean> res);
    }

    /**
     * Used only to show the toast.
     */
    private Context context;
    private OnGetSuggestionResListener listener;

    public MyGetSuggResultListener(Context context) {
        this.context = context;
    }

    public void setOnGetSuggestionResListener(OnGetSuggestionResListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        List<LocationGpsBean> res = new ArrayList<>();
        if (result != null && result.getAllSuggestions() != null) {
            for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                if (info.pt == null) continue;
                LocationGpsBean bean = new LocationGpsBean();
                bean.blackName = info.key;
                // Plain concatenation with no separator: city "A" and district "B" give "AB", and
                // a null part shows up as the text "null".
                bean.address = info.city + info.district;
                bean.uId = info.uid;
                bean.pt = info.pt;
                res.add(bean);
            }
        }
        if (res.isEmpty()) {
            Toast.makeText(context, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.getSuggestionRes(res);
        }
    }
}
