/*
 * Workflow hook set registered as the Spring bean subBid. All nine ICommonBusinessService
 * callbacks return CommonResponse.success() without reading their arguments or touching any state.
 * No stage gets an extra check or a side effect from this bean.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("subBid")
public class SubBidBpmServiceImpl implements ICommonBusinessService {


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer versionNum, String billCode,String processInstanceId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }
}
