package com.lorlalio.business.tender.util;

import java.util.List;

/**
 * Builds the tree of detail rows from their tid and tpid (the parent's tid); the roots are
 * returned in the order of the given list, each parent holding its rows in children.
 */
public final class TreeNodeBUtil {

    private TreeNodeBUtil() {
    }

    public static <T> List<T> buildTree(List<T> nodes) {
        return com.lorlalio.foundation.share.utils.TreeNodeBUtil.buildTree(nodes);
    }
}
