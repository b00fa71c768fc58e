/*
 * Hook bean registered as "contractConfess". Each callback gets a bill id, a state and a bill type
 * code and answers with a CommonResponse. Only two hooks touch data, and both load the confess
 * bill and pass its project id to updateConfess. After approval they pass 1, and before abstaining
 * they pass 0, so approving and then abstaining returns the project to its first value. Every
 * other hook returns success at once.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ContractConfessEntity;
import com.lorlalio.business.steelstructure.income.service.IContractConfessService;
import com.lorlalio.business.steelstructure.income.service.IProjectSetService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractConfess")
public class ContractConfessBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads confess bills by id, which gives the project id the two active hooks need.
     */
    @Autowired
    private IContractConfessService service;

    /**
     * Receives the project flag writes through updateConfess.
     */
    @Autowired
    private IProjectSetService projectSetService;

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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // A bill that cannot be found skips the project update, and the hook still reports
        // success.
        ContractConfessEntity contractConfessEntity = service.selectById(billId);
        if (contractConfessEntity != null) {
            // 保证金警戒线更新；已交
            projectSetService.updateConfess(contractConfessEntity.getProjectId(), 1);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // This is the opposite of afterApprovalProcessor. It writes 0 before the abstain step goes
        // on, and a missing bill again skips the update.
        ContractConfessEntity contractConfessEntity = service.selectById(billId);
        if (contractConfessEntity != null) {
            // 保证金警戒线更新;未交
            projectSetService.updateConfess(contractConfessEntity.getProjectId(), 0);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
