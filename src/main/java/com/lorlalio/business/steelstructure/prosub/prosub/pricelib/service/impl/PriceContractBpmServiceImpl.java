/*
 * Handles workflow callbacks for contract price bills. Each before and after hook of the common
 * business interface returns an empty success response at once, so submit, approval, return and
 * the other steps go ahead with no checks or side effects from this class.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The explicit bean name tells this handler apart from the other implementations of the same
 * interface in the context.
 */
@Service("priceContract")
public class PriceContractBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Returns success without reading the bill id, metadata id or bill type, so submission goes
     * ahead for any input, including nulls.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer mdId, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer mdId, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer mdId, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer mdId, String billType) {
        return CommonResponse.success();
    }

    /**
     * This hook also ignores its extra interface parameter and still returns plain success.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer mdId, String billType, String interfaceParam) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer mdId, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer mdId, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer mdId, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer mdId, String billType) {
        return CommonResponse.success();
    }
}
