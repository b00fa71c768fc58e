package com.lorlalio.business.zdsmaterial.util;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Beans with id and parentId (material categories) as a tree of maps: the framework's ResultAsTree over the beans'
 * fields, children under "children".
 */
public class ResultAsTree {

    private ResultAsTree() {
    }

    public static List<Map<String, Object>> createTree(List<?> beans) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object bean : beans) {
            rows.add((JSONObject) JSONObject.toJSON(bean));
        }
        return com.lorlalio.framework.core.util.ResultAsTree.createTreeData(rows);
    }
}
