/*
 * Workflow hooks for the ICommonBusinessService contract, registered as the controlPlanImport
 * bean. All nine overrides return CommonResponse.success() straight away. So the before and after
 * steps of submit, approval and abstaining, and the HasBpmBack and InApprovalBack hooks, each get
 * a success result from here and trigger nothing else.
 */
package com.lorlalio.business.zdsmaterial.plan.control.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The name controlPlanImport is distinct from controlPlanImportService, the CRUD service for
 * ControlPlanImportEntity, so a lookup by this name reaches only this class.
 */
@Service("controlPlanImport")
public  class ControlPlanImportBpmServiceImpl implements ICommonBusinessService {
    /**
     * Submit, approval and abstaining hooks come in before and after pairs that behave the same
     * way.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer SubStateCode, String returnSubTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer SubStateCode, String returnSubTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer hasBpmStateCode, String hasBpmTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer hasBpmStateCode, String hasBpmTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Only this hook receives an instanceId in addition to the bill id, state code and type code.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer inApprovalStateCode, String inApprovalTypeCode, String instanceId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer stateCode, String approvalTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer stateCode, String approvalTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer abstainingStateCode, String abstainingTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer abstainingStateCode, String abstainingTypeCode) {
        return CommonResponse.success();
    }
}
