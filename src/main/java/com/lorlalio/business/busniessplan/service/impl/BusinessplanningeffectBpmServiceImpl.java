/*
 * Supplies the approval-workflow callbacks for business planning effect bills. Eight of the nine
 * hooks return success without looking at their arguments. Only the pre-reversal (abstaining) hook
 * reads data: it loads the bill by id through the injected entity service and vetoes reversal by
 * returning an error response rather than throwing.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.BusinessplanningeffectEntity;
import com.lorlalio.business.busniessplan.service.IBusinessplanningeffectService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this set of hooks as "businessplanningeffect", which is a separate bean from
 * the entity's data service "businessplanningeffectService".
 */
@Service("businessplanningeffect")
public class BusinessplanningeffectBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only by the reversal check in beforeAbstainingProcessor.
     */
    @Autowired
    private IBusinessplanningeffectService businessplanningeffectService;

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

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is looked up by the id the workflow passes in. Its change state is then the
        // only field the check reads.
        BusinessplanningeffectEntity businessplanningeffectEntity = businessplanningeffectService.selectById(billId);
        //变更中或已变更的单据不允许弃审
        if(!"1".equals(businessplanningeffectEntity.getChangeState())){
            return CommonResponse.error("变更中或已变更的单据不允许弃审!");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
