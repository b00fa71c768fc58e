package com.lorlalio.foundation.share.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Stand-in for the platform's tree utility: builds a tree of nodes that carry tid, tpid (the
 * parent's tid) and a children list; the roots are returned, in the order of the given list.
 */
public final class TreeNodeBUtil {

    private TreeNodeBUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> buildTree(List<T> nodes) {
        if (nodes == null) {
            return null;
        }
        Map<Object, T> byTid = new HashMap<>();
        for (T node : nodes) {
            byTid.put(PropertyAccessorFactory.forBeanPropertyAccess(node).getPropertyValue("tid"), node);
        }
        List<T> roots = new ArrayList<>();
        for (T node : nodes) {
            Object tpid = PropertyAccessorFactory.forBeanPropertyAccess(node).getPropertyValue("tpid");
            T parent = tpid == null ? null : byTid.get(tpid);
            if (parent == null || parent == node) {
                roots.add(node);
                continue;
            }
            BeanWrapper parentBean = PropertyAccessorFactory.forBeanPropertyAccess(parent);
            List<T> children = (List<T>) parentBean.getPropertyValue("children");
            if (children == null) {
                children = new ArrayList<>();
                parentBean.setPropertyValue("children", children);
            }
            children.add(node);
        }
        return roots;
    }
}
