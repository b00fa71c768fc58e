/*
 * Workflow hooks for bills handled by the bean named concreteDelivery. Every withdrawal hook
 * before the action returns an error, so this bill cannot be pulled back at any stage. The one
 * hook with work is afterApprovalProcessor: when the state is committed or passed it calls the
 * delivery service's saveCommitAfter with the bill id. Every other hook returns success and does
 * nothing.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service.impl;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteDeliveryService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The workflow framework picks these hooks by this bean name.
 */
@Service("concreteDelivery")
public class ConcreteDeliveryBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IConcreteDeliveryService service;

    /**
     * 提交前处理方法
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        // An error result here refuses the withdrawal; the same refusal is used for in-approval
        // withdrawal and abstaining.
        return CommonResponse.error("无法撤回！");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign){
        return CommonResponse.error("无法撤回！");
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        // equals on the enum code means a null state matches neither case and no post-approval
        // work runs.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state) ||
                BillStateEnum.PASSED_STATE.getBillStateCode().equals(state)) {
            // 审批完成后
            logger.info("---------------------开始终审审核完回调-------------------");
            // Runs for both committed and passed states, so saveCommitAfter can be reached more
            // than once for one bill if both states are reported.
            service.saveCommitAfter(billId);
            logger.info("---------------------结束终审审核完回调-------------------");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.error("无法撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

}
