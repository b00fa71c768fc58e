/*
 * Workflow callbacks for bills routed to the Spring bean named imprestBack. All ten hooks ignore
 * their arguments, read and write nothing, and return CommonResponse.success(), so no transition
 * is ever refused here. Because nothing is shared between hooks, their call order does not matter.
 */
package com.lorlalio.business.profinance.imprest.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
*
* 备用金还款工作流回调服务实现类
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
@Service("imprestBack")
public class ImprestBackBpmServiceImpl implements ICommonBusinessService {

    /**
     * Success is returned whatever billId, state or billTypeCode is passed.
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
     * No bill lookup happens; a null billId gives the same success.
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
     * taskId, isEnd, sign and the other map are accepted but never read; the outcome matches every
     * other hook.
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
     * Returns success before abstaining, exactly as beforeApprovalProcessor does.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * Nothing follows abstaining; the response holds no data.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }
}
