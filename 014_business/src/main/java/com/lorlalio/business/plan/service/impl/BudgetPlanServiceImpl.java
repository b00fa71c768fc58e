/*
 * Serves a project's budget and its construction plan: it reads budget headers and detail trees,
 * and it recalculates plan and monthly progress figures from material quantities. An effective
 * budget is one with dr 0 whose bill state is committed or passed; the detail tree runs from
 * levels 1–3 down to level-4 material rows. recalculate runs beforeRecalculate and then
 * setBudgetInfo. Both load the budget by budget id, or by project id when no budget id is given,
 * and index level-3 rows by id and level-4 rows by material id. updateFlag picks the steps: 1
 * rescales plan numbers, 2 and above recompute finish figures from in-store quantities, and 3
 * fetches those quantities from the material API instead of taking them from the request.
 * updateDataByDay runs recalculate with flag 3 for every budget row.
 */
package com.lorlalio.business.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.budget.bean.BudgetDetailEntity;
import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.budget.service.IBudgetDetailService;
import com.lorlalio.business.budget.service.IBudgetService;
import com.lorlalio.business.budget.vo.BudgetDetailVO;
import com.lorlalio.business.enums.ChangeTypeEnum;
import com.lorlalio.business.material.api.IMaterialInstoreApi;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.business.material.vo.UseApplyFinishVO;
import com.lorlalio.business.plan.bean.BudgetInfoEntity;
import com.lorlalio.business.plan.bean.BudgetPlanEntity;
import com.lorlalio.business.plan.bean.BudgetPlanItemEntity;
import com.lorlalio.business.plan.consts.NumberConsts;
import com.lorlalio.business.plan.mapper.BudgetPlanMapper;
import com.lorlalio.business.plan.service.IBudgetInfoService;
import com.lorlalio.business.plan.service.IBudgetPlanItemChangeService;
import com.lorlalio.business.plan.service.IBudgetPlanItemService;
import com.lorlalio.business.plan.service.IBudgetPlanService;
import com.lorlalio.business.plan.util.DateUtil;
import com.lorlalio.business.plan.vo.BudgetDetailTemVO;
import com.lorlalio.business.plan.vo.BudgetTemVO;
import com.lorlalio.business.plan.vo.RecalculateVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetPlanService")
public class BudgetPlanServiceImpl extends BaseServiceImpl<BudgetPlanMapper, BudgetPlanEntity> implements IBudgetPlanService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBudgetService budgetService;

    @Autowired
    private IBudgetDetailService budgetDetailService;

    @Autowired
    private IBudgetPlanItemService budgetPlanItemService;

    @Autowired
    private IBudgetInfoService budgetInfoService;

    @Autowired
    private IBudgetPlanItemChangeService budgetPlanItemChangeService;

    @Autowired
    private BudgetPlanMapper budgetPlanMapper;

    /**
     * Supplies the in-store quantity per material. The recalculation paths call it only when
     * updateFlag is 3; getInfo builds the same query parameters but leaves the call to its caller.
     */
    @Autowired
    IMaterialInstoreApi materialInstoreApi;

    /**
     * Returns only the budget header, with no detail rows. No ordering is set, so when several
     * effective budgets match the project, which one is used depends on the order the query
     * returns.
     */
    @Override
    public CommonResponse<BudgetTemVO> getBudgetVOByProjectId(Long projectId) {
        QueryWrapper<BudgetEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("project_id", projectId);
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));

        List<BudgetEntity> list = budgetService.list(queryWrapper);
        if(CollectionUtils.isEmpty(list)){
            return CommonResponse.error("未查询到生效的项目预算！");
        }
        BudgetEntity budgetEntity = list.get(0);
        BudgetTemVO vo = BeanMapper.map(budgetEntity, BudgetTemVO.class);
        return CommonResponse.success(vo);
    }

    /**
     * Builds the budget tree for display from levels 1–3 only. Rows can be narrowed to the
     * selected building prefixes of inner_code, rows with the 中止 change type are dropped, and the
     * rest are sorted by tree_index. tid and tpid are filled as strings for the client tree.
     */
    @Override
    public CommonResponse<BudgetTemVO> getBudgetVOByProjectIdAndKeys(Long projectId, List<Long> selectedKeys) {
        QueryWrapper<BudgetEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("project_id", projectId);
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));

        List<BudgetEntity> list = budgetService.list(queryWrapper);
        if(CollectionUtils.isEmpty(list)){
            return CommonResponse.error("未查询到生效的项目预算！");
        }
        BudgetEntity budgetEntity = list.get(0);

        QueryWrapper<BudgetDetailEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("dr", 0);
        wrapper.eq("budget_id", budgetEntity.getId());
        // Level-4 material rows are left out, so the tree ends at the level-3 items.
        wrapper.in("level_no", Arrays.asList(1, 2, 3));
        if(null != selectedKeys && !selectedKeys.isEmpty()) {
           String tempSql = "(";
           for(Long buildingNo : selectedKeys) {
               // Each key becomes a prefix match on inner_code, so key 7 matches every code that
               // begins with the character 7.
               tempSql = tempSql + " inner_code like '" + buildingNo + "%' or";
           }
           // Dropping the last two characters removes the trailing "or". Keys 7 and 8 give "(
           // inner_code like '7%' or inner_code like '8%' )". An empty list skips this block,
           // so no building filter applies.
           tempSql = tempSql.substring(0, tempSql.length()-2);
           tempSql = tempSql + ")";
           wrapper.apply(tempSql);
        }
        wrapper.ne("change_type", ChangeTypeEnum.中止.getCode());
        wrapper.orderByAsc("tree_index");
        List<BudgetDetailEntity> detailList = budgetDetailService.list(wrapper);

        if(CollectionUtils.isNotEmpty(detailList)) {
            for(BudgetDetailEntity cdEntity : detailList) {
                // tpid is empty for a row whose parent id is null or not positive, which makes
                // that row a root of the client tree.
                cdEntity.setTid(cdEntity.getId().toString());
                cdEntity.setTpid(cdEntity.getParentId()!=null&&cdEntity.getParentId()>0?cdEntity.getParentId().toString():"");
            }
        }

        BudgetTemVO vo = BeanMapper.map(budgetEntity, BudgetTemVO.class);
        List<BudgetDetailTemVO> resultMapList = BeanMapper.mapList(detailList, BudgetDetailTemVO.class);
        vo.setDetailList(resultMapList);
        return CommonResponse.success(vo);
    }

    /**
     * Unlike the VO variants, this loads detail rows of every level, including level-4 materials,
     * and attaches them to the entity. setBudgetInfo, beforeRecalculate and getPlanNum use it when
     * the request has no budget id.
     */
    @Override
    public CommonResponse<BudgetEntity> getBudgetByProjectId(Long projectId) {
        QueryWrapper<BudgetEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("project_id", projectId);
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));

        List<BudgetEntity> list = budgetService.list(queryWrapper);
        if(CollectionUtils.isEmpty(list)){
            return CommonResponse.error("未查询到生效的项目预算！");
        }
        BudgetEntity budgetEntity = list.get(0);

        QueryWrapper<BudgetDetailEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("dr", 0);
        wrapper.eq("budget_id", budgetEntity.getId());
        wrapper.ne("change_type", ChangeTypeEnum.中止.getCode());
        wrapper.orderByAsc("tree_index");
        List<BudgetDetailEntity> detailList = budgetDetailService.list(wrapper);
        budgetEntity.setDetailList(detailList);

        return CommonResponse.success(budgetEntity);
    }

    /**
     * Reads the header by id alone, with no dr or bill-state check and no detail rows.
     */
    @Override
    public CommonResponse<BudgetTemVO> getBudgetById(Long budgetId) {
        BudgetEntity budgetEntity = budgetService.getById(budgetId);
        BudgetTemVO vo = BeanMapper.map(budgetEntity, BudgetTemVO.class);
        return CommonResponse.success(vo);
    }

    /**
     * Reads the header by id with no state check; if getById finds nothing it returns null, and
     * the budgetEntity.getId() call then fails. Unlike the project variants, this sorts the rows
     * by a numeric tree key instead of relying on the tree_index order alone.
     */
    @Override
    public CommonResponse<BudgetTemVO> getBudgetByIdAndBuildingNos(Long budgetId, List<Long> buildingNos) {
        BudgetEntity budgetEntity = budgetService.getById(budgetId);

        QueryWrapper<BudgetDetailEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("dr", 0);
        wrapper.eq("budget_id", budgetEntity.getId());
        wrapper.in("level_no", Arrays.asList(1, 2, 3));
        wrapper.ne("change_type", ChangeTypeEnum.中止.getCode());
        // As in the keyed variant above, an empty list here means no building filter.
        if(null != buildingNos && buildingNos.size() > 0){
            String tempSql = "(";
            for(Long buildingNo : buildingNos) {
                tempSql = tempSql + " inner_code like '" + buildingNo + "%' or";
            }
            tempSql = tempSql.substring(0, tempSql.length()-2);
            tempSql = tempSql + ")";
            wrapper.apply(tempSql);
        }
        wrapper.orderByAsc("tree_index");

        List<BudgetDetailEntity> detailList = budgetDetailService.list(wrapper);
        List<BudgetDetailVO> budgetDetailVOS = BeanMapper.mapList(detailList, BudgetDetailVO.class);
        // 将 tree_index 各层级按百进制换算成数值，用于按树层级排序
        budgetDetailVOS.forEach(item -> {
            // Weights start at 1000000 and shrink by 100 per level. "2.3.15" gives 2×1000000 +
            // 3×10000 + 15×100 = 2031500. A fifth segment gets weight 0, because the integer
            // division 1/100 is 0. A segment of 100 or more spills into the weight of the level
            // above it. A null tree_index or a non-numeric segment throws.
            Integer treeNumber = 0;
            Integer baseSystem = 100;
            Integer useNumber = 1000000;
            String treeIndex = item.getTreeIndex();
            String[] split = treeIndex.split("\\.");
            for(String s : split){
                treeNumber = treeNumber + Integer.parseInt(s) * useNumber;
                useNumber = useNumber/baseSystem;
            }
            item.setTreeNumber(treeNumber);
        });
        // Collections.sort is stable, so rows with equal tree numbers keep the tree_index order
        // the query returned.
        Collections.sort(budgetDetailVOS, new Comparator<BudgetDetailVO>() {
            @Override
            public int compare(BudgetDetailVO o1, BudgetDetailVO o2) {
                return o1.getTreeNumber().compareTo(o2.getTreeNumber());
            }
        });
        // The rows go back to entities so that tid and tpid can be set, and then become detail VOs
        // for the response.
        detailList = BeanMapper.mapList(budgetDetailVOS, BudgetDetailEntity.class);
        if(CollectionUtils.isNotEmpty(detailList)) {
            for(BudgetDetailEntity cdEntity : detailList) {
                cdEntity.setTid(cdEntity.getId().toString());
                cdEntity.setTpid(cdEntity.getParentId()!=null&&cdEntity.getParentId()>0?cdEntity.getParentId().toString():"");
            }
        }

        BudgetTemVO vo = BeanMapper.map(budgetEntity, BudgetTemVO.class);
        List<BudgetDetailTemVO> resultMapList = BeanMapper.mapList(detailList, BudgetDetailTemVO.class);
        vo.setDetailList(resultMapList);
        return CommonResponse.success(vo);
    }

    /**
     * Keeps one BudgetInfoEntity per level-3 detail and month, and saves it with plan figures or
     * finish figures. When a plan exists, the plan's values are copied onto the info rows and the
     * method returns at that point. The updateFlag branch below therefore runs only for a budget
     * without a plan.
     */
    private CommonResponse<RecalculateVO> setBudgetInfo(RecalculateVO cal, int updateFlag) {
        //获取项目预算
        BudgetEntity budgetEntity = null;
        if(cal.getBudgetId() != null) {
            budgetEntity = budgetService.selectById(cal.getBudgetId());
            if(budgetEntity != null) {
                // The project id is copied back into the request so that the in-store query
                // further down can filter by project.
                cal.setProjectId(budgetEntity.getProjectId());
            }
        }else{
            CommonResponse<BudgetEntity> budgetByProjectId = getBudgetByProjectId(cal.getProjectId());
            budgetEntity = budgetByProjectId.getData();
        }

        if(budgetEntity == null) {
            return CommonResponse.error("未查询到项目预算!");
        }
        List<BudgetDetailEntity> detailList = budgetEntity.getDetailList();
        if(CollectionUtils.isEmpty(detailList)) {
            return CommonResponse.error("未查询到项目预算下的明细!");
        }

        // Collectors.toMap throws NullPointerException when a level-3 row has a null cost number,
        // and IllegalStateException when two rows share an id.
        Map<Long, BigDecimal> level3Map = detailList.stream().filter(s -> s.getLevelNo() == 3).collect(Collectors.toMap(k -> k.getId(), k -> k.getCostNum()));
        // Rows of the same material under different level-3 parents fall into one group.
        // groupingBy throws when a level-4 row has a null material id.
        Map<Long, List<BudgetDetailEntity>> level4Map = detailList.stream().filter(s -> s.getLevelNo() == 4).collect(Collectors.groupingBy(BudgetDetailEntity::getMaterialId));

        if(level4Map == null || level4Map.isEmpty()) {
            return CommonResponse.error("未查询到项目预算下材料明细(四级)!");
        }
        // Both fields are zero-padded "yyyy-MM" strings, so comparing them as strings, as done
        // below, matches the order of the months.
        String curMonth = DateUtil.getCurrentDay("yyyy-MM");

        List<Long> level3Ids = new ArrayList<>(level3Map.keySet());
        QueryParam param = new QueryParam();
        List<BudgetInfoEntity> budgetInfoEntities = new ArrayList<>();
        // The info query runs only when there are level-3 ids; otherwise the list stays empty and
        // no rows are created.
        if(level3Ids.size() > 0) {
            param.getParams().put("detail_id", new Parameter("in", level3Ids));
            param.getParams().put("yyear_month", new Parameter("eq", curMonth));
            budgetInfoEntities = budgetInfoService.queryList(param);
        }

        // At most one info row per detail and month is expected; a duplicate makes toMap throw
        // IllegalStateException.
        Map<Long, BudgetInfoEntity> infoMap = budgetInfoEntities.stream().collect(Collectors.toMap(k -> k.getDetailId(), v -> v));
        List<BudgetInfoEntity> newInfos = new ArrayList<>();
        // Each level-3 detail with no row for the month gets a new row with no id, which
        // saveOrUpdateBatch inserts instead of updating.
        for(Long id : level3Ids) {
            if(null == infoMap.get(id)) {
                BudgetInfoEntity entity = new BudgetInfoEntity();
                entity.setDetailId(id);
                entity.setProjectId(budgetEntity.getProjectId());
                entity.setYyearMonth(curMonth);
                newInfos.add(entity);
            }
        }
        budgetInfoEntities.addAll(newInfos);

        BudgetPlanEntity budgetPlan = getBudgetPlan(cal);
        if(null != budgetPlan) {
            String endMonth = budgetPlan.getEndMonth();
            param = new QueryParam();
            param.getParams().put("plan_id", new Parameter("eq", budgetPlan.getId()));
            param.getParams().put("detail_id", new Parameter("in", level3Ids));
            // If the plan has already ended, its last month stands in for the current month, so
            // plan values can still be found.
            if(curMonth.compareTo(endMonth) > 0){
                param.getParams().put("yyear_month", new Parameter("eq", endMonth));
            }else {
                param.getParams().put("yyear_month", new Parameter("eq", curMonth));
            }
            List<BudgetPlanItemEntity> nowPlanItemEntities = budgetPlanItemService.queryList(param);
            Map<Long, BudgetPlanItemEntity> planMap = nowPlanItemEntities.stream().collect(Collectors.toMap(k -> k.getDetailId(), v -> v));

            //如果当前时间已经大于计划结束时间，则直接取计划结束时间一条数据，确保能取到数据
            if(curMonth.compareTo(endMonth) > 0) {
                param = new QueryParam();
                // The current-month rows are discarded and rebuilt for the plan's end month, so
                // the copy below writes the end month's plan values into end-month rows.
                budgetInfoEntities.clear();
                if(level3Ids.size() > 0) {
                    param.getParams().put("detail_id", new Parameter("in", level3Ids));
                    param.getParams().put("yyear_month", new Parameter("eq", endMonth));
                    budgetInfoEntities = budgetInfoService.queryList(param);
                }

                infoMap = budgetInfoEntities.stream().collect(Collectors.toMap(k -> k.getDetailId(), v -> v));
                newInfos = new ArrayList<>();
                for(Long id : level3Ids) {
                    if(null == infoMap.get(id)) {
                        BudgetInfoEntity entity = new BudgetInfoEntity();
                        entity.setDetailId(id);
                        entity.setProjectId(budgetEntity.getProjectId());
                        entity.setYyearMonth(endMonth);
                        newInfos.add(entity);
                    }
                }
                budgetInfoEntities.addAll(newInfos);
            }

            // Info rows whose detail has no plan item for the chosen month keep their own values,
            // or stay empty when they are new.
            for(BudgetInfoEntity entity : budgetInfoEntities){
                BudgetPlanItemEntity planEntity = planMap.get(entity.getDetailId());
                if(null != planEntity){
                    entity.setPlanId(planEntity.getPlanId());
                    entity.setPlanNum(planEntity.getPlanNum());
                    entity.setPlanRatio(planEntity.getPlanRatio());
                    entity.setFinishRatio(planEntity.getFinishRatio());
                    entity.setFinishNum(planEntity.getFinishNum());
                }
            }
            // Any plan makes this the end of the method, whatever updateFlag is.
            budgetInfoService.saveOrUpdateBatch(budgetInfoEntities);
            return CommonResponse.success();
        }

        // Only with no plan and updateFlag 3 or more; for flags up to 2 the rows built above are
        // never saved.
        if(updateFlag > 2) {
            // 根据材料ID统计预算计划数
            Map<Long, BigDecimal> level4BudgetNumMap = new HashMap<>();
            // Sums the non-null material plan numbers over all rows of a material; rows with 40
            // and 60 give 100.
            level4Map.forEach((k, v) -> {
                BigDecimal decimal = level4BudgetNumMap.put(k, v.stream().filter(s -> s.getMaterialPlanNum() != null)
                        .map(t -> t.getMaterialPlanNum()).reduce(BigDecimal.ZERO, BigDecimal::add));
            });

            // 获取物资入库数量
            List<InstoreMaterialVO> instoreMaterialVOS = null;
            if(updateFlag == 3) {
                Map<String, Object> queryParam = new HashMap<>();
                queryParam.put("projectId", cal.getProjectId());
                queryParam.put("materialIds", new ArrayList<>(level4Map.keySet()));
                // The cutoff is day 31 of the current month as a string. If that string is not
                // earlier than today's string, it is the in-store cutoff; otherwise day 31 of the
                // month given by DateUtil.minusMonths(-1L) is used.
                String currentDay = DateUtil.getCurrentDay(null);
                String endDay = "31";
                String _endMonthDate = curMonth + "-" + endDay;
                if(_endMonthDate.compareTo(currentDay) >= 0) {
                    queryParam.put("endMonth", _endMonthDate);
                } else {
                    queryParam.put("endMonth", DateUtil.format(DateUtil.minusMonths(-1L), "yyyy-MM") + "-" + endDay);
                }
                CommonResponse<List<InstoreMaterialVO>> listCommonResponse = materialInstoreApi.instoreNumCount(queryParam);
                // On failure the query parameters and the message are logged, and the error is
                // returned before any info row is saved.
                if (!listCommonResponse.isSuccess()) {
                    logger.error(JSONObject.toJSONString(queryParam));
                    logger.error(listCommonResponse.getMsg());
                    return CommonResponse.error(listCommonResponse.getMsg());
                }
                instoreMaterialVOS = listCommonResponse.getData();
            } else {
                instoreMaterialVOS = cal.getInstoreMaterialVOS();
            }
            // With no in-store data, the info rows as built so far are still saved, and success is
            // returned with a notice.
            if(CollectionUtils.isEmpty(instoreMaterialVOS)) {
                budgetInfoService.saveOrUpdateBatch(budgetInfoEntities);
                return CommonResponse.success("未查询到物资入库数量信息!");
            }
            // Each material must appear once in the in-store list, and its number must not be
            // null, or toMap throws.
            Map<Long, BigDecimal> level4InstoreMap = instoreMaterialVOS.stream().collect(Collectors.toMap(k -> k.getMaterialId(), v -> v.getInstoreNumber()));

            // 根据材料ID统计材料入库占比数量
            Map<Long, BigDecimal> instoreBudgetMap = new HashMap<>();
            // This ratio is in-store over budget, capped at 1. With a budget of 100, an in-store
            // of 40 gives the safeDiv result for 40/100, while 150 gives exactly 1. A material
            // missing from the in-store map goes to safeDiv with a null numerator.
            level4BudgetNumMap.forEach((k, v) -> {
                BigDecimal decimal = instoreBudgetMap.put(k, (level4InstoreMap.get(k) != null && ComputeUtil.isGreaterOrEqual(level4InstoreMap.get(k), v))
                        ? BigDecimal.ONE : ComputeUtil.safeDiv(level4InstoreMap.get(k), v));
            });

            // Level-4 rows are grouped under their parent level-3 id, because each info row
            // belongs to a level-3 detail.
            Map<Long, List<BudgetDetailEntity>> level3ChildMap = detailList.stream().filter(s -> s.getLevelNo() == 4).collect(Collectors.groupingBy(BudgetDetailEntity::getParentId));
            List<UseApplyFinishVO> useApplyFinishVOS = cal.getUseApplyFinishVOS();
            Map<Long, Integer> materialFinishMap = null;
            if(CollectionUtils.isNotEmpty(useApplyFinishVOS)) {
                // The finish flag of each material comes from the request; duplicate material ids
                // make toMap throw.
                materialFinishMap = useApplyFinishVOS.stream().collect(Collectors.toMap(k -> k.getMaterialId(), v -> v.getIsFinish()));
            }
            for(BudgetInfoEntity t : budgetInfoEntities) {
                Long detailId = t.getDetailId();
                List<BudgetDetailEntity> budgetDetailEntities = level3ChildMap.get(detailId);
                if(CollectionUtils.isNotEmpty(budgetDetailEntities)) {
                    BigDecimal _subFinishRatio = BigDecimal.ZERO;
                    for(BudgetDetailEntity k : budgetDetailEntities) {
                        Long materialId = k.getMaterialId();
                        // With no finish map, finishCount is 0. With a map that lacks the
                        // material, it is null, and both count as not finished.
                        Integer finishCount = MapUtils.isNotEmpty(materialFinishMap) ? materialFinishMap.get(materialId) : 0;
                        // A positive finish flag replaces the row's use scale with ONE_BAI. Only a
                        // flag of exactly 1 also sets the in-store ratio to 1.
                        BigDecimal useScale = finishCount != null && finishCount > 0 ? NumberConsts.ONE_BAI : k.getMaterialUsedScale();
                        BigDecimal instoreNumBudgetNum = instoreBudgetMap.get(materialId);
                        if(null != finishCount && finishCount == 1) {
                            instoreNumBudgetNum = BigDecimal.ONE;
                        }
                        // Each material adds ratio × use scale × weight scale / ONE_WAN. The
                        // level-3 sum S then gives a finishRatio of S × ONE_BAI and a finishNum of
                        // S × the level-3 cost number. Level-3 rows with no material children keep
                        // their old values.
                        BigDecimal b1 = ComputeUtil.safeMultiply(instoreNumBudgetNum, useScale, k.getMaterialWeightScale());
                        _subFinishRatio = ComputeUtil.safeAdd(_subFinishRatio, ComputeUtil.safeDiv(b1, NumberConsts.ONE_WAN));
                    }
                    t.setFinishRatio(ComputeUtil.safeMultiply(_subFinishRatio, NumberConsts.ONE_BAI));
                    t.setFinishNum(ComputeUtil.safeMultiply(_subFinishRatio, level3Map.get(detailId)));
                }
            }
            budgetInfoService.saveOrUpdateBatch(budgetInfoEntities);
            return CommonResponse.success();
        }
        // Reached only with no plan and updateFlag at most 2.
        return CommonResponse.success();
    }

    /**
     * The order matters: beforeRecalculate updates the plan items first, and the info rows, which
     * copy plan values, are built afterwards. An error from beforeRecalculate does not stop the
     * info step. That error is returned only if setBudgetInfo succeeds; a setBudgetInfo error is
     * returned instead.
     */
    @Override
    public CommonResponse<RecalculateVO> recalculate(RecalculateVO cal, int updateFlag) {
        CommonResponse<RecalculateVO> recalculateVOCommonResponse = beforeRecalculate(cal, updateFlag);
        logger.info("开始执行反推info表");
        CommonResponse<RecalculateVO> setInfoCommonResponse = setBudgetInfo(cal, updateFlag);
        logger.info("执行反推info表完成:{}", setInfoCommonResponse.getMsg());
        if(!setInfoCommonResponse.isSuccess()) {
            return setInfoCommonResponse;
        }
        return recalculateVOCommonResponse;
    }

    /**
     * Updates the construction plan items of the budget and needs an existing plan. Flag 1
     * rescales plan numbers and removes items for level-3 details that are no longer in the
     * budget. Flags 2 and above recompute finish figures from in-store quantities.
     */
    public CommonResponse<RecalculateVO> beforeRecalculate(RecalculateVO cal, int updateFlag) {
        //获取项目预算
        BudgetEntity budgetEntity = null;
        if(cal.getBudgetId() != null) {
            budgetEntity = budgetService.selectById(cal.getBudgetId());
        }else{
            CommonResponse<BudgetEntity> budgetByProjectId = getBudgetByProjectId(cal.getProjectId());
            budgetEntity = budgetByProjectId.getData();
        }

        if(budgetEntity == null) {
            return CommonResponse.error("未查询到项目预算!");
        }
        List<BudgetDetailEntity> detailList = budgetEntity.getDetailList();
        if(CollectionUtils.isEmpty(detailList)) {
            return CommonResponse.error("未查询到项目预算下的明细!");
        }

        // The same toMap and groupingBy rules as in setBudgetInfo apply: null values or keys
        // throw, and duplicate level-3 ids throw.
        Map<Long, BigDecimal> level3Map = detailList.stream().filter(s -> s.getLevelNo() == 3).collect(Collectors.toMap(k -> k.getId(), k -> k.getCostNum()));
        Map<Long, List<BudgetDetailEntity>> level4Map = detailList.stream().filter(s -> s.getLevelNo() == 4).collect(Collectors.groupingBy(BudgetDetailEntity::getMaterialId));

        if(level4Map == null || level4Map.isEmpty()) {
            return CommonResponse.error("未查询到项目预算下材料明细(四级)!");
        }

        //获取项目施工计划
        BudgetPlanEntity budgetPlanEntity = getBudgetPlan(cal);
        if(budgetPlanEntity == null) {
            return CommonResponse.error("未查询到项目的施工计划!");
        }

        // 按预算重新计算施工计划的计划量和完成比例
        if(updateFlag == 1) {
            List<Long> level3Ids = new ArrayList<>(level3Map.keySet());
            QueryParam param = new QueryParam();
            param.getParams().put("plan_id", new Parameter("eq", budgetPlanEntity.getId()));
            param.getParams().put("detail_id", new Parameter("in", level3Ids));
            // The first query has no month filter and returns the items of every month. The same
            // params with the month added then return the current month only.
            String curMonth = DateUtil.getCurrentDay("yyyy-MM");
            List<BudgetPlanItemEntity> planItemEntities = budgetPlanItemService.queryList(param);
            param.getParams().put("yyear_month", new Parameter("eq", curMonth));
            List<BudgetPlanItemEntity> nowPlanItemEntities = budgetPlanItemService.queryList(param);
            if(CollectionUtils.isNotEmpty(nowPlanItemEntities)) {
                nowPlanItemEntities.forEach(t -> {
                    BigDecimal budgetNum = level3Map.get(t.getDetailId());
                    BigDecimal ratio = BigDecimal.ZERO;
                    if(null != t.getPlanRatio()) {
                        ratio = t.getPlanRatio();
                        // Plan number = cost × ratio / 100. With cost 200 and ratio 35 that is 70.
                        // Division by 100 always terminates, so the unscaled divide cannot throw.
                        // Items have detail ids from level3Ids, so budgetNum is present.
                        t.setPlanNum(budgetNum.multiply(ratio).divide(ComputeUtil.toBigDecimal(100)));
                    }
                });
                budgetPlanItemService.saveOrUpdateBatch(nowPlanItemEntities);
            }

            if(CollectionUtils.isNotEmpty(planItemEntities)) {
                planItemEntities.forEach(t -> {
                    BigDecimal budgetNum = level3Map.get(t.getDetailId());
                    BigDecimal ratio = BigDecimal.ZERO;
                    if(null != t.getPlanRatio()) {
                        ratio = t.getPlanRatio();
                        t.setPlanNum(budgetNum.multiply(ratio).divide(ComputeUtil.toBigDecimal(100)));
                    }

                    if(null != t.getFinishNum()) {
                        // Items with a finish number get their finish ratio from
                        // ComputeUtil.bigDecimalPercent, called with the level-3 cost and 8.
                        t.setFinishRatio(ComputeUtil.bigDecimalPercent(t.getFinishNum(), level3Map.get(t.getDetailId()), 8));
                    }

                });
                // This save covers every month, including the current month already saved above,
                // and it also writes the finish ratios.
                budgetPlanItemService.saveOrUpdateBatch(planItemEntities);
            }

            // Plan items whose detail is not a current level-3 id are deleted. The guard skips the
            // delete when the budget has no level-3 rows.
            if(CollectionUtils.isNotEmpty(level3Ids)) {
                QueryWrapper<BudgetPlanItemEntity> delQueryWrapper = new QueryWrapper<>();
                delQueryWrapper.eq("plan_id", budgetPlanEntity.getId());
                delQueryWrapper.notIn("detail_id", level3Ids);
                budgetPlanItemService.remove(delQueryWrapper);
            }
        }

        // The threshold is 2 or more here, while setBudgetInfo uses more than 2, so flag 2 updates
        // plan items from request-supplied in-store data but no info rows.
        if(updateFlag >= 2) {
            // 根据材料ID统计预算计划数
            Map<Long, BigDecimal> level4BudgetNumMap = new HashMap<>();
            level4Map.forEach((k, v) -> {
                BigDecimal decimal = level4BudgetNumMap.put(k, v.stream().filter(s -> s.getMaterialPlanNum() != null)
                        .map(t -> t.getMaterialPlanNum()).reduce(BigDecimal.ZERO, BigDecimal::add));
            });

            // 获取物资入库数量
            List<InstoreMaterialVO> instoreMaterialVOS = null;
            if(updateFlag == 3) {
                Map<String, Object> queryParam = new HashMap<>();
                queryParam.put("projectId", cal.getProjectId());
                queryParam.put("materialIds", new ArrayList<>(level4Map.keySet()));
                String currentDay = DateUtil.getCurrentDay(null);
                String curMonth = DateUtil.getCurrentDay("yyyy-MM");
                // The plan's month end date, defaulting to "31", sets both the in-store cutoff and
                // the window of plan months below.
                String endDay = budgetPlanEntity.getMonthEndDate() != null ? budgetPlanEntity.getMonthEndDate() : "31";
                String _endMonthDate = curMonth + "-" + endDay;
                if(_endMonthDate.compareTo(currentDay) >= 0) {
                    queryParam.put("endMonth", _endMonthDate);
                } else {
                    queryParam.put("endMonth", DateUtil.format(DateUtil.minusMonths(-1L), "yyyy-MM") + "-" + endDay);
                }
                CommonResponse<List<InstoreMaterialVO>> listCommonResponse = materialInstoreApi.instoreNumCount(queryParam);
                if (!listCommonResponse.isSuccess()) {
                    logger.error(listCommonResponse.getMsg());
                    return CommonResponse.error(listCommonResponse.getMsg());
                }
                instoreMaterialVOS = listCommonResponse.getData();
            } else {
                instoreMaterialVOS = cal.getInstoreMaterialVOS();
            }
            // With no in-store data, success is returned and any flag-1 changes stay saved.
            if(CollectionUtils.isEmpty(instoreMaterialVOS)) {
                return CommonResponse.success("未查询到物资入库数量信息!");
            }
            Map<Long, BigDecimal> level4InstoreMap = instoreMaterialVOS.stream().collect(Collectors.toMap(k -> k.getMaterialId(), v -> v.getInstoreNumber()));

            // 根据材料ID统计材料入库占比数量
            Map<Long, BigDecimal> instoreBudgetMap = new HashMap<>();
            level4BudgetNumMap.forEach((k, v) -> {
                BigDecimal decimal = instoreBudgetMap.put(k, (level4InstoreMap.get(k) != null && ComputeUtil.isGreaterOrEqual(level4InstoreMap.get(k), v))
                        ? BigDecimal.ONE : ComputeUtil.safeDiv(level4InstoreMap.get(k), v));
            });

            Map<Long, List<BudgetDetailEntity>> level3ChildMap = detailList.stream().filter(s -> s.getLevelNo() == 4).collect(Collectors.groupingBy(BudgetDetailEntity::getParentId));

            QueryParam p = new QueryParam();
            p.getParams().put("plan_id", new Parameter("eq", budgetPlanEntity.getId()));
            String currentDay = DateUtil.getCurrentDay(null);
            String curMonth = DateUtil.getCurrentDay("yyyy-MM");
            String endDay = budgetPlanEntity.getMonthEndDate() != null ? budgetPlanEntity.getMonthEndDate() : "31";
            String _endMonthDate = curMonth + "-" + endDay;

            // changeToQueryWrapper turns the plan_id param into a wrapper, so that the raw month
            // range can be added to it.
            QueryWrapper pw = changeToQueryWrapper(p);
            // Months are stored as "yyyy-MM" strings in this class, and such a string sorts before
            // any "yyyy-MM-dd" of the same month. The first window [previous cutoff, current
            // cutoff) therefore holds the current month's value. The second window [current
            // cutoff, next cutoff) holds the value of the month from minusMonths(-1L).
            if(_endMonthDate.compareTo(currentDay) >= 0) {
                String start = DateUtil.format(DateUtil.minusMonths(1L), "yyyy-MM") + "-" + endDay;
                pw.apply("(yyear_month >= {0} and yyear_month < {1})", start, _endMonthDate);
            } else {
                String end = DateUtil.format(DateUtil.minusMonths(-1L), "yyyy-MM") + "-" + endDay;
                pw.apply("(yyear_month >= {0} and yyear_month < {1})", _endMonthDate, end);
            }
            List<BudgetPlanItemEntity> planItemEntities = budgetPlanItemService.list(pw);

            //如果当前时间已经大于计划结束时间，则直接取计划结束时间一条数据，确保能取到数据
            if (planItemEntities.size() == 0) {
                String endMonth = budgetPlanEntity.getEndMonth();
                if (curMonth.compareTo(endMonth) > 0) {
                    QueryWrapper objectQueryWrapper = changeToQueryWrapper(p);
                    objectQueryWrapper.apply("(yyear_month = {0})", endMonth);
                    planItemEntities = budgetPlanItemService.list(objectQueryWrapper);
                    logger.info("====================");
                    logger.info(String.valueOf(planItemEntities.size()));
                }
            }

            List<UseApplyFinishVO> useApplyFinishVOS = cal.getUseApplyFinishVOS();
            Map<Long, Integer> materialFinishMap = null;
            if(CollectionUtils.isNotEmpty(useApplyFinishVOS)) {
                materialFinishMap = useApplyFinishVOS.stream().collect(Collectors.toMap(k -> k.getMaterialId(), v -> v.getIsFinish()));
            }
            // The same per-material formula as in setBudgetInfo; here the results go onto plan
            // items instead of info rows.
            for(BudgetPlanItemEntity t : planItemEntities) {
                Long detailId = t.getDetailId();
                List<BudgetDetailEntity> budgetDetailEntities = level3ChildMap.get(detailId);
                if(CollectionUtils.isNotEmpty(budgetDetailEntities)) {
                    BigDecimal _subFinishRatio = BigDecimal.ZERO;
                    for(BudgetDetailEntity k : budgetDetailEntities) {
                        Long materialId = k.getMaterialId();
                        Integer finishCount = MapUtils.isNotEmpty(materialFinishMap) ? materialFinishMap.get(materialId) : 0;
                        BigDecimal useScale = finishCount != null && finishCount > 0 ? NumberConsts.ONE_BAI : k.getMaterialUsedScale();
                        BigDecimal instoreNumBudgetNum = instoreBudgetMap.get(materialId);
                        if(null != finishCount && finishCount == 1) {
                            instoreNumBudgetNum = BigDecimal.ONE;
                        }
                        BigDecimal b1 = ComputeUtil.safeMultiply(instoreNumBudgetNum, useScale, k.getMaterialWeightScale());
                        _subFinishRatio = ComputeUtil.safeAdd(_subFinishRatio, ComputeUtil.safeDiv(b1, NumberConsts.ONE_WAN));
                    }
                    t.setFinishRatio(ComputeUtil.safeMultiply(_subFinishRatio, NumberConsts.ONE_BAI));
                    t.setFinishNum(ComputeUtil.safeMultiply(_subFinishRatio, level3Map.get(detailId)));
                }
            }
            if (planItemEntities.size() == 0) {
                logger.info("未查询到BudgetPlanItemEntity数据，plan_id：" + budgetPlanEntity.getId());
            } else {
                budgetPlanItemService.saveOrUpdateBatch(planItemEntities);
            }
        }
        return CommonResponse.success("重新计算项目施工计划信息成功!");
    }

    /**
     * Adds plan items for level-3 budget details that the budget's plan does not cover yet. One
     * item is added per month already used by the plan's level-3 items. With no plan, or a plan
     * with no such items, nothing is created.
     */
    @Override
    public void createNewPlanItem(Long budgetId){
        QueryWrapper<BudgetPlanEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("budget_id", budgetId);
        List<BudgetPlanEntity> list1 = this.list(queryWrapper);
        if(list1.size() == 0){
            return;
        }
        BudgetPlanEntity budgetPlanEntity = list1.get(0);
        QueryWrapper<BudgetPlanItemEntity> itemWrapper = new QueryWrapper<>();
        itemWrapper.eq("plan_id", budgetPlanEntity.getId());
        itemWrapper.eq("leaf_level", 3);
        List<BudgetPlanItemEntity> budgetPlanItemEntities = budgetPlanItemService.list(itemWrapper);
        Set<String> dateSet = new HashSet<>();
        Map<Long, BudgetPlanItemEntity> map = new HashMap<>();
        budgetPlanItemEntities.forEach(item -> {
            dateSet.add(item.getYyearMonth());
            map.put(item.getDetailId(), item);
        });

        QueryWrapper<BudgetDetailEntity> detailWrapper = new QueryWrapper<>();
        // The details are read with no dr or change-type filter.
        detailWrapper.eq("budget_id", budgetPlanEntity.getBudgetId());
        detailWrapper.eq("level_no", 3);
        List<BudgetDetailEntity> list = budgetDetailService.list(detailWrapper);
        List<BudgetPlanItemEntity> entityList = new ArrayList<>();
        list.forEach(item -> {
            if(map.get(item.getId()) == null){
                dateSet.forEach(info -> {
                    BudgetPlanItemEntity entity = new BudgetPlanItemEntity();
                    entity.setPlanId(budgetPlanEntity.getId());
                    entity.setDetailId(item.getId());
                    entity.setLeafLevel(3);
                    entity.setLeafFlag(1);
                    entity.setYyearMonth(info);
                    String curMonth = DateUtil.getCurrentDay("yyyy-MM");
                    // A "yyyy-MM" string becomes the integer yyyyMM by cutting out the dash, so
                    // month order matches integer order. Months from now on get the full cost and
                    // a ratio of 100; earlier months stay without a plan number.
                    int curMonthNum = Integer.parseInt(curMonth.substring(0, 4)+curMonth.substring(5));
                    int infoNum = Integer.parseInt(info.substring(0, 4)+info.substring(5));
                    if(infoNum >= curMonthNum) {
                        entity.setPlanNum(item.getCostNum());
                        entity.setPlanRatio(BigDecimal.valueOf(100));
                    }
                    entityList.add(entity);
                });
            }
        });
        if(entityList.size() > 0) {
            budgetPlanItemService.saveOrUpdateBatch(entityList);
        }
    }

    /**
     * 获取项目施工计划
     */
    private BudgetPlanEntity getBudgetPlan(RecalculateVO cal) {
        // A budget id takes precedence over the project id; only rows with dr 0 count, and the
        // first one returned is used.
        QueryWrapper<BudgetPlanEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        if(cal.getBudgetId() != null) {
            queryWrapper.eq("budget_id", cal.getBudgetId());
        }else{
            queryWrapper.eq("project_id",  cal.getProjectId());
        }
        List<BudgetPlanEntity> list = this.list(queryWrapper);
        if(CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 根据施工计划和预算组装物资入库数量的查询参数
     */
    @Override
    public CommonResponse<RecalculateVO> getInfo(RecalculateVO cal) {
        // The method only stores the in-store query on the request and does not call the material
        // API. The project id is used as the request carries it; it is not filled from the budget.
        BudgetPlanEntity budgetPlanEntity = null;
        //获取项目施工计划
        QueryWrapper<BudgetPlanEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        if(cal.getBudgetId() != null) {
            queryWrapper.eq("budget_id", cal.getBudgetId());
        }else{
            queryWrapper.eq("project_id",  cal.getProjectId());
        }
        List<BudgetPlanEntity> list = this.list(queryWrapper);
        if(CollectionUtils.isEmpty(list)) {
            return CommonResponse.error("未查询到项目的施工计划!");
        }
        budgetPlanEntity = list.get(0);
        // A plan without a budget id has no detail tree to read material ids from.
        if(budgetPlanEntity.getBudgetId() == null) {
            return CommonResponse.error("查询到项目的施工计划,计划中的预算id为空!");
        }
        //获取项目预算
        BudgetEntity budgetEntity = budgetService.selectById(budgetPlanEntity.getBudgetId());
        if(budgetEntity == null) {
            return CommonResponse.error("未查询到项目的预算!");
        }
        List<BudgetDetailEntity> detailList = budgetEntity.getDetailList();
        if(CollectionUtils.isEmpty(detailList)) {
            return CommonResponse.error("未查询到项目预算下的明细!");
        }
        Map<Long, List<BudgetDetailEntity>> level4Map = detailList.stream().filter(s -> s.getLevelNo() == 4).collect(Collectors.groupingBy(BudgetDetailEntity::getMaterialId));
        //查询入库数量map
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("projectId", cal.getProjectId());
        queryParam.put("materialIds", new ArrayList<>(level4Map.keySet()));
        // The cutoff rule is the same as in beforeRecalculate, so the caller's in-store query uses
        // the same period.
        String currentDay = DateUtil.getCurrentDay(null);
        String curMonth = DateUtil.getCurrentDay("yyyy-MM");
        String endDay = budgetPlanEntity.getMonthEndDate() != null ? budgetPlanEntity.getMonthEndDate() : "31";
        String _endMonthDate = curMonth + "-" + endDay;
        if(_endMonthDate.compareTo(currentDay) >= 0) {
            queryParam.put("endMonth", _endMonthDate);
        } else {
            queryParam.put("endMonth", DateUtil.format(DateUtil.minusMonths(-1L), "yyyy-MM") + "-" + endDay);
        }
        cal.setQueryParam(queryParam);
        return CommonResponse.success("查询项目预算和施工计划成功!", cal);
    }

    /**
     * 按材料统计当期计划用量和预算计划量
     */
    @Override
    public CommonResponse<RecalculateVO> getPlanNum(RecalculateVO cal) {
        //获取项目预算
        BudgetEntity budgetEntity = null;
        // Builds two maps per material for the request: the planned usage for the current plan
        // period and the total budgeted quantity. The budget is looked up as in the other
        // recalculation paths.
        if(cal.getBudgetId() != null) {
            budgetEntity = budgetService.selectById(cal.getBudgetId());
        }else{
            CommonResponse<BudgetEntity> budgetByProjectId = getBudgetByProjectId(cal.getProjectId());
            budgetEntity = budgetByProjectId.getData();
        }

        if(budgetEntity == null) {
            return CommonResponse.error("未查询到项目预算!");
        }
        List<BudgetDetailEntity> detailList = budgetEntity.getDetailList();
        if(CollectionUtils.isEmpty(detailList)) {
            return CommonResponse.error("未查询到项目预算下的明细!");
        }

        Map<Long, BigDecimal> level3Map = detailList.stream().filter(s -> s.getLevelNo() == 3).collect(Collectors.toMap(k -> k.getId(), k -> k.getCostNum()));
        Map<Long, List<BudgetDetailEntity>> level4Map = detailList.stream().filter(s -> s.getLevelNo() == 4).collect(Collectors.groupingBy(BudgetDetailEntity::getMaterialId));

        if(level4Map == null || level4Map.isEmpty()) {
            return CommonResponse.error("未查询到项目预算下材料明细(四级)!");
        }

        //获取计划中的施工量
        Map<Long, BigDecimal> level3PlanNum = new HashMap<>();
        //获取项目施工计划
        BudgetPlanEntity budgetPlanEntity = getBudgetPlan(cal);
        // Plan numbers are read only from a plan whose bill state is 1 or 3. Otherwise the level-3
        // plan map stays empty, and every lookup below yields null.
        if(budgetPlanEntity == null){
            logger.info("未查询到项目的施工计划!");
        } else if(budgetPlanEntity.getBillState() != 1 && budgetPlanEntity.getBillState() != 3) {
            logger.info("项目的施工计划未生效!");
        } else {
            QueryParam p = new QueryParam();
            p.getParams().put("plan_id", new Parameter("eq", budgetPlanEntity.getId()));
            // The comparison date comes from the request. It must not be null, because
            // String.compareTo throws on a null argument.
            String currentDay = cal.getMonthEndDate();
            String curMonth = DateUtil.getCurrentDay("yyyy-MM");
            String endDay = budgetPlanEntity.getMonthEndDate() != null ? budgetPlanEntity.getMonthEndDate() : "31";
            String _endMonthDate = curMonth + "-" + endDay;

            // Before the cutoff, this month's plan items count, and the period runs from the
            // previous month's cutoff to this month's. After the cutoff, next month's items count,
            // and the period runs from this month's cutoff to the next one. Start and end are
            // written back to the request.
            if(_endMonthDate.compareTo(currentDay) >= 0){
                String start = DateUtil.format(DateUtil.minusMonths(1L), "yyyy-MM") + "-" + endDay;
                cal.setStartMonth(start);
                cal.setEndMonth(_endMonthDate);
                p.getParams().put("yyear_month", new Parameter("eq", curMonth));
            }else {
                String nextMonth = DateUtil.format(DateUtil.minusMonths(-1L), "yyyy-MM");
                String end = nextMonth + "-" + endDay;
                p.getParams().put("yyear_month", new Parameter("eq", nextMonth));
                cal.setStartMonth(_endMonthDate);
                cal.setEndMonth(end);
            }
            QueryWrapper pw = changeToQueryWrapper(p);
            List<BudgetPlanItemEntity> planItemEntities = budgetPlanItemService.list(pw);

            for (BudgetPlanItemEntity budgetPlanItemEntity : planItemEntities) {
                // A null plan number is stored as zero, so a present item never contributes null.
                level3PlanNum.put(budgetPlanItemEntity.getDetailId(), ComputeUtil.nullToZero(budgetPlanItemEntity.getPlanNum()));
            }
        }

        Map<Long, BigDecimal> level4NumMap = new HashMap<>();
        Map<Long, BigDecimal> level4BudgetNumMap = new HashMap<>();
        // For each material, planned usage = Σ parent plan number × material used number. Parents
        // planned at 10 and 20, with used numbers 2 and 3, give 10×2 + 20×3 = 80. The budget total
        // sums the material plan numbers.
        level4Map.forEach((k, v) -> {
            if(CollectionUtils.isNotEmpty(v)) {
                BigDecimal num = BigDecimal.ZERO;
                BigDecimal budgetNum = BigDecimal.ZERO;
                for (BudgetDetailEntity b : v) {
                    Long level3id = b.getParentId();
                    BigDecimal planNum = level3PlanNum.get(level3id);
                    BigDecimal materialUsedNum = b.getMaterialUsedNum();
                    num = ComputeUtil.safeAdd(num,ComputeUtil.safeMultiply(planNum,materialUsedNum));
                    budgetNum = ComputeUtil.safeAdd(budgetNum, b.getMaterialPlanNum());
                }
                level4NumMap.put(k, num);
                level4BudgetNumMap.put(k, budgetNum);
            }
            // The same two map objects are set on each pass, so after the loop the request holds
            // every material's entries.
            cal.setPlanNumMap(level4NumMap);
            cal.setBudgetNumMap(level4BudgetNumMap);
        });
        return CommonResponse.success("查询项目预算和施工计划成功!", cal);
    }

    @Override
    public CommonResponse<String> updateDataByDay() {
        QueryWrapper<BudgetEntity> wrapper = new QueryWrapper<>();
        List<BudgetEntity> list = budgetService.list(wrapper);
        for(BudgetEntity item : list) {
            // Only the project id is passed, so each run resolves that project's effective budget
            // again; several budget rows of one project cause repeated runs. Failures are only
            // logged, and the method always reports success.
            RecalculateVO vo = new RecalculateVO(item.getProjectId(), null);
            CommonResponse<RecalculateVO> recalculate = recalculate(vo, 3);
            if(!recalculate.isSuccess()) {
                logger.info("数据不需要更新，ProjectId:" + item.getProjectId());
            }
        }
        return CommonResponse.success("更新成功！");
    }

    @Override
    public CommonResponse<BudgetTemVO> getBudgetByProjectId3(Long projectId) {
        QueryWrapper<BudgetEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("project_id", projectId);
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));

        List<BudgetEntity> list = budgetService.list(queryWrapper);
        if(CollectionUtils.isEmpty(list)){
            return CommonResponse.error("未查询到生效的项目预算！");
        }
        BudgetEntity budgetEntity = list.get(0);

        QueryWrapper<BudgetDetailEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("dr", 0);
        wrapper.eq("budget_id", budgetEntity.getId());
        wrapper.in("level_no", Arrays.asList(1, 2, 3));
        wrapper.ne("change_type", ChangeTypeEnum.中止.getCode());
        wrapper.orderByAsc("tree_index");
        List<BudgetDetailEntity> detailList = budgetDetailService.list(wrapper);

        if(CollectionUtils.isNotEmpty(detailList)) {
            for(BudgetDetailEntity cdEntity : detailList) {
                cdEntity.setTid(cdEntity.getId().toString());
                cdEntity.setTpid(cdEntity.getParentId()!=null&&cdEntity.getParentId()>0?cdEntity.getParentId().toString():"");
            }
        }

        BudgetTemVO vo = BeanMapper.map(budgetEntity, BudgetTemVO.class);
        List<BudgetDetailTemVO> resultMapList = BeanMapper.mapList(detailList, BudgetDetailTemVO.class);
        vo.setDetailList(resultMapList);
        return CommonResponse.success(vo);
    }

}
