/*
 * Spring bean "infoFenPei" answering the ICommonBusinessService hooks for each bill step: submit,
 * the two back operations, approval and abstaining, each in a before and an after variant. Every
 * override returns CommonResponse.success() at once without reading formId, state or billTypeCode,
 * so the class keeps no state, calls nothing and reports success every time.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Name under which this hook set is registered; InfoFenPeiServiceImpl uses the separate name
 * infoFenPeiService, so the two beans do not collide.
 */
@Service("infoFenPei")
public class InfoFenPeiBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The fourth argument is named remark here, while DeployContentBpmServiceImpl names the same
     * position taskId; either way it is unused.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long formId, Integer state, String billTypeCode, String remark) {
        return CommonResponse.success();
    }

    /**
     * workItemId, isEnd, userName and allData are all ignored; a null in any of them makes no
     * difference to the success result.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long formId, Integer state, String billTypeCode, String workItemId,
            Boolean isEnd, String userName, Map<String, Object> allData) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
 
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
 
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
      

}
