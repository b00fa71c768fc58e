/*
 * Saves and loads a standard-hour header whose detail rows carry a variable set of numeric
 * columns, each column described by a config list. Each cell is stored as one subtable config row
 * keyed by detail id and field key. saveData gives new headers a bill code and id, turns the
 * incoming JSON rows into detail entities, and updates, creates or queues for deletion the config
 * row behind each cell. It then writes the config rows and the header and rebuilds the flattened
 * JSON view, and queryDetail rebuilds that same view from stored data. deleteData removes headers
 * together with every config row that points at them.
 */
package com.lorlalio.business.basedata.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.basedata.bean.StandardHourDetailEntity;
import com.lorlalio.business.basedata.bean.StandardHourEntity;
import com.lorlalio.business.basedata.bean.StandardHourSubtableConfigEntity;
import com.lorlalio.business.basedata.mapper.StandardHourMapper;
import com.lorlalio.business.basedata.service.IStandardHourService;
import com.lorlalio.business.basedata.service.IStandardHourSubtableConfigService;
import com.lorlalio.business.basedata.vo.StandardHourSubtableConfigVO;
import com.lorlalio.business.basedata.vo.StandardHourVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("standardHourService")
public class StandardHourServiceImpl extends BaseServiceImpl<StandardHourMapper, StandardHourEntity> implements IStandardHourService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule key passed to the bill code service, used only when saveData creates a new header.
     */
    private static final String BILL_CODE = "TCX_STANDARDHOUR";

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IStandardHourSubtableConfigService configService;

    @Override
    public StandardHourVO saveData(StandardHourVO saveOrUpdateVO) {
        // The JSON rows are detached from the VO before mapping, so the entity's detail list is
        // rebuilt below from these rows as typed detail entities.
        List<JSONObject> detailList = saveOrUpdateVO.getDetailList();
        saveOrUpdateVO.setDetailList(null);

        StandardHourEntity entity = BeanMapper.map(saveOrUpdateVO, StandardHourEntity.class);
        Boolean add = false;
        // A null or zero id marks a new header: it needs a generated bill code and a fresh id, and
        // the add flag later skips loading config rows that cannot exist yet.
        if(entity.getId() == null || entity.getId() == 0l){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts the whole save before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            add = true;
            Long id = IdWorker.getId();
            entity.setId(id);
        }

        List<StandardHourDetailEntity> detailEntities = new ArrayList<>();
        List<StandardHourSubtableConfigEntity> configEntities = new ArrayList<>();
        List<StandardHourSubtableConfigVO> configList = saveOrUpdateVO.getConfigList();//获取配置项
        List<Long> delConfigList = new ArrayList<>();
        Map<Long, Map<String, StandardHourSubtableConfigEntity>> configMap = new HashMap<>();
        // For an existing header, every stored config row is grouped as detail id → field key →
        // config entity. For example, rows (7,"a"), (7,"b"), (9,"a") give {7:{a,b}, 9:{a}}, and a
        // repeated detail/key pair keeps the last row read.
        if(!add) {
            QueryWrapper<StandardHourSubtableConfigEntity> configWrapper = new QueryWrapper<>();
            configWrapper.eq("standard_hour_id", entity.getId());
            configWrapper.orderByAsc("sequence");
            List<StandardHourSubtableConfigEntity> oldList = configService.list(configWrapper);
            for (StandardHourSubtableConfigEntity c : oldList) {
                // The inner map is changed in place, so the put that follows stores the same map
                // again.
                if (configMap.get(c.getStandardHourDetailId()) != null) {
                    Map<String, StandardHourSubtableConfigEntity> d = configMap.get(c.getStandardHourDetailId());
                    d.put(c.getFieldKey(), c);
                    configMap.put(c.getStandardHourDetailId(), d);
                } else {
                    Map<String, StandardHourSubtableConfigEntity> d = new HashMap<>();
                    d.put(c.getFieldKey(), c);
                    configMap.put(c.getStandardHourDetailId(), d);
                }
            }
        }
        if(detailList != null && detailList.size() > 0){

            // Both timestamps share one try block, so a bad createTime also leaves updateTime
            // unset; the error is only logged and the row is still saved.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for(JSONObject jsonObject : detailList) {
                StandardHourDetailEntity en = new StandardHourDetailEntity();
                // Each known field is copied only when the JSON carries it; absent keys leave the
                // entity's default value.
                if (jsonObject.get("id") != null) {
                    en.setId(jsonObject.getLong("id"));
                }
                if (jsonObject.get("createUserCode") != null) {
                    en.setCreateUserCode(jsonObject.getString("createUserCode"));
                }
                if (jsonObject.get("updateUserCode") != null) {
                    en.setUpdateUserCode(jsonObject.getString("updateUserCode"));
                }
                try {
                    if (jsonObject.get("createTime") != null) {
                        en.setCreateTime(sdf.parse(jsonObject.getString("createTime")));
                    }
                    if (jsonObject.get("updateTime") != null) {
                        en.setUpdateTime(sdf.parse(jsonObject.getString("updateTime")));
                    }
                } catch (Exception e) {
                    logger.info("日期转换失败：{}", e);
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
                if (jsonObject.get("standardHourId") != null) {
                    en.setStandardHourId(jsonObject.getLong("standardHourId"));
                }
                if (jsonObject.get("code") != null) {
                    en.setCode(jsonObject.getString("code"));
                }
                if (jsonObject.get("deviceType") != null) {
                    en.setDeviceType(jsonObject.getLong("deviceType"));
                }
                if (jsonObject.get("deviceTypeName") != null) {
                    en.setDeviceTypeName(jsonObject.getString("deviceTypeName"));
                }
                if (jsonObject.get("rowState") != null) {
                    en.setRowState(jsonObject.getString("rowState"));
                }
                // The header id always wins over any standardHourId sent in the row, so a row
                // cannot be attached to another header.
                en.setStandardHourId(entity.getId());
                // New rows get their id here, before the config loop, because their config rows
                // store it as standardHourDetailId.
                if(en.getId() == null){
                    en.setId(IdWorker.getId());
                }
                // m stays null for a new header or a new row, which sends every column to the
                // create branch.
                Map<String, StandardHourSubtableConfigEntity> m = null;
                if (configMap.get(en.getId()) != null) {
                    m = configMap.get(en.getId());
                }
                // Every detail row is crossed with every configured column, so configList is
                // expected whenever detail rows are sent.
                for (StandardHourSubtableConfigVO cvo : configList) {//获取新数据配置值
                    // For a row marked "del", only config rows that already exist are queued by id
                    // for removal. The detail entity itself is still added to the list below,
                    // keeping its rowState.
                    if("del".equals(en.getRowState())){//如果是删除
                        if(m != null && m.get(cvo.getFieldKey()) != null){//已有配置，删除
                            StandardHourSubtableConfigEntity e = m.get(cvo.getFieldKey());
                            delConfigList.add(e.getId());
                        }
                    }else{
                        // The cell value is read under the column's field key, for example row
                        // {"id":7,"a":1.5} with keys a and b gives a=1.5 and b=null.
                        BigDecimal value = jsonObject.get(cvo.getFieldKey()) != null ? jsonObject.getBigDecimal(cvo.getFieldKey()) : null;
                        // Reusing the stored entity keeps its id, header id and detail id, so the
                        // batch save updates that row. The fieldValue copied from the column
                        // definition is replaced by the row's cell value, which is what gets
                        // stored.
                        if(m != null && m.get(cvo.getFieldKey()) != null){//已有配置，修改数据
                            StandardHourSubtableConfigEntity e = m.get(cvo.getFieldKey());
                            e.setFieldKey(cvo.getFieldKey());
                            e.setFieldName(cvo.getFieldName());
                            e.setFieldValue(cvo.getFieldValue());
                            e.setSequence(cvo.getSequence());
                            e.setBudgetStageId(cvo.getBudgetStageId());
                            e.setBudgetType(cvo.getBudgetType());
                            e.setBudgetTypeName(cvo.getBudgetTypeName());
                            e.setFieldValue(value);
                            configEntities.add(e);
                        } else{//新增
                            StandardHourSubtableConfigEntity e = new StandardHourSubtableConfigEntity();
                            e.setFieldKey(cvo.getFieldKey());
                            e.setFieldName(cvo.getFieldName());
                            e.setFieldValue(cvo.getFieldValue());
                            e.setSequence(cvo.getSequence());
                            e.setBudgetStageId(cvo.getBudgetStageId());
                            e.setBudgetType(cvo.getBudgetType());
                            e.setBudgetTypeName(cvo.getBudgetTypeName());
                            e.setStandardHourId(entity.getId());
                            e.setStandardHourDetailId(en.getId());
                            e.setFieldValue(value);
                            configEntities.add(e);
                        }
                    }
                }

                detailEntities.add(en);
            }


            entity.setDetailList(detailEntities);
        }

        // All created and changed config rows go in a single batch sized to the list, and queued
        // deletions follow; both happen before the header itself is saved.
        if(configEntities != null && configEntities.size() > 0){
            configService.saveOrUpdateBatch(configEntities, configEntities.size(), false);
        }
        if(delConfigList != null && delConfigList.size() > 0){
            configService.removeByIds(delConfigList);
        }

        saveOrUpdate(entity, false);

        StandardHourVO vo = BeanMapper.map(entity, StandardHourVO.class);

        // The map is rebuilt only from the config rows just written, so the response shows the
        // submitted values. Rows marked "del" have no entry and come back without any column
        // values.
        configMap = new HashMap<>();
        for (StandardHourSubtableConfigEntity c : configEntities) {
            if (configMap.get(c.getStandardHourDetailId()) != null) {
                Map<String, StandardHourSubtableConfigEntity> d = configMap.get(c.getStandardHourDetailId());
                d.put(c.getFieldKey(), c);
                configMap.put(c.getStandardHourDetailId(), d);
            } else {
                Map<String, StandardHourSubtableConfigEntity> d = new HashMap<>();
                d.put(c.getFieldKey(), c);
                configMap.put(c.getStandardHourDetailId(), d);
            }
        }

        detailList = new ArrayList<>();
        List<StandardHourDetailEntity> detailEntitys = entity.getDetailList();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Each detail entity is flattened into a JSON object with its fixed fields, timestamps
        // formatted only when present, and one extra key per config column; rowState is not
        // written back.
        for(StandardHourDetailEntity de : detailEntitys){
            JSONObject d = new JSONObject();
            d.put("id", de.getId());
            d.put("createUserCode", de.getCreateUserCode());
            if(de.getCreateTime() != null){
                d.put("createTime", sdf.format(de.getCreateTime()));
            }
            d.put("updateUserCode", de.getUpdateUserCode());
            if(de.getUpdateTime() != null){
                d.put("updateTime",  sdf.format(de.getUpdateTime()));
            }
            d.put("dr", de.getDr());
            d.put("tenantId", de.getTenantId());
            d.put("syncEsFlag", de.getSyncEsFlag());
            d.put("version", de.getVersion());
            d.put("standardHourId", de.getStandardHourId());
            d.put("code", de.getCode());
            d.put("deviceType", de.getDeviceType());
            d.put("deviceTypeName", de.getDeviceTypeName());

            Map<String, StandardHourSubtableConfigEntity> m = configMap.get(de.getId());
            if(m != null){
                for(String key : m.keySet()){
                    d.put(key, m.get(key).getFieldValue());
                }
            }

            detailList.add(d);
        }
        vo.setDetailList(detailList);

        // Column definitions are taken from the first written row's detail, which assumes every
        // detail row has the same column set.
        if(configEntities != null && configEntities.size() > 0){
            Map<String, StandardHourSubtableConfigEntity> cMap = configMap.get(configEntities.get(0).getStandardHourDetailId());

            LinkedList<StandardHourSubtableConfigVO> cList = new LinkedList<>();
            // HashMap key order is arbitrary, so the list is sorted by sequence afterwards, for
            // example sequences 3,1,2 become 1,2,3.
            for(String key : cMap.keySet()){
                StandardHourSubtableConfigVO cv = BeanMapper.map(cMap.get(key), StandardHourSubtableConfigVO.class);
                cList.add(cv);
            }
            cList.sort((p1, p2) -> Integer.compare((p1.getSequence()),(p2.getSequence())));
            vo.setConfigList(cList);
        }
        return vo;
    }

    /**
     * Builds the same flattened view as the end of saveData, but from stored config rows, with
     * detail rows taken from the entity returned by selectById.
     */
    @Override
    public StandardHourVO queryDetail(Long id) {
        StandardHourEntity entity = selectById(id);
        StandardHourVO vo = BeanMapper.map(entity, StandardHourVO.class);

        Map<Long, Map<String, StandardHourSubtableConfigEntity>> configMap = new HashMap<>();

        QueryWrapper<StandardHourSubtableConfigEntity> configWrapper = new QueryWrapper<>();
        configWrapper.eq("standard_hour_id", entity.getId());
        configWrapper.orderByAsc("sequence");
        // Ordering by sequence makes oldList's first row the lowest-sequence column, and its
        // detail id later selects which row's columns define the config list.
        List<StandardHourSubtableConfigEntity> oldList = configService.list(configWrapper);
        for(StandardHourSubtableConfigEntity c : oldList){
            if(configMap.get(c.getStandardHourDetailId()) != null){
                Map<String, StandardHourSubtableConfigEntity> d = configMap.get(c.getStandardHourDetailId());
                d.put(c.getFieldKey(), c);
                configMap.put(c.getStandardHourDetailId(), d);
            } else {
                Map<String, StandardHourSubtableConfigEntity> d = new HashMap<>();
                d.put(c.getFieldKey(), c);
                configMap.put(c.getStandardHourDetailId(), d);
            }
        }

        List<JSONObject> detailList = new ArrayList<>();
        List<StandardHourDetailEntity> detailEntitys = entity.getDetailList();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for(StandardHourDetailEntity de : detailEntitys){
            JSONObject d = new JSONObject();
            d.put("id", de.getId());
            d.put("createUserCode", de.getCreateUserCode());
            if(de.getCreateTime() != null){
                d.put("createTime", sdf.format(de.getCreateTime()));
            }
            d.put("updateUserCode", de.getUpdateUserCode());
            if(de.getUpdateTime() != null){
                d.put("updateTime",  sdf.format(de.getUpdateTime()));
            }
            d.put("dr", de.getDr());
            d.put("tenantId", de.getTenantId());
            d.put("syncEsFlag", de.getSyncEsFlag());
            d.put("version", de.getVersion());
            d.put("standardHourId", de.getStandardHourId());
            d.put("code", de.getCode());
            d.put("deviceType", de.getDeviceType());
            d.put("deviceTypeName", de.getDeviceTypeName());

            // A detail row with no stored config rows is returned with its fixed fields only.
            Map<String, StandardHourSubtableConfigEntity> m = configMap.get(de.getId());
            if(m != null){
                for(String key : m.keySet()){
                    d.put(key, m.get(key).getFieldValue());
                }
            }

            detailList.add(d);
        }
        vo.setDetailList(detailList);


        // With no config rows at all, the VO is returned with no config list set.
        if(oldList != null && oldList.size() > 0){
            Map<String, StandardHourSubtableConfigEntity> cMap = configMap.get(oldList.get(0).getStandardHourDetailId());

            LinkedList<StandardHourSubtableConfigVO> configList = new LinkedList<>();
            for(String key : cMap.keySet()){
                StandardHourSubtableConfigVO cv = BeanMapper.map(cMap.get(key), StandardHourSubtableConfigVO.class);
                configList.add(cv);
            }
            configList.sort((p1, p2) -> Integer.compare((p1.getSequence()),(p2.getSequence())));
            vo.setConfigList(configList);
        }
        return vo;
    }

    /**
     * Collects the header ids, removes those headers, then removes every config row whose
     * standard_hour_id is among them, so no cell values are left pointing at a deleted header.
     */
    @Override
    public void deleteData(List<StandardHourVO> vos) {
        List<Long> ids = vos.stream().map(StandardHourVO::getId).collect(Collectors.toList());
        this.removeByIds(ids, true);
        QueryWrapper<StandardHourSubtableConfigEntity> wrapper = new QueryWrapper<>();
        wrapper.in("standard_hour_id", ids);
        configService.remove(wrapper);
    }
}
