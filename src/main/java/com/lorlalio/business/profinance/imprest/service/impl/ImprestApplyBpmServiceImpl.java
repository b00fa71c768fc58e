/*
 * Workflow callbacks for bills routed to the Spring bean named imprestApply. Each of the ten hooks
 * ignores its arguments, touches no data and returns CommonResponse.success(), so every transition
 * it is asked about is accepted. The hooks share no state, so they may be called in any order.
 */
package com.lorlalio.business.profinance.imprest.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
*
* 借款申请工作流回调服务实现类
*  beforeSubmitProcessor：    审批通过前回调
*  afterSubmitProcessor：     审批通过后回调
*  beforeInApprovalBack      单据退回到审批中状态前回调
*  afterInApprovalBack       单据退回到审批中状态后回调
*  beforeApprovalProcessor   审批不通过前回调
*  afterApprovalProcessor    审批不通过后回调
*  beforeAbstainingProcessor 弃审前回调  审批不通过=弃审 目前业务逻辑
*  afterAbstainingProcessor  弃审后回调
*  beforeHasBpmBack          始发到审批中回调
*  afterHasBpmBack           接收到审批中回调
*
*/
@Service("imprestApply")
public class ImprestApplyBpmServiceImpl implements ICommonBusinessService {

    /**
     * Returns success for any billId, state and billTypeCode, without looking up the bill.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * The state value is not checked; null is accepted like any other value.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
        return CommonResponse.success();
    }

    /**
     * The extra taskId, isEnd, sign and other arguments are unused; the result is the same success
     * response.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * Also a plain success, so this hook and beforeApprovalProcessor behave identically.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * Nothing runs after abstaining; the response carries no data.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }
}
