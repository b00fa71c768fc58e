/*
 * Checks a cost application against its project's budget before it is saved. Budgeted amounts are
 * summed per cost item from the budget's manufacture cost rows. Report queries add the
 * reimbursement amounts and approved application amounts already recorded for the project, merged
 * per cost item. This request's detail amounts are then added per cost type, and a
 * BusinessException is thrown as soon as one type's total exceeds its budget. The method holds no
 * state between calls.
 */
package com.lorlalio.business.cost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.budget.bean.BudgetManufactureCostEntity;
import com.lorlalio.business.budget.service.IBudgetManufactureCostService;
import com.lorlalio.business.budget.service.IBudgetService;
import com.lorlalio.business.cost.bean.CostApplyEntity;
import com.lorlalio.business.cost.mapper.CostApplyMapper;
import com.lorlalio.business.cost.service.ICostApplyService;
import com.lorlalio.business.cost.vo.CostApplyDetailVO;
import com.lorlalio.business.cost.vo.CostApplyVO;
import com.lorlalio.business.report.bean.BudgetReportManufactureCostEntity;
import com.lorlalio.business.report.mapper.BudgetReportMapper;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("costApplyService")
public class CostApplyServiceImpl extends BaseServiceImpl<CostApplyMapper, CostApplyEntity> implements ICostApplyService {

    @Autowired
    private IBudgetService budgetService;
    @Autowired
    private IBudgetManufactureCostService budgetManufactureCostService;
    @Autowired
    private BudgetReportMapper budgetReportMapper;

    /**
        * 功能描述:费用申请校验 累计费用申请金额及报销金额总和不能超出该项目预算金额 超出则报错
        * @param saveOrUpdateVO
        */
    @Override
    public void checkCostBudget(CostApplyVO saveOrUpdateVO) {
        // A null or empty detail list returns before any lookup, so no check runs and no exception
        // is thrown, even for a project without a budget.
        if(saveOrUpdateVO.getCostApplyDetailList() == null || saveOrUpdateVO.getCostApplyDetailList().size() <= 0){
            return;
        }

        //获取预算单
        QueryWrapper<BudgetEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("project_id",saveOrUpdateVO.getProjectId());
        List<BudgetEntity> bl = budgetService.list(wrapper);
        // Only the first budget row matching the project is used when several exist. With no row
        // at all, the else branch at the end rejects the request.
        if(bl != null && bl.size() >0){
            BudgetEntity budgetEntity = bl.get(0);

            QueryWrapper<BudgetManufactureCostEntity> cw = new QueryWrapper<>();
            cw.eq("budget_id",budgetEntity.getId());
            List<BudgetManufactureCostEntity> cl = budgetManufactureCostService.list(cw);

            //费用类型map
            Map<Long,String> costItemMap = new HashMap<>();

            //根据项目id 获取预算金额
            Map<Long,BigDecimal> budgetMap = new HashMap<>();
            if(cl != null&&cl.size()>0){
                for (BudgetManufactureCostEntity en : cl) {
                    // Rows without a cost item are skipped, and amounts for the same item are
                    // summed. For example, two rows for item 7 with 100 and 50 give a budget of
                    // 150 for item 7.
                    if(en.getCostItem() != null){
                        BigDecimal budgetCost = new BigDecimal(0);
                        if(budgetMap.get(en.getCostItem())!= null){
                            budgetCost = budgetMap.get(en.getCostItem());
                            budgetCost = budgetCost.add(en.getAmount());
                        }else{
                            budgetCost = budgetCost.add(en.getAmount());
                        }
                        budgetMap.put(en.getCostItem(),budgetCost);
                    }
                }
            }

            /**
             * 根据费用类型 累计费用申请金额及报销金额总和
            **/
            Map<Long,BigDecimal> costMap = new HashMap<>();
            Map<String,Object> param = new HashMap<>();
            param.put("projectId",saveOrUpdateVO.getProjectId());
            // The application id is only put into the query parameters when it is non-null, so a
            // new application sends just the project id.
            if(saveOrUpdateVO.getId() != null){
                param.put("applyId",saveOrUpdateVO.getId());
            }
            //获取报销审批金额
            List<BudgetReportManufactureCostEntity> reimburseList = budgetReportMapper.querySumCostReimburseAmount(param);

            if(reimburseList != null && reimburseList.size() > 0){
                for (BudgetReportManufactureCostEntity et : reimburseList) {
                    // Reimbursement sums and the approved application sums below go into the same
                    // map, so costMap holds one combined recorded total per cost item.
                    BigDecimal en = costMap.get(et.getCostItem());
                    if(en != null){
                        en = en.add(et.getOccurAmount());
                    }else{
                        en = et.getOccurAmount();
                    }
                    costMap.put(et.getCostItem(),en);
                }
            }
            //获取申请审批通过金额
            List<BudgetReportManufactureCostEntity> applyList = budgetReportMapper.querySumCostApplyAmount(param);
            if(applyList != null&&applyList.size()>0){
                for (BudgetReportManufactureCostEntity et : applyList) {
                    BigDecimal en = costMap.get(et.getCostItem());
                    if(en != null){
                        en = en.add(et.getOccurAmount());
                    }else{
                        en = et.getOccurAmount();
                    }
                    costMap.put(et.getCostItem(),en);
                }
            }

            /** 获取本次单据数据 */
            Map<Long,BigDecimal> dataMap = new HashMap<>();
            List<CostApplyDetailVO> detailList = saveOrUpdateVO.getCostApplyDetailList();
            for (CostApplyDetailVO et : detailList) {
                // Names come only from this request's details, and a later detail of the same type
                // overwrites an earlier name.
                costItemMap.put(et.getCostType(),et.getCostTypeName());
                BigDecimal en = dataMap.get(et.getCostType());
                if(en != null){
                    en = en.add(et.getCostAmount());
                }else{
                    en = et.getCostAmount();
                }
                dataMap.put(et.getCostType(),en);
            }

            //开始校验
            for (Long aLong : dataMap.keySet()) {
                String name = costItemMap.get(aLong);

                BigDecimal nowCost = dataMap.get(aLong);
                if(nowCost == null){
                    nowCost = new BigDecimal(0);
                }
                BigDecimal budgetCost = budgetMap.get(aLong);
                // A cost type with no budget row counts as a budget of zero, so any positive
                // requested amount for it fails.
                if(budgetCost == null){
                    budgetCost = new BigDecimal(0);
                }
                BigDecimal cost = costMap.get(aLong);
                if(cost == null){
                    cost = new BigDecimal(0);
                }
                nowCost = nowCost.add(cost);

                //已累计金额超出预算金额
                if(nowCost.compareTo(budgetCost) > 0){
                    // Rounding to two decimals with HALF_UP is applied only to the message text,
                    // not to the comparison.
                    throw new BusinessException("费用类型：【"+name+"】,申请累计金额："+nowCost.setScale(2, RoundingMode.HALF_UP)+"已超出该项目的预算金额："+budgetCost.setScale(2, RoundingMode.HALF_UP));
                }
            }

        }else{
            // A project with no budget row cannot get a non-empty cost application past this
            // check.
            throw new BusinessException("未获取到该项目的预算单，请先做项目预算");
        }
    }
}
