/*
 * Handles workflow callbacks for inspection template bills under the bean name
 * "expertInspectTemplate". Every hook covers one stage: before and after submit, back, approval
 * and abstaining. Each hook returns success and changes no data, so nothing extra happens here at
 * any stage.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expertInspectTemplate")
public class ExpertInspectTemplateBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String code) {
        return CommonResponse.success();
    }

    /**
     * The extra reason argument is accepted and ignored, like the other parameters.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String code, String reason) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String code) {
        return CommonResponse.success();
    }

    /**
     * Unlike the expert handle callbacks, approval here updates no related record.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String code) {
        return CommonResponse.success();
    }
}
