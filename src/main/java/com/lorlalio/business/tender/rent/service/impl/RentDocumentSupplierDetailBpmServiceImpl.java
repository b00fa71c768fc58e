/*
 * Registers, as the Spring bean rentDocumentSupplierDetail, an ICommonBusinessService whose hooks
 * cover the submit, HasBpmBack, InApprovalBack, approval and abstaining points. Each hook answers
 * with a bare CommonResponse.success() and never reads its id, status or key arguments. The class
 * keeps no state and no hook calls another, so the hooks behave the same in any order and on any
 * input, null included.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name differs from rentDocumentSupplierDetailService, the CRUD service in this package,
 * so Spring can hold both beans without a name clash.
 */
@Service("rentDocumentSupplierDetail")
public class RentDocumentSupplierDetailBpmServiceImpl implements ICommonBusinessService {


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    /**
     * The reason argument is the only extra input among these hooks, and it is ignored like the
     * rest.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billKey, String reason) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }


    /**
     * The abstaining pair takes a pkValue string where the other hooks take billKey; neither is
     * read.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String pkValue) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String pkValue) {
        return CommonResponse.success();
    }
}
