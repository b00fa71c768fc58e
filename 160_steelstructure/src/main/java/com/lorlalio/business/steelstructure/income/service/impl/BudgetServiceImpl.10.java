package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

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
     * Sums the budget amounts of a project per subject and adds the matching production amounts.
     */
    @Override
    public List<BudgetReportVO> querySumBudgetMny(Long projectId, String beginPeriod, String endDate) {
        // Only budgets with dr 0 in the passed or committed bill state for the project are
        // counted. The production query below uses the same filter.
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BudgetEntity::getDr, 0);
        wrapper.eq(BudgetEntity::getProjectId, projectId);
        wrapper.in(BudgetEntity::getBillState,BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        List<BudgetEntity> entityList =super.list(wrapper);
        // With no passed or committed budget, an empty list is returned and the child queries
        // never run with an empty id list.
        if(CollectionUtils.isEmpty(entityList)){
            return  new ArrayList<>();
        }
        List<Long> budegtIds = entityList.stream().map(BaseEntity::getId).collect(Collectors.toList());

        List<BudgetSubEntity> subList = this.budgetSubService.querySubByBudgetIds(budegtIds);
        List<BudgetMeasureEntity> measureList = this.budgetMeasureService.queryMeasureByBudgetIds(budegtIds);
        List<BudgetOtherEntity> otherList = this.budgetOtherService.queryOtherByBudgetIds(budegtIds);
        List<BudgetFeeEntity> feeList = this.budgetFeeService.queryFeeByBudgetIds(budegtIds);
        List<BudgetCostEntity> costList = this.budgetCostService.queryCostByBudgetIds(budegtIds);
        List<BudgetDetailEntity> detailList = this.budgetDetailService.queryDetailByBudgetIds(budegtIds);

        //统计预算
        Map<Long, BudgetReportVO>  resMap = new HashMap<>();
        // Holds budget sub rows by id, only those with a positive subject. It is used later to
        // match detail rows and production rows to their parent.
        Map<Long,BudgetSubEntity> subMap = new HashMap<>();

        BigDecimal mny,taxMny,num;
        BudgetReportVO reportVO;
        // Rows with a null or non-positive subject are skipped and kept out of subMap. Their
        // details cannot subtract from them, and their production rows are not counted. The first
        // row seen for a subject sets its name, so the loop order (sub, measure, other, fee, cost,
        // detail) decides which name a shared subject keeps.
        for (BudgetSubEntity entity: subList) {
            Long subjectId = entity.getSubSubjectId();
            if(null!=subjectId && subjectId>0){
                subMap.put(entity.getId(), entity);
                if(resMap.containsKey(subjectId)){
                  reportVO = resMap.get(subjectId);
                  mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getSubMny());
                  taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getSubTaxMny());
                  num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getSubNum());
                  reportVO.setYsHappenMnyAll(mny);
                  reportVO.setYsHappenTaxMnyAll(taxMny);
                  reportVO.setYsNumAll(num);
                  resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getSubSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getSubMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getSubTaxMny());
                    reportVO.setYsNumAll(entity.getSubNum());
                    resMap.put(subjectId,reportVO);
                }
            }
        }

        Map<Long,BudgetMeasureEntity> measureMap = new HashMap<>();
        for (BudgetMeasureEntity entity: measureList) {
            Long subjectId = entity.getMeasureSubjectId();
            if(null!=subjectId &&  subjectId>0){
                measureMap.put(entity.getId(),entity);
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getMeasureMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getMeasureTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getMeasureNum());
                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getMeasureSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getMeasureMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getMeasureTaxMny());
                    reportVO.setYsNumAll(entity.getMeasureNum());
                    resMap.put(subjectId,reportVO);
                }
            }
        }

        Map<Long,BudgetOtherEntity> otherMap = new HashMap<>();
        for (BudgetOtherEntity entity: otherList) {
            Long subjectId = entity.getOtherSubjectId();
            if(null!=subjectId &&  subjectId>0){
                otherMap.put(entity.getId(),entity);
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getOtherMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getOtherTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getOtherNum());
                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getOtherSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getOtherMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getOtherTaxMny());
                    reportVO.setYsNumAll(entity.getOtherNum());
                    resMap.put(subjectId,reportVO);
                }
            }
        }

        Map<Long,BudgetFeeEntity> feeMap = new HashMap<>();
        // Fee rows add no quantity. A new entry created here does not set ysNumAll, while the fee
        // production rows further down do add to ysNum.
        for (BudgetFeeEntity entity: feeList) {
            Long subjectId = entity.getFeeSubjectId();
            if(null!=subjectId &&  subjectId>0){
                feeMap.put(entity.getId(),entity);
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getFeeMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getFeeTaxMny());
                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getFeeSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getFeeMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getFeeTaxMny());
                    resMap.put(subjectId,reportVO);
                }
            }
        }

        Map<Long,BudgetCostEntity> costMap = new HashMap<>();
        for (BudgetCostEntity entity: costList) {
            Long subjectId = entity.getCostSubjectId();
            if(null!=subjectId &&  subjectId>0){
                costMap.put(entity.getId(),entity);
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getCostMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getCostTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getCostNum());
                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);
                    resMap.put(subjectId,reportVO);
                }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getCostSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getCostMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getCostTaxMny());
                    reportVO.setYsNumAll(entity.getCostNum());
                    resMap.put(subjectId,reportVO);
                }
            }
        }


        BudgetSubEntity tmpSub = null;
        BudgetMeasureEntity tmpMeasure = null;
        BudgetReportVO tmpReport = null;
        BigDecimal newMny,newTaxMny,newNum;

        // Detail rows move budget totals between subjects. Each detail's amounts are added to its
        // own subject. The full amounts of the parent sub or measure row it names through
        // budgetBid are then subtracted from the parent's subject. Example: a sub row of 100 under
        // subject A with one detail of 100 under subject B leaves A at 0 and B at 100. The
        // subtraction runs once per detail row, so a parent named by two details has its amounts
        // subtracted twice. This loop must follow the five loops above, because it reads subMap,
        // measureMap and the totals they built.
        for (BudgetDetailEntity entity: detailList) {
            Long subjectId = entity.getDetailSubjectId();
            if(null!=subjectId &&  subjectId>0){
               if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getDetailMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getDetailTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getDetailNum());

                    reportVO.setYsHappenMnyAll(mny);
                    reportVO.setYsHappenTaxMnyAll(taxMny);
                    reportVO.setYsNumAll(num);

                    resMap.put(subjectId,reportVO);
               }else {
                    reportVO = new BudgetReportVO();
                    reportVO.setSubjectId(subjectId);
                    reportVO.setSubjectName(entity.getDetailSubjectName());
                    reportVO.setYsHappenMnyAll(entity.getDetailMny());
                    reportVO.setYsHappenTaxMnyAll(entity.getDetailTaxMny());
                    reportVO.setYsNumAll(entity.getDetailNum());
                    resMap.put(subjectId,reportVO);
               }
               //从已经统计成的三级科目减去
                if(subMap.containsKey(entity.getBudgetBid())){
                    tmpSub = subMap.get(entity.getBudgetBid());
                    // subMap only holds rows whose positive subject was put into resMap, so this
                    // holds whenever the subject is set.
                    if(null!=tmpSub.getSubSubjectId() && resMap.containsKey(tmpSub.getSubSubjectId())){
                        tmpReport = resMap.get(tmpSub.getSubSubjectId());
                        newMny =  MathUtil.safeSub(tmpReport.getYsHappenMnyAll(),tmpSub.getSubMny());
                        newTaxMny = MathUtil.safeSub(tmpReport.getYsHappenTaxMnyAll(),tmpSub.getSubTaxMny());
                        newNum = MathUtil.safeSub(tmpReport.getYsNumAll(),tmpSub.getSubNum());
                        tmpReport.setYsHappenMnyAll(newMny);
                        tmpReport.setYsHappenTaxMnyAll(newTaxMny);
                        tmpReport.setYsNumAll(newNum);
                        resMap.put(tmpSub.getSubSubjectId(),tmpReport);
                    }
                }else if(measureMap.containsKey(entity.getBudgetBid())){
                    tmpMeasure = measureMap.get(entity.getBudgetBid());
                    if(null!=tmpMeasure.getMeasureSubjectId()&& resMap.containsKey(tmpMeasure.getMeasureSubjectId())){
                        tmpReport = resMap.get(tmpMeasure.getMeasureSubjectId());
                        newMny =  MathUtil.safeSub(tmpReport.getYsHappenMnyAll(),tmpMeasure.getMeasureMny());
                        newTaxMny = MathUtil.safeSub(tmpReport.getYsHappenTaxMnyAll(),tmpMeasure.getMeasureTaxMny());
                        newNum = MathUtil.safeSub(tmpReport.getYsNumAll(),tmpMeasure.getMeasureNum());
                        tmpReport.setYsHappenMnyAll(newMny);
                        tmpReport.setYsHappenTaxMnyAll(newTaxMny);
                        tmpReport.setYsNumAll(newNum);
                        resMap.put(tmpMeasure.getMeasureSubjectId(),tmpReport);
                    }
                }

            }
        }

        //生产开始
        LambdaQueryWrapper<ProductionEntity> peoductionLambd = new LambdaQueryWrapper<>();
        peoductionLambd.eq(ProductionEntity::getDr, 0);
        peoductionLambd.eq(ProductionEntity::getProjectId,projectId);
        peoductionLambd.in(ProductionEntity::getBillState,BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        // The date filter applies only when endDate is non-empty, so beginPeriod alone filters
        // nothing. A day part is appended without padding: "-1" to beginPeriod and "-31" to
        // endDate for every month. The bounds are compared as these strings.
        if(StringUtils.isNotEmpty(endDate)){
            beginPeriod = beginPeriod+"-"+1;
            endDate = endDate+"-"+31;
            peoductionLambd.ge(ProductionEntity::getProductionDate,beginPeriod);
            peoductionLambd.le(ProductionEntity::getProductionDate,endDate);
        }

        List<ProductionEntity> productionEntities = this.productionService.list(peoductionLambd);
        // With no production rows, the budget totals are returned with the production fields
        // untouched. Returning here also keeps the IN list for the detail query from being empty.
        if(CollectionUtils.isEmpty(productionEntities)){
            return new ArrayList<>(resMap.values());
        }

        List<Long> productionIds = productionEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());

        LambdaQueryWrapper<ProductionDetailEntity> peoduDetailLambd = new LambdaQueryWrapper<>();
        peoduDetailLambd.eq(ProductionDetailEntity::getDr, 0);
        peoduDetailLambd.in(ProductionDetailEntity::getProductionId,productionIds);
        List<ProductionDetailEntity> productionDetails = this.productionDetailService.list(peoduDetailLambd);
        // The same applies to production details. This return also keeps proDetailIds non-empty
        // for the five IN queries below.
        if(CollectionUtils.isEmpty(productionDetails)){
            return new ArrayList<>(resMap.values());
        }

        List<Long> proDetailIds = productionDetails.stream().map(BaseEntity::getId).collect(Collectors.toList());

        LambdaQueryWrapper<ProductionDetailSubEntity> proSubLambd = new LambdaQueryWrapper<>();
        proSubLambd.eq(ProductionDetailSubEntity::getDr, 0);
        proSubLambd.in(ProductionDetailSubEntity::getDetailId,proDetailIds);
        List<ProductionDetailSubEntity> subDetails = this.productionDetailSubService.list(proSubLambd);

        LambdaQueryWrapper<ProductionDetailMeasureEntity> proMeasureLambd = new LambdaQueryWrapper<>();
        proMeasureLambd.eq(ProductionDetailMeasureEntity::getDr, 0);
        proMeasureLambd.in(ProductionDetailMeasureEntity::getDetailId,proDetailIds);
        List<ProductionDetailMeasureEntity> measureDetails = this.productionDetailMeasureService.list(proMeasureLambd);


        LambdaQueryWrapper<ProductionDetailOtherEntity> proOtherLambd = new LambdaQueryWrapper<>();
        proOtherLambd.eq(ProductionDetailOtherEntity::getDr, 0);
        proOtherLambd.in(ProductionDetailOtherEntity::getDetailId,proDetailIds);
        List<ProductionDetailOtherEntity> otherDetails = this.productionDetailOtherService.list(proOtherLambd);


        LambdaQueryWrapper<ProductionDetailFeeEntity> proFeeLambd = new LambdaQueryWrapper<>();
        proFeeLambd.eq(ProductionDetailFeeEntity::getDr, 0);
        proFeeLambd.in(ProductionDetailFeeEntity::getDetailId,proDetailIds);
        List<ProductionDetailFeeEntity> feeDetails = this.productionDetailFeeService.list(proFeeLambd);

        LambdaQueryWrapper<ProductionDetailCostEntity> proCostLambd = new LambdaQueryWrapper<>();
        proCostLambd.eq(ProductionDetailCostEntity::getDr, 0);
        proCostLambd.in(ProductionDetailCostEntity::getDetailId,proDetailIds);
        List<ProductionDetailCostEntity> costDetails = this.productionDetailCostService.list(proCostLambd);


        Map<Long,List<ProductionDetailSubEntity>> proSubMap = new HashMap<>();
        List<ProductionDetailSubEntity> plist = null;
        Long budgetDetailId;
        // Each production sub row adds to the subject of the budget sub row it names through
        // budgetDetailId. Rows naming no known sub row add nothing here. All rows, matched or not,
        // are grouped by budgetDetailId for the detail step at the end, and a null budgetDetailId
        // forms its own group.
        for (ProductionDetailSubEntity entity: subDetails) {
            if(subMap.containsKey(entity.getBudgetDetailId())){
                BudgetSubEntity bentity = subMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getSubSubjectId();
                // Production amounts go to ysHappenMny, ysHappenTaxMny and ysNum, kept apart from
                // the budget totals in the *All fields. Only subjects already in resMap are
                // updated, so production never creates a new entry.
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
            budgetDetailId = entity.getBudgetDetailId();
            if(proSubMap.containsKey(budgetDetailId)){
                plist = proSubMap.get(budgetDetailId);
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }else {
                plist = new ArrayList<>();
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }
        }

        // Measure production rows are grouped the same way for the detail step. Other, fee and
        // cost production rows are not grouped.
        Map<Long,List<ProductionDetailMeasureEntity>> proMeasureMap = new HashMap<>();
        List<ProductionDetailMeasureEntity> mlist = null;
        for (ProductionDetailMeasureEntity entity: measureDetails) {
            if(measureMap.containsKey(entity.getBudgetDetailId())){
                BudgetMeasureEntity bentity = measureMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getMeasureSubjectId();
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
            budgetDetailId = entity.getBudgetDetailId();
            if(proMeasureMap.containsKey(budgetDetailId)){
                mlist = proMeasureMap.get(budgetDetailId);
                mlist.add(entity);
                proMeasureMap.put(budgetDetailId,mlist);
            }else {
                mlist = new ArrayList<>();
                mlist.add(entity);
                proMeasureMap.put(budgetDetailId,mlist);
            }

        }


        for (ProductionDetailOtherEntity entity: otherDetails) {
            if(otherMap.containsKey(entity.getBudgetDetailId())){
                BudgetOtherEntity bentity = otherMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getOtherSubjectId();
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
        }


        for (ProductionDetailFeeEntity entity: feeDetails) {
            if(feeMap.containsKey(entity.getBudgetDetailId())){
                BudgetFeeEntity bentity = feeMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getFeeSubjectId();
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
        }


        for (ProductionDetailCostEntity entity: costDetails) {
            if(costMap.containsKey(entity.getBudgetDetailId())){
                BudgetCostEntity  bentity= costMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getCostSubjectId();
                if(resMap.containsKey(subjectId)){
                    reportVO = resMap.get(subjectId);
                    mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(subjectId,reportVO);
                }
            }
        }


        //统计材料费、机械费、措施费的三级科目数据
        BigDecimal content;
        BigDecimal detailPrice,detailTaxPrice;
        BigDecimal useNum;
        BigDecimal dnum,dmny,dtaxMny;

        List<ProductionDetailSubEntity> pdList = null;
        List<ProductionDetailMeasureEntity> pdMeasureList = null;

        // For each budget detail row, production quantities recorded against its parent row
        // (budgetBid) are turned into the detail's own figures. Quantity is production quantity
        // times content, and the amounts are that quantity times detailPrice and detailTaxPrice.
        // Example: productionNum 10, content 0.5, detailPrice 20 and detailTaxPrice 22.6 give 5,
        // 100 and 113. The results go to the detail's subject. The parent's subject keeps the
        // production amounts added by the loops above, since nothing is subtracted here.
        for (BudgetDetailEntity entity: detailList) {
            Long subjectId = entity.getDetailSubjectId();
            if(null!=subjectId &&  subjectId>0){
                content = entity.getContent();
                detailPrice = entity.getDetailPrice();
                detailTaxPrice = entity.getDetailTaxPrice();

                budgetDetailId = entity.getBudgetBid();
                // Only sub and measure production rows were grouped by parent id, so details under
                // other, fee or cost rows get no production share here. A parent with several
                // production rows adds one share per row.
                if(proSubMap.containsKey(budgetDetailId)){
                    pdList = proSubMap.get(budgetDetailId);
                    for (ProductionDetailSubEntity pdd: pdList) {
                        // This always holds, because the loop over detailList above created an
                        // entry for every detail with a positive subject.
                        if(resMap.containsKey(subjectId)){
                            reportVO = resMap.get(subjectId);
                            useNum = pdd.getProductionNum();
                            dnum = MathUtil.safeMultiply(useNum,content);
                            dmny = MathUtil.safeMultiply(dnum,detailPrice);
                            dtaxMny = MathUtil.safeMultiply(dnum,detailTaxPrice);
                            mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),dmny);
                            taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),dtaxMny);
                            num = MathUtil.safeAdd(reportVO.getYsNum(),dnum);
                            reportVO.setYsHappenMny(mny);
                            reportVO.setYsHappenTaxMny(taxMny);
                            reportVO.setYsNum(num);
                            resMap.put(subjectId,reportVO);
                        }
                    }
                }

                if(proMeasureMap.containsKey(budgetDetailId)){
                    pdMeasureList = proMeasureMap.get(budgetDetailId);
                    for (ProductionDetailMeasureEntity pdd: pdMeasureList) {
                        if(resMap.containsKey(subjectId)){
                            reportVO = resMap.get(subjectId);
                            useNum = pdd.getProductionNum();
                            dnum = MathUtil.safeMultiply(useNum,content);
                            dmny = MathUtil.safeMultiply(dnum,detailPrice);
                            dtaxMny = MathUtil.safeMultiply(dnum,detailTaxPrice);
                            mny =  MathUtil.safeAdd(reportVO.getYsHappenMny(),dmny);
                            taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),dtaxMny);
                            num = MathUtil.safeAdd(reportVO.getYsNum(),dnum);
                            reportVO.setYsHappenMny(mny);
                            reportVO.setYsHappenTaxMny(taxMny);
                            reportVO.setYsNum(num);
                            resMap.put(subjectId,reportVO);
                        }
                    }
                }
            }
        }

        // The list follows HashMap iteration, so its order is not defined. Callers that need an
        // order must sort it.
        return new ArrayList<>(resMap.values());
    }

}
