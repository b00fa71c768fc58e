package com.lorlalio.business.steelstructure.income.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.steelstructure.income.bean.BudgetCostEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetDetailEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.BudgetSubEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailCostEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionDetailSubEntity;
import com.lorlalio.business.steelstructure.income.bean.ProductionEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetCostService;
import com.lorlalio.business.steelstructure.income.service.IBudgetDetailService;
import com.lorlalio.business.steelstructure.income.service.IBudgetFeeService;
import com.lorlalio.business.steelstructure.income.service.IBudgetMeasureService;
import com.lorlalio.business.steelstructure.income.service.IBudgetOtherService;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.service.IBudgetSubService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailCostService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailFeeService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailMeasureService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailOtherService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailService;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailSubService;
import com.lorlalio.business.steelstructure.income.service.IProductionService;
import com.lorlalio.business.steelstructure.income.utils.MathUtil;
import com.lorlalio.business.steelstructure.income.vo.BudgetReportVO;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the budget-versus-production report for one project. Budget child lines fill the fields
 * ending in All, and production task lines fill the matching fields without All, both keyed by
 * subject and unit.
 */
@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

    @Autowired
    private IBudgetSubService budgetSubService;
    @Autowired
    private IBudgetMeasureService budgetMeasureService;
    @Autowired
    private IBudgetOtherService budgetOtherService;
    @Autowired
    private IBudgetFeeService budgetFeeService;
    @Autowired
    private IBudgetCostService budgetCostService;
    @Autowired
    private IBudgetDetailService budgetDetailService;

    @Autowired
    private IProductionService productionService;
    @Autowired
    private IProductionDetailService productionDetailService;
    @Autowired
    private IProductionDetailSubService productionDetailSubService;
    @Autowired
    private IProductionDetailMeasureService productionDetailMeasureService;
    @Autowired
    private IProductionDetailOtherService productionDetailOtherService;
    @Autowired
    private IProductionDetailFeeService productionDetailFeeService;
    @Autowired
    private IProductionDetailCostService productionDetailCostService;



    /**
     * 数量*单价 处理
     */
    @Override
    public List<BudgetReportVO> querySumBudgetMnyNew(Long projectId, String beginPeriod, String endDate) {
        //查询所有预算单，科目，单位维度的数据
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        // dr = 0 keeps only rows not marked deleted; the same filter is applied to every
        // production query below.
        wrapper.eq(BudgetEntity::getDr, 0);
        wrapper.eq(BudgetEntity::getProjectId, projectId);
        // Only committed or passed budgets count, so drafts and rejected bills never reach the
        // report.
        wrapper.in(BudgetEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        List<BudgetEntity> entityList = super.list(wrapper);
        // With no counted budget the method returns an empty list at once, and production tasks
        // for the project are never read, because production lines are only reported against a
        // budget row.
        if (CollectionUtils.isEmpty(entityList)){
            return new ArrayList<>();
        }
        //预算设备
        List<Long> budegtIds = entityList.stream().map(BudgetEntity::getId).collect(Collectors.toList());
        // All six budget child queries share this id list, so each category covers exactly the
        // budgets selected above.
        List<BudgetSubEntity> subList = budgetSubService.querySubByBudgetIds(budegtIds);
        //预算备件
        List<BudgetMeasureEntity> measureList = budgetMeasureService.queryMeasureByBudgetIds(budegtIds);
        //预算其他费用
        List<BudgetOtherEntity> otherList = budgetOtherService.queryOtherByBudgetIds(budegtIds);
        //预算管理费用
        List<BudgetFeeEntity> feeList = budgetFeeService.queryFeeByBudgetIds(budegtIds);
        //预算进项税金
        List<BudgetCostEntity> costList = budgetCostService.queryCostByBudgetIds(budegtIds);
        //纯人工费用
        List<BudgetDetailEntity> detailList = budgetDetailService.queryDetailByBudgetIds(budegtIds);

        // Every category writes into this one map, keyed "subjectId,unitName". A subject and unit
        // appearing under several categories therefore merges into a single report row whose
        // totals add up across those categories.
        Map<String, BudgetReportVO> resMap = new HashMap<>();
        //设备维度：按照subject_id,unitName
        Map<Long, BudgetSubEntity> subMap = new HashMap<>();
        // Each category loop creates a row for a new key, or adds its money, tax money and
        // quantity to an existing row.
        for (BudgetSubEntity entity:subList){
            Long subjectId = entity.getSubSubjectId();
            // A null unit becomes "", so a null unit and an empty unit share one key.
            String unitName = (entity.getSubUnit() == null)?"":entity.getSubUnit();
            // Lines without a positive subject are dropped here and are also kept out of subMap.
            // Production lines that point at them are therefore never counted either.
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            // Indexed by budget line id so production lines can find their subject and unit later
            // through budgetDetailId.
            subMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getSubMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getSubTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getSubNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                // The unit is part of the key, so rewriting it here always writes back the value
                // it already holds.
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getSubSubjectName());
                reportVO.setYsHappenMnyAll(entity.getSubMny());
                reportVO.setYsHappenTaxMnyAll(entity.getSubTaxMny());
                reportVO.setYsNumAll(entity.getSubNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }
        //备件维度：按照subject_id,unitName
        Map<Long, BudgetMeasureEntity> measureMap = new HashMap<>();
        for (BudgetMeasureEntity entity:measureList){
            Long subjectId = entity.getMeasureSubjectId();
            String unitName = (entity.getMeasureUnit() == null)?"":entity.getMeasureUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            measureMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getMeasureMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getMeasureTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getMeasureNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getMeasureSubjectName());
                reportVO.setYsHappenMnyAll(entity.getMeasureMny());
                reportVO.setYsHappenTaxMnyAll(entity.getMeasureTaxMny());
                reportVO.setYsNumAll(entity.getMeasureNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }
        //其他费用维度：按照subject_id,unitName
        Map<Long, BudgetOtherEntity> otherMap = new HashMap<>();
        for (BudgetOtherEntity entity:otherList){
            Long subjectId = entity.getOtherSubjectId();
            String unitName = (entity.getOtherUnit() == null)?"":entity.getOtherUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            otherMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getOtherMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getOtherTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getOtherNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getOtherSubjectName());
                reportVO.setYsHappenMnyAll(entity.getOtherMny());
                reportVO.setYsHappenTaxMnyAll(entity.getOtherTaxMny());
                reportVO.setYsNumAll(entity.getOtherNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }
        //管理费用维度：按照subject_id
        Map<Long, BudgetFeeEntity> feeMap = new HashMap<>();
        for (BudgetFeeEntity entity:feeList){
            Long subjectId = entity.getFeeSubjectId();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            // Fee lines carry no unit and use the key "subjectId," instead. For subject 42 that is
            // "42,", the same key a device, spare part, other or cost line with subject 42 and no
            // unit produces, so those rows merge.
            String key = subjectId.toString()+",";
            feeMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getFeeMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getFeeTaxMny());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                // Fee lines add no quantity to the budget totals; YsNumAll on a fee-only row stays
                // unset.
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getFeeSubjectName());
                reportVO.setYsHappenMnyAll(entity.getFeeMny());
                reportVO.setYsHappenTaxMnyAll(entity.getFeeTaxMny());
                resMap.put(key, reportVO);
            }
        }
        //进项税金维度：按照subject_id,unitName
        Map<Long, BudgetCostEntity> costMap = new HashMap<>();
        for (BudgetCostEntity entity:costList){
            Long subjectId = entity.getCostSubjectId();
            String unitName = (entity.getCostUnit() == null)?"":entity.getCostUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            costMap.put(entity.getId(), entity);
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getCostMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getCostTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getCostNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getCostSubjectName());
                reportVO.setYsHappenMnyAll(entity.getCostMny());
                reportVO.setYsHappenTaxMnyAll(entity.getCostTaxMny());
                reportVO.setYsNumAll(entity.getCostNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }
        //人工费用的维度：按照subject_id,unitName
        for (BudgetDetailEntity entity:detailList){
            Long subjectId = entity.getDetailSubjectId();
            String unitName = (entity.getDetailUnit() == null)?"":entity.getDetailUnit();
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            if (resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(), entity.getDetailMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(), entity.getDetailTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(), entity.getDetailNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }else {
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getDetailSubjectName());
                reportVO.setYsHappenMnyAll(entity.getDetailMny());
                reportVO.setYsHappenTaxMnyAll(entity.getDetailTaxMny());
                reportVO.setYsNumAll(entity.getDetailNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key, reportVO);
            }
        }

        //查询生产任务单数据
        LambdaQueryWrapper<ProductionEntity> peoductionLambd = new LambdaQueryWrapper<>();
        peoductionLambd.eq(ProductionEntity::getDr, 0);
        peoductionLambd.eq(ProductionEntity::getProjectId, projectId);
        peoductionLambd.in(ProductionEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        // The date range applies only when endDate is non-empty, and beginPeriod is then expected
        // to be non-null as well. Without it, every committed or passed task of the project
        // counts.
        if (StringUtils.isNotEmpty(endDate)){
            //按月份拼接起止日期
            beginPeriod = beginPeriod+"-1";
            endDate = endDate+"-31";
            peoductionLambd.ge(ProductionEntity::getProductionDate,beginPeriod);
            peoductionLambd.le(ProductionEntity::getProductionDate,endDate);
        }
        List<ProductionEntity> productionEntities = productionService.list(peoductionLambd);
        // With no matching task, or no task lines below, the budget totals are returned alone, and
        // the production fields of every row stay unset.
        if (CollectionUtils.isEmpty(productionEntities)){
            return new ArrayList<>(resMap.values());
        }
        List<Long> productionIds = productionEntities.stream().map(ProductionEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<ProductionDetailEntity> peoduDetailLambd = new LambdaQueryWrapper<>();
        peoduDetailLambd.eq(ProductionDetailEntity::getDr, 0);
        peoduDetailLambd.in(ProductionDetailEntity::getProductionId, productionIds);
        List<ProductionDetailEntity> productionDetails = productionDetailService.list(peoduDetailLambd);
        if (CollectionUtils.isEmpty(productionDetails)){
            return new ArrayList<>(resMap.values());
        }

        List<Long> proDetailIds = productionDetails.stream().map(ProductionDetailEntity::getId).collect(Collectors.toList());
        //查询生产任务单明细-设备
        LambdaQueryWrapper<ProductionDetailSubEntity> proSubLambd = new LambdaQueryWrapper<>();
        proSubLambd.eq(ProductionDetailSubEntity::getDr, 0);
        proSubLambd.in(ProductionDetailSubEntity::getDetailId, proDetailIds);
        List<ProductionDetailSubEntity> subDetails = productionDetailSubService.list(proSubLambd);
        //查询生产任务单明细-备件
        LambdaQueryWrapper<ProductionDetailMeasureEntity> proMeasureLambd = new LambdaQueryWrapper<>();
        proMeasureLambd.eq(ProductionDetailMeasureEntity::getDr, 0);
        proMeasureLambd.in(ProductionDetailMeasureEntity::getDetailId, proDetailIds);
        List<ProductionDetailMeasureEntity> measureDetails = productionDetailMeasureService.list(proMeasureLambd);
        //查询生产任务单明细-其他费用
        LambdaQueryWrapper<ProductionDetailOtherEntity> proOtherLambd = new LambdaQueryWrapper<>();
        proOtherLambd.eq(ProductionDetailOtherEntity::getDr, 0);
        proOtherLambd.in(ProductionDetailOtherEntity::getDetailId, proDetailIds);
        List<ProductionDetailOtherEntity> otherDetails = productionDetailOtherService.list(proOtherLambd);
        //查询生产任务单明细-管理费用
        LambdaQueryWrapper<ProductionDetailFeeEntity> proFeeLambd = new LambdaQueryWrapper<>();
        proFeeLambd.eq(ProductionDetailFeeEntity::getDr, 0);
        proFeeLambd.in(ProductionDetailFeeEntity::getDetailId, proDetailIds);
        List<ProductionDetailFeeEntity> feeDetails = productionDetailFeeService.list(proFeeLambd);
        //查询生产任务单明细-进项税金
        LambdaQueryWrapper<ProductionDetailCostEntity> proCostLambd = new LambdaQueryWrapper<>();
        proCostLambd.eq(ProductionDetailCostEntity::getDr, 0);
        proCostLambd.in(ProductionDetailCostEntity::getDetailId, proDetailIds);
        List<ProductionDetailCostEntity> costDetails = productionDetailCostService.list(proCostLambd);

        // Groups production device lines by the budget line they reference. The labour step below
        // reads this map through the labour line's budgetBid.
        Map<Long, List<ProductionDetailSubEntity>> proSubMap = new HashMap<>();
        //设备维度：按照科目，单位分组
        for (ProductionDetailSubEntity entity:subDetails){
            // A production line counts only if its budget line survived the subject filter above;
            // otherwise it adds nothing to the report.
            if (subMap.containsKey(entity.getBudgetDetailId())){
                BudgetSubEntity bentity = subMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getSubSubjectId();
                String unitName = (bentity.getSubUnit() == null)?"":bentity.getSubUnit();
                // A subject taken from subMap is never null, because only lines with a positive
                // subject were put there.
                String key = subjectId.toString()+","+unitName;
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key, reportVO);
                }
            }
            // Grouping happens whether or not the budget line matched above, so task lines whose
            // budget line was filtered out still feed the labour calculation.
            Long budgetDetailId = entity.getBudgetDetailId();
            if (proSubMap.containsKey(budgetDetailId)){
                List<ProductionDetailSubEntity> plist = proSubMap.get(budgetDetailId);
                plist.add(entity);
                proSubMap.put(budgetDetailId, plist);
            }else {
                List<ProductionDetailSubEntity> plist = new ArrayList<>();
                plist.add(entity);
                proSubMap.put(budgetDetailId, plist);
            }
        }

        // The same grouping for spare-part lines. Other, fee and cost lines are not grouped, so
        // labour is derived only from device and spare-part task quantities.
        Map<Long, List<ProductionDetailMeasureEntity>> proMeasureMap = new HashMap<>();
        //备件维度：按照科目，单位分组
        for (ProductionDetailMeasureEntity entity:measureDetails){
            if (measureMap.containsKey(entity.getBudgetDetailId())){
                BudgetMeasureEntity bentity = measureMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getMeasureSubjectId();
                String unitName = (bentity.getMeasureUnit() == null)?"":bentity.getMeasureUnit();
                String key = subjectId.toString()+","+unitName;
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key, reportVO);
                }
            }
            Long budgetDetailId = entity.getBudgetDetailId();
            if (proMeasureMap.containsKey(budgetDetailId)){
                List<ProductionDetailMeasureEntity> plist = proMeasureMap.get(budgetDetailId);
                plist.add(entity);
                proMeasureMap.put(budgetDetailId, plist);
            }else {
                List<ProductionDetailMeasureEntity> plist = new ArrayList<>();
                plist.add(entity);
                proMeasureMap.put(budgetDetailId, plist);
            }
        }

        //其他费用维度：按照科目，单位分组
        for (ProductionDetailOtherEntity entity:otherDetails){
            if (otherMap.containsKey(entity.getBudgetDetailId())){
                BudgetOtherEntity bentity = otherMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getOtherSubjectId();
                String unitName = (bentity.getOtherUnit() == null)?"":bentity.getOtherUnit();
                String key = subjectId.toString()+","+unitName;
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key, reportVO);
                }
            }
        }
        //管理费用维度：按照科目分组
        for (ProductionDetailFeeEntity entity:feeDetails){
            if (feeMap.containsKey(entity.getBudgetDetailId())){
                BudgetFeeEntity bentity = feeMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getFeeSubjectId();
                String key = subjectId.toString()+",";
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(key, reportVO);
                }
            }
        }
        //进项税金维度：按照科目，单位分组
        for (ProductionDetailCostEntity entity:costDetails){
            if (costMap.containsKey(entity.getBudgetDetailId())){
                BudgetCostEntity bentity = costMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getCostSubjectId();
                String unitName = (bentity.getCostUnit() == null)?"":bentity.getCostUnit();
                String key = subjectId.toString()+","+unitName;
                if (resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key, reportVO);
                }
            }
        }

        //人工费用维度：按照bid匹配预算明细数量*任务单生产数量
        for (BudgetDetailEntity entity:detailList){
            Long subjectId = entity.getDetailSubjectId();
            String unitName = (entity.getDetailUnit() == null)?"":entity.getDetailUnit();
            // Uses the same subject filter as the labour budget loop, so the key matches the row
            // that loop created.
            if (subjectId == null || subjectId <= 0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            BigDecimal content = entity.getContent();
            BigDecimal detailPrice = entity.getDetailPrice();
            BigDecimal detailTaxPrice = entity.getDetailTaxPrice();
            // budgetBid is compared with the budgetDetailId of production lines. Several labour
            // lines with the same budgetBid each add their own share.
            Long budgetBid = entity.getBudgetBid();

            // Every matching task line adds its own share, so a budget line produced in three
            // tasks contributes three times.
            if (proSubMap.containsKey(budgetBid)){
                List<ProductionDetailSubEntity> pdList = proSubMap.get(budgetBid);
                for (ProductionDetailSubEntity pdd:pdList){
                    if (resMap.containsKey(key)){
                        BudgetReportVO reportVO = resMap.get(key);
                        BigDecimal useNum = pdd.getProductionNum();//任务单数量
                        // Quantity is the task quantity times content; money and tax money are
                        // that quantity times detailPrice and detailTaxPrice.
                        BigDecimal dnum = MathUtil.safeMultiply(useNum, content);
                        BigDecimal dmny = MathUtil.safeMultiply(dnum, detailPrice);
                        BigDecimal dtaxMny = MathUtil.safeMultiply(dnum, detailTaxPrice);

                        BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), dmny);
                        BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), dtaxMny);
                        BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), dnum);
                        reportVO.setYsHappenMny(mny);
                        reportVO.setYsHappenTaxMny(taxMny);
                        reportVO.setYsNum(num);
                        reportVO.setYsUnitName(unitName);
                        resMap.put(key, reportVO);
                    }
                }
            }
            // Spare-part task lines are handled separately from device lines, so one labour line
            // can gain amounts from both maps.
            if (proMeasureMap.containsKey(budgetBid)){
                List<ProductionDetailMeasureEntity> pdList = proMeasureMap.get(budgetBid);
                for (ProductionDetailMeasureEntity pdd:pdList){
                    if (resMap.containsKey(key)){
                        BudgetReportVO reportVO = resMap.get(key);
                        BigDecimal useNum = pdd.getProductionNum();
                        BigDecimal dnum = MathUtil.safeMultiply(useNum, content);
                        BigDecimal dmny = MathUtil.safeMultiply(dnum, detailPrice);
                        BigDecimal dtaxMny = MathUtil.safeMultiply(dnum, detailTaxPrice);

                        BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), dmny);
                        BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), dtaxMny);
                        BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), dnum);
                        reportVO.setYsHappenMny(mny);
                        reportVO.setYsHappenTaxMny(taxMny);
                        reportVO.setYsNum(num);
                        reportVO.setYsUnitName(unitName);
                        resMap.put(key, reportVO);
                    }
                }
            }
        }
        // Rows come out in HashMap order; no sorting is applied.
        return new ArrayList<>(resMap.values());
    }
}
