/*
 * Keeps declare-plan detail quantities and declare-plan reference states in step with a purchase
 * plan as it moves through the approval workflow. The after-submit hook adds each purchase
 * detail's quantity to the occupied amount of its source declare-plan detail. The after-back and
 * after-abstain hooks call releaseDeclare to subtract that amount again. Both paths recompute
 * surplus as the detail's planned quantity minus the new occupied amount, batch-save the details,
 * then re-sum each distinct declare plan's details to set its refer_state; the other hooks return
 * success without doing any work.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.promaterial.plan.bean.DeclarePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.DeclarePlanEntity;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanService;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: PurchasePlanBpmServiceImpl bpm服务类
 */

@Service("purchasePlan")
public class PurchasePlanBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Loads and batch-saves the declare-plan detail rows whose occupied and surplus quantities are
     * adjusted, and sums them per declare plan.
     */
    @Autowired
    private IDeclarePlanDetailService declarePlanDetailService;
    /**
     * Used here only to write refer_state on declare-plan header rows.
     */
    @Autowired
    private IDeclarePlanService declarePlanService;
    /**
     * Loads the purchase plan with its detail list, and saves the approval time after submit.
     */
    @Autowired
    private IPurchasePlanService purPlanService;

    /**
     * @description 提交前处理方法
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No pre-submit check, so submission is never blocked here.
        return CommonResponse.success();
    }

    /**
     * @description 提交后处理方法
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("------------PurchasePlanDetailBpmServiceImpl.afterSubmitProcessor提交后回调------------>");
        // The detail list read from this entity drives the whole write-back; a null or empty list
        // skips straight to saving the approval time.
        PurchasePlanEntity purchasePlanEntity = purPlanService.selectById(billId);
        // Set in memory now but written only by the final saveOrUpdate, after the declare-plan
        // updates.
        purchasePlanEntity.setApproveTime(new Date());//设置审批完成时间=提交审批时间（也就是审批完成）
        List<PurchasePlanDetailEntity> purchasePlanDetailList = purchasePlanEntity.getPurchasePlanDetailList();
        List<Long> planIds = new ArrayList<>();
        if (purchasePlanDetailList != null && purchasePlanDetailList.size() > 0){
            List<DeclarePlanDetailEntity> planDetailList = new ArrayList<>();
            purchasePlanDetailList.forEach(item -> {
                Long sourceId = item.getSourceId();//申报计划明细id
                BigDecimal monthPlanNum = item.getMonthPlanNum();//采购数量
                DeclarePlanDetailEntity selectById = declarePlanDetailService.selectById(sourceId);
                // Surplus is rederived from the planned quantity rather than decremented, e.g.
                // planned 100, occupied 30, purchase 20 gives occupied 50 and surplus 100 - 50 =
                // 50.
                BigDecimal occupyNums_new = selectById.getOccupyNums().add(monthPlanNum);
                BigDecimal surplusNums_new = selectById.getMonthPlanNum().subtract(occupyNums_new);
                selectById.setOccupyNums(occupyNums_new);
                selectById.setSurplusNums(surplusNums_new);
                planDetailList.add(selectById);

                // Several purchase details can share a declare plan, so ids repeat here and are
                // deduplicated below.
                planIds.add(selectById.getMaterialDeclarePlanId());
            });
            // Passing the list size as the batch size writes all changed details in a single
            // batch.
            declarePlanDetailService.saveOrUpdateBatch(planDetailList, planDetailList.size(), false);
        }

        if (planIds != null && planIds.size() > 0){//更新申报计划主表引用状态
            logger.info("------------PurchasePlanDetailBpmServiceImpl.afterSubmitProcessor回写申报计划主表引用状态------------");
            // Deduplicating means each declare plan is re-summed and updated once, however many
            // purchase details point at it.
            List<Long> planIdsDist = planIds.stream().distinct().collect(Collectors.toList());
            for (Long declarePlanId:planIdsDist) {
                QueryWrapper<DeclarePlanDetailEntity> declareDetailWrapper = new QueryWrapper<>();
                declareDetailWrapper.eq("material_declare_plan_id",declarePlanId);
                // Returns one aggregate row; the aliases map the sums onto occupyNums and
                // surplusNums, and IFNULL yields 0 when a plan has no detail rows.
                declareDetailWrapper.select(new String[]{"IFNULL(SUM(occupy_nums),0) AS occupyNums,IFNULL(SUM(surplus_nums),0) AS surplusNums "});
                DeclarePlanDetailEntity one = declarePlanDetailService.getOne(declareDetailWrapper);
                UpdateWrapper<DeclarePlanEntity> updateWrapper = new UpdateWrapper<>();
                updateWrapper.eq("id",declarePlanId);
                // Occupied is tested first, so a plan with nothing occupied is '0' even if its
                // surplus is also 0. Otherwise surplus 0 gives '2' and anything else gives '1';
                // e.g. occupied 50 with surplus 50 gives '1', and occupied 100 with surplus 0
                // gives '2'.
                if (one.getOccupyNums().compareTo(BigDecimal.ZERO)==0){
                    updateWrapper.set("refer_state",'0');
                }else if (one.getSurplusNums().compareTo(BigDecimal.ZERO)==0){
                    updateWrapper.set("refer_state",'2');
                }else {
                    updateWrapper.set("refer_state",'1');
                }
                declarePlanService.update(updateWrapper);
            }
        }

        // Saved last, so the approval time is persisted only after every declare-plan row has been
        // written.
        purPlanService.saveOrUpdate(purchasePlanEntity);

        return CommonResponse.success();
    }

    /**
     * @description 回退前处理方法
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // No pre-back check, so rollback is never blocked here.
        return CommonResponse.success();
    }

    /**
     * @description 回退后处理方法
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("------------PurchasePlanDetailBpmServiceImpl.afterHasBpmBack回写申报计划明细的剩余数量------------");
        // Rollback reverses the quantities that submit occupied on the source declare-plan
        // details.
        releaseDeclare(billId,state,billTypeCode);
        return CommonResponse.success();
    }

    /**
     * @description 审批中撤回前处理方法
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign argument is not read; this always returns success.
        return CommonResponse.success();
    }
    /**
     * @description 审批前处理方法
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @description 审批后处理方法
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Approval itself triggers no write-back; the quantities were already taken at submit.
        return CommonResponse.success();
    }

    /**
     * @description 作废前处理方法
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @description 作废后处理方法
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("------------PurchasePlanDetailBpmServiceImpl.afterAbstainingProcessor回写申报计划明细的剩余数量------------");

        // Abstaining releases the occupied quantities the same way a rollback does.
        releaseDeclare(billId,state,billTypeCode);


        return CommonResponse.success();
    }

    /**
     * Mirrors the submit write-back with the quantities negated. It neither changes the approval
     * time nor saves the purchase plan.
     */
    private void releaseDeclare(Long billId, Integer state, String billTypeCode) {
        PurchasePlanEntity purchasePlanEntity = purPlanService.selectById(billId);
        List<PurchasePlanDetailEntity> purchasePlanDetailList = purchasePlanEntity.getPurchasePlanDetailList();
        List<Long> planIds = new ArrayList<>();
        if (purchasePlanDetailList != null && purchasePlanDetailList.size() > 0){
            List<DeclarePlanDetailEntity> planDetailList = new ArrayList<>();
            purchasePlanDetailList.forEach(item -> {
                Long sourceId = item.getSourceId();//申报计划明细id
                // Negating the quantity lets the same add and subtract steps as submit undo it,
                // e.g. occupied 50 minus 20 leaves 30, so surplus becomes 100 - 30 = 70 when 100
                // is planned.
                BigDecimal monthPlanNum = BigDecimal.ZERO.subtract(item.getMonthPlanNum());//采购数量，取负值
                DeclarePlanDetailEntity selectById = declarePlanDetailService.selectById(sourceId);
                BigDecimal occupyNums_new = selectById.getOccupyNums().add(monthPlanNum);
                BigDecimal surplusNums_new = selectById.getMonthPlanNum().subtract(occupyNums_new);
                selectById.setOccupyNums(occupyNums_new);
                selectById.setSurplusNums(surplusNums_new);
                planDetailList.add(selectById);

                planIds.add(selectById.getMaterialDeclarePlanId());
            });
            declarePlanDetailService.saveOrUpdateBatch(planDetailList, planDetailList.size(), false);
        }
        if (planIds != null && planIds.size() > 0){//更新申报计划主表引用状态
            logger.info("------------PurchasePlanDetailBpmServiceImpl.afterHasBpmBack回写申报计划主表引用状态------------");
            // As on submit, each declare plan is re-summed once even if several released details
            // belong to it.
            List<Long> planIdsDist = planIds.stream().distinct().collect(Collectors.toList());
            for (Long declarePlanId:planIdsDist) {
                QueryWrapper<DeclarePlanDetailEntity> declareDetailWrapper = new QueryWrapper<>();
                declareDetailWrapper.eq("material_declare_plan_id",declarePlanId);
                declareDetailWrapper.select(new String[]{"IFNULL(SUM(occupy_nums),0) AS occupyNums,IFNULL(SUM(surplus_nums),0) AS surplusNums "});
                DeclarePlanDetailEntity one = declarePlanDetailService.getOne(declareDetailWrapper);
                UpdateWrapper<DeclarePlanEntity> updateWrapper = new UpdateWrapper<>();
                updateWrapper.eq("id",declarePlanId);
                // Same state rule as submit, so a fully released plan whose occupied sum returns
                // to 0 goes back to '0'.
                if (one.getOccupyNums().compareTo(BigDecimal.ZERO)==0){
                    updateWrapper.set("refer_state",'0');
                }else if (one.getSurplusNums().compareTo(BigDecimal.ZERO)==0){
                    updateWrapper.set("refer_state",'2');
                }else {
                    updateWrapper.set("refer_state",'1');
                }
                declarePlanService.update(updateWrapper);
            }
        }
    }
}
