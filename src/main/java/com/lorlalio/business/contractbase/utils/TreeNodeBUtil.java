package com.lorlalio.business.contractbase.utils;

import com.lorlalio.business.pro.supplier.vo.util.ITreeNodeB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a tree of nodes from their own and their parent's ids.
 */
public final class TreeNodeBUtil {

    private TreeNodeBUtil() {
    }

    /**
     * Hangs each node under the node whose id is its parent id and returns the others (the roots),
     * in the order of the given list.
     */
    public static <T extends ITreeNodeB> List<T> buildTree(List<T> nodes) {
        Map<Long, T> byId = new HashMap<>();
        for (T node : nodes) {
            byId.put(node.getNodeID(), node);
        }
        List<T> roots = new ArrayList<>();
        for (T node : nodes) {
            T parent = node.getParentID() == null ? null : byId.get(node.getParentID());
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return roots;
    }
}
