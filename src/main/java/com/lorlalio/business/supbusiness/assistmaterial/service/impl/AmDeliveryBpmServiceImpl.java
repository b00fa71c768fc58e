/*
 * Supplies, under the Spring bean name "amDelivery", the ICommonBusinessService hooks that run
 * around each bill-state step: before and after submit, before and after hasBpmBack, before an
 * in-approval back, before and after approval, and before and after abstaining. Every hook ignores
 * its bill id, state, bill type code and, where given, sign, and returns CommonResponse.success().
 * No hook reads or changes shared state, so the order of calls makes no difference to this class.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.lorlalio.business.supbusiness.assistmaterial.service.IAmDeliveryService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmOrderDetailService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmOrderService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("amDelivery")
public class AmDeliveryBpmServiceImpl implements ICommonBusinessService {
    
    /**
     * Built per instance from getClass(), so log lines carry the runtime class name rather than a
     * fixed one.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Field-injected by Spring after construction, so it is null inside a constructor and is set
     * before any hook can run.
     */
    @Autowired
    private IAmDeliveryService deliveryService;
    
    @Autowired
    private IAmOrderService orderService;
    
    @Autowired
    private IAmOrderDetailService orderDetailService;
    
    @Autowired
    private IBillTypeApi billTypeApi;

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

    /**
     * The only hook with a fourth argument, sign; like the others, it returns success whatever the
     * values are.
     */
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
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
