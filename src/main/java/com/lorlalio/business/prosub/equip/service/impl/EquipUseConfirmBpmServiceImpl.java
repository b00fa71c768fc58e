/*
 * Supplies the ICommonBusinessService bill-state hooks for this bill type as a Spring bean: five
 * workflow events (submit, back after BPM, back while in approval, approval and abstaining) each
 * get a before method and an after method. Every method returns CommonResponse.success() straight
 * away, reading none of its arguments and changing no data, so a caller that checks these
 * responses always gets success from this bean.
 */
package com.lorlalio.business.prosub.equip.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean under the explicit name equipUseConfirm instead of the default
 * derived from the class name, so any lookup by name must use that exact string.
 */
@Service("equipUseConfirm")
public class EquipUseConfirmBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state,String billCode,String remark) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer state, String billCode, String bpmInstanceId, Boolean withdraw, String remark, Map<String, Object> variables) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }
}
