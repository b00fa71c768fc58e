package com.lorlalio.business.steelstructure.income.utils;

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

    public <E> void upSum(List<E> nodes, String... fields) {
        if (nodes == null) {
            return;
        }
        for (E node : nodes) {
            for (String field : fields) {
                sum(node, field);
            }
        }
    }

    public <E> List<E> treeToList(List<E> nodes) {
        List<E> list = new ArrayList<>();
        if (nodes != null) {
            for (E node : nodes) {
                list.add(node);
                list.addAll(treeToList(children(PropertyAccessorFactory.forBeanPropertyAccess(node))));
            }
        }
        return list;
    }

    private BigDecimal sum(Object node, String field) {
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(node);
        List<Object> children = children(bean);
        if (children == null || children.isEmpty()) {
            Object value = bean.getPropertyValue(field);
            return value == null ? BigDecimal.ZERO : (BigDecimal) value;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Object child : children) {
            total = total.add(sum(child, field));
        }
        bean.setPropertyValue(field, total);
        return total;
    }

    @SuppressWarnings("unchecked")
    private <E> List<E> children(BeanWrapper bean) {
        return bean.isReadableProperty("children") ? (List<E>) bean.getPropertyValue("children") : null;
    }
}
