package com.lorlalio.business.costinspection.vo.util;

import com.lorlalio.business.costinspection.dto.InspectionModleContentNew;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the 检查表模版内容 tree: a node goes under the node whose tid is its parentId; a node
 * whose parent is not among them (parentId 999 at the top) is a root.
 */
public final class TreeNodeModleUtil {

    private TreeNodeModleUtil() {
    }

    public static List<InspectionModleContentNew> buildTree(List<InspectionModleContentNew> nodes) {
        Map<Long, InspectionModleContentNew> byTid = new LinkedHashMap<>();
        for (InspectionModleContentNew node : nodes) {
            if (node.getTid() != null) {
                byTid.putIfAbsent(node.getTid(), node);
            }
        }
        List<InspectionModleContentNew> roots = new ArrayList<>();
        for (InspectionModleContentNew node : nodes) {
            InspectionModleContentNew parent = node.getParentId() == null ? null : byTid.get(node.getParentId());
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return roots;
    }
}
