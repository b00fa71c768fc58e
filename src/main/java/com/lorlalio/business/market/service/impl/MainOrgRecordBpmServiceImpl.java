/*
 * Supplies the mainOrgRecord bean's ICommonBusinessService hooks for the submit, withdrawal,
 * approval and abstaining steps of a bill's workflow. All of the hooks return
 * CommonResponse.success() without looking at their arguments, so this bill type is never refused
 * here, nothing is written, and the hooks need no fixed call order.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName MainOrgRecordBpmServiceImpl
 * @Description 主要责任人跟踪记录Bpm服务
 */
@Service("mainOrgRecord")
public class MainOrgRecordBpmServiceImpl implements ICommonBusinessService {

    /**
     * Returns success for any input; a check here would have to return a non-success
     * CommonResponse to stop the submit, as the project-bidding hooks do.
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
     * currentNode is passed only to this hook and goes unused, like the bill id and process
     * instance id.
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
