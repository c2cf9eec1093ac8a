/*
 * Converts the data field of a ReturnMap, which fastjson has already parsed, into a typed list or
 * object. The ReturnMap overloads check the runtime shape of the data and then hand it to the
 * JSONArray or JSONObject overloads, which do the conversion.
 */
package com.bramevia.malls.business.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bramevia.malls.business.base.ReturnMap;

import java.util.ArrayList;

/**
 * Turns the data of a ReturnMap into entities. null means the data was not of the asked shape.
 */
public class JsonUtilMVC {

    public static <T> ArrayList<T> getListFromJson(ReturnMap map, Class<T> clazz) {
        // A JSONObject where a list is expected, or null data, gives null instead of an exception.
        if (map == null || !(map.getData() instanceof JSONArray)) {
            return null;
        }
        return getListFromJson((JSONArray) map.getData(), clazz);
    }

    public static <T> ArrayList<T> getListFromJson(JSONArray array, Class<T> clazz) {
        if (array == null) {
            return null;
        }
        try {
            // Copied into an ArrayList so that the declared return type holds whatever list
            // fastjson returns; an empty array gives an empty list, not null.
            return new ArrayList<>(array.toJavaList(clazz));
        } catch (JSONException e) {
            return null;
        }
    }

    public static <T> T getSingleObjectFromJson(ReturnMap map, Class<T> clazz) {
        if (map == null || !(map.getData() instanceof JSONObject)) {
            return null;
        }
        return getSingleObjectFromJson((JSONObject) map.getData(), clazz);
    }

    public static <T> T getSingleObjectFromJson(JSONObject object, Class<T> clazz) {
        if (object == null) {
            return null;
        }
        try {
            return object.toJavaObject(clazz);
        } catch (JSONException e) {
            return null;
        }
    }
}
