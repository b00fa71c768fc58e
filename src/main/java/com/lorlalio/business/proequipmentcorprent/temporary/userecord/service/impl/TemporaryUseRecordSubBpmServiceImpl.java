/*
 * Registers a Spring bean named temporaryUseRecordSub that implements the workflow lifecycle hooks
 * of ICommonBusinessService for temporary use record details. The hooks cover before and after
 * submit, before and after withdrawal, in-approval return, before and after approval, and before
 * and after abstaining. Every one of them returns CommonResponse.success() without reading its
 * arguments, so no workflow step is vetoed and no data changes. The bean name is what sets it
 * apart from other beans that implement the same interface.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.userecord.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @Description bpm生命周期 临时设备租赁使用记录
 */

@Service("temporaryUseRecordSub")
public class TemporaryUseRecordSubBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer tenantId, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer tenantId, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer tenantId, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer tenantId, String sign) {
        return CommonResponse.success();
    }

    /**
     * This is the only hook with an extra endTag argument, and it ignores that argument like all
     * the others.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer tenantId, String sign, String endTag) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer tenantId, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String>
    afterApprovalProcessor(Long id, Integer tenantId, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer tenantId, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer tenantId, String sign) {
        return CommonResponse.success();
    }
}
