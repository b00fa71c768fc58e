/*
 * Applies approved change bills to contract plans inside the approval workflow. Most hooks return
 * success at once, the before-abstaining hook returns an error, and the after-approval hook does
 * the real work. On approval it stamps the change bill's effective date, copies the contract
 * plan's current values into a new history row, and then overwrites that plan with the change
 * bill's values. The order matters: the history copy is made before the overwrite, so it keeps the
 * values from before the change.
 */
package com.lorlalio.business.invest.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.invest.bean.ContractChangePlanEntity;
import com.lorlalio.business.invest.bean.ContractHistoryPlanEntity;
import com.lorlalio.business.invest.bean.ContractPlanEntity;
import com.lorlalio.business.invest.service.IContractChangePlanService;
import com.lorlalio.business.invest.service.IContractHistoryPlanService;
import com.lorlalio.business.invest.service.IContractPlanService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name contractChangePlan; billId in each hook is the id of a change
 * bill, as afterApprovalProcessor shows when it loads it through changePlanService.
 */
@Service("contractChangePlan")
public class ContractChangePlanBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IContractChangePlanService changePlanService;
    @Autowired
    private IContractPlanService planService;
    @Autowired
    private IContractHistoryPlanService historyPlanService;

    /**
     * The submit, back and pre-approval hooks in this class return success without reading or
     * writing any data.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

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
     * Example: change bill 42 with planId 7 produces a history row with planId 7, changeId 42 and
     * the change bill's code and reason. Plan row 7 then takes the change bill's values but keeps
     * id 7 and its own bill code, state, version and creator. The change bill must exist, because
     * its planId is dereferenced straight away.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // One timestamp is taken, so the change bill's effective date and the history row's create
        // time are identical.
        Date effectiveDate = new Date();
        ContractChangePlanEntity changeEntity = changePlanService.selectById(billId);
        // Updates only the effective date column of the change bill whose id is billId and leaves
        // its other columns as they are.
        LambdaUpdateWrapper<ContractChangePlanEntity> projectChangeProEntityLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        projectChangeProEntityLambdaUpdateWrapper.eq(BaseEntity::getId, billId);
        projectChangeProEntityLambdaUpdateWrapper.set(ContractChangePlanEntity::getEffectiveDate, effectiveDate);
        changePlanService.update(projectChangeProEntityLambdaUpdateWrapper);
        //新增历史合同
        ContractPlanEntity contractPlanEntity = planService.selectById(changeEntity.getPlanId());
        // The plan was read before it is overwritten further down, so this copy holds the values
        // in force before the change.
        ContractHistoryPlanEntity historyEntity = BeanMapper.map(contractPlanEntity, ContractHistoryPlanEntity.class);
        historyEntity.setPlanId(changeEntity.getPlanId());
        // Key, version and audit fields are cleared so the snapshot does not carry the live plan's
        // primary key or version, and it gets its own create time.
        historyEntity.setId(null);
        historyEntity.setCreateUserCode(null);
        historyEntity.setCreateTime(effectiveDate);
        historyEntity.setVersion(null);
        historyEntity.setUpdateTime(null);
        historyEntity.setUpdateUserCode(null);
        // These three fields link the snapshot to the change bill that replaced it.
        historyEntity.setChangeId(billId);
        historyEntity.setChangeCode(changeEntity.getBillCode());
        historyEntity.setChangeReason(changeEntity.getChangeReason());
        historyPlanService.saveOrUpdate(historyEntity,false);
        //修改合同的信息为最新信息
        ContractPlanEntity newContractEntity = BeanMapper.map(changeEntity, ContractPlanEntity.class);
        // The plan's values start from the change bill's. Change status is set to 3, and the
        // plan's link to a change bill is cleared.
        newContractEntity.setChangeStatus(3);
        newContractEntity.setChangeCode(null);
        newContractEntity.setChangeId(null);
        // Identity, state, version and creator come from the stored plan. This makes saveOrUpdate
        // write to the plan's own row instead of the change bill's id, and the plan keeps its
        // original code and creation record.
        newContractEntity.setBillState(contractPlanEntity.getBillState());
        newContractEntity.setId(contractPlanEntity.getId());
        newContractEntity.setBillCode(contractPlanEntity.getBillCode());
        newContractEntity.setVersion(contractPlanEntity.getVersion());
        newContractEntity.setCreateUserName(contractPlanEntity.getCreateUserName());
        newContractEntity.setCreateUserCode(contractPlanEntity.getCreateUserCode());
        newContractEntity.setCreateTime(contractPlanEntity.getCreateTime());
        planService.saveOrUpdate(newContractEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns an error response with a fixed message for every change bill, whatever its id or
        // state.
        return CommonResponse.error("变更单暂不支持回退功能!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
