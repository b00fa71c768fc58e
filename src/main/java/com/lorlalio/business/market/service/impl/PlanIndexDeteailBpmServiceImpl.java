/*
 * Supplies the planIndexDeteail bean's ICommonBusinessService hooks for the submit, withdrawal,
 * approval and abstaining steps of a bill's workflow. Each hook hands back
 * CommonResponse.success() without using its arguments, so nothing on this bill type is refused
 * here, no data is written, and the hooks may run in any order.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName PlanIndexDeteailBpmServiceImpl
 * @Description 营销计划指标分解明细Bpm服务
 */
@Service("planIndexDeteail")
public class PlanIndexDeteailBpmServiceImpl implements ICommonBusinessService {

    /**
     * Ignores billId, submitType and processInstId, so the result is success even for a null or
     * unknown bill id.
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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer submitType, String processInstId, String currentNode) {
        return CommonResponse.success();
    }

    /**
     * The approval and abstaining hooks take an id and a type code that are equally unused, and
     * they also always succeed.
     */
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
