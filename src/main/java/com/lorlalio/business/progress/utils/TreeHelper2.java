/*
 * Generic form of the same list and tree conversions for any BaseDetailVO subtype, plus a
 * list-to-tree builder that works on Maps. Children are read and written by reflection through
 * getChildren and setChildren, found with getDeclaredMethod. Both methods must therefore be
 * declared on the runtime class itself rather than inherited, and setChildren must take a List.
 * The tree2List overloads work on a Utils.deepCopy of the input. They first build the old-to-new
 * UID map over the whole copy, then rewrite and flatten it in post-order. Setting importFlag gives
 * every node a fresh id.
 */
package com.lorlalio.business.progress.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.handler.DurationUtil;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.business.plan.vo.BaseDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.util.Utils;
import com.lorlalio.support.idworker.util.IdWorker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class TreeHelper2 {

    /**
     * Fills children through reflection on the input rows. Rows whose parent id is blank, or names
     * no row in the list, are returned as roots in input order.
     */
    public static <T extends BaseDetailVO> List<T> list2Tree(List<T> list) {
        List<T> resp = new ArrayList<>();
        //所有顶级项
        List<String> rootItems = new ArrayList<>();
        //所有对象map，方便查找
        Map<String, T> listMap = new HashMap<>();
        //list转Map
        for (T detail : list) {
            listMap.put(detail.getUid().toString(), detail);
        }

        //赋值子类
        for (int i = 0; i < list.size(); i++) {
            T detail = list.get(i);
            String parentId = StringUtils.isNotBlank(detail.getParentTaskUID()) ? detail.getParentTaskUID() : "";
            T parent = listMap.get(parentId);
            //获取子节点
            if (parent != null) {
                List<T> child = getChilerenValue(parent, "children");
                if (child != null) {
                    child.add(detail);
                } else {
                    List<T> children = new ArrayList<>();
                    children.add(detail);
                    setChilerenValue(parent, "children", children);
                }
            } else {
                //父节点找不到，子节点为顶级项
                rootItems.add(detail.getUid().toString());
            }
        }
        for (String rootId : rootItems) {
            //输出到父级
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

    public static <T extends BaseDetailVO> List<T> tree2List(List<T> tree) {
        return TreeHelper2.tree2List(tree, false);
    }
    /**
     * Returns the flattened copy with each node after its descendants. A null importFlag is
     * treated as false.
     */
    public static <T extends BaseDetailVO> List<T> tree2List(List<T> tree, Boolean importFlag) {
    	List<T> copy = Utils.deepCopy(tree);
        Map<String, Long> pkMap = new HashMap<>();
        List<T> list = new ArrayList<>();
        getPkMap(pkMap, copy, importFlag == null ? false : importFlag);
        // The (String) cast selects the private recursive overload; a bare null would be ambiguous
        // with the public Boolean overload.
        tree2List(pkMap, list, copy, (String) null);
        return list;
    }
    public static <T extends BaseDetailVO> void tree2List(Map<String, Long> pkMap, List<T> list, List<T> tree) {
    	List<T> copy = Utils.deepCopy(tree);
        // This overload never forces new ids, so only rows in state "added" are renumbered.
        getPkMap(pkMap, copy, false);
        tree2List(pkMap, list, copy, (String) null);
    }
    public static <T extends BaseDetailVO> void tree2List(Map<String, Long> pkMap, List<T> list, List<T> tree, Boolean importFlag) {
    	List<T> copy = Utils.deepCopy(tree);
        getPkMap(pkMap, copy, importFlag == null ? false : importFlag);
        tree2List(pkMap, list, copy, (String) null);
    }

    private static <T extends BaseDetailVO> void getPkMap(Map<String, Long> pkMap, List<T> tree, Boolean importFlag) {
        int len = tree.size();
        for (int i = 0; i < len; i++) {
            T vo = tree.get(i);
            Long pkId = IdWorker.getId();
            //修改数据保持原有uid 导入需要更换uid
            if (!"added".equals(vo.get_state()) && !importFlag) {
                pkId = Long.valueOf(vo.getUid());
            }
            pkMap.put(vo.getUid(), pkId);
            List<T> children = getChilerenValue(vo, "children");
            if (children != null && children.size() > 0) {
                getPkMap(pkMap, children, importFlag);
            }
        }
    }

    private static <T extends BaseDetailVO> void tree2List(Map<String, Long> pkMap, List<T> list, List<T> tree, String parentCode) {
        // Codes are generated and checked within one sibling level only.
        List<String> codeSet = tree.stream().filter(x -> StringUtils.isNotEmpty(x.getCode()))
                .map(BaseDetailVO::getCode).collect(Collectors.toList());
        int len = tree.size();
        for (int i = 0; i < len; i++) {
            T vo = tree.get(i);
            //本层级更新uid
            if (pkMap.containsKey(vo.getUid())) {
                vo.setUid(pkMap.get(vo.getUid()).toString());
            }
            if (StringUtils.isEmpty(vo.getCode())) {
                // A missing code becomes the row's id. On a clash it becomes one more than the
                // largest int-valued sibling code. Example: siblings "01" and "4" with id 4 give
                // "5". If no sibling code is numeric, the result is "1".
                String code = String.valueOf(vo.getId());
                if (codeSet.contains(code)) {
                    Integer maxCode = codeSet.stream().filter(x -> isInteger(x)).map(x -> Integer.valueOf(x)).max(Integer::compare).orElse(0);
                    code = String.valueOf(maxCode + 1);
                }
                codeSet.add(code);
                vo.setCode(code);
            } else {
                // codeSet includes this row's own code, so a count of two or more means a sibling
                // shares it. Codes generated earlier in this loop are counted too.
                Long count = codeSet.stream().filter(x -> x.equals(vo.getCode())).count();
                if (count > 1) {
                    throw new BusinessException("存在重复编码！");
                }
            }
            // Example: parent struct code "2@@1" and code "3" give "2@@1@@3"; top-level rows use
            // their code alone.
            vo.setStructCode(parentCode != null ? parentCode + "@@" + vo.getCode() : vo.getCode());
            //父级更新uid
            if (StringUtils.isNotBlank(vo.getParentTaskUID()) && pkMap.containsKey(vo.getParentTaskUID())) {
                vo.setParentTaskUID(pkMap.get(vo.getParentTaskUID()) + "");
            }
            vo.setStart(DateUtil.setHours(vo.getStart(), 8));//设置早上八点
            vo.setFinish(DateUtil.setHours(vo.getFinish(), 17));//设置下午五点
            // The constraint date is recomputed only when one was set, and only after start and
            // finish have been adjusted, since it is derived from them.
            if (vo.getConstraintDate() != null) {
                vo.setConstraintDate(DurationUtil.getConstraintDate(vo.getStart(), vo.getFinish(), vo.getConstraintType()));
            }
            if (vo.getPredecessorLink() != null && vo.getPredecessorLink().size() > 0) {
                for (int j = 0; j < vo.getPredecessorLink().size(); j++) {
                    JSONObject predecessorLinkObj = vo.getPredecessorLink().getJSONObject(j);
                    String PredecessorUID = predecessorLinkObj.getString("PredecessorUID");
                    // Links whose UID is in pkMap are rewritten to the new Long id. Links to tasks
                    // outside this tree keep their value.
                    if (pkMap.containsKey(PredecessorUID)) {
                        predecessorLinkObj.put("PredecessorUID", pkMap.get(PredecessorUID));
                    }
                    String TaskUID = predecessorLinkObj.getString("TaskUID");
                    if (pkMap.containsKey(TaskUID)) {
                        predecessorLinkObj.put("TaskUID", pkMap.get(TaskUID));
                    }
                }
            }
            if (vo.getAssignments() != null && vo.getAssignments().size() > 0) {
                for (int j = 0; j < vo.getAssignments().size(); j++) {
                    JSONObject assignmentsObj = vo.getAssignments().getJSONObject(j);
                    String TaskUID = assignmentsObj.getString("TaskUID");
                    if (pkMap.containsKey(TaskUID)) {
                        assignmentsObj.put("TaskUID", pkMap.get(TaskUID));
                    }
                }
            }
            // Recursing before list.add puts descendants ahead of their parent. Children are then
            // cleared so the list holds no nested rows.
            List<T> children = getChilerenValue(vo, "children");
            if (children != null && children.size() > 0) {
                tree2List(pkMap, list, children, vo.getStructCode());
            }
            setChilerenValue(vo, "children", null);
            list.add(vo);
        }
    }


    /**
     * Builds the getter name from code, so "children" gives getChildren, and invokes it with no
     * arguments. Each reflection failure is rethrown as a BusinessException naming the class and
     * field.
     */
    private static <T extends BaseDetailVO> List<T> getChilerenValue(T t, String code) {
        Class<?> mainClass = t.getClass();
        try {
            Method m = mainClass.getDeclaredMethod("get" + code.substring(0, 1).toUpperCase() +
                    code.substring(1), (Class[]) null);
            try {
                return (List<T>) m.invoke(t, (Object[]) null);
            } catch (IllegalAccessException e) {
                throw new BusinessException("类【" + mainClass + "】的字段【" + code + "】的get方法需要设置成public属性！");
            } catch (InvocationTargetException e) {
                throw new BusinessException("类【" + mainClass + "】的字段【" + code + "】的get方法调用失败！");
            }
        } catch (NoSuchMethodException e) {
            throw new BusinessException("类【" + mainClass + "】的字段【" + code + "】未设置get方法！");
        }
    }

    /**
     * Looks up a setter whose parameter type is exactly List, so a setter declared with any other
     * parameter type is reported as missing.
     */
    private static <T extends BaseDetailVO> void setChilerenValue(T t, String code, List<T> value) {
        Class<?> mainClass = t.getClass();
        try {
            Method subPid = mainClass.getDeclaredMethod("set" + code.substring(0, 1).toUpperCase() +
                    code.substring(1), List.class);
            try {
                subPid.invoke(t, value);
            } catch (IllegalAccessException e) {
                throw new BusinessException("类【" + mainClass + "】的字段【" + code + "】的set方法需要设置成public属性！");
            } catch (InvocationTargetException e) {
                throw new BusinessException("类【" + mainClass + "】的字段【" + code + "】的set方法调用失败！");
            }
        } catch (NoSuchMethodException e) {
            throw new BusinessException("类【" + mainClass + "】的字段【" + code + "】未设置set方法！");
        }
    }

    //list转换为树
    public static List<Map> listMap2Tree(List<Map> list) {
        // Same linking as list2Tree, but on maps keyed by "UID", "ParentTaskUID" and "children".
        // Each map needs a non-null UID, and the maps are modified in place.
        List<Map> resp = new ArrayList<>();
        //所有顶级项
        List<String> rootItems = new ArrayList<>();
        //所有对象map，方便查找
        Map<String, Map> listMap = new HashMap<>();
        //list转Map
        for (Map vo : list) {
            listMap.put(vo.get("UID").toString(), vo);
        }
        //赋值子类
        for (int i = 0; i < list.size(); i++) {
            Map vo = list.get(i);
            // Null or empty children entries are removed, so leaf maps carry no children key
            // unless a child is attached to them later.
            if (vo.get("children") == null || ((List) vo.get("children")).size() <= 0) {
                vo.remove("children");
            }
            for (Object key : vo.keySet()) {
                if (vo.get(key) instanceof JSONArray) {
                    // Each fastjson JSONArray value is replaced by a plain List of Maps, made by
                    // reparsing its JSON text.
                    vo.put(key, JSONObject.parseArray(vo.get(key).toString(), Map.class));
                }
            }
            // A missing ParentTaskUID makes the map a root, as does a ParentTaskUID that names no
            // UID in the list.
            String parentId = vo.get("ParentTaskUID") != null ? vo.get("ParentTaskUID").toString() : "";
            Map parent = listMap.get(parentId);
            //获取子节点
            if (parent != null) {
                List<Map> child = (List<Map>) parent.get("children");
                if (child != null) {
                    child.add(vo);
                } else {
                    List<Map> children = new ArrayList<>();
                    children.add(vo);
                    parent.put("children", children);
                }
            } else {
                //父节点找不到，子节点为顶级项
                rootItems.add(vo.get("UID").toString());
            }
        }
        for (String rootId : rootItems) {
            //输出到父级
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

    /**
     * Accepts an optional sign followed by digits that also parse as an int. The empty string and
     * a bare sign match the pattern but fail the parse, so they return false.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        try {
            Integer.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Prints an assignments array as fastjson parses it, and again after reparsing it into a List
     * of Maps, the same conversion listMap2Tree applies to JSONArray values.
     */
    public static void main(String[] args) {
        String ass = "[{\"TaskUID\":1553032783452967225,\"ResourceUID\":\"5\",\"Cost\":0,\"Units\":1},{\"TaskUID\":1553032783452967225,\"ResourceUID\":\"4\",\"Cost\":0,\"Units\":1},{\"TaskUID\":1553032783452967225,\"ResourceUID\":\"3\",\"Cost\":0,\"Units\":1},{\"TaskUID\":1553032783452967225,\"ResourceUID\":\"2\",\"Cost\":0,\"Units\":1},{\"TaskUID\":1553032783452967225,\"ResourceUID\":\"1\",\"Cost\":0,\"Units\":1}]";
        JSONArray jsonArray = JSONArray.parseArray(ass);
        System.out.println(jsonArray.toJSONString());
        System.out.println(JSONObject.toJSONString(JSONObject.parseArray(jsonArray.toString(), Map.class)));
    }
}
