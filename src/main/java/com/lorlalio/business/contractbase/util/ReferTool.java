package com.lorlalio.business.contractbase.util;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.Parameter;
import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 参照的依赖条件
 */
public class ReferTool {

    /**
     * The refer's rely condition, a JSON object of field → value (a value of the form
     * {"type": "in", "value": …} names its operator), as query parameters ("eq" by default).
     */
    public static Map<String, Parameter> parseCondition(String relyCondition) {
        Map<String, Parameter> params = new HashMap<>();
        if (StringUtils.isBlank(relyCondition)) {
            return params;
        }
        JSONObject condition = JSONObject.parseObject(relyCondition);
        for (String key : condition.keySet()) {
            Object value = condition.get(key);
            if (value instanceof JSONObject && ((JSONObject) value).containsKey("type")) {
                JSONObject v = (JSONObject) value;
                params.put(key, new Parameter(v.getString("type"), v.get("value")));
            } else {
                params.put(key, new Parameter("eq", value));
            }
        }
        return params;
    }
}
