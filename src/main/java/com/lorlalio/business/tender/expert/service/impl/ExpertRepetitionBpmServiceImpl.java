/*
 * Workflow hooks for the expert repetition bill. All callbacks return success without side effects
 * except beforeAbstainingProcessor. That hook reads the stored bill through the injected
 * IExpertRepetitionService and answers with an error response when the bill's publish flag equals
 * 1. It is the only check in this class, so every other transition passes unconditionally.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertRepetitionEntity;
import com.lorlalio.business.tender.expert.service.IExpertRepetitionService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name expertRepetition differs from the CRUD service bean's name, so both can be
 * registered side by side.
 */
@Service("expertRepetition")
public class ExpertRepetitionBpmServiceImpl implements ICommonBusinessService {

    /**
     * Filled by Spring field injection. Only beforeAbstainingProcessor uses it.
     */
    @Autowired
    private IExpertRepetitionService expertRepetitionService;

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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Fetches the bill by billId so that the publish state it checks is the one stored, not one
     * passed in. The state and billTypeCode arguments are not consulted.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ExpertRepetitionEntity expertRepetitionEntity = expertRepetitionService.selectById(billId);
        // Only the value 1 blocks the call; any other flag value falls through to success. The
        // error text says that published data may not be withdrawn.
        if(expertRepetitionEntity.getPublishFlag() == 1){
            return CommonResponse.error("已发布的数据不允许撤回!");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
