/*
 * Builds, saves, reloads and deletes change-budget records, each a copy of a budget together with
 * its cost, material, manual and manufacture-cost rows. Manual rows travel as JSON objects that
 * hold fixed fields next to dynamic per-column values, and those dynamic values are stored as
 * separate config rows keyed by manual row id and field key. queryDetailByBudgetId builds an
 * unsaved draft from a budget, saveChangeData persists a draft and marks the budget with change_id
 * and change_state "2", queryDetail reloads a saved record, and deleteData removes records and
 * resets the budget's change_state. Cost rows carry string ids tid/tpid for client-side parent
 * links and are rebuilt into a tree by createTreeDataVO before being returned.
 */
package com.lorlalio.business.budget.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.budget.bean.BudgetCostEntity;
import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.budget.bean.BudgetManualConfigEntity;
import com.lorlalio.business.budget.bean.BudgetManualEntity;
import com.lorlalio.business.budget.bean.BudgetManufactureCostEntity;
import com.lorlalio.business.budget.bean.BudgetMaterialEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetCostEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetManualConfigEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetManualEntity;
import com.lorlalio.business.budget.bean.RecordBudgetEntity;
import com.lorlalio.business.budget.mapper.ChangeBudgetMapper;
import com.lorlalio.business.budget.service.IBudgetManualConfigService;
import com.lorlalio.business.budget.service.IBudgetService;
import com.lorlalio.business.budget.service.IChangeBudgetManualConfigService;
import com.lorlalio.business.budget.service.IChangeBudgetService;
import com.lorlalio.business.budget.service.IRecordBudgetService;
import com.lorlalio.business.budget.vo.ChangeBudgetCostVO;
import com.lorlalio.business.budget.vo.ChangeBudgetManualConfigVO;
import com.lorlalio.business.budget.vo.ChangeBudgetManufactureCostVO;
import com.lorlalio.business.budget.vo.ChangeBudgetMaterialVO;
import com.lorlalio.business.budget.vo.ChangeBudgetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changeBudgetService")
public class ChangeBudgetServiceImpl extends BaseServiceImpl<ChangeBudgetMapper, ChangeBudgetEntity> implements IChangeBudgetService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBudgetService budgetService;
    @Autowired
    private IBudgetManualConfigService configService;
    @Autowired
    private IChangeBudgetManualConfigService changeConfigService;
    @Autowired
    private IRecordBudgetService recordBudgetService;

    @Override
    public ChangeBudgetVO saveChangeData(ChangeBudgetVO saveOrUpdateVO) {
        // The JSON manual rows are taken out and cleared on the VO so the bean mapping below
        // copies only typed fields; they are converted field by field further down.
        List<JSONObject> budgetManualList = saveOrUpdateVO.getChangeBudgetManualList();
        saveOrUpdateVO.setChangeBudgetManualList(null);
        ChangeBudgetEntity entity = BeanMapper.map(saveOrUpdateVO, ChangeBudgetEntity.class);
        Boolean add = false;
        // A missing or zero id gets a generated one here, before anything is saved, because manual
        // rows and config rows below store entity.getId() as their change_budget_id.
        if (entity.getId() == null || entity.getId() == 0) {
            Long id = IdWorker.getId();
            entity.setId(id);
        }
        List<ChangeBudgetManualEntity> detailEntities = new ArrayList<>();
        List<ChangeBudgetManualConfigEntity> configEntities = new ArrayList<>();
        List<ChangeBudgetManualConfigVO> configList = saveOrUpdateVO.getConfigList();
        List<Long> delConfigList = new ArrayList<>();
        // Maps manual row id to an ordered map of field key to config row; with the query sorted
        // by sequence, each inner map keeps column order, and a repeated field key for one row
        // keeps only the last entry.
        Map<Long, LinkedHashMap<String, ChangeBudgetManualConfigEntity>> configMap = new HashMap<>();
        // add is never set to true, so this lookup of existing config rows runs on every call,
        // including for a freshly generated id, where it finds nothing.
        if (!add) {
            QueryWrapper<ChangeBudgetManualConfigEntity> configWrapper = new QueryWrapper<>();
            configWrapper.eq("change_budget_id", entity.getId());
            configWrapper.orderByAsc("sequence");
            List<ChangeBudgetManualConfigEntity> oldList = changeConfigService.list(configWrapper);
            for (ChangeBudgetManualConfigEntity c : oldList) {
                if (configMap.get(c.getChangeBudgetManualId()) != null){
                    LinkedHashMap<String,ChangeBudgetManualConfigEntity> d = configMap.get(c.getChangeBudgetManualId());
                    d.put(c.getFieldKey(),c);
                    configMap.put(c.getChangeBudgetManualId(),d);
                }else{
                    LinkedHashMap<String,ChangeBudgetManualConfigEntity> d = new LinkedHashMap<>();
                    d.put(c.getFieldKey(),c);
                    configMap.put(c.getChangeBudgetManualId(),d);
                }
            }
        }
        if (budgetManualList != null && budgetManualList.size() > 0) {
            // SimpleDateFormat is created per call rather than shared because instances are not
            // thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (JSONObject jsonObject : budgetManualList) {
                ChangeBudgetManualEntity en = new ChangeBudgetManualEntity();
                if (jsonObject.get("id") != null) {
                    en.setId(jsonObject.getLong("id"));
                }
                if (jsonObject.get("createUserCode") != null) {
                    en.setCreateUserCode(jsonObject.getString("createUserCode"));
                }
                if (jsonObject.get("updateUserCode") != null) {
                    en.setUpdateUserCode(jsonObject.getString("updateUserCode"));
                }
                // Both dates share one try block: if createTime fails to parse, updateTime is
                // skipped too, the failure is only logged, and the row is still saved.
                try {
                    if (jsonObject.get("createTime") != null) {
                        en.setCreateTime(sdf.parse(jsonObject.getString("createTime")));
                    }
                    if (jsonObject.get("updateTime") != null) {
                        en.setUpdateTime(sdf.parse(jsonObject.getString("updateTime")));
                    }
                }catch (Exception e){
                    logger.info("日期转换失败：{}",e);
                }
                if (jsonObject.get("dr") != null) {
                    en.setDr(jsonObject.getInteger("dr"));
                }
                if (jsonObject.get("tenantId") != null) {
                    en.setTenantId(jsonObject.getLong("tenantId"));
                }
                if (jsonObject.get("syncEsFlag") != null) {
                    en.setSyncEsFlag(jsonObject.getInteger("syncEsFlag"));
                }
                if (jsonObject.get("version") != null) {
                    en.setVersion(jsonObject.getInteger("version"));
                }
                if (jsonObject.get("code") != null) {
                    en.setCode(jsonObject.getString("code"));
                }
                if (jsonObject.get("workId") != null) {
                    // workId may arrive as a number or numeric string, or as a nested object whose
                    // "id" field is used instead.
                    if (jsonObject.get("workId") instanceof Number || jsonObject.get("workId") instanceof String){
                        en.setWorkId(jsonObject.getLong("workId"));
                    }else{
                        JSONObject j = jsonObject.getJSONObject("workId");
                        en.setWorkId(j.getLong("id"));
                    }
                }
                if (jsonObject.get("workNum") != null) {
                    en.setWorkNum(jsonObject.getString("workNum"));
                }
                if (jsonObject.get("workName") != null) {
                    en.setWorkName(jsonObject.getString("workName"));
                }
                if (jsonObject.get("deviceType") != null) {
                    // deviceType is read the same way as workId: a scalar directly, otherwise the
                    // nested object's "id".
                    if (jsonObject.get("deviceType") instanceof Number || jsonObject.get("deviceType") instanceof String){
                        en.setDeviceType(jsonObject.getLong("deviceType"));
                    }else{
                        JSONObject j = jsonObject.getJSONObject("deviceType");
                        en.setDeviceType(j.getLong("id"));
                    }
                }
                if (jsonObject.get("deviceTypeName") != null) {
                    en.setDeviceTypeName(jsonObject.getString("deviceTypeName"));
                }
                if (jsonObject.get("projectManagerBudget") != null) {
                    en.setProjectManagerBudget(jsonObject.getBigDecimal("projectManagerBudget"));
                }
                if (jsonObject.get("machineDesignTotalWorkHour") != null) {
                    en.setMachineDesignTotalWorkHour(jsonObject.getBigDecimal("machineDesignTotalWorkHour"));
                }
                if (jsonObject.get("electricalTotalWorkHour") != null) {
                    en.setElectricalTotalWorkHour(jsonObject.getBigDecimal("electricalTotalWorkHour"));
                }
                if (jsonObject.get("installTotalWorkHour") != null) {
                    en.setInstallTotalWorkHour(jsonObject.getBigDecimal("installTotalWorkHour"));
                }
                if (jsonObject.get("rowState") != null) {
                    en.setRowState(jsonObject.getString("rowState"));
                }
                en.setChangeBudgetId(entity.getId());
                // Rows without an id get one now so that new config rows created in the loop below
                // can reference it through changeBudgetManualId.
                if (en.getId() == null) {
                    en.setId(IdWorker.getId());
                }
                // Existing config rows for this manual row, or null when the row is new or has no
                // stored columns.
                LinkedHashMap<String,ChangeBudgetManualConfigEntity> m = null;
                if (configMap.get(en.getId()) != null){
                    m = configMap.get(en.getId());
                }
                // configList gives the dynamic columns; it must be non-null whenever manual rows
                // are sent, otherwise this loop throws a NullPointerException.
                for (ChangeBudgetManualConfigVO cvo : configList) {
                    // A row marked "del" only queues the ids of its stored config rows for removal
                    // and creates no new ones; the manual row itself is still added to
                    // detailEntities below.
                    if("del".equals(en.getRowState())){
                        if (m != null && m.get(cvo.getFieldKey()) != null){
                            ChangeBudgetManualConfigEntity e = m.get(cvo.getFieldKey());
                            delConfigList.add(e.getId());
                        }
                        continue;
                    }
                    // A column absent from the JSON yields null, which also overwrites any value
                    // already stored for that column.
                    BigDecimal value = jsonObject.get(cvo.getFieldKey()) != null ? jsonObject.getBigDecimal(cvo.getFieldKey()) : null;
                    // An existing config row is updated in place, keeping its id, so the batch
                    // save updates it instead of inserting a duplicate.
                    if (m != null && m.get(cvo.getFieldKey()) != null){
                        ChangeBudgetManualConfigEntity e = m.get(cvo.getFieldKey());
                        e.setFieldKey(cvo.getFieldKey());
                        e.setFieldName(cvo.getFieldName());
                        e.setFieldValue(value);
                        e.setSequence(cvo.getSequence());
                        e.setBudgetStageId(cvo.getBudgetStageId());
                        e.setBudgetType(cvo.getBudgetType());
                        e.setBudgetTypeName(cvo.getBudgetTypeName());
                        configEntities.add(e);
                        continue;
                    }
                    // New config row: the template value set first is replaced by the JSON value a
                    // few lines down, so the stored value always comes from the row.
                    ChangeBudgetManualConfigEntity e = new ChangeBudgetManualConfigEntity();
                    e.setFieldKey(cvo.getFieldKey());
                    e.setFieldName(cvo.getFieldName());
                    e.setFieldValue(cvo.getFieldValue());
                    e.setSequence(cvo.getSequence());
                    e.setBudgetStageId(cvo.getBudgetStageId());
                    e.setBudgetType(cvo.getBudgetType());
                    e.setBudgetTypeName(cvo.getBudgetTypeName());
                    e.setChangeBudgetId(entity.getId());
                    e.setChangeBudgetManualId(en.getId());
                    e.setFieldValue(value);
                    configEntities.add(e);
                }
                detailEntities.add(en);
            }
            entity.setChangeBudgetManualList(detailEntities);
        }
        // Batch size equals the list size, so all config rows go in a single batch.
        if (configEntities != null && configEntities.size() > 0){
            changeConfigService.saveOrUpdateBatch(configEntities,configEntities.size(),false);
        }
        if (delConfigList != null && delConfigList.size() > 0){
            changeConfigService.removeByIds(delConfigList);
        }
        List<ChangeBudgetCostVO> budgetCostList = saveOrUpdateVO.getChangeBudgetCostList();
        if (budgetCostList != null && budgetCostList.size() > 0) {
            for (ChangeBudgetCostVO costVO : budgetCostList) {
                // Added cost rows get their real ids first so the tid map below points to final
                // ids and children can link to new parents.
                if ("add".equals(costVO.getRowState())) {
                    costVO.setId(IdWorker.getId());
                }
            }
            // Maps each row's client-side string id to its numeric id; for example, a new parent
            // with tid "p1" given id 500 lets a child with tpid "p1" get pid 500.
            Map<String, Long> map = new HashMap<>();
            for (ChangeBudgetCostVO budgetCostVO : budgetCostList) {
                map.put(budgetCostVO.getTid(), budgetCostVO.getId());
            }
            for (ChangeBudgetCostVO budgetCostVO : budgetCostList) {
                if (StringUtils.isNotBlank(budgetCostVO.getTpid())) {
                    // A tpid that matches no row in this list leaves pid null, making that row a
                    // root.
                    budgetCostVO.setPid(map.get(budgetCostVO.getTpid()));
                }
            }
            List<ChangeBudgetCostEntity> ens = BeanMapper.mapList(budgetCostList, ChangeBudgetCostEntity.class);
            entity.setChangeBudgetCostList(ens);
        }
        // Config rows were already written above, so they persist even though the change record
        // itself is saved only here.
        saveOrUpdate(entity, false);
        // Marks the source budget as having this change pending: change_id points to this record
        // and change_state becomes "2".
        UpdateWrapper<BudgetEntity> wrapper = new UpdateWrapper<>();
        wrapper.eq("id", entity.getBudgetId());
        wrapper.set("change_id", entity.getId());
        wrapper.set("change_state", "2");
        budgetService.update(wrapper);
        ChangeBudgetVO vo = BeanMapper.map(entity, ChangeBudgetVO.class);
        // The response is rebuilt from configEntities only, so rows marked "del" and columns never
        // sent are absent, and column order follows configList instead of the stored sequence.
        configMap = new HashMap<>();
        for (ChangeBudgetManualConfigEntity c : configEntities) {
            if (configMap.get(c.getChangeBudgetManualId()) != null){
                LinkedHashMap<String,ChangeBudgetManualConfigEntity> d = configMap.get(c.getChangeBudgetManualId());
                d.put(c.getFieldKey(),c);
                configMap.put(c.getChangeBudgetManualId(),d);
            }else{
                LinkedHashMap<String,ChangeBudgetManualConfigEntity> d = new LinkedHashMap<>();
                d.put(c.getFieldKey(),c);
                configMap.put(c.getChangeBudgetManualId(),d);
            }
        }
        // The returned JSON rows mirror queryDetail's format, dates formatted back to strings;
        // rowState is not included.
        budgetManualList = new ArrayList<>();
        List<ChangeBudgetManualEntity> detailEntitys = entity.getChangeBudgetManualList();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (detailEntitys != null && detailEntitys.size() > 0) {
            for (ChangeBudgetManualEntity de : detailEntitys) {
                JSONObject d = new JSONObject();
                d.put("id", de.getId());
                d.put("createUserCode", de.getCreateUserCode());
                if (de.getCreateTime() != null){
                    d.put("createTime", sdf.format(de.getCreateTime()));
                }
                d.put("updateUserCode", de.getUpdateUserCode());
                if (de.getUpdateTime() != null) {
                    d.put("updateTime", sdf.format(de.getUpdateTime()));
                }
                d.put("dr", de.getDr());
                d.put("tenantId", de.getTenantId());
                d.put("syncEsFlag", de.getSyncEsFlag());
                d.put("version", de.getVersion());
                d.put("changeBudgetId", de.getChangeBudgetId());
                d.put("code", de.getCode());
                d.put("workId", de.getWorkId());
                d.put("workNum", de.getWorkNum());
                d.put("workName", de.getWorkName());
                d.put("deviceType", de.getDeviceType());
                d.put("deviceTypeName", de.getDeviceTypeName());
                d.put("projectManagerBudget", de.getProjectManagerBudget());
                d.put("machineDesignTotalWorkHour", de.getMachineDesignTotalWorkHour());
                d.put("electricalTotalWorkHour", de.getElectricalTotalWorkHour());
                d.put("installTotalWorkHour", de.getInstallTotalWorkHour());
                LinkedHashMap<String,ChangeBudgetManualConfigEntity> m = configMap.getOrDefault(de.getId(), new LinkedHashMap<>());
                for (String key : m.keySet()) {
                    d.put(key, m.get(key).getFieldValue());
                }
                budgetManualList.add(d);
            }
        }
        vo.setChangeBudgetManualList(budgetManualList);
        if (configEntities!= null && configEntities.size() > 0 ){
            // The column list is taken from the first config row's manual row, so all manual rows
            // are expected to share the same field keys; a null sequence makes the comparator
            // throw.
            LinkedHashMap<String, ChangeBudgetManualConfigEntity> cMap = configMap.get(configEntities.get(0).getChangeBudgetManualId());
            LinkedList<ChangeBudgetManualConfigVO> cList = new LinkedList<>();
            for (String key : cMap.keySet()) {
                ChangeBudgetManualConfigVO cv = BeanMapper.map(cMap.get(key), ChangeBudgetManualConfigVO.class);
                cList.add(cv);
            }
            cList.sort((p1,p2) -> Integer.compare(p1.getSequence(),p2.getSequence()));
            vo.setConfigList(cList);
        }
        // Requires a non-null cost list with non-null codes, otherwise the sort throws; sorting
        // before the tree build makes each children list follow code order, because
        // createTreeDataVO appends in list order.
        List<ChangeBudgetCostVO> budgetCostVos = vo.getChangeBudgetCostList();
        Collections.sort(budgetCostVos, Comparator.comparing(ChangeBudgetCostVO::getCode));
        budgetCostVos = createTreeDataVO(budgetCostVos);
        vo.setChangeBudgetCostList(budgetCostVos);
        return vo;
    }

    @Override
    public ChangeBudgetVO queryDetail(Long id) {
        // An id with no record makes entity null and the wrapper below throws a
        // NullPointerException.
        ChangeBudgetEntity entity = selectById(id);
        ChangeBudgetVO vo = BeanMapper.map(entity, ChangeBudgetVO.class);
        // Same grouping as in saveChangeData: manual row id to field key to config row, in
        // sequence order.
        Map<Long, LinkedHashMap<String, ChangeBudgetManualConfigEntity>> configMap = new HashMap<>();
        QueryWrapper<ChangeBudgetManualConfigEntity> configWrapper = new QueryWrapper<>();
        configWrapper.eq("change_budget_id", entity.getId());
        configWrapper.orderByAsc("sequence");
        List<ChangeBudgetManualConfigEntity> oldList = changeConfigService.list(configWrapper);
        for (ChangeBudgetManualConfigEntity c : oldList) {
            if (configMap.get(c.getChangeBudgetManualId()) != null){
                LinkedHashMap<String,ChangeBudgetManualConfigEntity> d = configMap.get(c.getChangeBudgetManualId());
                d.put(c.getFieldKey(),c);
                configMap.put(c.getChangeBudgetManualId(),d);
            }else{
                LinkedHashMap<String,ChangeBudgetManualConfigEntity> d = new LinkedHashMap<>();
                d.put(c.getFieldKey(),c);
                configMap.put(c.getChangeBudgetManualId(),d);
            }
        }
        List<JSONObject> detailList = new ArrayList<>();
        List<ChangeBudgetManualEntity> detailEntitys = entity.getChangeBudgetManualList();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (detailEntitys != null && detailEntitys.size() > 0) {
            for (ChangeBudgetManualEntity de : detailEntitys) {
                JSONObject d = new JSONObject();
                d.put("id", de.getId());
                d.put("createUserCode", de.getCreateUserCode());
                if (de.getCreateTime() != null){
                    d.put("createTime", sdf.format(de.getCreateTime()));
                }
                d.put("updateUserCode", de.getUpdateUserCode());
                if (de.getUpdateTime() != null) {
                    d.put("updateTime", sdf.format(de.getUpdateTime()));
                }
                d.put("dr", de.getDr());
                d.put("tenantId", de.getTenantId());
                d.put("syncEsFlag", de.getSyncEsFlag());
                d.put("version", de.getVersion());
                d.put("changeBudgetId", de.getChangeBudgetId());
                d.put("code", de.getCode());
                d.put("workId", de.getWorkId());
                d.put("workNum", de.getWorkNum());
                d.put("workName", de.getWorkName());
                d.put("deviceType", de.getDeviceType());
                d.put("deviceTypeName", de.getDeviceTypeName());
                d.put("projectManagerBudget", de.getProjectManagerBudget());
                d.put("machineDesignTotalWorkHour", de.getMachineDesignTotalWorkHour());
                d.put("electricalTotalWorkHour", de.getElectricalTotalWorkHour());
                d.put("installTotalWorkHour", de.getInstallTotalWorkHour());
                // Each row's dynamic columns are flattened into the JSON under their field keys; a
                // row with no config rows gets only its fixed fields.
                LinkedHashMap<String,ChangeBudgetManualConfigEntity> m = configMap.getOrDefault(de.getId(), new LinkedHashMap<>());
                for (String key : m.keySet()) {
                    d.put(key, m.get(key).getFieldValue());
                }

                detailList.add(d);
            }
        }
        vo.setChangeBudgetManualList(detailList);
        // Column definitions come from whichever manual row owns the first config row in sequence
        // order; an empty result leaves configList unset on the VO.
        if (oldList!= null && oldList.size() > 0){
            LinkedHashMap<String, ChangeBudgetManualConfigEntity> cMap = configMap.get(oldList.get(0).getChangeBudgetManualId());
            LinkedList<ChangeBudgetManualConfigVO> configList = new LinkedList<>();
            for (String key : cMap.keySet()) {
                ChangeBudgetManualConfigVO cv = BeanMapper.map(cMap.get(key), ChangeBudgetManualConfigVO.class);
                configList.add(cv);
            }
            configList.sort((p1,p2) -> Integer.compare(p1.getSequence(),p2.getSequence()));
            vo.setConfigList(configList);
        }
        // Sorted by code before tree building so roots and children come back in code order; a
        // null list or code throws here.
        List<ChangeBudgetCostVO> budgetCostList = vo.getChangeBudgetCostList();
        Collections.sort(budgetCostList, Comparator.comparing(ChangeBudgetCostVO::getCode));
        budgetCostList = createTreeDataVO(budgetCostList);
        vo.setChangeBudgetCostList(budgetCostList);
        return vo;
    }

    @Override
    public ChangeBudgetVO queryDetailByBudgetId(Long id) {
        BudgetEntity budgetEntity = budgetService.selectById(id);
        QueryWrapper<BudgetManualConfigEntity> configWrapper = new QueryWrapper<>();
        configWrapper.eq("budget_id", id);
        configWrapper.orderByAsc("sequence");
        List<BudgetManualConfigEntity> oldList = configService.list(configWrapper);
        // Keyed by the budget's own manual row ids, which are read at 481 before the copies
        // receive new ids.
        Map<Long, LinkedHashMap<String, BudgetManualConfigEntity>> configMap = new HashMap<>();
        for (BudgetManualConfigEntity c : oldList) {
            if (configMap.get(c.getBudgetManualId()) != null){
                LinkedHashMap<String,BudgetManualConfigEntity> d = configMap.get(c.getBudgetManualId());
                d.put(c.getFieldKey(),c);
                configMap.put(c.getBudgetManualId(),d);
            }else{
                LinkedHashMap<String,BudgetManualConfigEntity> d = new LinkedHashMap<>();
                d.put(c.getFieldKey(),c);
                configMap.put(c.getBudgetManualId(),d);
            }
        }
        ChangeBudgetVO changeVO = BeanMapper.map(budgetEntity, ChangeBudgetVO.class);
        // dealVO clears the copied budget id and audit fields; the new id and the link back to the
        // budget are set right after.
        dealVO(changeVO);
        changeVO.setId(IdWorker.getId());
        changeVO.setBudgetId(id);
        List<BudgetCostEntity> budgetCostList = budgetEntity.getBudgetCostList();
        if (budgetCostList != null && budgetCostList.size() > 0){
            List<ChangeBudgetCostVO> changeBudgetCostList = new ArrayList<>();
            // Maps each original cost id to its new id so parent links can be rewritten after
            // copying.
            Map<Long,Long> pidMap = new HashMap<>();
            for (BudgetCostEntity budgetCostEntity : budgetCostList) {
                ChangeBudgetCostVO c = BeanMapper.map(budgetCostEntity,ChangeBudgetCostVO.class);
                Long tid = IdWorker.getId();
                // The original id must be recorded here, before dealVO clears it on the next line.
                pidMap.put(c.getId(),tid);
                dealVO(c);
                c.setRowState("add");
                c.setId(tid);
                changeBudgetCostList.add(c);
            }
            for (ChangeBudgetCostVO c : changeBudgetCostList) {
                // A parent id outside this budget's cost rows maps to null, so that row becomes a
                // root.
                if (c.getPid() != null){
                    c.setPid(pidMap.get(c.getPid()));
                }
            }
            // Here the tree is built before sorting, so only root order follows code; children
            // keep the budget's original list order.
            changeBudgetCostList = createTreeDataVO(changeBudgetCostList);
            Collections.sort(changeBudgetCostList, Comparator.comparing(ChangeBudgetCostVO::getCode));
            changeVO.setChangeBudgetCostList(changeBudgetCostList);

        }
        List<BudgetMaterialEntity> budgetMaterialList = budgetEntity.getBudgetMaterialList();
        if (budgetMaterialList != null && budgetMaterialList.size() > 0){
            List<ChangeBudgetMaterialVO> changeBudgetMaterialList = new ArrayList<>();
            for (BudgetMaterialEntity budgetMaterialEntity : budgetMaterialList) {
                ChangeBudgetMaterialVO c = BeanMapper.map(budgetMaterialEntity,ChangeBudgetMaterialVO.class);
                Long tid = IdWorker.getId();
                dealVO(c);
                c.setRowState("add");
                c.setId(tid);
                changeBudgetMaterialList.add(c);
            }
            changeVO.setChangeBudgetMaterialList(changeBudgetMaterialList);
        }
        List<BudgetManualEntity> budgetManualList = budgetEntity.getBudgetManualList();
        if (budgetManualList != null && budgetManualList.size() > 0){
            List<JSONObject> changeBudgetManualList = new ArrayList<>();
            for (BudgetManualEntity de : budgetManualList) {
                JSONObject d = new JSONObject();
                // Each copied manual row gets a new id, but its dynamic values are looked up at
                // 481 by the original row id, so they are carried only inside the JSON;
                // saveChangeData later finds no stored config for the new id and inserts fresh
                // config rows.
                d.put("id", IdWorker.getId());
                d.put("createUserCode", null);
                d.put("createTime", null);
                d.put("updateUserCode", null);
                d.put("updateTime", null);
                d.put("dr", null);
                d.put("tenantId", null);
                d.put("syncEsFlag", null);
                d.put("version", null);
                d.put("rowState", "add");
                d.put("changeBudgetId", changeVO.getId());
                d.put("code", de.getCode());
                d.put("workId", de.getWorkId());
                d.put("workNum", de.getWorkNum());
                d.put("workName", de.getWorkName());
                d.put("deviceType", de.getDeviceType());
                d.put("deviceTypeName", de.getDeviceTypeName());
                d.put("projectManagerBudget", de.getProjectManagerBudget());
                d.put("machineDesignTotalWorkHour", de.getMachineDesignTotalWorkHour());
                d.put("electricalTotalWorkHour", de.getElectricalTotalWorkHour());
                d.put("installTotalWorkHour", de.getInstallTotalWorkHour());
                LinkedHashMap<String,BudgetManualConfigEntity> m = configMap.getOrDefault(de.getId(), new LinkedHashMap<>());
                for (String key : m.keySet()) {
                    d.put(key, m.get(key).getFieldValue());
                }
                changeBudgetManualList.add(d);
            }
            changeVO.setChangeBudgetManualList(changeBudgetManualList);
        }
        // Column definitions are copied from the first budget manual row's config entries, with
        // ids and audit fields cleared and rowState "add", so saving inserts them as new.
        if (oldList!= null && oldList.size() > 0){
            LinkedHashMap<String, BudgetManualConfigEntity> cMap = configMap.get(oldList.get(0).getBudgetManualId());
            LinkedList<ChangeBudgetManualConfigVO> cList = new LinkedList<>();
            for (String key : cMap.keySet()) {
                ChangeBudgetManualConfigVO cv = BeanMapper.map(cMap.get(key), ChangeBudgetManualConfigVO.class);
                dealVO(cv);
                cv.setRowState("add");
                cList.add(cv);
            }
            cList.sort((p1,p2) -> Integer.compare(p1.getSequence(),p2.getSequence()));
            changeVO.setConfigList(cList);
        }
        List<BudgetManufactureCostEntity> budgetManufactureCostList = budgetEntity.getBudgetManufactureCostList();
        if (budgetManufactureCostList != null && budgetManufactureCostList.size() > 0){
            List<ChangeBudgetManufactureCostVO> changeBudgetManufactureCostList = new ArrayList<>();
            for (BudgetManufactureCostEntity budgetMaterialEntity : budgetManufactureCostList) {
                ChangeBudgetManufactureCostVO c = BeanMapper.map(budgetMaterialEntity,ChangeBudgetManufactureCostVO.class);
                Long tid = IdWorker.getId();
                dealVO(c);
                c.setRowState("add");
                c.setId(tid);
                changeBudgetManufactureCostList.add(c);
            }
            changeVO.setChangeBudgetManufactureCostList(changeBudgetManufactureCostList);
        }
        // Counts the budget's non-deleted record rows to number the change: a bill code "B001"
        // with two records yields change code "B001-2"; a null bill code gives "null-2".
        QueryWrapper<RecordBudgetEntity> recordWrapper = new QueryWrapper<>();
        recordWrapper.eq("budget_id", budgetEntity.getId());
        recordWrapper.eq("dr", 0);
        Integer count = (int) recordBudgetService.count(recordWrapper);
        changeVO.setChangeCode(changeVO.getBillCode() + "-"+ count);
        return changeVO;
    }

    /**
     * Clears the id and all audit, tenant, sync, version and delete-flag fields so a mapped copy
     * is treated as a new row; callers set a fresh id afterwards where one is needed.
     */
    private void dealVO(BaseVO vo){
        vo.setId(null);
        vo.setCreateTime(null);
        vo.setCreateUserCode(null);
        vo.setTenantId(null);
        vo.setUpdateTime(null);
        vo.setUpdateUserCode(null);
        vo.setSyncEsFlag(null);
        vo.setVersion(null);
        vo.setDr(null);
    }

    @Override
    public void deleteData(List<ChangeBudgetVO> vos) {
        List<Long> ids = vos.stream().map(ChangeBudgetVO::getId).collect(Collectors.toList());
        List<Long> budgetIds = new ArrayList<>();
        for (Long cid : ids) {
            // Each id is loaded first to find its budget; an id with no record makes en null and
            // throws before anything is deleted.
            ChangeBudgetEntity en = selectById(cid);
            // Budgets are de-duplicated so several deleted changes on one budget trigger only one
            // state update.
            if (!budgetIds.contains(en.getBudgetId())) {
                budgetIds.add(en.getBudgetId());
            }
        }
        removeByIds(ids,true);
        QueryWrapper<ChangeBudgetManualConfigEntity> wrapper = new QueryWrapper<>();
        // Config rows are removed by change_budget_id, because they are stored apart from the
        // change record.
        wrapper.in("change_budget_id", ids);
        changeConfigService.remove(wrapper);
        for (Long budgetId : budgetIds) {
            QueryWrapper<ChangeBudgetEntity> cwrapper = new QueryWrapper<>();
            cwrapper.eq("budget_id", budgetId);
            // The deleted ids are excluded explicitly so the remaining-change check does not
            // depend on how removeByIds removed them.
            cwrapper.notIn("id", ids);
            List<ChangeBudgetEntity> list = list(cwrapper);
            UpdateWrapper<BudgetEntity> wrapper1 = new UpdateWrapper<>();
            wrapper1.eq("id", budgetId);
            // change_id is cleared in both cases; state "3" means other change records remain for
            // the budget, "1" means none remain.
            wrapper1.set("change_id", null);
            if (list != null && list.size() > 0){
                wrapper1.set("change_state", "3");
            }else{
                wrapper1.set("change_state", "1");
            }
            budgetService.update(wrapper1);
        }
    }

    /**
     * Links a flat cost list into a tree and returns only its roots; children are reachable
     * through getChildren. Every row needs a non-null id, because its toString is taken.
     */
    public List<ChangeBudgetCostVO> createTreeDataVO(List<ChangeBudgetCostVO> list) {
        List<ChangeBudgetCostVO> resp = new ArrayList<ChangeBudgetCostVO>();
        List<String> rootItems = new ArrayList<String>();
        Map<String, ChangeBudgetCostVO> listMap = new HashMap<String, ChangeBudgetCostVO>();
        for (ChangeBudgetCostVO vo : list) {
            // tid and tpid are refreshed from the numeric ids so the returned rows carry the
            // string keys that saveChangeData later uses to resolve parents.
            vo.setTid(vo.getId().toString());
            if (vo.getPid() != null){
                vo.setTpid(vo.getPid().toString());
            }
            // A repeated id keeps only the last row in the lookup, yet both rows are still placed
            // in the loop below.
            listMap.put(vo.getId().toString(), vo);
        }
        for (int i =0;i<list.size();i++){
            ChangeBudgetCostVO orgEntity = list.get(i);
            // A null or non-positive pid maps to the empty key, which matches no row, so the row
            // becomes a root; for example ids 1 (pid 0), 2 (pid 1) and 3 (pid 9) give roots 1 and
            // 3, and row 1 gets children [2].
            String parentId = (orgEntity.getPid() == null || orgEntity.getPid() <=0) ? "" : orgEntity.getPid().toString();
            ChangeBudgetCostVO parent = listMap.get(parentId);
            if (parent != null) {
                List<ChangeBudgetCostVO> child = parent.getChildren();
                if (child != null) {
                    // Children are appended to any list already present, so rows that already
                    // carry children get them added again.
                    child.add(orgEntity);
                } else {
                    List<ChangeBudgetCostVO> children = new ArrayList<ChangeBudgetCostVO>();
                    children.add(orgEntity);
                    parent.setChildren(children);
                }
            } else {
                rootItems.add(orgEntity.getId().toString());
            }
        }
        // 将rootItems的所有根节点找出放到resp
        for (String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }
        return resp;
    }
}
