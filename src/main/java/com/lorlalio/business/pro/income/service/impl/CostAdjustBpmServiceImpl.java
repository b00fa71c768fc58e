/*
 * Keeps a contract's cost-adjustment totals in step with the approval of a cost adjustment bill,
 * as a Spring bean named costAdjust that implements the shared bill-state hooks. Only two hooks do
 * any work, and every other hook returns success at once. After final approval,
 * afterApprovalProcessor adds the bill's change amounts to the running totals on its contract,
 * rebuilds the after-adjustment totals from the contract's base amounts, saves the contract and
 * updates the contract pool. Before an approval is withdrawn, beforeAbstainingProcessor takes
 * those amounts back out the same way. It does this only if the bill is the newest one for its
 * contract and every bill for that contract is in state 1 or 3.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.CostAdjustEntity;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.ICostAdjustService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("costAdjust")
public class CostAdjustBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ICostAdjustService service;
    @Autowired
    private IContractRegisterService registerService;


    /**
     * Submit, send-back and pre-approval hooks do no checks for this bill type, so the workflow
     * goes on unchanged.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 退回前
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 终审审批通过后,回写合同
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("回写合同合同工程造价及变动合计总金额开始");
        // Neither the bill nor its contract is null-checked, so an unknown bill id or contract id
        // fails here with an exception instead of returning an error response.
        CostAdjustEntity entity = service.selectById(billId);
        ContractRegisterEntity registerEntity = registerService.selectById(entity.getContractId());

        // 审批通过后工程造价及变动合计总金额
        BigDecimal totalCostAdjustTaxMny = ComputeUtil.safeAdd(registerEntity.getTotalCostAdjustTaxMny(), entity.getApplyChangeTaxMny());
        BigDecimal totalCostAdjustMny = ComputeUtil.safeAdd(registerEntity.getTotalCostAdjustMny(), entity.getApplyChangeMny());
        // The tax change is derived as the tax-inclusive change minus the tax-exclusive change.
        // For example, a bill changing 113 with tax and 100 without adds 13 to the contract's tax
        // total.
        BigDecimal applyChangeTax = ComputeUtil.safeSub(entity.getApplyChangeTaxMny(), entity.getApplyChangeMny());
        BigDecimal totalCostAdjustTax = ComputeUtil.safeAdd(registerEntity.getTotalCostAdjustTax(), applyChangeTax);
        // The cost-change totals are copied from the bill instead of being accumulated, so the
        // contract holds the figures of the most recently approved bill.
        registerEntity.setCostChangeTotalTaxMny(entity.getCostChangeTotalTaxMny());
        registerEntity.setCostChangeTotalMny(entity.getCostChangeTotalMny());

        registerEntity.setTotalCostAdjustTaxMny(totalCostAdjustTaxMny);
        registerEntity.setTotalCostAdjustMny(totalCostAdjustMny);
        registerEntity.setTotalCostAdjustTax(totalCostAdjustTax);

        // After-adjustment amounts are always rebuilt as base plus running total, so they match
        // the totals just set. For example, a base of 1000 with tax and a running total of 113
        // gives 1113.
        registerEntity.setTotalAfterCostAdjustTaxMny(ComputeUtil.safeAdd(registerEntity.getBaseTaxMoney(), totalCostAdjustTaxMny));
        registerEntity.setTotalAfterCostAdjustMny(ComputeUtil.safeAdd(registerEntity.getBaseMoney(), totalCostAdjustMny));
        registerEntity.setTotalAfterCostAdjustTax(ComputeUtil.safeAdd(registerEntity.getBaseTax(), totalCostAdjustTax));

        // 不含暂定总金额
        registerEntity.setNicContractMny(ComputeUtil.safeAdd(registerEntity.getNotIncludeProvisionalMny(), totalCostAdjustTaxMny));
        // updateContractPool below receives this same in-memory entity, so the pool sees exactly
        // the amounts just saved.
        registerService.saveOrUpdate(registerEntity);
        logger.info("回写合同合同工程造价及变动合计总金额结束");

        // 更新[合同池]
        service.updateContractPool(registerEntity);
        return CommonResponse.success();
    }


    /**
     * 弃审之前
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // As in afterApprovalProcessor, a missing bill or contract surfaces as an exception.
        CostAdjustEntity entity = service.selectById(billId);
        ContractRegisterEntity registerEntity = registerService.selectById(entity.getContractId());
        LambdaQueryWrapper<CostAdjustEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(CostAdjustEntity::getContractId, entity.getContractId());
        wrapper.orderByDesc(CostAdjustEntity::getCreateTime);
        // The query returns all bills of the contract newest first, including this one, so index 0
        // is the latest created and index 1 the one created just before it.
        List<CostAdjustEntity> list = service.list(wrapper);
        if (ListUtil.isNotEmpty(list)) {
            // Any bill in a state other than 1 or 3 blocks the withdrawal for the whole contract.
            long count = list.stream().filter(e -> e.getBillState() != 1 && e.getBillState() != 3).count();
            if (count > 0) {
                throw new BusinessException("当前合同存在非审批通过态的工程造价调整申请，无法撤回！");
            }
            // 取最晚创建的一条数据，上一条则为审批通过的数据
            CostAdjustEntity adjustEntity = list.get(0);
            // Only the newest bill can be withdrawn, because its amounts were the last added to
            // the running totals and can be subtracted without disturbing earlier bills.
            if (!Objects.equals(entity.getId(), adjustEntity.getId())) {
                throw new BusinessException("存在比当前创建时间更晚的工程造价调整申请，无法撤回!");
            }
            // With an earlier bill present, this branch does the reverse of
            // afterApprovalProcessor. For example, a running total of 226 minus this bill's 113
            // leaves 113. The cost-change totals are then taken from the previous bill.
            if (list.size() >= 2) {
                CostAdjustEntity costAdjustEntity = list.get(1);
                // 审批通过后工程造价及变动合计总金额
                BigDecimal totalCostAdjustTaxMny = ComputeUtil.safeSub(registerEntity.getTotalCostAdjustTaxMny(), adjustEntity.getApplyChangeTaxMny());
                BigDecimal totalCostAdjustMny = ComputeUtil.safeSub(registerEntity.getTotalCostAdjustMny(), adjustEntity.getApplyChangeMny());
                BigDecimal applyChangeTax = ComputeUtil.safeSub(adjustEntity.getApplyChangeTaxMny(), adjustEntity.getApplyChangeMny());
                BigDecimal totalCostAdjustTax = ComputeUtil.safeSub(registerEntity.getTotalCostAdjustTax(), applyChangeTax);
                registerEntity.setCostChangeTotalTaxMny(costAdjustEntity.getCostChangeTotalTaxMny());
                registerEntity.setCostChangeTotalMny(costAdjustEntity.getCostChangeTotalMny());

                registerEntity.setTotalCostAdjustTaxMny(totalCostAdjustTaxMny);
                registerEntity.setTotalCostAdjustMny(totalCostAdjustMny);
                registerEntity.setTotalCostAdjustTax(totalCostAdjustTax);

                registerEntity.setTotalAfterCostAdjustTaxMny(ComputeUtil.safeAdd(registerEntity.getBaseTaxMoney(), totalCostAdjustTaxMny));
                registerEntity.setTotalAfterCostAdjustMny(ComputeUtil.safeAdd(registerEntity.getBaseMoney(), totalCostAdjustMny));
                registerEntity.setTotalAfterCostAdjustTax(ComputeUtil.safeAdd(registerEntity.getBaseTax(), totalCostAdjustTax));

                // 不含暂定总金额
                registerEntity.setNicContractMny(ComputeUtil.safeAdd(registerEntity.getNotIncludeProvisionalMny(), totalCostAdjustTaxMny));
            } else {
                // When this bill is the contract's only one, the running totals are cleared. The
                // after-adjustment amounts then fall back to the contract's base amounts.
                registerEntity.setCostChangeTotalTaxMny(null);
                registerEntity.setCostChangeTotalMny(null);
                registerEntity.setTotalCostAdjustTaxMny(null);
                registerEntity.setTotalCostAdjustMny(null);
                registerEntity.setTotalCostAdjustTax(null);
                // 审批通过后最终合同金额
                registerEntity.setTotalAfterCostAdjustTaxMny(registerEntity.getBaseTaxMoney());
                registerEntity.setTotalAfterCostAdjustMny(registerEntity.getBaseMoney());
                registerEntity.setTotalAfterCostAdjustTax(registerEntity.getBaseTax());
                // 不含暂定总金额
                registerEntity.setNicContractMny(registerEntity.getNotIncludeProvisionalMny());
            }
            // This write happens only when the query found bills. An empty result leaves the
            // contract and the pool untouched and still returns success.
            registerService.saveOrUpdate(registerEntity);
            // 更新[合同池]
            service.updateContractPool(registerEntity);
        }
        return CommonResponse.success();
    }

    /**
     * Nothing remains to undo after a withdrawal, because the contract was already rewritten in
     * beforeAbstainingProcessor.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
