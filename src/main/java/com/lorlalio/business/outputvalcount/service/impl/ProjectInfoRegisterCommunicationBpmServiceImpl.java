/*
 * Gives communication records of project info registration a complete set of
 * ICommonBusinessService callbacks, all of which return CommonResponse.success() unconditionally.
 * No argument is inspected and no state is kept, so any of the nine hooks has the same outcome for
 * every bill id, status and code.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Kept apart from projectInfoRegisterCommunicationService, the entity's data service in this
 * package; no calls pass between the two.
 */
@Service("projectInfoRegisterCommunication")
public class ProjectInfoRegisterCommunicationBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike its siblings, this hook takes sign, which is likewise ignored.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }
}
