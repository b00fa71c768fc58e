/*
 * Handles the ICommonBusinessService lifecycle callbacks for the material change bill type.
 * Submit, has-BPM back, approval and abstaining each have before and after hooks, and in-approval
 * back has a before hook only. Each callback returns CommonResponse.success() without reading its
 * arguments. The callbacks keep no state between calls and need no set order.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring stores this hook under the bean name "materialChange". That name must stay unique among
 * the hook beans in this package.
 */
@Service("materialChange")
public class MaterialChangeBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * The result does not depend on billId, billState or formOid, and nulls are accepted since the
     * parameters are never read.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    /**
     * The extra nodeCode parameter is received and left unused.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String formOid, String nodeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }
}
