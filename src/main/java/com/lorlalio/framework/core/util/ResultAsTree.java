package com.lorlalio.framework.core.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns flat rows (maps with "id" and "parentId") into a tree: each row goes into the "children"
 * list of the row whose id is its parentId; a row whose parent is not among the rows is a root.
 * Ids are matched by their text, so a Long parentId finds an Integer or String id.
 */
public final class ResultAsTree {

    private ResultAsTree() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<Map<String, Object>> createTreeData(List<? extends Map> rows) {
        Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
        for (Map row : rows) {
            if (row.get("id") != null) {
                byId.putIfAbsent(String.valueOf(row.get("id")), row);
            }
        }
        List<Map<String, Object>> roots = new ArrayList<>();
        for (Map row : rows) {
            Object parentId = row.get("parentId");
            Map<String, Object> parent = parentId == null ? null : byId.get(String.valueOf(parentId));
            if (parent == null || parent == row) {
                roots.add(row);
            } else {
                ((List<Map<String, Object>>) parent.computeIfAbsent("children", k -> new ArrayList<>())).add(row);
            }
        }
        return roots;
    }
}
