/*
 * Turns JSON text, or any object, into a new mutable ArrayList of Maps using fastjson, and returns
 * an empty list for null input.
 */
package com.lorlalio.business.progress.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArrayListUtil {
    public static List<Map> toArrayList(String text){
        List<Map> list = JSONObject.parseArray(text, Map.class);
        return list == null ? new ArrayList<Map>() : new ArrayList<Map>(list);
    }
    public static List<Map> toArrayList(Object obj){
        if(obj == null){
            return new ArrayList<Map>(); // 空值返回空数组
        }else{
            // The object is serialized to JSON and parsed back, so it must serialize to a JSON
            // array.
            return new ArrayList<Map>(JSONObject.parseArray(JSONObject.toJSONString(obj), Map.class));
        }
    }
}
