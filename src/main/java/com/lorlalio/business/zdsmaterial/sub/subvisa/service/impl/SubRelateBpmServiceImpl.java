/*
 * Handles the workflow callbacks for sub-relate bills, registered under the bean name subRelate.
 * The only hook with an effect is after approval, which confirms the signature through
 * ISubRelateService. Abstaining is refused. Every other hook, including submit and both return
 * hooks, returns success without reading the bill.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISubRelateService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subRelate")
public class SubRelateBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only by afterApprovalProcessor.
     */
    @Autowired
    private ISubRelateService service;


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String code, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer status, String code, String taskId, Boolean instanceFinish, String direction, Map<String, Object> param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String code) {
        // Passes the bill id with true and a null third argument. The method returns success
        // regardless of what confirmSign does, unless that call throws.
        service.confirmSign(id, true, null);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String code) {
        // Always refused, so an approved sub-relate bill cannot be withdrawn and its confirmed
        // signature stays in place.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }
}
