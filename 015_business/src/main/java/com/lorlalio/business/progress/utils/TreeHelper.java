/*
 * Converts progress detail rows between a flat list linked by parent UIDs and a nested children
 * tree, and prepares a tree for storage. list2Tree attaches each row under the row whose UID
 * equals its ParentTaskUID. The tree2List path works in two passes. First getPkMap walks the whole
 * tree and records each old UID's new numeric id. Then a second walk uses that map to rewrite
 * UIDs, parent UIDs, predecessor links and assignment links, fills in and checks sibling codes,
 * builds struct codes, sets start and finish hours, and detaches children. The map must be
 * complete before the second walk starts, because links can point at nodes in any branch.
 */
package com.lorlalio.business.progress.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.plan.handler.DurationUtil;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.business.progress.vo.ProgressDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class TreeHelper {
    /**
     * Mutates the input rows by filling their children lists, so a second call on the same rows
     * appends each child again. Children keep input order, and an empty list gives an empty
     * result.
     */
    public static List<ProgressDetailVO> list2Tree(List<ProgressDetailVO> list) {
        List<ProgressDetailVO> resp = new ArrayList<>();
        //所有顶级项
        List<String> rootItems = new ArrayList<>();
        //所有对象map，方便查找
        Map<String, ProgressDetailVO> listMap = new HashMap<>();
        //list转Map
        for (ProgressDetailVO progressDetailVo : list) {
            listMap.put(progressDetailVo.getUid().toString(), progressDetailVo);
        }

        //赋值子类
        for (int i = 0; i < list.size(); i++) {
            ProgressDetailVO progressDetailVo = list.get(i);
            String parentId = StringUtils.isNotBlank(progressDetailVo.getParentTaskUID()) ? progressDetailVo.getParentTaskUID() : "";
            // A row whose parent id is blank, or names no row in the list, becomes a root.
            ProgressDetailVO parent = listMap.get(parentId);
            //获取子节点
            if (parent != null) {
                List<ProgressDetailVO> child = parent.getChildren();
                if (child != null) {
                    child.add(progressDetailVo);
                } else {
                    List<ProgressDetailVO> children = new ArrayList<>();
                    children.add(progressDetailVo);
                    parent.setChildren(children);
                }
            } else {
                //父节点找不到，子节点为顶级项
                rootItems.add(progressDetailVo.getUid().toString());
            }
        }
        for (String rootId : rootItems) {
            //输出到父级
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

    /**
     * Works by mutating the nodes of tree in place: UIDs, codes and links are rewritten, and
     * children are cleared.
     */
    public static void tree2List(List<ProgressDetailVO> tree) {
        Map<String, Long> pkMap = new HashMap<>();
        List<ProgressDetailVO> list = new ArrayList<>();
        getPkMap(pkMap, tree);
        tree2List(pkMap, list, tree);
    }

    /**
     * The caller supplies pkMap and receives the flattened nodes in list, with each node after all
     * of its descendants.
     */
    public static void tree2List(Map<String, Long> pkMap, List<ProgressDetailVO> list, List<ProgressDetailVO> tree) {
        getPkMap(pkMap, tree);
        tree2List(pkMap, list, tree, null);
    }

    /**
     * Maps each old UID to its new id, recursing into children. Rows in state "added" get a fresh
     * IdWorker id. Every other row keeps its UID parsed as a Long, so a non-numeric UID on such a
     * row throws NumberFormatException.
     */
    private static void getPkMap(Map<String, Long> pkMap, List<ProgressDetailVO> tree) {
        int len = tree.size();
        for (int i = 0; i < len; i++) {
            ProgressDetailVO progressVo = tree.get(i);
            Long pkId = IdWorker.getId();
            //修改数据保持原有uid
            if (!"added".equals(progressVo.get_state())) {
                pkId = Long.valueOf(progressVo.getUid());
            }
            pkMap.put(progressVo.getUid(), pkId);
            List<ProgressDetailVO> children = progressVo.getChildren();
            if (children != null && children.size() > 0) {
                getPkMap(pkMap, children);
            }
        }
    }

    private static void tree2List(Map<String, Long> pkMap, List<ProgressDetailVO> list, List<ProgressDetailVO> tree, String parentCode) {
        // Codes are gathered and checked per sibling level only, so the same code may repeat under
        // different parents.
        List<String> codeSet = tree.stream().filter(x -> StringUtils.isNotEmpty(x.getCode()))
                .map(ProgressDetailVO::getCode).collect(Collectors.toList());
        int len = tree.size();
        for (int i = 0; i < len; i++) {
            ProgressDetailVO progressVo = tree.get(i);
            //本层级更新uid
            if (pkMap.containsKey(progressVo.getUid())) {
                progressVo.setUid(pkMap.get(progressVo.getUid()).toString());
            }
            if (StringUtils.isEmpty(progressVo.getCode())) {
                // A missing code defaults to the row's id. If a sibling already uses that id, the
                // code becomes the largest numeric sibling code plus one. Example: siblings "1",
                // "2" and "5" with id 2 give "6".
                String code = String.valueOf(progressVo.getId());
                if (codeSet.contains(code)) {
                    // Only codes that match the sign-and-digits pattern and also fit in an int are
                    // counted, so "A1", "-" and "99999999999" are skipped. If none remain, the
                    // code becomes "1".
                    Integer maxCode = codeSet.stream().filter(x -> isInteger(x) && fitsInteger(x)).map(x -> Integer.valueOf(x)).max(Integer::compare).orElse(0);
                    code = String.valueOf(maxCode + 1);
                }
                // Adding the generated code lets later siblings see it, so a later sibling with
                // that explicit code fails the duplicate check.
                codeSet.add(code);
                progressVo.setCode(code);
            } else {
                // The current code is already in codeSet once, so a count above one means another
                // sibling shares it.
                Long count = codeSet.stream().filter(x -> x.equals(progressVo.getCode())).count();
                if (count > 1) {
                    throw new BusinessException("存在重复编码！");
                }
            }
            // Example: parent struct code "1@@3" and code "2" give "1@@3@@2".
            progressVo.setStructCode(parentCode != null ? parentCode + "@@" + progressVo.getCode() : progressVo.getCode());
            //父级更新uid
            if (StringUtils.isNotBlank(progressVo.getParentTaskUID()) && pkMap.containsKey(progressVo.getParentTaskUID())) {
                // pkMap is keyed by the old UIDs, so the parent's entry is still found after the
                // parent's own UID was rewritten.
                progressVo.setParentTaskUID(pkMap.get(progressVo.getParentTaskUID()) + "");
            }
            progressVo.setStart(DateUtil.setHours(progressVo.getStart(), 8));//设置早上八点
            progressVo.setFinish(DateUtil.setHours(progressVo.getFinish(), 17));//设置下午五点
            if (progressVo.getConstraintDate() != null) {
                progressVo.setConstraintDate(DurationUtil.getConstraintDate(progressVo.getStart(), progressVo.getFinish(), progressVo.getConstraintType()));
            }
            if (progressVo.getPredecessorLink() != null && progressVo.getPredecessorLink().size() > 0) {
                for (int j = 0; j < progressVo.getPredecessorLink().size(); j++) {
                    JSONObject predecessorLinkObj = progressVo.getPredecessorLink().getJSONObject(j);
                    String PredecessorUID = predecessorLinkObj.getString("PredecessorUID");
                    // Ids found in pkMap are written back as Long values; ids of tasks outside
                    // this tree are left unchanged.
                    if (pkMap.containsKey(PredecessorUID)) {
                        predecessorLinkObj.put("PredecessorUID", pkMap.get(PredecessorUID));
                    }
                    String TaskUID = predecessorLinkObj.getString("TaskUID");
                    if (pkMap.containsKey(TaskUID)) {
                        predecessorLinkObj.put("TaskUID", pkMap.get(TaskUID));
                    }
                }
            }
            if (progressVo.getAssignments() != null && progressVo.getAssignments().size() > 0) {
                for (int j = 0; j < progressVo.getAssignments().size(); j++) {
                    JSONObject assignmentsObj = progressVo.getAssignments().getJSONObject(j);
                    String TaskUID = assignmentsObj.getString("TaskUID");
                    if (pkMap.containsKey(TaskUID)) {
                        assignmentsObj.put("TaskUID", pkMap.get(TaskUID));
                    }
                }
            }
            List<ProgressDetailVO> children = progressVo.getChildren();
            if (children != null && children.size() > 0) {
                tree2List(pkMap, list, children, progressVo.getStructCode());
            }
            progressVo.setChildren(null);
            list.add(progressVo);
        }
    }

    public static boolean isInteger(String str) {
        // The pattern also matches the empty string and a bare sign, so callers must add
        // fitsInteger before parsing.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    private static boolean fitsInteger(String str) {
        try {
            Integer.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
