package com.lorlalio.business.zdscost.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the tree of IZDSTreeNodeB nodes: a node goes under the node whose getNodeID is its
 * getParentID; the others are the roots, in the order of the given list.
 */
public final class ZDSTreeNodeBUtil {

    private ZDSTreeNodeBUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends IZDSTreeNodeB> List<T> buildTree(List<T> nodes) {
        if (nodes == null) {
            return null;
        }
        Map<Long, T> byId = new HashMap<>();
        for (T node : nodes) {
            byId.putIfAbsent(node.getNodeID(), node);
        }
        List<T> roots = new ArrayList<>();
        for (T node : nodes) {
            T parent = node.getParentID() == null ? null : byId.get(node.getParentID());
            if (parent == null || parent == node) {
                roots.add(node);
                continue;
            }
            if (parent.getChildren() == null) {
                parent.setChildren(new ArrayList<>());
            }
            parent.getChildren().add(node);
        }
        return roots;
    }
}
