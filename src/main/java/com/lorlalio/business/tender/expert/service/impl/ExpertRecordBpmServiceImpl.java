/*
 * Workflow hook bean registered as "expertRecord" that implements the nine ICommonBusinessService
 * callbacks. Three collaborators are injected by field: a record mapper, an evaluating-detail
 * service and the session manager. Every hook ignores its arguments and returns
 * CommonResponse.success() at once, so the bean holds no per-call state.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.mapper.ExpertRecordMapper;
import com.lorlalio.business.tender.expert.service.IExpertEvaluatingDetailService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 专家评分抽取记录
 */
@Service("expertRecord")
public class ExpertRecordBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    ExpertRecordMapper recordMapper;


    @Autowired
    IExpertEvaluatingDetailService IExpertEvaluatingDetailService ;

    @Autowired
    private SessionManager sessionManager;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
