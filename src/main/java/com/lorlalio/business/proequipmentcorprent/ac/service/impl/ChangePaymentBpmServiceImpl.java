/*
 * Workflow callbacks for ICommonBusinessService, registered as the bean changePayment. Every hook
 * (submit, workflow return, in-approval withdrawal check, approval and abstaining, before and
 * after where offered) returns CommonResponse.success() with no message and touches no data. As a
 * result, this bean never blocks any step of the bill's workflow and leaves the bill exactly as
 * the framework passes it in.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changePayment")
public class ChangePaymentBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Each hook receives the bill id, its bill state code and a bill type id, and none of the
     * three is read here.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String billTypeId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billTypeId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billTypeId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billTypeId) {
        return CommonResponse.success();
    }

    /**
     * 流程撤回 前置校验
     * @param id
     * @param status
     * @param billTypeId
     * @param businessKey
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billTypeId, String businessKey) {
        // Returns success even though the Javadoc calls it a withdrawal pre-check, so a withdrawal
        // during approval is never refused by this bean.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billTypeId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billTypeId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String billTypeId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String billTypeId) {
        return CommonResponse.success();
    }

}
