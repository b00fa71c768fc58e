/*
 * Builds the detail view of one record budget. It loads the entity by id and maps it to a VO. Each
 * manual line becomes a JSON object merged with that line's dynamic config fields, a column list
 * is attached, and the cost lines are reshaped into a parent/child tree. The config rows are
 * queried once, ordered by sequence and grouped by manual line id, and both the field merge and
 * the column list read that grouping.
 */
package com.lorlalio.business.budget.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.budget.bean.RecordBudgetEntity;
import com.lorlalio.business.budget.bean.RecordBudgetManualConfigEntity;
import com.lorlalio.business.budget.bean.RecordBudgetManualEntity;
import com.lorlalio.business.budget.mapper.RecordBudgetMapper;
import com.lorlalio.business.budget.service.IRecordBudgetManualConfigService;
import com.lorlalio.business.budget.service.IRecordBudgetService;
import com.lorlalio.business.budget.vo.RecordBudgetCostVO;
import com.lorlalio.business.budget.vo.RecordBudgetManualConfigVO;
import com.lorlalio.business.budget.vo.RecordBudgetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("recordBudgetService")
public class RecordBudgetServiceImpl extends BaseServiceImpl<RecordBudgetMapper, RecordBudgetEntity> implements IRecordBudgetService {

    /**
     * Source of the config rows that add per-line dynamic fields to the manual lines.
     */
    @Autowired
    private IRecordBudgetManualConfigService recordConfigService;

    @Override
    public RecordBudgetVO queryDetail(Long id) {
        // The entity must exist, because a null result fails at entity.getId() when the config
        // query is built.
        RecordBudgetEntity entity = this.selectById(id);
        RecordBudgetVO vo = BeanMapper.map(entity, RecordBudgetVO.class);
        // Maps each manual line id to an inner map of fieldKey to config row. The inner
        // LinkedHashMap keeps the sequence order the query returns. If one line repeats a
        // fieldKey, the key keeps its first position but holds the later row.
        Map<Long, LinkedHashMap<String, RecordBudgetManualConfigEntity>> configMap = new HashMap<Long, LinkedHashMap<String, RecordBudgetManualConfigEntity>>();
        QueryWrapper<RecordBudgetManualConfigEntity> configWrapper = new QueryWrapper<>();
        configWrapper.eq("record_budget_id",entity.getId());
        configWrapper.orderByAsc("sequence");
        List<RecordBudgetManualConfigEntity> oldList = recordConfigService.list(configWrapper);
        for(RecordBudgetManualConfigEntity c : oldList){
            if(configMap.get(c.getRecordBudgetManualId())!=null) {
                LinkedHashMap<String, RecordBudgetManualConfigEntity> d = configMap.get(c.getRecordBudgetManualId());
                d.put(c.getFieldKey(), c);
                configMap.put(c.getRecordBudgetManualId(), d);
            }else {
                LinkedHashMap<String, RecordBudgetManualConfigEntity> d = new LinkedHashMap<String, RecordBudgetManualConfigEntity>();
                d.put(c.getFieldKey(), c);
                configMap.put(c.getRecordBudgetManualId(), d);
            }
        }
        List<JSONObject> detailList = new ArrayList<JSONObject>();
        List<RecordBudgetManualEntity> detailEntitys = entity.getRecordBudgetManualList();
        // One formatter serves all lines. A null create or update time is left out of the JSON
        // instead of being written as null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(detailEntitys!=null&&detailEntitys.size()>0){
            for (RecordBudgetManualEntity de : detailEntitys) {
                JSONObject d = new JSONObject();
                d.put("id",de.getId());
                d.put("createUserCode",de.getCreateUserCode());
                if(de.getCreateTime()!=null) {
                    d.put("createTime",sdf.format(de.getCreateTime()));
                }
                d.put("updateUserCode",de.getUpdateUserCode());
                if(de.getUpdateTime()!=null) {
                    d.put("updateTime",sdf.format(de.getUpdateTime()));
                }
                d.put("dr",de.getDr());
                d.put("tenantId",de.getTenantId());
                d.put("syncEsFlag",de.getSyncEsFlag());
                d.put("version",de.getVersion());
                d.put("recordBudgetId",de.getRecordBudgetId());
                d.put("code",de.getCode());
                d.put("workId",de.getWorkId());
                d.put("workNum",de.getWorkNum());
                d.put("workName",de.getWorkName());
                d.put("deviceType",de.getDeviceType());
                d.put("deviceTypeName",de.getDeviceTypeName());
                d.put("projectManagerBudget",de.getProjectManagerBudget());
                d.put("machineDesignTotalWorkHour",de.getMachineDesignTotalWorkHour());
                d.put("electricalTotalWorkHour",de.getElectricalTotalWorkHour());
                d.put("installTotalWorkHour",de.getInstallTotalWorkHour());
                // Config values are put after the fixed fields, so a fieldKey equal to a fixed
                // name such as "code" overwrites that value. A line with no config rows keeps only
                // the fixed fields.
                LinkedHashMap<String, RecordBudgetManualConfigEntity> m = configMap.get(de.getId());
                if (m != null) {
                    for (String key : m.keySet()){
                        d.put(key,m.get(key).getFieldValue());
                    }
                }
                detailList.add(d);
            }
        }
        vo.setRecordBudgetManualList(detailList);
        if(oldList!=null&&oldList.size()>0){
            // Columns come only from the group of the first config row's manual id, so they list
            // that one line's field keys.
            LinkedHashMap<String, RecordBudgetManualConfigEntity> cMap = configMap.get(oldList.get(0).getRecordBudgetManualId());
            LinkedList<RecordBudgetManualConfigVO> configList = new LinkedList<RecordBudgetManualConfigVO>();
            for (String key : cMap.keySet()) {
                RecordBudgetManualConfigVO cv = BeanMapper.map(cMap.get(key), RecordBudgetManualConfigVO.class);
                configList.add(cv);
            }
            // Orders columns by ascending sequence, e.g. sequences 3, 1, 2 become 1, 2, 3.
            configList.sort((p1, p2) -> Integer.compare(p1.getSequence(), p2.getSequence()));
            vo.setConfigList(configList);
        }

        // Sorting by code first fixes sibling order, because the tree step appends children in
        // list order. For example, if rows 01.02 and 01.01 both have row 01's id as pid, node 01
        // gets 01.01 then 01.02. A null list or a null code fails here.
        List<RecordBudgetCostVO> budgetCostList = vo.getRecordBudgetCostList();
        //创建树型结构
        Collections.sort(budgetCostList, Comparator.comparing(RecordBudgetCostVO::getCode));
        budgetCostList = createTreeDataVO(budgetCostList);
        vo.setRecordBudgetCostList(budgetCostList);
        return vo;
    }

    /**
     * Turns a flat list into a forest by changing the given nodes in place. Each node is appended
     * to the children of the node whose id equals its pid, and a node with no such parent becomes
     * a root. Roots and children keep input order. A children list already set on a node is
     * extended, so running this twice on the same nodes adds each child again.
     */
    public List<RecordBudgetCostVO> createTreeDataVO(List<RecordBudgetCostVO> list) {
        List<RecordBudgetCostVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        // Keyed by id string, so a duplicate id keeps the last node.
        Map<String, RecordBudgetCostVO> listMap = new HashMap<>();
        for (RecordBudgetCostVO vo : list) {
            // Each node gets tid, and tpid when pid is set, as string copies. A null id fails
            // here.
            vo.setTid(vo.getId().toString());
            if (vo.getPid() != null) {
                vo.setTpid(vo.getPid().toString());
            }
            listMap.put(vo.getId().toString(), vo);
        }
        for (int i = 0; i < list.size(); i++) {
            RecordBudgetCostVO orgEntity = list.get(i);
            // A pid that is null or not above zero maps to "", which never matches an id key, so
            // the node becomes a root. For example, pid 0 gives a root, and so does pid 7 when no
            // node 7 is in the list.
            String parentId = (orgEntity.getPid() == null || orgEntity.getPid() <= 0) ? "" : orgEntity.getPid().toString();
            RecordBudgetCostVO parent = listMap.get(parentId);
            if (parent != null) {
                List<RecordBudgetCostVO> child = parent.getChildren();
                if (child != null) {
                    child.add(orgEntity);
                } else {
                    List<RecordBudgetCostVO> children = new ArrayList<>();
                    children.add(orgEntity);
                    parent.setChildren(children);
                }
            } else {
                rootItems.add(orgEntity.getId().toString());
            }
        }
        for (String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }
        return resp;
    }
}
