/*
 * Supplies the bill-flow hooks of ICommonBusinessService for this bill as the Spring bean named
 * "delivery". Each of the nine hooks returns a success response without reading its bill id, state
 * or type code. So the submit, withdraw, approval and abstain steps are neither blocked nor given
 * extra work here, and the injected services are not called by any hook shown.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.service.IDeliveryService;
import com.lorlalio.business.supbusiness.prormat.service.IOrderDetailService;
import com.lorlalio.business.supbusiness.prormat.service.IOrderService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: DeliveryBpmServiceImpl
 * @Description: 周转材租赁退货单服务类。主要用于处理单据流程。
 */
@Service("delivery")
public class DeliveryBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IDeliveryService deliveryService;

    @Autowired
    private IOrderService orderService;

    @Autowired
    private IOrderDetailService orderDetailService;

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Submission is allowed whatever state is passed, including null.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Both hooks around this step return success without checking anything.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The extra sign argument is accepted but not read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Approval goes ahead for every bill id, because no condition is tested.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Nothing runs after approval, and the caller only sees a success response.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The last hook in the set, and like the others it has no side effects.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
