package com.lorlalio.business.pro.income.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Works on a tree of budget rows (each holding its rows in children): upSum sets the amount
 * fields of each parent to the sums of its children's, treeToList flattens the tree again,
 * parents before their children.
 */
public class UpSumUtil<T> {

    public void upSum(List<T> nodes, String... fields) {
        if (nodes == null) {
            return;
        }
        for (T node : nodes) {
            for (String field : fields) {
                sum(node, field);
            }
        }
    }

    public List<T> treeToList(List<T> nodes) {
        List<T> list = new ArrayList<>();
        if (nodes != null) {
            for (T node : nodes) {
                list.add(node);
                list.addAll(treeToList(children(PropertyAccessorFactory.forBeanPropertyAccess(node))));
            }
        }
        return list;
    }

    private BigDecimal sum(T node, String field) {
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(node);
        List<T> children = children(bean);
        if (children == null || children.isEmpty()) {
            Object value = bean.getPropertyValue(field);
            return value == null ? BigDecimal.ZERO : (BigDecimal) value;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (T child : children) {
            total = total.add(sum(child, field));
        }
        bean.setPropertyValue(field, total);
        return total;
    }

    @SuppressWarnings("unchecked")
    private List<T> children(BeanWrapper bean) {
        return bean.isReadableProperty("children") ? (List<T>) bean.getPropertyValue("children") : null;
    }
}
