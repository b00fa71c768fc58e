/*
 * Bill-state hooks for accept bills, registered as the bean accept. Every callback returns
 * CommonResponse.success(). Only afterApprovalProcessor touches data, loading the bill through
 * ISupAcceptService. The after-approval and after-abstaining hooks are the only ones marked
 * transactional.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptEntity;
import com.lorlalio.business.zdssupbusiness.material.service.ISupAcceptService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("accept")
public class SupAcceptBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Service used to read the accept bill by id in the approval hook.
     */
    @Autowired
    private ISupAcceptService service;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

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
     * rollbackFor = Exception.class makes checked exceptions roll back as well as runtime ones, so
     * any failure inside this hook undoes its database work.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // selectById runs inside the transaction; an exception from it propagates to the caller
        // and triggers rollback instead of a success response.
        SupAcceptEntity entity = service.selectById(billId);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Same rollback rule as the approval hook: any exception rolls back.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
