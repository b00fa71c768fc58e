/*
 * Compares two JavaBean instances property by property and records each difference as a
 * FieldDifference. Only fields annotated with FieldDifferenceComparison are compared. compareObj
 * reads the new object's class-level DifferenceComparison annotation and, when differences exist,
 * writes a change flag and the difference list back onto the new object. compareList pairs old and
 * new items by a key property, flags unmatched new items as "add" and passes matched pairs to
 * compareObj. All property access goes through getters and setters; on failure it logs and yields
 * null or false instead of throwing.
 */
package com.lorlalio.business.utils;

import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompareDifferenceUtil {

    private final static Logger log = LoggerFactory.getLogger(CompareDifferenceUtil.class);

    private final static String ADD = "add";
    private final static String UPDATE = "update";

    /**
     * Maps class name to that class's annotated declared fields. Because getField only checks for
     * emptiness, a class with no annotated fields is rescanned on every call.
     */
    private final static Map<String, Set<Field>> fieldCache = new ConcurrentHashMap<>();


    /**
     * 对比单个对象,防止单个对象过大,可返回list,
     *
     * @param oldObj 原数据
     * @param newObj 变更后的数据
     */
    public static List<FieldDifference> compareObj(Object oldObj, Object newObj) {

        List<FieldDifference> result = new ArrayList<FieldDifference>();

        if (oldObj == null) {
            throw new RuntimeException("CompareDifferenceUtil.compareObj oldObj is null");
        }

        if (null == newObj) {
            throw new RuntimeException("CompareDifferenceUtil.compareObj newObj is null");
        }

        // The same reference cannot differ, so nothing is returned and nothing is written back to
        // the object.
        if (oldObj == newObj) {
            return result;
        }

        Class newObjClass = newObj.getClass();

        DifferenceComparison differenceComparison = (DifferenceComparison) newObjClass
                .getAnnotation(DifferenceComparison.class);

        // The field list comes from the new object's class only. The old object is read through
        // its own getters by the same names, so when one is missing its value reads as null.
        Set<Field> fields = getField(newObjClass);

        if (CollectionUtils.isNotEmpty(fields)) {

            String fieldName = null;

            for (Field field : fields) {

                if (!field.isAnnotationPresent(FieldDifferenceComparison.class)) {
                    continue;
                }

                FieldDifferenceComparison fieldDifferenceComparison = field
                        .getAnnotation(FieldDifferenceComparison.class);

                fieldName = field.getName();
                Class<?> type = field.getType();
                String FieldType = type.getSimpleName();

                // Both reads return null when a property has no getter/setter pair or the getter
                // throws. Such a field then looks unset on that side.
                Object oldValue = getFieldValueByName(fieldName, oldObj);
                Object newValue = getFieldValueByName(fieldName, newObj);

                // When old is null and new is set, the change is recorded with a null old value.
                // When both are null, the field is skipped. Either way the before-value write
                // below is skipped.
                if (null == oldValue) {
                    if (null != newValue) {
                        result.add(FieldDifference.getInstance(fieldName, fieldDifferenceComparison.name(), FieldType, null, newValue));
                    }
                    continue;
                }

                // Runs for every compared field whose old value is non-null, whether or not it
                // changed. For example, prefix "before" and field "price" copy the old value into
                // the new object's "beforePrice" property.
                if(StringUtils.isNotEmpty(differenceComparison.beforeKeyPrefix())){
                    String beforeValKey = differenceComparison.beforeKeyPrefix().concat(StringUtils.capitalize(fieldName));
                    setFieldValueByName(beforeValKey, oldValue, newObj);
                }

                if (null != newValue) {

                    // BigDecimal.equals is scale-sensitive (1.0 differs from 1.00), so BigDecimal
                    // values go through ComputeUtil's comparison instead of equals.
                    if(newValue instanceof BigDecimal){
                        BigDecimal newValue1 = ComputeUtil.toBigDecimal(newValue);
                        BigDecimal oldValue1 = ComputeUtil.toBigDecimal(oldValue);
                        if (!ComputeUtil.equals(newValue1, oldValue1)) {
                            result.add(FieldDifference.getInstance(fieldName, fieldDifferenceComparison.name(), FieldType, oldValue, newValue));
                        }
                        continue;
                    }

                    // Other types rely on the old value's equals. Arrays and classes that don't
                    // override equals are therefore compared by identity.
                    if (!oldValue.equals(newValue)) {
                        result.add(FieldDifference.getInstance(fieldName, fieldDifferenceComparison.name(), FieldType, oldValue, newValue));
                    }
                    continue;

                } else {
                    // 新数据比旧数据，缺少某些字段
                    result.add(FieldDifference.getInstance(fieldName, fieldDifferenceComparison.name(), FieldType, oldValue, null));
                    continue;
                }
            }
        }

        // Nothing is written when no difference was found, so an unchanged object keeps whatever
        // flag and list it already had.
        if (CollectionUtils.isNotEmpty(result)) {

            if (StringUtils.isNotEmpty(differenceComparison.changeFlag())) {
                setFieldValueByName(differenceComparison.changeFlag(), UPDATE, newObj);
            }

            // 差异列详细数据对象 赋值
            if (StringUtils.isNotEmpty(differenceComparison.differnceList())) {
                // Stores the same list instance that is returned, so later edits to one show in
                // the other.
                setFieldValueByName(differenceComparison.differnceList(), result, newObj);
            }
        }
        return result;
    }


    /**
     * list比较对象
     *
     * @param oldList 原数据列表
     * @param newList 变更后的数据列表
     */
    public static void compareList(List oldList, List newList) {

        // A null or empty new list does nothing at all. The annotation comes from the first
        // element, so every element is treated as that element's class.
        if (CollectionUtils.isNotEmpty(newList)) {
            // 新数据变更List
            DifferenceComparison differenceComparisonNew = newList.get(0).getClass().getAnnotation(DifferenceComparison.class);
            if (StringUtils.isEmpty(differenceComparisonNew.changeFlag())) {
                throw new BusinessException("CompareDifferenceUtil.compareList error: newList changeFlag is null");
            }
            String changeFlagName = differenceComparisonNew.changeFlag();

            if (StringUtils.isEmpty(differenceComparisonNew.compareKey())) {
                throw new BusinessException("CompareDifferenceUtil.compareList error: newList compareKey is null");
            }
            String compareKeyNew = differenceComparisonNew.compareKey();


            if (CollectionUtils.isNotEmpty(oldList)) {

                // 原数据对找
                DifferenceComparison differenceComparisonOld = oldList.get(0).getClass().getAnnotation(DifferenceComparison.class);
                if (StringUtils.isEmpty(differenceComparisonOld.compareKey())) {
                    throw new BusinessException("CompareDifferenceUtil.compareList error: oldList compareKey is null");
                }
                String compareKeyOld = differenceComparisonOld.compareKey();

                // 组装对比 原数据Map
                HashMap oldMap = new HashMap<>();
                for (Object t : oldList) {
                    Object fieldValue = getFieldValueByName(compareKeyOld, t);
                    oldMap.put(fieldValue, t);
                }

                // 对比赋值差异
                for (Object newItem : newList) {
                    Object _fieldValue = getFieldValueByName(compareKeyNew, newItem);
                    // Old items whose key has no match in the new list are never reported. Only
                    // additions and changes surface.
                    Object oldItem = oldMap.get(_fieldValue);

                    if (oldItem == null) {
                        setFieldValueByName(changeFlagName, ADD, newItem);
                    } else {
                        // The returned list is discarded; changes reach the caller through
                        // compareObj writing the change flag and difference list onto newItem.
                        compareObj(oldItem, newItem);
                    }
                }
            } else {
                // No old data means every new item counts as added.
                for (Object newItem : newList) {
                    setFieldValueByName(changeFlagName, ADD, newItem);
                }
            }
        }
    }


    // -------------------------- 反射工具-------------------------------

    /**
     * 缓存 利用反射获取 含有 FieldDifferenceComparison 注解的字段,
     *
     * @param type 对象Class
     * @return 含有该注解的字段集合
     */
    private static Set<Field> getField(Class<?> type) {
        String className = type.getName();
        // Checked again inside the lock so only one thread builds the set for a class. Readers
        // outside the lock see either no entry or a fully built set.
        if (CollectionUtils.isEmpty(fieldCache.get(className))) {
            synchronized (className) {
                if (CollectionUtils.isEmpty(fieldCache.get(className))) {
                    Set<Field> fields = new HashSet<Field>();
                    // getDeclaredFields excludes inherited fields, so annotated fields on a
                    // superclass are never compared.
                    Field[] declaredFields = type.getDeclaredFields();
                    for (Field declaredField : declaredFields) {
                        if (declaredField.isAnnotationPresent(FieldDifferenceComparison.class)) {
                            fields.add(declaredField);
                        }
                    }
                    fieldCache.put(className, fields);
                }
            }
        }
        return fieldCache.get(className);
    }


    /**
     * @param fieldName 字段名
     * @param o         对象
     * @return 字段值
     * @Description 根据字段名利用反射获取字段值.
     */
    private static Object getFieldValueByName(String fieldName, Object o) {
        try {
            // This PropertyDescriptor constructor requires both a getter (isX/getX) and a setter
            // (setX). A read-only property therefore fails here and reads as null.
            PropertyDescriptor namePd = new PropertyDescriptor(fieldName, o.getClass());
            Method method = namePd.getReadMethod();
            return method.invoke(o);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * @param fieldName 字段名
     * @param val       字段值
     * @param o         对象
     * @return 是否赋值成功
     * @Description 根据字段名利用反射给字段赋值.
     */
    private static boolean setFieldValueByName(String fieldName, Object val, Object o) {
        try {
            // Likewise needs both accessors. A failure is logged and reported as false, and
            // callers in this class ignore that result.
            PropertyDescriptor namePd = new PropertyDescriptor(fieldName, o.getClass());
            Method method = namePd.getWriteMethod();
            method.invoke(o,val);
            return true;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return false;
    }


    /**
     * 对象的单属性差异对比维度的结果
     */
    public static class FieldDifference implements Serializable{
        /**
         * 属性名
         */
        private String column;
        /**
         * 属性含义名
         */
        private String columnName;
        /**
         * 属性字段类型
         */
        private String columnType;
        /**
         * 原数据
         */
        private Object oldValue;
        /**
         * 新数据
         */
        private Object newValue;

        /**
         * Factory used by compareObj for every recorded difference. Equivalent to calling the
         * constructor.
         */
        public static FieldDifference getInstance(String column, String columnName,
                                                  String columnType, Object oldValue, Object newValue){
           return new FieldDifference(column,columnName,columnType,oldValue,newValue);
        }


        public FieldDifference(String column, String columnName, String columnType,
                               Object oldValue, Object newValue) {
            this.column = column;
            this.columnName = columnName;
            this.columnType = columnType;
            this.oldValue = oldValue;
            this.newValue = newValue;
        }


        public String getColumn() {
            return column;
        }

        public void setColumn(String column) {
            this.column = column;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnType() {
            return columnType;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public Object getOldValue() {
            return oldValue;
        }

        public void setOldValue(Object oldValue) {
            this.oldValue = oldValue;
        }

        public Object getNewValue() {
            return newValue;
        }

        public void setNewValue(Object newValue) {
            this.newValue = newValue;
        }
    }
}
