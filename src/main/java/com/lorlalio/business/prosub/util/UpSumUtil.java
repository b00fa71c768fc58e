/*
 * Walks trees of beans through Spring's BeanWrapper, so any row type with matching properties
 * works. creatCode sets each node's innerCode to its ancestors' codes joined with "|", and marks
 * childless nodes as leaves. upSum rolls a numeric field up from the leaves into every parent.
 * Both recurse through the optional children property.
 */
package com.lorlalio.business.prosub.util;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Works on a tree of detail rows (each with its rows in children): creatCode gives each row its
 * innerCode (the parent's innerCode, "|", its own id or tid) and leafFlag; upSum sets a number
 * field of each parent to the sum of its children's.
 */
public class UpSumUtil<T> {

    public void creatCode(List<T> nodes, String parentInnerCode) {
        if (nodes == null) {
            return;
        }
        for (T node : nodes) {
            BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(node);
            Object own = bean.getPropertyValue("id");
            // Only when id is null, and only if the type has a readable tid, the code part is
            // taken from tid; with neither, the part is the text "null".
            if (own == null && bean.isReadableProperty("tid")) {
                own = bean.getPropertyValue("tid");
            }
            // For example, root id 1 with child id 5 gives "1" and then "1|5", and a grandchild 9
            // gets "1|5|9".
            String innerCode = parentInnerCode == null ? String.valueOf(own) : parentInnerCode + "|" + own;
            if (bean.isWritableProperty("innerCode")) {
                bean.setPropertyValue("innerCode", innerCode);
            }
            List<T> children = children(bean);
            if (bean.isWritableProperty("leafFlag")) {
                // A node is a leaf when its children list is null or empty.
                bean.setPropertyValue("leafFlag", children == null || children.isEmpty());
            }
            creatCode(children, innerCode);
        }
    }

    public void upSum(List<T> nodes, String field) {
        if (nodes == null) {
            return;
        }
        for (T node : nodes) {
            sum(node, field);
        }
    }

    private BigDecimal sum(T node, String field) {
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(node);
        List<T> children = children(bean);
        if (children == null || children.isEmpty()) {
            Object value = bean.getPropertyValue(field);
            // A leaf contributes its own value, parsed through its text, with null counting as
            // zero; a leaf's value is never written.
            return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
        }
        BigDecimal total = BigDecimal.ZERO;
        for (T child : children) {
            total = total.add(sum(child, field));
        }
        // The parent's own value is replaced, not added to: children of 2.5 and 3 give the parent
        // 5.5 whatever it held before.
        bean.setPropertyValue(field, total);
        return total;
    }

    @SuppressWarnings("unchecked")
    private List<T> children(BeanWrapper bean) {
        // A type without a children property is treated as a leaf.
        return bean.isReadableProperty("children") ? (List<T>) bean.getPropertyValue("children") : null;
    }
}
