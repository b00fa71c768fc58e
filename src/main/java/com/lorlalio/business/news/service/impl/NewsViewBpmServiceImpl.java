/*
 * Workflow hook set for bills, registered under the bean name newsView and implementing
 * ICommonBusinessService with nine before and after callbacks. They cover submit, recall, return,
 * approval and abandoning approval. Each callback ignores its bill id, state and type code and
 * returns CommonResponse.success(). None of them reads or changes data or reports a failure to its
 * caller.
 */
package com.lorlalio.business.news.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as newsView rather than by the name derived from the class. Any
 * lookup by that string depends on the name staying unchanged, so renaming it detaches these
 * hooks.
 */
@Service("newsView")
public class NewsViewBpmServiceImpl implements ICommonBusinessService {

    /*
     * 提交前
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 提交后
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 收回前
     */
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 收回后
     */
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 成功退回前
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // This callback also receives a sign argument, which is not read either, and it returns
        // success like the rest.
        return CommonResponse.success();
    }

    /*
     * 审批前
     */
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 审批后
     */
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 弃审前
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 弃审后
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
