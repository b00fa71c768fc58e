/*
 * Keeps a project's projectStatus in step with its own bill, where billId is the
 * KeyanProjectEntity id loaded through IKeyanProjectService. After approval the status becomes
 * "正在实施", and after the abstaining step it becomes "申请立项". All other hooks return success without
 * touching data. KeyanProjectAcceptanceApplicationBpmServiceImpl later moves the same field from
 * "正在实施" to "项目验收".
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectEntity;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("keyanProject")
public class KeyanProjectBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IKeyanProjectService service;

    @Autowired
    private IBillTypeApi billTypeApi;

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
        // No second lookup is needed because the bill and the project share one id. A null result
        // would throw NullPointerException on the next line, and that exception leaves the hook
        // instead of being returned as a failure response.
        KeyanProjectEntity entity = service.selectById(billId);
        entity.setProjectStatus("正在实施");
        service.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        KeyanProjectEntity entity = service.selectById(billId);
        // "申请立项" differs from the "正在实施" that approval writes, so the two after-hooks leave a
        // project in distinguishable states. The selectById, set, saveOrUpdate order matches
        // afterApprovalProcessor.
        entity.setProjectStatus("申请立项");
        service.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }
}
