/*
 * Gives a set of task-like objects fresh ids while keeping their tree links and cross-references
 * consistent, reading and writing every property by reflection through getter and setter methods.
 * restParentId first nests the flat list by matching each parentId to an id. It then walks the
 * tree twice: once to give every node a new IdWorker id and keep its old id in sourceBid, and once
 * to rewrite id, parentId and the PredecessorUID and TaskUID entries in the predecessorLink and
 * assignments JSON strings from that old-to-new map. The second walk flattens the tree again and
 * clears children, changing the input objects in place. resetProjectClomn applies the same JSON
 * rewrite to one object, using a map the caller supplies.
 */
package com.lorlalio.business.plan.handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.support.idworker.util.IdWorker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class TreeUtils<T>{

    /**
     * Nodes whose parent is not in the list become roots and keep their old parentId, since only
     * parentIds found in the id map are replaced.
     */
    public static <T> List<T> restParentId(List<T> list) {
        list = listToTree(list);
        list = treeToList(list);
        return list;
    }

    public static <T> T  resetProjectClomn(T vo, Map<Long,Long> idMap){

        // Keys become strings because the JSON uids are read with getString, so a Long key 5
        // matches a stored "5"; uids absent from the map stay unchanged and the rewritten array is
        // stored back as a JSON string.
        Map<String, Long> pkMap = idMap.entrySet().stream().collect(Collectors.toMap(x -> String.valueOf(x.getKey()), x -> x.getValue()));

        Object preObj = getValue(vo,"predecessorLink");
        if(preObj != null) {
            JSONArray predecessorLink = JSONArray.parseArray(String.valueOf(getValue(vo,"predecessorLink")));
            //前置任务信息PredecessorUID、TaskUID重新设置
            if(predecessorLink.size()>0){
                for(int j=0;j<predecessorLink.size();j++) {
                    JSONObject json = predecessorLink.getJSONObject(j);
                    String PredecessorUID = json.getString("PredecessorUID");
                    if(pkMap.containsKey(PredecessorUID)){
                        json.put("PredecessorUID", pkMap.get(PredecessorUID));
                    }
                    String TaskUID = json.getString("TaskUID");
                    if(pkMap.containsKey(TaskUID)){
                        json.put("TaskUID", pkMap.get(TaskUID));
                    }
                }
            }
            setValue(vo,"predecessorLink", String.valueOf(predecessorLink));
        }
        //分配信息taskid重新设置
        Object assiObj = getValue(vo,"assignments");
        if(assiObj != null) {
            JSONArray assignments = JSONArray.parseArray(String.valueOf(getValue(vo,"assignments")));
            if(assignments.size()>0) {
                for (int j = 0; j < assignments.size(); j++) {
                    JSONObject json = assignments.getJSONObject(j);
                    String TaskUID = json.getString("TaskUID");
                    if(pkMap.containsKey(TaskUID)){
                        json.put("TaskUID", pkMap.get(TaskUID));
                    }
                }
            }
            setValue(vo,"assignments", String.valueOf(assignments));
        }
        return vo;
    }


    /**
     * Ids and parentIds are compared as strings, so a Long parentId 1 finds the node whose id is
     * Long 1; a null parentId becomes "null" and the node becomes a root unless some id prints as
     * "null".
     */
    public static <T> List<T> listToTree(List<T> list){
        List<T> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        Map<String, T> listMap = new HashMap<>();
        for (T detail : list) {
            listMap.put(String.valueOf(getValue(detail,"id")), detail);
        }
        for (int i = 0; i < list.size(); i++) {
            T detail = list.get(i);
            String parentId = String.valueOf(getValue(detail,"parentId"));
            T parent = listMap.get(parentId);
            if (parent != null) {
                // castList returns a new list copied from the current children (empty when the
                // property is null), so the extended list must be set back; every child must be an
                // instance of the parent's runtime class or the cast throws.
                List<T> children = (List<T>) castList(getValue(parent,"children"), parent.getClass());
                children.add(detail);
                setValue(parent, "children", children);
            } else {
                rootItems.add(String.valueOf(getValue(detail,"id")));
            }
        }
        // Roots are fetched again by id, so the result keeps the input order of the roots.
        for (String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

    public static <T> List<T> treeToList(List<T> tree){
        Map<String, Long> pkMap = new HashMap<>();
        List<T> list = new ArrayList<>();
        // The first pass must finish before the second, because a parentId or a predecessor uid
        // may point to a node anywhere in the tree whose new id has to exist already.
        getPkMap( pkMap , tree);
        treeToList(pkMap , list , tree);
        return list;
    }

    private static <T> void getPkMap(Map<String, Long> pkMap, List<T> tree) {
        int len = tree.size();
        for (int i = 0;i < len;i++){
            T vo = tree.get(i);
            // The old id is saved before the second pass overwrites it; the sourceBid setter must
            // accept the id's type.
            setValue(vo,"sourceBid", getValue(vo,"id"));
            // Each visited node gets one fresh id; two nodes with the same old id leave only the
            // last new id in the map.
            Long pkId = IdWorker.getId();
            pkMap.put(String.valueOf(getValue(vo,"id")), pkId);
            List<T> children = (List<T>) castList(getValue(vo,"children"), vo.getClass());
            if(children!=null && children.size()>0){
                getPkMap( pkMap , children);
            }
        }

    }

    /**
     * Example: a root 1 with children 2 and 3 yields [2, 3, 1], because a node's subtree is added
     * before the node itself; each id becomes its pkMap value and the children's parentId 1
     * becomes the root's new id.
     */
    public static <T> void treeToList(Map<String, Long> pkMap ,List<T> list , List<T> tree) {
        int len = tree.size();
        for (int i = 0;i < len;i++){
            T vo = tree.get(i);

            //id重新设置
            if(pkMap.containsKey(String.valueOf(getValue(vo,"id")))) {
                setValue(vo,"id", pkMap.get(String.valueOf(getValue(vo,"id"))));
            }

            //parentId重新设置
            String parentId = String.valueOf(getValue(vo,"parentId"));
            // The parent's own id may already be rewritten at this point, but the lookup still
            // works because pkMap is keyed by old ids.
            if(StringUtils.isNotBlank(parentId) && pkMap.containsKey(parentId)){
                setValue(vo,"parentId",pkMap.get(parentId));
            }

            //前置任务信息PredecessorUID、TaskUID重新设置
            Object preObj = getValue(vo,"predecessorLink");
            if(preObj != null) {
                JSONArray predecessorLink = JSONArray.parseArray(String.valueOf(getValue(vo,"predecessorLink")));
                if(predecessorLink.size()>0){
                    for(int j=0;j<predecessorLink.size();j++) {
                        JSONObject json = predecessorLink.getJSONObject(j);
                        String PredecessorUID = json.getString("PredecessorUID");
                        if(pkMap.containsKey(PredecessorUID)){
                            json.put("PredecessorUID", pkMap.get(PredecessorUID));
                        }
                        String TaskUID = json.getString("TaskUID");
                        if(pkMap.containsKey(TaskUID)){
                            json.put("TaskUID", pkMap.get(TaskUID));
                        }
                    }
                }
                setValue(vo,"predecessorLink", String.valueOf(predecessorLink));
            }
            //分配信息taskid重新设置
            Object assiObj = getValue(vo,"assignments");
            if(assiObj != null) {
                JSONArray assignments = JSONArray.parseArray(String.valueOf(getValue(vo,"assignments")));
                if(assignments.size()>0) {
                    for (int j = 0; j < assignments.size(); j++) {
                        JSONObject json = assignments.getJSONObject(j);
                        String TaskUID = json.getString("TaskUID");
                        if(pkMap.containsKey(TaskUID)){
                            json.put("TaskUID", pkMap.get(TaskUID));
                        }
                    }
                }
                setValue(vo,"assignments", String.valueOf(assignments));
            }

            List<T> children = (List<T>) castList(getValue(vo,"children"), vo.getClass());
            if(children!=null && children.size()>0){
                treeToList(pkMap, list , children);
            }
            // Cleared only after the recursion has used the children, so the returned objects no
            // longer nest.
            setValue(vo,"children",null);
            list.add(vo);
        }
    }

    /**
     * Looks for a no-argument get method declared on the runtime class, then on each superclass,
     * returning null when none exists, so a missing property reads the same as a null one; an
     * inaccessible getter or one that throws is reported as BusinessException.
     */
    private static <T> Object getValue(T t, String fieldName) {
        Class<?> clazz = t.getClass();
        while (clazz != Object.class) {
            try {
                Method m = clazz.getDeclaredMethod("get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1), (Class<?>[]) null);
                try {
                    return m.invoke(t, (Object[])null);
                } catch (IllegalAccessException e) {
                    throw new BusinessException("类【" + clazz +"】的字段【"+fieldName+ "】的get方法需要设置成public属性！");
                } catch (InvocationTargetException e) {
                    throw new BusinessException("类【" + clazz +"】的字段【"+fieldName+ "】的get方法调用失败！");
                }

            } catch (NoSuchMethodException e) {
                //这里甚么都不要做！并且这里的异常必须这样写，不能抛出去。
                //如果这里的异常打印或者往外抛，则就不会执行clazz = clazz.getSuperclass(),最后就不会进入到父类中了
            }

            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * A class is used only when it declares both the field and a setter whose parameter type is
     * exactly the field's type; if no class in the chain does, the call does nothing, and a value
     * of an incompatible type makes invoke throw an uncaught IllegalArgumentException.
     */
    private static <T> void setValue(T t, String fieldName,Object obj) {
        Class<?> clazz = t.getClass();
        while (clazz != Object.class) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                Method m = clazz.getDeclaredMethod("set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1), field.getType());
                try {
                    m.invoke(t,obj);
                } catch (IllegalAccessException e) {
                    throw new BusinessException("类【" + clazz +"】的字段【"+fieldName+ "】的get方法需要设置成public属性！");
                } catch (InvocationTargetException e) {
                    throw new BusinessException("类【" + clazz +"】的字段【"+fieldName+ "】的get方法调用失败！");
                }

            } catch (NoSuchFieldException | NoSuchMethodException e) {
                //这里甚么都不要做！并且这里的异常必须这样写，不能抛出去。
                //如果这里的异常打印或者往外抛，则就不会执行clazz = clazz.getSuperclass(),最后就不会进入到父类中了
            }

            clazz = clazz.getSuperclass();
        }

    }

    /**
     * Always returns a new list: empty for null or for anything that is not a List, otherwise a
     * copy whose non-null elements must be instances of clazz or clazz.cast throws
     * ClassCastException.
     */
    public static <T> List<T> castList(Object obj, Class<?> clazz){
        List<T> result = new ArrayList<>();

        if(obj instanceof List<?>)
        {
            for (Object o : (List<?>) obj)
            {
                result.add((T)clazz.cast(o));
            }
        }
        return result;
    }
}
