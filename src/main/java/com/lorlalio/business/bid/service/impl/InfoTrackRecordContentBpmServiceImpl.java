/*
 * Spring bean "infoTrackRecordContent" implementing the ICommonBusinessService hooks that surround
 * submit, approval, abstaining and the two back operations of a bill. Each overridden hook returns
 * CommonResponse.success() without touching formId, state, billTypeCode or the extra arguments, so
 * the class holds no state, makes no calls and never returns a failure.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Kept apart from InfoTrackRecordContentServiceImpl, which registers as
 * infoTrackRecordContentService, so both beans can exist side by side.
 */
@Service("infoTrackRecordContent")
public class InfoTrackRecordContentBpmServiceImpl implements ICommonBusinessService {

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
     * remark, like the other arguments, is accepted and not read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long formId, Integer state, String billTypeCode, String remark) {
        return CommonResponse.success();
    }

    /**
     * The longest hook signature; workItemId, isEnd, userName and allData all go unused, so a null
     * isEnd or null map still gives success.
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
