/*
 * Records and reports how far projects run past their planned finish, measured in days. A batch
 * job passes in execution plans, and projectTrendTrend compares each plan's largest total-plan
 * delay and light type with the nearest earlier trend row and today's row. It then inserts,
 * updates or deletes today's row so that only changes are kept. The monthly and weekly trend
 * methods read those stored rows back as key/value series for charts. Each series ends with a live
 * value that getTodayDiffValue works out from the plan details rather than from the table.
 */
package com.lorlalio.business.fill.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.fill.bean.ProjectTrendEntity;
import com.lorlalio.business.fill.emum.LightRuleLevelEnum;
import com.lorlalio.business.fill.mapper.ProjectTrendMapper;
import com.lorlalio.business.fill.service.IProjectLightService;
import com.lorlalio.business.fill.service.IProjectTrendService;
import com.lorlalio.business.fill.service.IWarnService;
import com.lorlalio.business.plan.bean.ExecPlanDetailEntity;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.service.IExecPlanDetailService;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.business.progress.bean.LightRuleEntity;
import com.lorlalio.business.progress.bean.LightRuleLevelEntity;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.business.progress.utils.DateUtil2;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("projectTrendService")
public class ProjectTrendServiceImpl extends BaseServiceImpl<ProjectTrendMapper, ProjectTrendEntity> implements IProjectTrendService {
    @Autowired
    private IExecPlanService execPlanService;
    @Autowired
    private IExecPlanDetailService execPlanDetailService;
    @Autowired
    private IProjectLightService projectLightService;
    @Autowired
    private IWarnService warnService;

    @Override
    public Boolean projectTrendTrend(List<ExecPlanEntity> execList, Map<Long, LightRuleEntity> projectLightRuleMap) {
        // Gathers every project id so that the near and today trend rows for all plans come back
        // in two mapper calls instead of one call per project.
        List<Long> ids = new ArrayList<>();
        for (ExecPlanEntity execPlan : execList) {
            ids.add(execPlan.getProjectId());
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String today = df.format(new Date());
        // The mapper is only called when there are ids, so an empty plan list never reaches the
        // query and simply leaves both lookups empty.
        List<ProjectTrendEntity> list = ids.size() > 0 ? baseMapper.proNearToday(ids, today) : new ArrayList<>();
        List<ProjectTrendEntity> todayList = ids.size() > 0 ? baseMapper.proTodayToday(ids, today) : new ArrayList<>();
        Map<Long, ProjectTrendEntity> nearMap = new HashMap<>();
        //算出近一天数据
        for (ProjectTrendEntity entity : list) {
            nearMap.put(entity.getProjectId(), entity);
        }
        //算出今日数据
        Map<Long, ProjectTrendEntity> todayMap = new HashMap<>();
        if (todayList != null && todayList.size() > 0) {
            for (ProjectTrendEntity entity : todayList) {
                todayMap.put(entity.getProjectId(), entity);
            }
        }
        List<ProjectTrendEntity> saveOrUpdate = new ArrayList<>();
        List<Long> delIds = new ArrayList<>();

        for (ExecPlanEntity execPlanEntity : execList) {
            Long projectId = execPlanEntity.getProjectId();
            //飘红规则
            LightRuleLevelEntity lightRuleLevel = warnService.getLightRuleLevel(projectLightRuleMap, projectId, LightRuleLevelEnum.项目完成时间.getCode());
            // Only total-plan details count, and a plan with none is skipped, so no trend row is
            // written, changed or deleted for it.
            List<ExecPlanDetailEntity> detailList = execPlanEntity.getAllList().stream().filter(e -> PlanConstant.TOTAL_PLAN == e.getPlanState()).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(detailList)) {
                continue;
            }
            // The guard above keeps detailList non-empty, so both get() calls find a maximum;
            // maxDiffValue is the largest delay among the total-plan details.
            BigDecimal maxDiffValue = detailList.stream().map(ExecPlanDetailEntity::getDiffValue).max(BigDecimal::compareTo).get();
            //离工期截止天数
            Date maxPredictFinish = detailList.stream().max(Comparator.comparing(ExecPlanDetailEntity::getPredictFinish)).get().getPredictFinish();
            // residueValue is the day count between the latest predicted finish and now, and
            // finalValue divides the largest delay by it; it feeds only the light-type rule, never
            // the stored row.
            BigDecimal residueValue = new BigDecimal(DateUtil.getBetweenDays(maxPredictFinish, new Date()).intValue());
            BigDecimal finalValue = ComputeUtil.safeDiv(maxDiffValue, residueValue);
            // lightType stays null when the project has no rule level for project finish time, and
            // that null is stored and compared like any other value.
            Integer lightType = null;
            if (null != lightRuleLevel) {
                lightType = warnService.getLightType(lightRuleLevel, maxDiffValue, finalValue, false, null);
            }
            // Four cases follow, depending on whether today already has a row and whether an
            // earlier row exists; the earlier row is the baseline that decides whether anything
            // changed.
            if (todayMap.containsKey(projectId)) {
                ProjectTrendEntity todayEntity = todayMap.get(projectId);
                //之前有数据
                if (nearMap.containsKey(projectId)) {
                    ProjectTrendEntity nearEntity = nearMap.get(projectId);
                    // When today's figures equal the earlier row's, today's row adds nothing and
                    // is deleted. For example, an earlier row of 5 days with the same light type
                    // and a new maximum of 5 queues today's row id for removal.
                    if (nearEntity.getDiffValue().compareTo(maxDiffValue) == 0 && nearEntity.getCorpLightType() == lightType) {
                        delIds.add(todayEntity.getId());
                        continue;
                    }
                    todayEntity.setDiffValue(maxDiffValue);
                    todayEntity.setCorpLightType(lightType);
                    saveOrUpdate.add(todayEntity);
                } else {
                    todayEntity.setDiffValue(maxDiffValue);
                    todayEntity.setCorpLightType(lightType);
                    saveOrUpdate.add(todayEntity);
                }
            } else {
                //之前有数据
                if (nearMap.containsKey(projectId)) {
                    ProjectTrendEntity nearEntity = nearMap.get(projectId);
                    // With no row for today and an unchanged delay and light type, nothing is
                    // written, so the table only gains a row on days when the figures change.
                    if (nearEntity.getDiffValue().compareTo(maxDiffValue) == 0 && nearEntity.getCorpLightType() == lightType) {
                        continue;
                    }
                    ProjectTrendEntity entity = new ProjectTrendEntity();
                    entity.setProjectId(projectId);
                    entity.setUpdateDate(today);
                    entity.setDiffValue(maxDiffValue);
                    entity.setCorpLightType(lightType);
                    saveOrUpdate.add(entity);
                } else {
                    ProjectTrendEntity entity = new ProjectTrendEntity();
                    entity.setProjectId(projectId);
                    entity.setUpdateDate(today);
                    entity.setDiffValue(maxDiffValue);
                    entity.setCorpLightType(lightType);
                    saveOrUpdate.add(entity);
                }
            }

        }

        // Writes and deletes are batched after the loop, and each runs only when it has work; the
        // batch size equals the list size, so all rows go in a single batch.
        if (saveOrUpdate.size() > 0) {
            super.saveOrUpdateBatch(saveOrUpdate, saveOrUpdate.size(), false);
        }
        if (delIds.size() > 0) {
            super.removeByIds(delIds, false);
        }
        return true;
    }

    //项目按月延期趋势
    @Override
    public JSONObject proMonthDelnyTrend(Long projectId) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        String thisMonth = df.format(new Date());
        List<String> keyList = new ArrayList<>();
        List<BigDecimal> valueList = new ArrayList<>();
        // Stored rows for earlier months come first, and the current month is then added with a
        // live value, so the last point always reflects the plan details as they are now.
        List<ProjectTrendEntity> entityList = baseMapper.monthTrend(projectId, thisMonth);
        for (ProjectTrendEntity dte : entityList) {
            keyList.add(dte.getUpdateDate());
            valueList.add(dte.getDiffValue());
        }
        keyList.add(thisMonth);
        valueList.add(getTodayDiffValue(projectId));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", keyList);
        jsonObject.put("value", valueList);
        return jsonObject;
    }

    //项目按周延期趋势
    @Override
    public JSONObject proWeekDelnyTrend(Long projectId) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String today = df.format(new Date());
        LambdaQueryWrapper<ProjectTrendEntity> lambda = Wrappers.lambdaQuery();
        // Only rows with dr equal to 0 are read, sorted by date ascending, because the fill below
        // assumes that the first row is the earliest.
        lambda.eq(ProjectTrendEntity::getDr, 0);
        lambda.eq(ProjectTrendEntity::getProjectId, projectId);
        lambda.orderByAsc(ProjectTrendEntity::getUpdateDate);
        List<ProjectTrendEntity> entityList = super.list(lambda);
        JSONObject jsonObject = new JSONObject();
        List<String> keyList = new ArrayList<>();
        List<BigDecimal> valueList = new ArrayList<>();
        if (entityList != null && entityList.size() > 0) {
            String startDate = entityList.get(0).getUpdateDate();
            BigDecimal diffValue = entityList.get(0).getDiffValue();
            Map<String, BigDecimal> entityMap = new LinkedHashMap<>();
            Map<String, BigDecimal> fullMap = new LinkedHashMap<>();
            //先算出每一天的数据
            for (ProjectTrendEntity pte : entityList) {
                entityMap.put(pte.getUpdateDate(), pte.getDiffValue());
            }
            // Builds one entry per day from the first stored date up to today and carries the last
            // known value forward. For example, rows on day 1 with 3 and day 4 with 5 give days 1
            // to 3 at 3 and days 4 onward at 5.
            while (DateUtil2.compareTime(startDate, today) <= 0) {
                if (entityMap.containsKey(startDate)) {
                    diffValue = entityMap.get(startDate);
                }
                fullMap.put(startDate, diffValue);
                startDate = DateUtil2.dateAdd(df, startDate, 1);
            }
            //找出每周的最大值
            String start = DateUtil2.getWeekOfMonthStartDate(df, 24);
            Map<String, BigDecimal> weekMap = new LinkedHashMap<>();
            Map<String, BigDecimal> resMap = new LinkedHashMap<>();
            int i = 1;
            // Walks day by day from the start date to today, keeping days that have data in
            // weekMap. The counter i reaches 7 after each seventh day is handled, which closes a
            // week.
            while (DateUtil2.compareTime(start, today) <= 0) {
                if (fullMap.containsKey(start)) {
                    BigDecimal bvalue = fullMap.get(start);
                    weekMap.put(start, bvalue);
                }
                start = DateUtil2.dateAdd(df, start, 1);
                // When the next day is today, today's point is set from the live value instead of
                // closing a week. Days before the first stored row are not in fullMap, so a week
                // made only of such days stays empty and adds nothing.
                if (DateUtil2.compareTime(start, today) == 0) {
                    resMap.put(today, getTodayDiffValue(projectId));
                } else {
                    if (i == 7) {
                        // Setting i to 0 before the i++ below restarts the count at 1, so each
                        // closed week spans exactly seven days.
                        i = 0;
                        if (weekMap.size() > 0) {
                            resMap = maxWeekMap(weekMap, resMap);
                            weekMap = new LinkedHashMap<>();
                        }
                    }
                }
                i++;
            }
            for (String date : resMap.keySet()) {
                BigDecimal value = resMap.get(date);
                keyList.add(date);
                valueList.add(value);
            }
            jsonObject.put("key", keyList);
            jsonObject.put("value", valueList);
        } else {
            // With no stored rows, the series holds a single point for today with the live value.
            keyList.add(today);
            valueList.add(getTodayDiffValue(projectId));
            jsonObject.put("key", keyList);
            jsonObject.put("value", valueList);
        }
        return jsonObject;
    }

    /**
     * Adds the week's peak value to resMap under the date it fell on and returns that same map.
     * The first entry is the starting maximum, and because only a strictly larger value replaces
     * it, the earliest date wins a tie. weekMap must not be empty, which the caller checks.
     */
    private Map<String, BigDecimal> maxWeekMap(Map<String, BigDecimal> weekMap, Map<String, BigDecimal> resMap) {
        String maxDate = weekMap.keySet().iterator().next();
        BigDecimal maxValue = weekMap.get(maxDate);
        for (String date : weekMap.keySet()) {
            BigDecimal value = weekMap.get(date);
            if (value.compareTo(maxValue) > 0) {
                maxValue = value;
                maxDate = date;
            }
        }
        resMap.put(maxDate, maxValue);
        return resMap;
    }

    //获取今天数据
    private BigDecimal getTodayDiffValue(Long projectId) {
        LambdaQueryWrapper<ExecPlanEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ExecPlanEntity::getProjectId, projectId);
        ExecPlanEntity entity = execPlanService.getOne(queryWrapper);
        // A project without an execution plan reports zero delay instead of failing.
        if (entity == null) {
            return BigDecimal.ZERO;
        }
        QueryWrapper<ExecPlanDetailEntity> ew = new QueryWrapper<>();
        ew.eq("progress_id", entity.getId());
        ew.eq("plan_state", PlanConstant.TOTAL_PLAN);
        ew.orderByAsc("tid");
        List<ExecPlanDetailEntity> detailList = execPlanDetailService.list(ew);
        detailList.forEach(e -> {
            // Recomputes each detail's delay as the days between its predicted and planned finish.
            // The change is made only on the loaded objects and is not saved here.
            e.setDiffValue(new BigDecimal(DateUtil.getBetweenDays(e.getPredictFinish(), e.getPlanFinish()).intValue()));
        });
        // The result is the largest recomputed delay, or zero when the plan has no total-plan
        // details.
        return detailList.stream().map(ExecPlanDetailEntity::getDiffValue).max(BigDecimal::compareTo).orElse(BigDecimal.ZERO);
    }
}
