package com.lorlalio.business.pro.income.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.pro.income.bean.BudgetCostEntity;
import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.bean.BudgetFeeEntity;
import com.lorlalio.business.pro.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.pro.income.bean.BudgetOtherEntity;
import com.lorlalio.business.pro.income.bean.BudgetSubEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailCostEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.business.pro.income.bean.ProductionDetailSubEntity;
import com.lorlalio.business.pro.income.bean.ProductionEntity;
import com.lorlalio.business.pro.income.mapper.BudgetMapper;
import com.lorlalio.business.pro.income.service.IBudgetCostService;
import com.lorlalio.business.pro.income.service.IBudgetDetailService;
import com.lorlalio.business.pro.income.service.IBudgetFeeService;
import com.lorlalio.business.pro.income.service.IBudgetMeasureService;
import com.lorlalio.business.pro.income.service.IBudgetOtherService;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.service.IBudgetSubService;
import com.lorlalio.business.pro.income.service.IProductionDetailCostService;
import com.lorlalio.business.pro.income.service.IProductionDetailFeeService;
import com.lorlalio.business.pro.income.service.IProductionDetailMeasureService;
import com.lorlalio.business.pro.income.service.IProductionDetailOtherService;
import com.lorlalio.business.pro.income.service.IProductionDetailService;
import com.lorlalio.business.pro.income.service.IProductionDetailSubService;
import com.lorlalio.business.pro.income.service.IProductionService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.vo.BudgetReportVO;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseEntity;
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
 * This builds the per-subject budget-versus-production report for a project from the budget child
 * tables and the production child tables.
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
     * Sums the budgeted amounts and the produced amounts of a project per subject.
     */
    @Override
    public List<BudgetReportVO> querySumBudgetMny(Long projectId, String beginPeriod, String endDate) {

        // Two phases fill one map keyed by subject id. First the budgeted totals are summed from
        // the budget child tables. Then the produced totals are summed from production rows mapped
        // back to those budget rows. Produced amounts only land on subjects created in the first
        // phase.
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BaseEntity::getDr, 0 );
        wrapper.eq(BudgetEntity::getProjectId, projectId);
        // Only committed or passed, not deleted budgets count. Budgets are never filtered by date,
        // so the budgeted totals cover the whole project even when the produced totals are limited
        // to a period.
        wrapper.in(BudgetEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
        List<BudgetEntity> entityList = super.list(wrapper);
        // With no budget there are no subjects to report on, so productions are not queried at
        // all.
        if(CollectionUtils.isEmpty(entityList)){
            return new ArrayList<>();
        }
        List<Long> budegtIds = entityList.stream().map(BaseEntity::getId).collect(Collectors.toList());

        // All six budget child tables are loaded for every matching budget of the project at once.
        // Their rows are then summed across budgets per subject.
        List<BudgetSubEntity> subList = budgetSubService.querySubByBudgetIds(budegtIds);
        List<BudgetMeasureEntity> measureList = budgetMeasureService.queryMeasureByBudgetIds(budegtIds);
        List<BudgetOtherEntity> otherList = budgetOtherService.queryOtherByBudgetIds(budegtIds);
        List<BudgetFeeEntity> feeList = budgetFeeService.queryFeeByBudgetIds(budegtIds);
        List<BudgetCostEntity> costList = budgetCostService.queryCostByBudgetIds(budegtIds);
        List<BudgetDetailEntity> detailList = budgetDetailService.queryDetailByBudgetIds(budegtIds);

        Map<Long, BudgetReportVO> resMap = new HashMap<>();

        Map<Long, BudgetSubEntity> subMap = new HashMap<>();

        for(BudgetSubEntity entity : subList){
            Long subjectId = entity.getSubSubjectId();
            // Rows with a null, zero or negative subject id are left out of both the totals and
            // the lookup map. Their production rows therefore also count for nothing.
            if(subjectId != null && subjectId>0){
                // This is keyed by the budget row's own id, because production rows point at
                // budget rows by that id.
                subMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getSubMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getSubTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getSubNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);

                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    // Subjects share one key space across sub, measure, other, fee, cost and
                    // detail rows. Amounts for the same subject id from different tables sum into
                    // one report row. The name comes from the first table that introduces the
                    // subject, in the order the loops run.
                    reportVO.setSubjectName(entity.getSubSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getSubMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getSubTaxMny());
                    reportVO.setYsNumAll(entity.getSubNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        Map<Long, BudgetMeasureEntity> measureMap = new HashMap<>();
        for(BudgetMeasureEntity entity : measureList){
            Long subjectId = entity.getMeasureSubjectId();
            if(subjectId != null && subjectId>0){
                measureMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getMeasureMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getMeasureTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getMeasureNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);

                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getMeasureSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getMeasureMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getMeasureTaxMny());
                    reportVO.setYsNumAll(entity.getMeasureNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        Map<Long, BudgetOtherEntity> otherMap = new HashMap<>();
        for(BudgetOtherEntity entity : otherList){
            Long subjectId = entity.getOtherSubjectId();
            if(subjectId != null && subjectId>0){
                otherMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getOtherMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getOtherTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getOtherNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getOtherSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getOtherMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getOtherTaxMny());
                    reportVO.setYsNumAll(entity.getOtherNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        Map<Long, BudgetFeeEntity> feeMap = new HashMap<>();
        for(BudgetFeeEntity entity : feeList){
            Long subjectId = entity.getFeeSubjectId();
            if(subjectId != null &&  subjectId>0){
                feeMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getFeeMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getFeeTaxMny());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getFeeSubjectName());
                    // Fee budget rows have no quantity, so a subject first seen here keeps
                    // YsNumAll unset until a later table adds one.
                    reportVO.setYsHappenMnyAll(entity.getFeeMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getFeeTaxMny());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        Map<Long, BudgetCostEntity> costMap = new HashMap<>();
        for(BudgetCostEntity entity : costList){
            Long subjectId = entity.getCostSubjectId();
            if(subjectId != null && subjectId>0){
                costMap.put(entity.getId(), entity);

                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getCostMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getCostTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getCostNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getCostSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getCostMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getCostTaxMny());
                    reportVO.setYsNumAll(entity.getCostNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        // Detail rows are not indexed by id. Production rows are only linked to them through the
        // parent's budgetBid in the final pass.
        for(BudgetDetailEntity entity : detailList) {
            Long subjectId = entity.getDetailSubjectId();
            if(subjectId != null && subjectId>0){
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getDetailMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getDetailTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getDetailNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId, reportVO);
                }else{
                    BudgetReportVO reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getDetailSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getDetailMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getDetailTaxMny());
                    reportVO.setYsNumAll(entity.getDetailNum());
                    resMap.put(subjectId, reportVO);
                }
            }
        }

        LambdaQueryWrapper<ProductionEntity> peoductionLambd = new LambdaQueryWrapper<>();
        peoductionLambd.eq(BaseEntity::getDr, 0);
        peoductionLambd.eq(ProductionEntity::getProjectId, projectId);
        // These use the same deletion and bill-state filter as the budgets, so only committed or
        // passed productions count.
        peoductionLambd.in(ProductionEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
        if(StringUtils.isNotEmpty(endDate)){
            // The date range applies only when endDate is non-empty. An empty endDate means all
            // productions of the project count, whatever beginPeriod holds. The periods get day 1
            // and day 31 appended to form inclusive bounds, the upper one being day 31 whatever
            // the month.
            beginPeriod = beginPeriod+"-1";
            endDate = endDate+"-31";
            peoductionLambd.ge(ProductionEntity::getProductionDate,beginPeriod);
            peoductionLambd.le(ProductionEntity::getProductionDate,endDate);
        }
        List<ProductionEntity> productionEntities = productionService.list(peoductionLambd);
        if(CollectionUtils.isEmpty(productionEntities)){
            // With no production in range, every subject is still returned, with only its budgeted
            // totals filled.
            return new ArrayList<>(resMap.values());
        }
        List<Long> productionIds = productionEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // Production detail rows tie a production to its per-type rows. Only their ids are used,
        // to fetch the sub, measure, other, fee and cost production rows.
        LambdaQueryWrapper<ProductionDetailEntity> peoduDetailLambd = new LambdaQueryWrapper<>();
        peoduDetailLambd.eq(BaseEntity::getDr,0);
        peoduDetailLambd.in(ProductionDetailEntity::getProductionId,productionIds);
        List<ProductionDetailEntity> productionDetails = productionDetailService.list(peoduDetailLambd);
        if(CollectionUtils.isEmpty(productionDetails)){
            // This is the same as above. Productions without live detail rows contribute nothing.
            return new ArrayList<>(resMap.values());
        }
        List<Long> proDetailIds = productionDetails.stream().map(BaseEntity::getId).collect(Collectors.toList());

        // Each production type is fetched only by detail id and deletion flag. The link to budgets
        // happens in memory through budgetDetailId.
        LambdaQueryWrapper<ProductionDetailSubEntity> proSubLambd = new LambdaQueryWrapper<>();
        proSubLambd.eq(BaseEntity::getDr, 0);
        proSubLambd.in(ProductionDetailSubEntity::getDetailId,proDetailIds);
        List<ProductionDetailSubEntity> subDetails = productionDetailSubService.list(proSubLambd);

        LambdaQueryWrapper<ProductionDetailMeasureEntity> proMeasureLambd = new LambdaQueryWrapper<>();
        proMeasureLambd.eq(BaseEntity::getDr,0);
        proMeasureLambd.in(ProductionDetailMeasureEntity::getDetailId,proDetailIds);
        List<ProductionDetailMeasureEntity> measureDetails = productionDetailMeasureService.list(proMeasureLambd);

        LambdaQueryWrapper<ProductionDetailOtherEntity> proOtherLambd = new LambdaQueryWrapper<>();
        proOtherLambd.eq(BaseEntity::getDr,0);
        proOtherLambd.in(ProductionDetailOtherEntity::getDetailId,proDetailIds);
        List<ProductionDetailOtherEntity> otherDetails = productionDetailOtherService.list(proOtherLambd);

        LambdaQueryWrapper<ProductionDetailFeeEntity> proFeeLambd = new LambdaQueryWrapper<>();
        proFeeLambd.eq(BaseEntity::getDr,0);
        proFeeLambd.in(ProductionDetailFeeEntity::getDetailId,proDetailIds);
        List<ProductionDetailFeeEntity> feeDetails =  productionDetailFeeService.list(proFeeLambd);

        LambdaQueryWrapper<ProductionDetailCostEntity> proCostLambd = new LambdaQueryWrapper<>();
        proCostLambd.eq(BaseEntity::getDr,0);
        proCostLambd.in(ProductionDetailCostEntity::getDetailId,proDetailIds);
        List<ProductionDetailCostEntity> costDetails = productionDetailCostService.list(proCostLambd);

        Map<Long, List<ProductionDetailSubEntity>> proSubMap = new HashMap<>();
        for(ProductionDetailSubEntity entity : subDetails){
            // Production rows are matched to budget rows by budgetDetailId, the id of a sub budget
            // row. Rows whose budget row had no positive subject, or belongs to a budget outside
            // the queried set, add nothing.
            if(subMap.containsKey(entity.getBudgetDetailId())){
                BudgetSubEntity bentity = subMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getSubSubjectId();
                // This is always true, because a budget row only enters subMap after an entry for
                // its subject was put into resMap.
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    // Produced amounts go to YsHappenMny, YsHappenTaxMny and YsNum. Budgeted
                    // amounts go to the *All fields. The two never mix.
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
            // Grouping happens for every sub production row, even when its budget row was not
            // indexed above. The detail pass below looks rows up by budgetBid, so it still sees
            // them. A null budgetDetailId becomes its own HashMap key.
            Long budgetDetailId = entity.getBudgetDetailId();
            if(proSubMap.containsKey(budgetDetailId)) {
                List<ProductionDetailSubEntity> plist = proSubMap.get(budgetDetailId);
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }else{
                List<ProductionDetailSubEntity> plist = new ArrayList<>();
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }
        }
        Map<Long, List<ProductionDetailMeasureEntity>> proMeasureMap = new HashMap<>();
        for(ProductionDetailMeasureEntity entity : measureDetails){
            if(measureMap.containsKey(entity.getBudgetDetailId())){
                BudgetMeasureEntity bentity = measureMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getMeasureSubjectId();
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
            Long budgetDetailId = entity.getBudgetDetailId();
            if(proMeasureMap.containsKey(budgetDetailId)) {
                List<ProductionDetailMeasureEntity> plist = proMeasureMap.get(budgetDetailId);
                plist.add(entity);
                proMeasureMap.put(budgetDetailId,plist);
            }else{
                List<ProductionDetailMeasureEntity> plist = new ArrayList<>();
                plist.add(entity);
                proMeasureMap.put(budgetDetailId,plist);
            }
        }
        // Other, fee and cost production rows are not grouped by budget row. No budget detail
        // derives amounts from them.
        for(ProductionDetailOtherEntity entity : otherDetails) {
            if (otherMap.containsKey(entity.getBudgetDetailId())) {
                BudgetOtherEntity bentity = otherMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getOtherSubjectId();
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        for(ProductionDetailFeeEntity entity : feeDetails) {
            if (feeMap.containsKey(entity.getBudgetDetailId())) {
                BudgetFeeEntity bentity = feeMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getFeeSubjectId();
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    // Fee production rows add to YsNum, although fee budget rows add nothing to
                    // YsNumAll.
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        for(ProductionDetailCostEntity entity : costDetails) {
            if (costMap.containsKey(entity.getBudgetDetailId())) {
                BudgetCostEntity bentity = costMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getCostSubjectId();
                if(resMap.containsKey(subjectId)){
                    BudgetReportVO reportVO = resMap.get(subjectId);

                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());

                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId, reportVO);
                }
            }
        }
        // Budget detail rows carry no production amounts of their own. Their produced share comes
        // from the sub or measure production rows booked against their parent budget row
        // (budgetBid), scaled by the detail's content and unit prices. The result goes to the
        // detail's own subject, not the parent's.
        for(BudgetDetailEntity entity : detailList) {
            Long subjectId = entity.getDetailSubjectId();
            if(subjectId != null &&  subjectId>0){
                BigDecimal content = entity.getContent();
                BigDecimal detailPrice = entity.getDetailPrice();
                BigDecimal detailTaxPrice = entity.getDetailTaxPrice();
                Long budgetBid = entity.getBudgetBid();
                if (proSubMap.containsKey(budgetBid)) {
                    List<ProductionDetailSubEntity> pdList = proSubMap.get(budgetBid);
                    for(ProductionDetailSubEntity pdd : pdList) {
                        // This is always true here, because the budget detail pass created an
                        // entry for every positive detail subject.
                        if (resMap.containsKey(subjectId)) {
                            BudgetReportVO reportVO = resMap.get(subjectId);
                            BigDecimal useNum = pdd.getProductionNum();
                            // Per production row: dnum = productionNum × content, dmny = dnum ×
                            // detailPrice, dtaxMny = dnum × detailTaxPrice. For example, 10
                            // produced × content 0.5 gives dnum 5, and at price 20 that is dmny
                            // 100.
                            BigDecimal dnum = MathUtil.safeMultiply(useNum, content);
                            BigDecimal dmny = MathUtil.safeMultiply(dnum, detailPrice);
                            BigDecimal dtaxMny = MathUtil.safeMultiply(dnum, detailTaxPrice);

                            BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(), dmny);
                            BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(), dtaxMny);
                            BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(), dnum);

                            reportVO.setYsHappenMny(mny);
                            reportVO.setYsHappenTaxMny(taxMny);
                            reportVO.setYsNum(num);
                            resMap.put(subjectId, reportVO);
                        }
                    }
                }
                // This is a separate check, not an else. A budgetBid present in both the sub and
                // the measure grouping contributes through both.
                if(proMeasureMap.containsKey(budgetBid)){
                    List<ProductionDetailMeasureEntity> pdList = proMeasureMap.get(budgetBid);
                    for(ProductionDetailMeasureEntity pdd : pdList){
                        if (resMap.containsKey(subjectId)) {
                            BudgetReportVO reportVO = resMap.get(subjectId);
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
                            resMap.put(subjectId, reportVO);
                        }
                    }
                }
            }
        }

        // The values come from a HashMap, so the list order is unspecified.
        return new ArrayList<>(resMap.values());
    }


}
