/*
 * Spring bean bidFileReviewNew implements the ICommonBusinessService hooks that run around
 * submitting, resubmitting, approving and abstaining on a bill. Each hook receives the bill id,
 * its state and the bill type code, but none of them reads these values. Each one returns
 * CommonResponse.success(), so as written no hook touches the bill or reports a failure. Any
 * business checks have to be added inside the individual hooks.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName: BidFileReviewNewBpmServiceImpl
 * @Description:BPM业务处理模板标准服务
 */
@Service("bidFileReviewNew")
public class BidFileReviewNewBpmServiceImpl implements ICommonBusinessService{

    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //提交前操作
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
//提交后操作
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
//第一次审批不是通过，再次提交后操作
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
//第一次审批不是通过，再次提交后操作
        return CommonResponse.success();
    }


    /**
     * Unlike the other hooks, this one also receives a sign string, and it ignores that argument
     * as well.
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
//审批中回调处理
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
//审批操作前
        return CommonResponse.success();
    }

	@Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
//审批操作后
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
//弃权操作前
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
//弃权操作后
        return CommonResponse.success();
    }
}
