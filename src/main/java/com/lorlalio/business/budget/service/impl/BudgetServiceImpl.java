/*
 * Saves, loads and deletes project budgets. A budget holds manual rows that arrive as free-form
 * JSON objects and cost lines that form a tree through parent ids. The dynamic numeric columns of
 * each manual row are stored as BudgetManualConfigEntity records, one per row and configured field
 * key. saveData splits each JSON row into fixed BudgetManualEntity fields and per-field config
 * entities, saves the configs and then the budget, and rebuilds the same JSON shape that
 * queryDetail returns, so the client gets one structure from both. createTreeDataVO turns the flat
 * cost list into nested children for both responses.
 */
package com.lorlalio.business.budget.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.budget.bean.BudgetCostEntity;
import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.budget.bean.BudgetManualConfigEntity;
import com.lorlalio.business.budget.bean.BudgetManualEntity;
import com.lorlalio.business.budget.mapper.BudgetMapper;
import com.lorlalio.business.budget.service.IBudgetManualConfigService;
import com.lorlalio.business.budget.service.IBudgetService;
import com.lorlalio.business.budget.vo.BudgetCostVO;
import com.lorlalio.business.budget.vo.BudgetManualConfigVO;
import com.lorlalio.business.budget.vo.BudgetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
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

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBudgetManualConfigService configService;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Key of the bill-code rule handed to BillCodeParam.build when a new budget is saved.
     */
    private static final String BILL_CODE = "TCX-BUDGET";

    @Override
    public BudgetVO saveData(BudgetVO saveOrUpdateVO) {
        // The JSON rows are taken off the VO before BeanMapper maps it, so they are not mapped
        // onto the entity. They are converted by hand below.
        List<JSONObject> budgetManualList = saveOrUpdateVO.getBudgetManualList();
        saveOrUpdateVO.setBudgetManualList(null);
        BudgetEntity entity = BeanMapper.map(saveOrUpdateVO,BudgetEntity.class);
        Boolean add = false;

        // Only one budget is allowed per project. Any other budget with the same project id
        // (excluding this one when updating) makes the save fail with a BusinessException.
        QueryWrapper<BudgetEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("project_id",saveOrUpdateVO.getProjectId());
        if(entity.getId() == null || entity.getId().longValue() == 0 ){
            // 编码生成
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            add = true;
            // The id is assigned up front so the manual rows and config entities built below can
            // point at entity.getId() before the budget is saved.
            Long id = IdWorker.getId();
            entity.setId(id);
        }else{
            wrapper.ne("id",entity.getId());
        }
        List<BudgetEntity> bl = list(wrapper);
        if(bl != null && bl.size() > 0){
            throw new BusinessException("该项目已存在预算单");
        }

        List<BudgetManualEntity> detailEntities = new ArrayList<>();
        List<BudgetManualConfigEntity> configEntities = new ArrayList<>();
        List<BudgetManualConfigVO> configList = saveOrUpdateVO.getConfigList();
        List<Long> delConfigList = new ArrayList<>();
        // configMap maps a manual row id to its config entities by field key. Because the query
        // sorts by sequence, each inner LinkedHashMap keeps sequence order.
        Map<Long,LinkedHashMap<String, BudgetManualConfigEntity>> configMap =new HashMap<>();
        // Existing configs are loaded only on update, so rows that are resent reuse their config
        // entities instead of getting duplicates.
        if(!add){
            QueryWrapper<BudgetManualConfigEntity> configWrapper = new QueryWrapper<>();
            configWrapper.eq("budget_id",entity.getId());

            configWrapper.orderByAsc("sequence");
            List<BudgetManualConfigEntity> oldList = configService.list(configWrapper);

            for(BudgetManualConfigEntity c : oldList){
                if(configMap.get(c.getBudgetManualId()) != null){
                    LinkedHashMap<String, BudgetManualConfigEntity> d = configMap.get(c.getBudgetManualId());
                    d.put(c.getFieldKey(),c);
                    configMap.put(c.getBudgetManualId(),d);
                }else{
                    LinkedHashMap<String, BudgetManualConfigEntity> d = new LinkedHashMap<>();
                    d.put(c.getFieldKey(),c);
                    configMap.put(c.getBudgetManualId(),d);
                }
            }
        }


        if(budgetManualList != null && budgetManualList.size() > 0){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 单据
            for(JSONObject jsonObject : budgetManualList){
                BudgetManualEntity en = new BudgetManualEntity();
                // Each fixed column is copied only when its key is present, so a missing key
                // leaves that entity field null.
                if(jsonObject.get("id") != null){
                    en.setId(jsonObject.getLong("id"));
                }
                if(jsonObject.get("createUserCode") != null){
                    en.setCreateUserCode(jsonObject.getString("createUserCode"));
                }
                if(jsonObject.get("updateUserCode") != null){
                    en.setUpdateUserCode(jsonObject.getString("updateUserCode"));
                }
                // Dates must match yyyy-MM-dd HH:mm:ss. A parse failure is only logged and the row
                // is still saved. When createTime fails, updateTime is not parsed either, because
                // both share one try block.
                try {
                    if(jsonObject.get("createTime") != null){
                        en.setCreateTime(sdf.parse(jsonObject.getString("createTime")));
                    }
                    if(jsonObject.get("updateTime") != null){
                        en.setUpdateTime(sdf.parse(jsonObject.getString("updateTime")));
                    }
                }catch (Exception e){
                    logger.info("日期转换失败：{}",e);
                }
                if(jsonObject.get("dr") != null){
                    en.setDr(jsonObject.getInteger("dr"));
                }
                if(jsonObject.get("tenantId") != null){
                    en.setTenantId(jsonObject.getLong("tenantId"));
                }
                if(jsonObject.get("syncEsFlag") != null){
                    en.setSyncEsFlag(jsonObject.getInteger("syncEsFlag"));
                }
                if(jsonObject.get("version") != null){
                    en.setVersion(jsonObject.getInteger("version"));
                }
                if(jsonObject.get("code") != null){
                    en.setCode(jsonObject.getString("code"));
                }
                if(jsonObject.get("workId") != null){
                    // workId is accepted either as a number or string id, or as a nested object
                    // whose id field is used.
                    if(jsonObject.get("workId") instanceof Number || jsonObject.get("workId") instanceof String){
                        en.setWorkId(jsonObject.getLong("workId"));
                    }else{
                        JSONObject j = jsonObject.getJSONObject("workId");
                        en.setWorkId(j.getLong("id"));
                    }
                }
                if(jsonObject.get("workNum") != null){
                    en.setWorkNum(jsonObject.getString("workNum"));
                }
                if(jsonObject.get("workName") != null){
                    en.setWorkName(jsonObject.getString("workName"));
                }
                if(jsonObject.get("deviceType") != null){
                    // deviceType is accepted in the same two forms as workId.
                    if(jsonObject.get("deviceType") instanceof Number || jsonObject.get("deviceType") instanceof String){
                        en.setDeviceType(jsonObject.getLong("deviceType"));
                    }else{
                        JSONObject j = jsonObject.getJSONObject("deviceType");
                        en.setDeviceType(j.getLong("id"));
                    }
                }
                if(jsonObject.get("deviceTypeName") != null){
                    en.setDeviceTypeName(jsonObject.getString("deviceTypeName"));
                }
                if(jsonObject.get("projectManagerBudget") != null){
                    en.setProjectManagerBudget(jsonObject.getBigDecimal("projectManagerBudget"));
                }
                if(jsonObject.get("machineDesignTotalWorkHour") != null){
                    en.setMachineDesignTotalWorkHour(jsonObject.getBigDecimal("machineDesignTotalWorkHour"));
                }
                if(jsonObject.get("electricalTotalWorkHour") != null){
                    en.setElectricalTotalWorkHour(jsonObject.getBigDecimal("electricalTotalWorkHour"));
                }

                if(jsonObject.get("installTotalWorkHour") != null){
                    en.setInstallTotalWorkHour(jsonObject.getBigDecimal("installTotalWorkHour"));
                }
                if(jsonObject.get("rowState") != null){
                    en.setRowState(jsonObject.getString("rowState"));
                }
                en.setBudgetId(entity.getId());
                // A row without an id gets one here so that its new config entities can refer to
                // it through budgetManualId.
                if(en.getId() == null){
                    en.setId(IdWorker.getId());
                }
                Map<String, BudgetManualConfigEntity> m = null;
                if(configMap.get(en.getId()) != null){
                    m = configMap.get(en.getId());
                }
                // Every configured field is visited for every row, so configList must be non-null
                // whenever rows are sent. Example: fields a and b, and a row {id:5, a:10} that
                // already has a config only for a. The a config is updated to 10, and a new config
                // for b is created with a null value.
                for(BudgetManualConfigVO cvo : configList){
                    // For a row marked "del", only the row's existing configs are queued for
                    // removal. The row itself is still added to detailEntities with rowState
                    // "del".
                    if("del".equals(en.getRowState())){
                        if(m != null && m.get(cvo.getFieldKey()) != null){
                            // 删除行
                            BudgetManualConfigEntity e = m.get(cvo.getFieldKey());
                            delConfigList.add(e.getId());
                        }
                    }else{
                        BigDecimal value = null;
                        // The value is read from the JSON row under the field key as a BigDecimal,
                        // or stays null when the key is absent.
                        if(jsonObject.get(cvo.getFieldKey()) != null){
                            value = jsonObject.getBigDecimal(cvo.getFieldKey());
                        }

                        if(m != null && m.get(cvo.getFieldKey()) != null){
                            BudgetManualConfigEntity e = m.get(cvo.getFieldKey());
                            e.setFieldKey(cvo.getFieldKey());
                            e.setFieldName(cvo.getFieldName());
                            e.setFieldValue(cvo.getFieldValue());
                            e.setSequence(cvo.getSequence());
                            e.setBudgetStageId(cvo.getBudgetStageId());
                            e.setBudgetType(cvo.getBudgetType());
                            e.setBudgetTypeName(cvo.getBudgetTypeName());
                            // This overwrites the fieldValue copied from cvo a few lines up, so
                            // the stored value always comes from the JSON row.
                            e.setFieldValue(value);

                            configEntities.add(e);
                        }else{
                            BudgetManualConfigEntity e = new BudgetManualConfigEntity();
                            e.setFieldKey(cvo.getFieldKey());
                            e.setFieldName(cvo.getFieldName());
                            e.setFieldValue(cvo.getFieldValue());
                            e.setSequence(cvo.getSequence());
                            e.setBudgetStageId(cvo.getBudgetStageId());
                            e.setBudgetType(cvo.getBudgetType());
                            e.setBudgetTypeName(cvo.getBudgetTypeName());

                            // New configs are linked to both the budget and the row, matching how
                            // configMap groups them by budgetManualId.
                            e.setBudgetId(entity.getId());
                            e.setBudgetManualId(en.getId());
                            e.setFieldValue(value);
                            configEntities.add(e);
                        }
                    }

                }


                detailEntities.add(en);
            }


            entity.setBudgetManualList(detailEntities);
        }

        // Config records are saved and removed before the budget itself is saved.
        if(configEntities != null && configEntities.size() > 0){
            configService.saveOrUpdateBatch(configEntities,configEntities.size(),false);
        }
        if(delConfigList != null && delConfigList.size() > 0){
            configService.removeByIds(delConfigList);
        }

        List<BudgetCostVO> budgetCostList = saveOrUpdateVO.getBudgetCostList();
        if(budgetCostList != null && budgetCostList.size() > 0){
            // Cost lines with rowState "add" get real ids first, so the tid-to-id map below also
            // holds ids for new lines.
            for (BudgetCostVO budgetCostVO : budgetCostList) {
                if("add".equals(budgetCostVO.getRowState())){
                    budgetCostVO.setId(IdWorker.getId());
                }
            }
            // Parent links arrive as client-side tid and tpid strings. Each line's pid becomes the
            // id of the line whose tid equals its tpid. For example, a new parent with tid "t1"
            // that was given id 100 makes a child with tpid "t1" get pid 100. A tpid that matches
            // no tid gives a null pid.
            Map<String,Long> map = new HashMap<>();
            for (BudgetCostVO budgetCostVO : budgetCostList) {
                map.put(budgetCostVO.getTid(),budgetCostVO.getId());
            }

            for (BudgetCostVO budgetCostVO : budgetCostList) {
                if(StringUtils.isNotBlank(budgetCostVO.getTpid())){
                    budgetCostVO.setPid(map.get(budgetCostVO.getTpid()));
                }
            }
            List<BudgetCostEntity> ens = BeanMapper.mapList(budgetCostList,BudgetCostEntity.class);
            entity.setBudgetCostList(ens);
        }
        // The budget is saved with its manual rows and cost lines attached to the entity.
        saveOrUpdate(entity,false);

        // 返回值
        BudgetVO vo = BeanMapper.map(entity,BudgetVO.class);
        // configMap is rebuilt from only the configs written in this call, so removed configs add
        // nothing to the response. Within each row, keys keep the order of configList.
        configMap = new HashMap<>();
        for(BudgetManualConfigEntity c : configEntities){
            if(configMap.get(c.getBudgetManualId()) != null){
                LinkedHashMap<String, BudgetManualConfigEntity> d = configMap.get(c.getBudgetManualId());
                d.put(c.getFieldKey(),c);
                configMap.put(c.getBudgetManualId(),d);
            }else{
                LinkedHashMap<String, BudgetManualConfigEntity> d = new LinkedHashMap<>();
                d.put(c.getFieldKey(),c);
                configMap.put(c.getBudgetManualId(),d);
            }
        }

        // The response rows are rebuilt in the same JSON shape as queryDetail: fixed columns
        // first, then each config value under its field key. rowState is not echoed back.
        budgetManualList = new ArrayList<>();
        List<BudgetManualEntity> detailEntitys = entity.getBudgetManualList();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(detailEntitys != null && detailEntitys.size() > 0){
            for(BudgetManualEntity de : detailEntitys){
                JSONObject d = new JSONObject();
                d.put("id",de.getId());
                d.put("createUserCode",de.getCreateUserCode());
                if(de.getCreateTime() != null){
                    d.put("createTime",sdf.format(de.getCreateTime()));
                }

                d.put("updateUserCode",de.getUpdateUserCode());
                if(de.getUpdateTime() != null){
                    d.put("updateTime",sdf.format(de.getUpdateTime()));
                }
                d.put("dr",de.getDr());
                d.put("tenantId",de.getTenantId());
                d.put("syncEsFlag",de.getSyncEsFlag());
                d.put("version",de.getVersion());
                d.put("budgetId",de.getBudgetId());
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

                LinkedHashMap<String, BudgetManualConfigEntity> m = configMap.get(de.getId());
                if(m != null){
                    for(String key : m.keySet()){
                        d.put(key,m.get(key).getFieldValue());
                    }
                }
                budgetManualList.add(d);
            }
        }
        vo.setBudgetManualList(budgetManualList);
        if(configEntities != null && configEntities.size() > 0){
            // The column configuration is taken from the config map of the row that owns the first
            // config entity, then sorted by sequence. It holds the fields written for that row.
            Map<String, BudgetManualConfigEntity> cMap = configMap.get(configEntities.get(0).getBudgetManualId());
            LinkedList<BudgetManualConfigVO> cList = new LinkedList<>();
            for(String key : cMap.keySet()){
                BudgetManualConfigVO cv = BeanMapper.map(cMap.get(key),BudgetManualConfigVO.class);
                cList.add(cv);
            }
            cList.sort((p1,p2)-> Integer.compare(p1.getSequence(), p2.getSequence()));
            vo.setConfigList(cList);
        }
        List<BudgetCostVO> budgetCostVos = vo.getBudgetCostList();
        // Cost lines are sorted by code before the tree is built, so roots and each children list
        // come out in code order.
        Collections.sort(budgetCostVos, Comparator.comparing(BudgetCostVO::getCode));
        budgetCostVos = createTreeDataVO(budgetCostVos);
        vo.setBudgetCostList(budgetCostVos);
        return vo;
    }

    @Override
    public BudgetVO queryDetail(Long id) {
        BudgetEntity entity = selectById(id);
        BudgetVO vo = BeanMapper.map(entity,BudgetVO.class);

        // The configs are grouped by manual row and ordered by sequence, the same way saveData
        // groups them.
        Map<Long,LinkedHashMap<String, BudgetManualConfigEntity>> configMap =new HashMap<>();
        QueryWrapper<BudgetManualConfigEntity> configWrapper = new QueryWrapper<>();
        configWrapper.eq("budget_id",entity.getId());
        configWrapper.orderByAsc("sequence");
        List<BudgetManualConfigEntity> oldList = configService.list(configWrapper);
        for(BudgetManualConfigEntity c : oldList){
            if(configMap.get(c.getBudgetManualId()) != null){
                LinkedHashMap<String, BudgetManualConfigEntity> d = configMap.get(c.getBudgetManualId());
                d.put(c.getFieldKey(),c);
                configMap.put(c.getBudgetManualId(),d);
            }else{
                LinkedHashMap<String, BudgetManualConfigEntity> d = new LinkedHashMap<>();
                d.put(c.getFieldKey(),c);
                configMap.put(c.getBudgetManualId(),d);
            }
        }

        List<JSONObject> detailList = new ArrayList<>();
        List<BudgetManualEntity> detailEntitys = entity.getBudgetManualList();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(detailEntitys != null && detailEntitys.size() > 0){
            for(BudgetManualEntity de : detailEntitys){
                JSONObject d = new JSONObject();
                d.put("id",de.getId());
                d.put("createUserCode",de.getCreateUserCode());
                if(de.getCreateTime() != null){
                    d.put("createTime",sdf.format(de.getCreateTime()));
                }

                d.put("updateUserCode",de.getUpdateUserCode());
                if(de.getUpdateTime() != null){
                    d.put("updateTime",sdf.format(de.getUpdateTime()));
                }
                d.put("dr",de.getDr());
                d.put("tenantId",de.getTenantId());
                d.put("syncEsFlag",de.getSyncEsFlag());
                d.put("version",de.getVersion());
                d.put("budgetId",de.getBudgetId());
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



                // After the fixed columns, each row receives its config values keyed by field key,
                // so the client sees one flat object per row.
                Map<String, BudgetManualConfigEntity> m = configMap.get(de.getId());
                if(m != null){
                    for(String key : m.keySet()){
                        d.put(key,m.get(key).getFieldValue());
                    }
                }
                detailList.add(d);
            }
        }
        vo.setBudgetManualList(detailList);
        if(oldList != null && oldList.size() > 0){
            // The column configuration comes from the config map of the row that owns the first
            // loaded config, re-sorted by sequence.
            LinkedHashMap<String, BudgetManualConfigEntity> cMap = configMap.get(oldList.get(0).getBudgetManualId());
            LinkedList<BudgetManualConfigVO> configList = new LinkedList<>();
            for(String key : cMap.keySet()){
                BudgetManualConfigVO cv = BeanMapper.map(cMap.get(key),BudgetManualConfigVO.class);
                configList.add(cv);
            }
            configList.sort((p1,p2)-> Integer.compare(p1.getSequence(), p2.getSequence()));
            vo.setConfigList(configList);
        }
        List<BudgetCostVO> budgetCostList = vo.getBudgetCostList();
        // Cost lines are sorted by code for the same ordering as saveData's response.
        Collections.sort(budgetCostList, Comparator.comparing(BudgetCostVO::getCode));
        budgetCostList = createTreeDataVO(budgetCostList);
        vo.setBudgetCostList(budgetCostList);
        return vo;
    }

    @Override
    public void deleteData(List<BudgetVO> vos) {
        // Budgets are removed by id, then their config records are removed with one budget_id IN
        // condition.
        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        removeByIds(ids,true);
        QueryWrapper<BudgetManualConfigEntity> wrapper = new QueryWrapper<>();
        wrapper.in("budget_id",ids);
        configService.remove(wrapper);
    }

    public List<BudgetCostVO> createTreeDataVO(List<BudgetCostVO> list) {
        List<BudgetCostVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        // 临时列表, 将快速降低算法复杂度
        Map<String, BudgetCostVO> listMap = new HashMap<>();

        for (BudgetCostVO vo : list) {
            vo.setTid(vo.getId().toString());
            if(vo.getPid() != null){
                vo.setTpid(vo.getPid().toString());
            }
            listMap.put(vo.getId().toString(), vo);
        }

        // 构建树结构
        for (int i = 0; i < list.size(); i++) {
            BudgetCostVO orgEntity = list.get(i);
            // A pid of null or not positive maps to an empty key that matches no line, which makes
            // the line a root.
            String parentId = orgEntity.getPid() != null && orgEntity.getPid() > 0?orgEntity.getPid().toString():"";
            BudgetCostVO parent = listMap.get(parentId);
            if (parent != null) {
                List<BudgetCostVO> child = parent.getChildren();
                if (child != null) {
                    // Children are appended to any list the parent already holds, keeping the
                    // order of the input list.
                    child.add(orgEntity);
                } else {
                    List<BudgetCostVO> children = new ArrayList<>();
                    children.add(orgEntity);
                    parent.setChildren(children);
                }

            } else {
                // 找不到父节点的，作为根节点
                rootItems.add(orgEntity.getId().toString());
            }
        }
        //放入根节点
        for (String rootId : rootItems) {
            // Roots are returned in the order they appear in the input list.
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

}
