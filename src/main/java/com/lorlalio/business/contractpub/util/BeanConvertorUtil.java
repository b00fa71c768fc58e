/*
 * Copies field values from a source object into a target object by reflection, driven by a
 * ConvertField annotation on each source field. Both public convert methods build name-to-field
 * maps for the target class and its direct superclass, then hand off to convertBean. convertBean
 * reads each annotated source field, resolves one or more comma-separated target names and invokes
 * the matching setter. A field whose annotation marks its target type as CLASS is converted
 * recursively into a new instance of the target's element type, item by item for List fields.
 * Unannotated source fields and fields inherited by the source are never read.
 */
package com.lorlalio.business.contractpub.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BeanConvertorUtil {

    private static Logger logger = LoggerFactory.getLogger(BeanConvertorUtil.class);

    public static <S, T> T convert(S src, T target) throws Exception {
        // Only the target's own class and its immediate superclass are searched; fields further up
        // the hierarchy are not found.
        Map<String, Field> targetFieldsMap = Arrays.stream(target.getClass().getDeclaredFields())
                .collect(Collectors.toMap(Field::getName, Function.identity(),  (k1, k2)-> k2));
        Map<String, Field> targetSupFieldMap = Arrays.stream(target.getClass().getSuperclass().getDeclaredFields())
                .collect(Collectors.toMap(Field::getName, Function.identity(),  (k1, k2)-> k2));

        return convertBean(src, src.getClass().getDeclaredFields(), target, targetFieldsMap, targetSupFieldMap);
    }

    /**
     * 属性复制
     * @param src 源实例
     * @param targetClz 目标类Class
     * @param <S> 源类型
     * @param <T> 目标类型
     */
    public static <S, T> T convert(S src, Class<T> targetClz) throws Exception {
        Map<String, Field> targetFieldsMap = Arrays.stream(targetClz.getDeclaredFields())
                .collect(Collectors.toMap(Field::getName, Function.identity(),  (k1, k2)-> k2));
        Map<String, Field> targetSupFieldMap = Arrays.stream(targetClz.getSuperclass().getDeclaredFields())
                .collect(Collectors.toMap(Field::getName, Function.identity(),  (k1, k2)-> k2));

        // The target class needs a no-argument constructor, invoked here to create the instance
        // that convertBean fills.
        return convertBean(src, src.getClass().getDeclaredFields(), targetClz.getDeclaredConstructor().newInstance(),
                targetFieldsMap, targetSupFieldMap);
    }

    /**
     * 属性复制
     * @param src 源实例
     * @param srcFields 属性
     * @param targetInstance 目标实例
     * @param targetFieldsMap 目标实例类属性名称与属性的map结构
     * @param targetSupFieldMap 目标实例的父类属性名称与属性的map结构
     * @param <S> 源类型
     * @param <T> 目标类型
     */
    private static <S, T> T convertBean(S src, Field[] srcFields, T targetInstance, Map<String, Field> targetFieldsMap, Map<String, Field> targetSupFieldMap) throws Exception {
        Class targetClz = targetInstance.getClass();
        for(Field field : srcFields) {
            field.setAccessible(true);
            Object value = field.get(src);
            ConvertField annotation = field.getAnnotation(ConvertField.class);
            String annTargetFieldName = null;
            String typeName = null;
            if(null != annotation) {
                // A blank targetField falls back to the source field's own name; a value like
                // "a,b" copies the same value through both setA and setB.
                annTargetFieldName = StringUtils.isNotBlank(annotation.targetField()) ? annotation.targetField() : field.getName();
                String[] curTargetFields = annTargetFieldName.split(",");

                for (String targetFieldName : curTargetFields) {
                    typeName = field.getGenericType().getTypeName();
                    // 目标类的属性是自定义对象时
                    if(annotation.targetFieldType().equals(ConvertField.TargetType.CLASS)) {
                        List tmpList = null;
                        List targetList = null;
                        Map<String, Field> subTargetFieldsMap = null;
                        Map<String, Field> subTargetSupFieldMap = null;
                        Field[] subSrcFields = null;
                        // The element class is the text between the angle brackets of the target
                        // field's generic type name, e.g. "java.util.List<com.x.Item>" yields
                        // "com.x.Item", so the target field must be generic and declared on the
                        // target class itself.
                        String targetFieldTypeName = targetFieldsMap.get(targetFieldName).getGenericType().getTypeName();
                        Class targetSubClass = Class.forName(targetFieldTypeName.substring(targetFieldTypeName.indexOf("<") + 1, targetFieldTypeName.indexOf(">")));
                        subTargetFieldsMap = Arrays.stream(targetSubClass.getDeclaredFields())
                                .collect(Collectors.toMap(Field::getName, Function.identity(),  (k1, k2)-> k2));
                        subTargetSupFieldMap = Arrays.stream(targetSubClass.getSuperclass().getDeclaredFields())
                                .collect(Collectors.toMap(Field::getName, Function.identity(),  (k1, k2)-> k2));
                        // List handling is chosen by a substring match on the source field's
                        // generic type text, not by an instanceof check.
                        if(field.getGenericType().toString().indexOf("List") >= 0) {
                            tmpList = (List)value;
                            targetList = new ArrayList();
                            // A null or empty source list still yields an empty, non-null target
                            // list.
                            if(CollectionUtils.isNotEmpty(tmpList)) {
                                for (Object item : tmpList) {
                                    // The element fields are read once from the first item and
                                    // reused, so every item is expected to share that class.
                                    if(null == subSrcFields) {
                                        subSrcFields = item.getClass().getDeclaredFields();
                                    }
                                    targetList.add(convertBean(item, subSrcFields, targetSubClass.getDeclaredConstructor().newInstance(), subTargetFieldsMap, subTargetSupFieldMap));
                                }
                            }
                            value = targetList;
                        } else if (null != value) {
                            value = convertBean(value, value.getClass().getDeclaredFields(), targetSubClass.getDeclaredConstructor().newInstance(), subTargetFieldsMap, subTargetSupFieldMap);
                        }
                    }
                    // The parameter type is taken from the public methods of the runtime target
                    // class, including inherited ones; among overloads with the same name the last
                    // one found wins.
                    Class<?> paramType = getMethodParamTypes(targetInstance, "set" + captureName(targetFieldName));
                    Method method = null;
                    if(targetFieldsMap.containsKey(targetFieldName)) {
                        // The setter must be declared on the same class that declares the field,
                        // matching the map the name was found in.
                        method = targetClz.getDeclaredMethod("set" + captureName(targetFieldName),paramType);
                    } else if(targetSupFieldMap.containsKey(targetFieldName)) {
                        method = targetClz.getSuperclass().getDeclaredMethod("set" + captureName(targetFieldName),paramType);
                    } else {
                        // A missing target field is logged and skipped, so the remaining fields
                        // are still copied.
                        logger.error("目标类-{}及其父类-{}中未找到属性-{}, 跳过该字段赋值！", targetClz.getName(), targetClz.getSuperclass().getName(), targetFieldName);
                        continue;
                    }
                    method.setAccessible(true);
                    method.invoke(targetInstance,value);
                }
            }
        }
        return targetInstance;
    }

    private static String captureName(String name) {
        // Upper-cases only the first character to form a bean setter name, e.g. "userName" becomes
        // "UserName"; an empty name throws.
        name = name.substring(0, 1).toUpperCase() + name.substring(1);
        return name;
    }

    /**
     * Returns the first parameter type of the last public method with this name, or null when no
     * method matches.
     */
    private static Class<?> getMethodParamTypes(Object classInstance, String methodName) {
        Method[] methods = classInstance.getClass().getMethods();
        Class<?> param = null;
        for(int  i = 0; i < methods.length; i++) {
            if (methodName.equals(methods[i].getName())){
                param = methods[i].getParameterTypes()[0];
            }
        }
        return param;
    }
}
