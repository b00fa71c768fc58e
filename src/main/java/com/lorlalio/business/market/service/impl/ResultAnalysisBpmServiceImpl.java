/*
 * Bill-state hooks for a result analysis bill: each lifecycle step of ICommonBusinessService
 * (submit, back, in-approval back, approval, abstaining) gets a before and an after callback that
 * returns a CommonResponse. Only three hooks do work, and all three act on the business
 * opportunity the bill points at. After approval, the bill's isWinInfo is copied into that
 * opportunity's result_state. Before abstaining, an error response is returned when the
 * opportunity has projectIsSet true. After abstaining, result_state is put back to 0. Each hook
 * re-reads the bill by billId, and no state is kept between calls apart from the two injected
 * services.
 */
package com.lorlalio.business.market.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.market.bean.BusinessOpportunityEntity;
import com.lorlalio.business.market.bean.ResultAnalysisEntity;
import com.lorlalio.business.market.service.IBusinessOpportunityService;
import com.lorlalio.business.market.service.IResultAnalysisService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("resultAnalysis")
public class ResultAnalysisBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IResultAnalysisService resultAnalysisService;

    @Autowired
    private IBusinessOpportunityService businessOpportunityService;

    /**
     * The submit, back and in-approval-back hooks below return success without reading the bill,
     * so those steps get no extra checks or side effects here.
     */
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
        // Loads the bill to find the opportunity id and the win flag to copy; nothing is cached,
        // so the current row is read on every call.
        ResultAnalysisEntity resultAnalysisEntity = resultAnalysisService.selectById(billId);
        Long oppId = resultAnalysisEntity.getOppId();
        Integer isWinInfo = resultAnalysisEntity.getIsWinInfo();
        // Builds UPDATE SET result_state = isWinInfo WHERE id = oppId, copying the value as is; a
        // bill for opportunity 42 with isWinInfo 1 leaves row 42 at result_state 1.
        UpdateWrapper<BusinessOpportunityEntity> updateWrapper = new UpdateWrapper();
        updateWrapper.set("result_state", isWinInfo);
        updateWrapper.eq("id", oppId);
        businessOpportunityService.update(updateWrapper);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //校验项目是否已经立项，如果已经立项，不允许撤回
        ResultAnalysisEntity entity = resultAnalysisService.selectById(billId);
        // When buOpr comes back null the bill counts as not used by a project, and the hook
        // returns success.
        BusinessOpportunityEntity buOpr = businessOpportunityService.queryDetail(entity.getOppId());
        // getProjectIsSet is null-checked before it is used as a condition because unboxing a null
        // Boolean throws NullPointerException; only an explicit true gives the error response.
        if(null != buOpr && null != buOpr.getProjectIsSet() && buOpr.getProjectIsSet()){
            return CommonResponse.error("已经被项目立项使用,不能弃审和撤回");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ResultAnalysisEntity resultAnalysisEntity = resultAnalysisService.selectById(billId);
        Long oppId = resultAnalysisEntity.getOppId();
        UpdateWrapper<BusinessOpportunityEntity> updateWrapper = new UpdateWrapper();
        // Writes 0 whatever approval copied, so approving and then abstaining turns a result_state
        // of 1 back into 0.
        updateWrapper.set("result_state", 0);
        updateWrapper.eq("id", oppId);
        businessOpportunityService.update(updateWrapper);

        return CommonResponse.success();
    }
}
