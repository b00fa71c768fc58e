/*
 * Workflow hooks for the info-track bill, registered as the Spring bean "infoTrack" and
 * implementing ICommonBusinessService, which has a before and after hook for each stage of a
 * bill's workflow. beforeAbstainingProcessor asks billTypeApi whether the bill is referenced and,
 * if the check fails, turns the result into an error carrying that check's message.
 * afterApprovalProcessor reads the bill through infoTrackService when an id is given. Every other
 * hook returns success without reading its arguments.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.InfoTrackEntity;
import com.lorlalio.business.steelstructure.income.service.IInfoTrackService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("infoTrack")
public class InfoTrackBpmServiceImpl implements ICommonBusinessService {

    /**
     * Gives CRUD access to info-track bills through the inherited BaseServiceImpl methods.
     */
    @Autowired
    private IInfoTrackService infoTrackService;

    /**
     * Runs the reference check for a bill type code and id, and returns a response whose success
     * flag and message decide the outcome of beforeAbstainingProcessor.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * A hook that returns success adds no check, so the bill passes this stage unchanged.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer businessState, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer businessState, String billTypeCode) {
        if (billId != null) {
            InfoTrackEntity infoTrack = infoTrackService.selectById(billId);
        }
        return CommonResponse.success();
    }

    /**
     * 放弃审批前业务检查方法
     * 判断当前单据是否被引用
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String flag) {
        // The order is (type code, id): flag is passed as the bill type code and id as the bill.
        CommonResponse<String> res = billTypeApi.checkQuote(flag, id);
        // On success a new plain success response is returned, so nothing from the check leaks
        // into the result.
        if (res.isSuccess()) {
            return CommonResponse.success();
        }
        // Only the message is copied over, so the caller sees the reason the check gave.
        return CommonResponse.error(res.getMsg());
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String flag) {
        return CommonResponse.success();
    }

}
