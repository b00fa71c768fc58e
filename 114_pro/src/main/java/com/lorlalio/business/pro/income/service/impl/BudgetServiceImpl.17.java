package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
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

/**
 * <p>
 *  服务实现类
 * </p>
 *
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
     * Builds one report entry per subject and unit for a project, with budget totals and
     * production totals side by side. Only bills with dr = 0 in the passed or committed state
     * count, for both budgets and production. The list is empty when the project has no such
     * budget. Its order follows the HashMap and is unspecified.
     */
    @Override
    public List<BudgetReportVO> querySumBudgetMnyNew(Long projectId,String beginPeriod,String endDate) {
        LambdaQueryWrapper<BudgetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.eq(BudgetEntity::getProjectId,projectId);
        wrapper.in(BudgetEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()});
       // The budget ids collected from this list limit every child table query below. The report
       // therefore only covers rows of these budgets.
       List<BudgetEntity> entityList = super.list(wrapper);
       if(CollectionUtils.isEmpty(entityList)){
           return new ArrayList<>();
       }
       List<Long> budegtIds = entityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
       //查询所有子表
       List<BudgetSubEntity> subList = budgetSubService.querySubByBudgetIds(budegtIds);
       List<BudgetMeasureEntity> measureList = budgetMeasureService.queryMeasureByBudgetIds(budegtIds);
       List<BudgetOtherEntity> otherList = budgetOtherService.queryOtherByBudgetIds(budegtIds);
       List<BudgetFeeEntity> feeList = budgetFeeService.queryFeeByBudgetIds(budegtIds);
       List<BudgetCostEntity> costList = budgetCostService.queryCostByBudgetIds(budegtIds);
       List<BudgetDetailEntity> detailList = budgetDetailService.queryDetailByBudgetIds(budegtIds);
       //汇总预算金额   key:科目+主单位
        Map<String,BudgetReportVO> resMap = new HashMap<>();
       //子表查询使用的key
        Map<Long,BudgetSubEntity> subMap =new HashMap<>();
        for(BudgetSubEntity entity:subList){
            Long subjectId = entity.getSubSubjectId();
            String unitName = entity.getSubUnit()==null?"":entity.getSubUnit();
            // Rows without a positive subject id are kept out of both the report and subMap.
            // Production rows linked to them are therefore never counted either.
            if(subjectId==null||subjectId<=0){
                continue;
            }
           // The report key is the subject id and the unit joined by a comma, and a null unit
           // counts as an empty one. Subject 12 with unit "m" gives "12,m"; with no unit it gives
           // "12,".
           String key = subjectId.toString()+","+unitName;
           subMap.put(entity.getId(),entity);
           if(resMap.containsKey(key)){
              BudgetReportVO reportVO = resMap.get(key);
              BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getSubMny());
               BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getSubTaxMny());
               BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getSubNum());
               reportVO.setYsHappenMnyAll(mny);
               reportVO.setYsHappenTaxMnyAll(taxMny);
               reportVO.setYsNumAll(num);
               // The unit is part of the key, so this sets the same value the entry already has.
               reportVO.setYsUnitName(unitName);
               resMap.put(key,reportVO);
           }else{
               // The subject name comes from the first row seen for a key. Later rows with the
               // same key only add to the totals and never change the name.
               BudgetReportVO reportVO = new BudgetReportVO();
               reportVO.setSubjectId(subjectId);
               reportVO.setSubjectName(entity.getSubSubjectName());
               reportVO.setYsHappenMnyAll(entity.getSubMny());
               reportVO.setYsHappenTaxMnyAll(entity.getSubTaxMny());
               reportVO.setYsNumAll(entity.getSubNum());
               reportVO.setYsUnitName(unitName);
               resMap.put(key,reportVO);
           }
        }
        //措施费
        //自表查询使用的key 预算明细id
        Map<Long,BudgetMeasureEntity> measureMap = new HashMap<>();
        for(BudgetMeasureEntity entity:measureList){
            Long subjectId = entity.getMeasureSubjectId();
            String unitName = entity.getMeasureUnit()==null?"":entity.getMeasureUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            measureMap.put(entity.getId(),entity);
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getMeasureMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getMeasureTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getMeasureNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }else{
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getMeasureSubjectName());
                reportVO.setYsHappenMnyAll(entity.getMeasureMny());
                reportVO.setYsHappenTaxMnyAll(entity.getMeasureTaxMny());
                reportVO.setYsNumAll(entity.getMeasureNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }
        }

        //其他费用
        //自表查询使用的key 预算明细id
        Map<Long,BudgetOtherEntity> otherMap = new HashMap<>();
        for(BudgetOtherEntity entity:otherList){
            Long subjectId = entity.getOtherSubjectId();
            String unitName = entity.getOtherUnit()==null?"":entity.getOtherUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            otherMap.put(entity.getId(),entity);
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getOtherMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getOtherTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getOtherNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }else{
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getOtherSubjectName());
                reportVO.setYsHappenMnyAll(entity.getOtherMny());
                reportVO.setYsHappenTaxMnyAll(entity.getOtherTaxMny());
                reportVO.setYsNumAll(entity.getOtherNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }
        }
        // As with the other budget tables, fee rows are indexed by their own id. Production fee
        // rows are mapped back to a subject through this index.
        Map<Long,BudgetFeeEntity> feeMap = new HashMap<>();
        for(BudgetFeeEntity entity:feeList){
            Long subjectId = entity.getFeeSubjectId();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            // Fee rows carry no unit, so their key is the subject id plus a trailing comma;
            // subject 12 gives "12,". Any sub, measure, other, cost or detail row of subject 12
            // with a null or empty unit builds the same key. Those rows and the fee rows then add
            // into one report entry.
            String key = subjectId.toString()+",";
            feeMap.put(entity.getId(),entity);
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getFeeMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getFeeTaxMny());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                resMap.put(key,reportVO);
            }else{
                // Fee rows carry no quantity or unit. An entry first created by a fee row
                // therefore has no budget quantity or unit name until a row of another table with
                // the same key adds them.
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getFeeSubjectName());
                reportVO.setYsHappenMnyAll(entity.getFeeMny());
                reportVO.setYsHappenTaxMnyAll(entity.getFeeTaxMny());
                resMap.put(key,reportVO);
            }
        }

        Map<Long,BudgetCostEntity> costMap = new HashMap<>();
        for(BudgetCostEntity entity:costList){
            Long subjectId = entity.getCostSubjectId();
            String unitName = entity.getCostUnit()==null?"":entity.getCostUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            costMap.put(entity.getId(),entity);
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getCostMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getCostTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getCostNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }else{
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getCostSubjectName());
                reportVO.setYsHappenMnyAll(entity.getCostMny());
                reportVO.setYsHappenTaxMnyAll(entity.getCostTaxMny());
                reportVO.setYsNumAll(entity.getCostNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }
        }
        // Detail rows are not indexed by id like the other budget tables. Production amounts reach
        // them only through budgetBid in the last loop.
        for(BudgetDetailEntity entity:detailList){
            Long subjectId = entity.getDetailSubjectId();
            String unitName = entity.getDetailUnit()==null?"":entity.getDetailUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;
            if(resMap.containsKey(key)){
                BudgetReportVO reportVO = resMap.get(key);
                BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMnyAll(),entity.getDetailMny());
                BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMnyAll(),entity.getDetailTaxMny());
                BigDecimal num = MathUtil.safeAdd(reportVO.getYsNumAll(),entity.getDetailNum());
                reportVO.setYsHappenMnyAll(mny);
                reportVO.setYsHappenTaxMnyAll(taxMny);
                reportVO.setYsNumAll(num);
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }else{
                BudgetReportVO reportVO = new BudgetReportVO();
                reportVO.setSubjectId(subjectId);
                reportVO.setSubjectName(entity.getDetailSubjectName());
                reportVO.setYsHappenMnyAll(entity.getDetailMny());
                reportVO.setYsHappenTaxMnyAll(entity.getDetailTaxMny());
                reportVO.setYsNumAll(entity.getDetailNum());
                reportVO.setYsUnitName(unitName);
                resMap.put(key,reportVO);
            }
        }



        //接下来查询产值
        LambdaQueryWrapper<ProductionEntity> peoductionLambd = new LambdaQueryWrapper<>();
        peoductionLambd.eq(BaseEntity::getDr, 0);
        peoductionLambd.eq(ProductionEntity::getProjectId,projectId);
        peoductionLambd.in(ProductionEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()});
        // The date range applies only when endDate is non-empty, and beginPeriod is only used in
        // that case. Without endDate, every production bill of the project counts. A period given
        // as year and month is widened to day 1 of the start month and day 31 of the end month.
        // For example, "YYYY-MM" becomes "YYYY-MM-1" as the lower bound and "YYYY-MM-31" as the
        // upper bound.
        if(StringUtils.isNotEmpty(endDate)){
            beginPeriod = beginPeriod+"-1";
            endDate = endDate+"-31";
            peoductionLambd.ge(ProductionEntity::getProductionDate,beginPeriod);
            peoductionLambd.le(ProductionEntity::getProductionDate,endDate);
        }
        List<ProductionEntity>productionEntities =productionService.list(peoductionLambd);
        // With no production bill in range, the budget totals are returned and the production
        // fields stay as they were when each entry was created.
        if(CollectionUtils.isEmpty(productionEntities)){
            return new ArrayList<>(resMap.values());
        }
        List<Long> productionIds = productionEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<ProductionDetailEntity> peoduDetailLambd = new LambdaQueryWrapper<>();
        peoduDetailLambd.eq(BaseEntity::getDr, 0);
        // Production details are limited to the bills found above, and each child table below is
        // limited to these detail ids with dr = 0.
        peoduDetailLambd.in(ProductionDetailEntity::getProductionId,productionIds);
        List<ProductionDetailEntity>productionDetails =productionDetailService.list(peoduDetailLambd);
        // The same applies when the production bills have no undeleted details.
        if(CollectionUtils.isEmpty(productionDetails)){
            return new ArrayList<>(resMap.values());
        }
        List<Long> proDetailIds = productionDetails.stream().map(BaseEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<ProductionDetailSubEntity> proSubLambd = new LambdaQueryWrapper<>();
        proSubLambd.eq(BaseEntity::getDr, 0);
        proSubLambd.in(ProductionDetailSubEntity::getDetailId,proDetailIds);
        List<ProductionDetailSubEntity> subDetails = productionDetailSubService.list(proSubLambd);
        LambdaQueryWrapper<ProductionDetailMeasureEntity> proMeasureLambd = new LambdaQueryWrapper<>();
        proMeasureLambd.eq(BaseEntity::getDr, 0);
        proMeasureLambd.in(ProductionDetailMeasureEntity::getDetailId,proDetailIds);
        List<ProductionDetailMeasureEntity> measureDetails = productionDetailMeasureService.list(proMeasureLambd);
        LambdaQueryWrapper<ProductionDetailOtherEntity> proOtherLambd = new LambdaQueryWrapper<>();
        proOtherLambd.eq(BaseEntity::getDr, 0);
        proOtherLambd.in(ProductionDetailOtherEntity::getDetailId,proDetailIds);
        List<ProductionDetailOtherEntity> otherDetails = productionDetailOtherService.list(proOtherLambd);
        LambdaQueryWrapper<ProductionDetailFeeEntity> proFeeLambd = new LambdaQueryWrapper<>();
        proFeeLambd.eq(BaseEntity::getDr, 0);
        proFeeLambd.in(ProductionDetailFeeEntity::getDetailId,proDetailIds);
        List<ProductionDetailFeeEntity> feeDetails = productionDetailFeeService.list(proFeeLambd);
        LambdaQueryWrapper<ProductionDetailCostEntity> proCostLambd = new LambdaQueryWrapper<>();
        proCostLambd.eq(BaseEntity::getDr, 0);
        proCostLambd.in(ProductionDetailCostEntity::getDetailId,proDetailIds);
        List<ProductionDetailCostEntity> costDetails = productionDetailCostService.list(proCostLambd);
        //先汇总总计的 产值金额
        Map<Long,List<ProductionDetailSubEntity>> proSubMap = new HashMap<>();
        for(ProductionDetailSubEntity entity:subDetails){
            // subMap only holds budget rows that passed the subject id check and already created
            // or joined an entry in resMap. Once this branch is entered, the key built below is
            // therefore always present. Production rows whose budget row was skipped, or is not
            // among the budgets loaded above, add nothing to the totals.
            if(subMap.containsKey(entity.getBudgetDetailId())){
                BudgetSubEntity bentity = subMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getSubSubjectId();
                String unitName = bentity.getSubUnit()==null?"":bentity.getSubUnit();
                String key = subjectId.toString()+","+unitName;
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    // Production figures go into ysHappenMny, ysHappenTaxMny and ysNum. Budget
                    // figures go into the matching *All fields, so each entry carries both side by
                    // side.
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key,reportVO);
                }
            }
            //预算明细对应的产值明细
            Long budgetDetailId = entity.getBudgetDetailId();
            if(proSubMap.containsKey(budgetDetailId)){
                List<ProductionDetailSubEntity> plist = proSubMap.get(budgetDetailId);
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }else{
                List<ProductionDetailSubEntity> plist = new ArrayList<>();
                plist.add(entity);
                proSubMap.put(budgetDetailId,plist);
            }

        }
        //措施费的明细
        Map<Long,List<ProductionDetailMeasureEntity>> proMeasureMap = new HashMap<>();
        for(ProductionDetailMeasureEntity entity:measureDetails){
            if(measureMap.containsKey(entity.getBudgetDetailId())){
                BudgetMeasureEntity bentity = measureMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getMeasureSubjectId();
                String unitName = bentity.getMeasureUnit()==null?"":bentity.getMeasureUnit();
                String key = subjectId.toString()+","+unitName;
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key,reportVO);
                }
            }
            Long budgetDetailId = entity.getBudgetDetailId();
            if(proMeasureMap.containsKey(budgetDetailId)){
                List<ProductionDetailMeasureEntity> plist = proMeasureMap.get(budgetDetailId);
                plist.add(entity);
                proMeasureMap.put(budgetDetailId,plist);
            }else{
                List<ProductionDetailMeasureEntity> plist = new ArrayList<>();
                plist.add(entity);
                proMeasureMap.put(budgetDetailId,plist);
            }

        }
        //其他费用
        for(ProductionDetailOtherEntity entity:otherDetails){
            if(otherMap.containsKey(entity.getBudgetDetailId())){
                BudgetOtherEntity bentity = otherMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getOtherSubjectId();
                String unitName = bentity.getOtherUnit()==null?"":bentity.getOtherUnit();
                String key = subjectId.toString()+","+unitName;
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key,reportVO);
                }
            }

        }
        //规费
        for(ProductionDetailFeeEntity entity:feeDetails){
            if(feeMap.containsKey(entity.getBudgetDetailId())){
                BudgetFeeEntity bentity = feeMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getFeeSubjectId();
                String key = subjectId.toString()+",";
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    resMap.put(key,reportVO);
                }
            }

        }
        //成本
        for(ProductionDetailCostEntity entity:costDetails){
            if(costMap.containsKey(entity.getBudgetDetailId())){
                BudgetCostEntity bentity = costMap.get(entity.getBudgetDetailId());
                Long subjectId = bentity.getCostSubjectId();
                String unitName = bentity.getCostUnit()==null?"":bentity.getCostUnit();
                String key = subjectId.toString()+","+unitName;
                if(resMap.containsKey(key)){
                    BudgetReportVO reportVO = resMap.get(key);
                    BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),entity.getProductionMny());
                    BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),entity.getProductionTaxMny());
                    BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),entity.getProductionNum());
                    reportVO.setYsHappenMny(mny);
                    reportVO.setYsHappenTaxMny(taxMny);
                    reportVO.setYsNum(num);
                    reportVO.setYsUnitName(unitName);
                    resMap.put(key,reportVO);
                }
            }
        }
        //按预算明细的含量和单价折算产值数量和金额
        for(BudgetDetailEntity entity:detailList){
            Long subjectId = entity.getDetailSubjectId();
            String unitName = entity.getDetailUnit()==null?"":entity.getDetailUnit();
            if(subjectId==null||subjectId<=0){
                continue;
            }
            String key = subjectId.toString()+","+unitName;

            //预算明细的单价 组成 单位成本使用
            BigDecimal content = entity.getContent();
            BigDecimal detailPrice = entity.getDetailPrice();
            BigDecimal detailTaxPrice = entity.getDetailTaxPrice();
            // A budget detail finds its production rows through its budgetBid, while proSubMap and
            // proMeasureMap are keyed by the production rows' budgetDetailId. A production sub or
            // measure row found here has usually already added its own amounts to its own subject
            // in the loops above. Here it adds a second, derived amount to this detail's subject
            // and unit.
            Long budgetBid = entity.getBudgetBid();
            if(proSubMap.containsKey(budgetBid)){
                List<ProductionDetailSubEntity> pdList = proSubMap.get(budgetBid);
                for(ProductionDetailSubEntity pdd:pdList){
                    // This check is always true here. The first detail loop created an entry for
                    // every detail with a positive subject id, the same rows are skipped in both
                    // loops, and entries are never removed from resMap.
                    if(resMap.containsKey(key)){
                        BudgetReportVO reportVO = resMap.get(key);
                        BigDecimal useNum = pdd.getProductionNum();
                        // The derived quantity is production quantity times content, and the
                        // amounts are that quantity times the detail price and the detail tax
                        // price. For example, quantity 10 and content 0.5 give 5; at price 20 and
                        // tax price 22 this adds 5 to the quantity, 100 to the amount and 110 to
                        // the tax amount.
                        BigDecimal dnum = MathUtil.safeMultiply(useNum,content);
                        BigDecimal dmny = MathUtil.safeMultiply(dnum,detailPrice);
                        BigDecimal dtaxMny = MathUtil.safeMultiply(dnum,detailTaxPrice);
                        BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),dmny);
                        BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),dtaxMny);
                        BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),dnum);
                        reportVO.setYsHappenMny(mny);
                        reportVO.setYsHappenTaxMny(taxMny);
                        reportVO.setYsNum(num);
                        reportVO.setYsUnitName(unitName);
                        resMap.put(key,reportVO);
                    }
                }

            }
            if(proMeasureMap.containsKey(budgetBid)){
                List<ProductionDetailMeasureEntity> pdList = proMeasureMap.get(budgetBid);
                for(ProductionDetailMeasureEntity pdd:pdList){
                    if(resMap.containsKey(key)){
                        BudgetReportVO reportVO = resMap.get(key);
                        BigDecimal useNum = pdd.getProductionNum();
                        BigDecimal dnum = MathUtil.safeMultiply(useNum,content);
                        BigDecimal dmny = MathUtil.safeMultiply(dnum,detailPrice);
                        BigDecimal dtaxMny = MathUtil.safeMultiply(dnum,detailTaxPrice);
                        BigDecimal mny = MathUtil.safeAdd(reportVO.getYsHappenMny(),dmny);
                        BigDecimal taxMny = MathUtil.safeAdd(reportVO.getYsHappenTaxMny(),dtaxMny);
                        BigDecimal num = MathUtil.safeAdd(reportVO.getYsNum(),dnum);
                        reportVO.setYsHappenMny(mny);
                        reportVO.setYsHappenTaxMny(taxMny);
                        reportVO.setYsNum(num);
                        reportVO.setYsUnitName(unitName);
                        resMap.put(key,reportVO);
                    }
                }

            }


        }
        return new ArrayList<>(resMap.values());
    }



}
