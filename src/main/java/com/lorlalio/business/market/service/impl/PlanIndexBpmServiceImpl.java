/*
 * Supplies the planIndex bean's ICommonBusinessService hooks for the submit, withdrawal, approval
 * and abstaining steps of a bill's workflow. Every hook returns CommonResponse.success() and never
 * reads its arguments, so no action on this bill type is refused here, no data changes, and the
 * hooks are independent of one another.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName PlanIndexBpmServiceImpl
 * @Description 营销计划主表Bpm服务
 */
@Service("planIndex")
public class PlanIndexBpmServiceImpl implements ICommonBusinessService {

    /**
     * Any non-success response returned here would be how this hook reports a refusal; as written
     * it passes every bill, whatever submitType holds.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    /**
     * Receives currentNode in addition to the usual arguments, but ignores all of them.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer submitType, String processInstId, String currentNode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer approveType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer approveType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer abstainingType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer abstainingType, String processInstId) {
        return CommonResponse.success();
    }
}
