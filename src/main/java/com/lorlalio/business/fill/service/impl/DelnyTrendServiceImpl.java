/*
 * Records and charts, for each contract-level plan node, the day gap between its predicted and
 * planned finish. execPlanDetailTrend works out that gap and a warning light type for every
 * contract node of the given plans. It compares them with the node's near row and today's row,
 * then decides to insert, update, delete or leave alone, applying all changes after the loop.
 * monthDelnyTrend and weekDelnyTrend read the stored rows for one node back into a JSON object
 * with parallel "key" and "value" lists. Both can add a live point from getTodayDiffValue, which
 * uses the same day-gap formula the rows store.
 */
package com.lorlalio.business.fill.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.fill.bean.DelnyTrendEntity;
import com.lorlalio.business.fill.cons.FillConstant;
import com.lorlalio.business.fill.emum.LightRuleLevelEnum;
import com.lorlalio.business.fill.mapper.DelnyTrendMapper;
import com.lorlalio.business.fill.service.IDelnyTrendService;
import com.lorlalio.business.fill.service.IWarnService;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.business.progress.bean.LightRuleEntity;
import com.lorlalio.business.progress.bean.LightRuleLevelEntity;
import com.lorlalio.business.progress.utils.DateUtil2;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Extends the framework base service, so baseMapper and the inherited list, saveOrUpdateBatch and
 * removeByIds all act on delay trend rows.
 */
@Service("delnyTrendService")
public class DelnyTrendServiceImpl extends BaseServiceImpl<DelnyTrendMapper, DelnyTrendEntity> implements IDelnyTrendService {

    @Autowired
    private IWarnService warnService;
    @Autowired
    private IExecPlanDetailService execPlanDetailService;

    /**
     * Always returns true once it finishes. Rows are keyed by the detail id stored as execBid.
     * Running it more than once on one day is handled by the today/near comparison: today's row is
     * rewritten, or dropped when it would only repeat the near row.
     */
    @Override
    public Boolean execPlanDetailTrend(
            List<ExecPlanEntity> execList, Map<Long, LightRuleEntity> projectLightRuleMap) {

        // Ids of all details, not only contract-level ones, so both lookups cover every node the
        // loop below may visit.
        List<Long> ids = new ArrayList<>();
        for (ExecPlanEntity execPlanEntity : execList) {
            List<ExecPlanDetailEntity> details = execPlanEntity.getAllList();
            for (ExecPlanDetailEntity detailEntity:details) {
                ids.add(detailEntity.getId());
            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String today = df.format(new Date());
        // The mapper calls run only when at least one id exists; otherwise both lists, and so both
        // maps, stay empty.
        List<DelnyTrendEntity> list = ids.size()>0?baseMapper.getNearTorday(ids,today):new ArrayList<>();
        List<DelnyTrendEntity> todayList =ids.size()>0?baseMapper.getTodayTorday(ids,today):new ArrayList<>();
        // If the mapper returns several rows for one execBid, the last one put wins in the map.
        Map<Long,DelnyTrendEntity> nearMap = new HashMap<>();
        for (DelnyTrendEntity entity:list) {
            nearMap.put(entity.getExecBid(),entity);
        }
        Map<Long,DelnyTrendEntity> todayMap = new HashMap<>();
        if(todayList!=null&&todayList.size()>0){
            for (DelnyTrendEntity entity:todayList) {
                todayMap.put(entity.getExecBid(),entity);
            }
        }
        List<DelnyTrendEntity> saveOrUpdate = new ArrayList<>();
        List<Long> delIds = new ArrayList<>();
        for (ExecPlanEntity execPlanEntity : execList) {
            // Fetched once per plan, using the plan's project and the 合同节点预警 code; a null level
            // leaves lightType null for every node of that plan.
            LightRuleLevelEntity lightRuleLevel = warnService.getLightRuleLevel(
                    projectLightRuleMap, execPlanEntity.getProjectId(), LightRuleLevelEnum.合同节点预警.getCode());
            // Only contract-level nodes get trend rows; other details are read for ids but never
            // written.
            List<ExecPlanDetailEntity> execPlanDetails = execPlanEntity.getAllList().stream()
                    .filter(e -> PlanConstant.LEVEL_CONTRACT == e.getNodeLevel()).collect(Collectors.toList());
            for (ExecPlanDetailEntity ypd : execPlanDetails) {
                // The three checks are mutually exclusive, so at most one sets status. A node with
                // an actual finish but no actual start, or with a start but no predicted or actual
                // finish, keeps status null.
                Integer status = null;
                //未开始
                if (null == ypd.getActualStart() && null == ypd.getActualFinish()) {
                    status = FillConstant.NOT_STAR;
                }
                //进行中
                if (null != ypd.getActualStart() && null != ypd.getPredictFinish() && null == ypd.getActualFinish()) {
                    status = FillConstant.UNDERWAY;
                }
                //已完成
                if (null != ypd.getActualStart() && null != ypd.getActualFinish()) {
                    status = FillConstant.FINISHED;
                }
                //差异值
                Integer diffValueInt = DateUtil.getBetweenDays(ypd.getPredictFinish(), ypd.getPlanFinish());
                BigDecimal diffValue = new BigDecimal(diffValueInt);

                //剩余值
                BigDecimal residueValue = new BigDecimal(DateUtil.getBetweenDays(ypd.getPredictFinish(), new Date()));
                //差异率
                BigDecimal finalValue = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(diffValue, residueValue),new BigDecimal(100));
                //灯类型
                Integer lightType = null;
                if (null != lightRuleLevel) {
                    lightType = warnService.getLightType(lightRuleLevel, diffValue, finalValue, true, status);
                }
                //判断数据
                //判断日数据
                if(todayMap.containsKey(ypd.getId())){
                    DelnyTrendEntity todayEntity = todayMap.get(ypd.getId());
                    if(nearMap.containsKey(ypd.getId())){
                        DelnyTrendEntity nearEntity = nearMap.get(ypd.getId());
                        if(  nearEntity.getDiffValue().compareTo(diffValue) == 0
                                && nearEntity.getCorpLightType()==lightType){
                            delIds.add(todayEntity.getId());
                            continue;
                        }
                        todayEntity.setDiffValue(diffValue);
                        todayEntity.setCorpLightType(lightType);
                        saveOrUpdate.add(todayEntity);
                        continue;
                    }else {
                        todayEntity.setDiffValue(diffValue);
                        todayEntity.setCorpLightType(lightType);
                        saveOrUpdate.add(todayEntity);
                        continue;
                    }
                }else {
                    // No row for today. A new dated row is added only when the value or light type
                    // differs from the near row, or when there is no near row. Unchanged days
                    // leave gaps that weekDelnyTrend fills forward.
                    if(nearMap.containsKey(ypd.getId())){
                        DelnyTrendEntity nearEntity = nearMap.get(ypd.getId());
                        if(  nearEntity.getDiffValue().compareTo(diffValue) == 0
                                && nearEntity.getCorpLightType()==lightType){
                            continue;
                        }else {
                            DelnyTrendEntity entity = new DelnyTrendEntity();
                            // execId takes the detail's progress id, and updateDate takes the
                            // yyyy-MM-dd day string the week view compares.
                            entity.setExecId(ypd.getProgressId());
                            entity.setExecBid(ypd.getId());
                            entity.setUpdateDate(today);
                            entity.setDiffValue(diffValue);
                            entity.setCorpLightType(lightType);
                            saveOrUpdate.add(entity);
                            continue;
                        }
                        }else {
                        DelnyTrendEntity entity = new DelnyTrendEntity();
                        entity.setExecId(ypd.getProgressId());
                        entity.setExecBid(ypd.getId());
                        entity.setUpdateDate(today);
                        entity.setDiffValue(diffValue);
                        entity.setCorpLightType(lightType);
                        saveOrUpdate.add(entity);
                        continue;
                    }
                }
            }
        }
        // Changes are collected across all plans and applied at the end, saves before removals.
        if(saveOrUpdate.size()>0){
            super.saveOrUpdateBatch(saveOrUpdate,saveOrUpdate.size(),false);
        }
        if(delIds.size()>0){
            super.removeByIds(delIds,false);
        }
        return true;
    }


    /**
     * Points come from baseMapper.monthTrend for this node and the current yyyy-MM month, keyed by
     * each row's updateDate in returned order. A final point keyed by the month string holds the
     * live value.
     */
    @Override
    public JSONObject monthDelnyTrend(Long id) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        String thisMonth = df.format(new Date());
        List<String> keyList = new ArrayList<>();
        List<BigDecimal> valueList = new ArrayList<>();
        List<DelnyTrendEntity> entityList = baseMapper.monthTrend(id,thisMonth);
        for (DelnyTrendEntity dte:entityList) {
            keyList.add(dte.getUpdateDate());
            valueList.add(dte.getDiffValue());
        }
        keyList.add(thisMonth);
        valueList.add(getTodayDiffValue(id));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key",keyList);
        jsonObject.put("value",valueList);
        return jsonObject;
    }

    @Override
    public JSONObject weekDelnyTrend(Long id) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String today = df.format(new Date());//当日
        LambdaQueryWrapper<DelnyTrendEntity> lambda = Wrappers.lambdaQuery();
        // Only rows with dr 0 are read, oldest first, so the first row sets where daily filling
        // starts.
        lambda.eq(BaseEntity::getDr,0);
        lambda.eq(DelnyTrendEntity::getExecBid,id);
        lambda.orderByAsc(DelnyTrendEntity::getUpdateDate);
        List<DelnyTrendEntity> entityList = super.list(lambda);
        JSONObject jsonObject = new JSONObject();
        List<String> keyList = new ArrayList<>();
        List<BigDecimal> valueList = new ArrayList<>();
        // With no stored rows the chart is a single point: today with the live value.
        if(entityList!=null&&entityList.size()>0){
            String startDate = entityList.get(0).getUpdateDate();
            BigDecimal diffValue = entityList.get(0).getDiffValue();
          Map<String,BigDecimal> entityMap = new LinkedHashMap<>();
            Map<String,BigDecimal> fullMap = new LinkedHashMap<>();
            for (DelnyTrendEntity pte:entityList) {
                entityMap.put(pte.getUpdateDate(),pte.getDiffValue());
            }
            // Fills every day from the first row up to today, carrying the last known value
            // forward: a row of 3 on one day and 5 three days later give 3, 3, 3, 5.
            while (DateUtil2.compareTime(startDate,today)<=0){//填补每日数据
                //不存在填补之前的数据
                if(entityMap.containsKey(startDate)){
                    diffValue = entityMap.get(startDate);
                }
                fullMap.put(startDate,diffValue);
                startDate =DateUtil2.dateAdd(df,startDate,1 );
            }
            // Days in this window before the first stored row are absent from fullMap and are
            // skipped.
            String start = DateUtil2.getWeekOfMonthStartDate(df,24);
            Map<String,BigDecimal> weekMap = new LinkedHashMap<>();
            Map<String,BigDecimal> resMap = new LinkedHashMap<>();
            // i counts days in the current seven-day block. At the seventh day it resets, so each
            // block collapses to its highest value. A trailing block shorter than seven days is
            // not emitted; only today's live value can stand for it.
            int i=1;
            while (DateUtil2.compareTime(start,today)<=0){
                if(fullMap.containsKey(start)){
                    BigDecimal bvalue = fullMap.get(start);
                    weekMap.put(start,bvalue);
                }
                start = DateUtil2.dateAdd(df,start,1);
                if(i==7){
                    i=0;
                    if(weekMap.size()>0){
                        resMap = maxWeekMap(weekMap,resMap);
                        weekMap = new LinkedHashMap<>();
                    }
                }
                // start has already advanced, so this fires on the pass for the day before today.
                // If the window starts on today itself, it never fires.
                if(DateUtil2.compareTime(start,today)==0){
                     resMap.put(today,getTodayDiffValue(id));
                }
                i+=1;
            }
            // resMap keeps insertion order, so points come out as weekly peak dates and today in
            // the order they were added.
            for (String date:resMap.keySet()) {
                BigDecimal value = resMap.get(date);
                keyList.add(date);
                valueList.add(value);
            }
            jsonObject.put("key",keyList);
            jsonObject.put("value",valueList);
            return jsonObject;
        }
        keyList.add(today);
        valueList.add(getTodayDiffValue(id));
        jsonObject.put("key",keyList);
        jsonObject.put("value",valueList);
        return jsonObject;
    }
    /**
     * Needs a non-empty weekMap, which the caller checks. On ties the earliest date stays, since
     * only a strictly greater value replaces the max. Adds the single winning date to resMap and
     * returns that same map.
     */
    private Map<String,BigDecimal> maxWeekMap(Map<String,BigDecimal> weekMap,Map<String,BigDecimal> resMap){
         String maxDate = weekMap.keySet().iterator().next();
         BigDecimal maxValue = weekMap.get(maxDate);
         for (String date:weekMap.keySet()) {
             BigDecimal value = weekMap.get(date);
             if(value.compareTo(maxValue)>0){
                 maxValue = value;
                 maxDate = date;
             }
         }
        resMap.put(maxDate,maxValue);
         return resMap;
    }

    /**
     * Same gap as diffValue in execPlanDetailTrend, but read live from the detail's current
     * predicted and planned finish, so charts reflect the current dates even when no row was
     * written today.
     */
    private BigDecimal getTodayDiffValue(Long id){
        ExecPlanDetailEntity execPlanDetailEntity = execPlanDetailService.selectById(id);
        return new BigDecimal(DateUtil.getBetweenDays(execPlanDetailEntity.getPredictFinish(),execPlanDetailEntity.getPlanFinish()));
    }
}
