/*
 * Reacts to approval-workflow events on contract finish-settlement bills by writing their effect
 * back to the income contract and the market project. Only afterApprovalProcessor, afterHasBpmBack
 * and afterAbstainingProcessor do any work; every other hook returns success without touching
 * data. Each of those three loads the settlement bill by id and calls
 * writeBackContractFinsishFlag. It passes true after approval and false after the other two
 * events, and that method sets the contract status and recomputes the project's finish-settlement
 * total.
 */
package com.lorlalio.business.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.income.bean.ContractFinishSettleEntity;
import com.lorlalio.business.income.bean.IncomeContractEntity;
import com.lorlalio.business.income.service.IContractFinishSettleService;
import com.lorlalio.business.income.service.IIncomeContractService;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractFinishSettle")
public class ContractFinishSettleBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IIncomeContractService contractService;
    @Autowired
    private IContractFinishSettleService service;
    /**
     * Used only to push the recomputed project total.
     */
    @Autowired
    private IProjectApi projectApi;

    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        ContractFinishSettleEntity entity = service.selectById(billId);
        writeBackContractFinsishFlag(entity, Boolean.FALSE);
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack( Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ContractFinishSettleEntity entity = service.selectById(billId);
        writeBackContractFinsishFlag(entity, Boolean.TRUE);
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ContractFinishSettleEntity entity = service.selectById(billId);
        writeBackContractFinsishFlag(entity, Boolean.FALSE);
        return CommonResponse.success();
    }

    private void writeBackContractFinsishFlag(ContractFinishSettleEntity contractFinishSettleEntity, Boolean finishFlag) {
        //1.收入-合同字段【终结状态】按终结标志更新为【已终结】(3)或(2)
        LambdaUpdateWrapper<IncomeContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Approval sets the contract status to 3, and the two other events set it back to 2.
        updateWrapper.set(IncomeContractEntity::getContractStatus, finishFlag ? "3" : "2");
        updateWrapper.eq(BaseEntity::getId, contractFinishSettleEntity.getContractId());
        // The contract is looked up by the bill's contract id and handed to update together with
        // the wrapper that carries the new status.
        IncomeContractEntity contractEntity = contractService.getById(contractFinishSettleEntity.getContractId());
        contractService.update(contractEntity, updateWrapper, false);
        //2.市场-项目字段【终结金额】更新为项目下已提交/已审批的终结结算金额之和
        Long projectId = contractFinishSettleEntity.getProjectId();
        // Bills with no project leave the project total unchanged.
        if (projectId != null) {
            LambdaQueryWrapper<ContractFinishSettleEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(ContractFinishSettleEntity::getProjectId, projectId);
            queryWrapper.in(ContractFinishSettleEntity::getBillState, new Object[]{1, 3});
            // The current bill is left out of the query and added back below only on approval, so
            // the total does not depend on the bill's state when the event fires.
            queryWrapper.ne(BaseEntity::getId, contractFinishSettleEntity.getId());
            List<ContractFinishSettleEntity> list = service.list(queryWrapper);
            BigDecimal endSettleMny = BigDecimal.ZERO;
            for (ContractFinishSettleEntity entity : list) {
                endSettleMny = ComputeUtil.safeAdd(endSettleMny, entity.getEndSettleMny());
            }
            if (finishFlag) {
                // Example: two other bills of 100 and 50 plus this bill of 30 give 180 on approval
                // and 150 otherwise.
                endSettleMny = ComputeUtil.safeAdd(endSettleMny, contractFinishSettleEntity.getEndSettleMny());
            }
            projectApi.updateFinishSettleMny(projectId, endSettleMny);
        }
    }

}
