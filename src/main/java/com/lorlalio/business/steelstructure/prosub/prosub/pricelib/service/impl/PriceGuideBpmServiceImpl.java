/*
 * Handles workflow callbacks for guide price bills in the same way as the contract price handler.
 * Every hook returns an empty success response straight away, so none of the workflow steps is
 * blocked or changed here, whatever bill id, metadata id or bill type is passed in.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This bean name keeps the guide price handler apart from the other implementations of the common
 * business interface.
 */
@Service("priceGuide")
public class PriceGuideBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Succeeds for any arguments, so nothing here can stop a guide price bill from being
     * submitted.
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
     * The interface parameter is accepted like the others and ignored.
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
