/*
 * Workflow hook set for the materialrequirementsdetail bill. It implements all nine
 * ICommonBusinessService callbacks, and each one returns CommonResponse.success() without reading
 * id, opType or billCode. As a result, this class never blocks or alters a submit, withdrawal,
 * approval or abstain step.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name materialrequirementsdetail, not the class name, is the key under which Spring
 * registers this hook set, and it must stay unique among the beans in this package.
 */
@Service("materialrequirementsdetail")
public class MaterialrequirementsdetailBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    /**
     * beforeInApprovalBack is the only hook with an extra sign argument, and it is ignored here
     * like the rest.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer opType, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }
}
