/*
 * Supplies the approval-flow callbacks for proxy lease contracts and is registered as the Spring
 * bean proxyContract. Each before and after hook for submit, callback, approval and withdrawal
 * returns success, except beforeAbstainingProcessor, which can veto a withdrawal. That check reads
 * the contract through IProxyContractService and then asks IBillTypeApi whether the bill is
 * quoted.
 */
package com.lorlalio.business.proequipmentcorpout.proxy.service.impl;

import com.lorlalio.business.proequipmentcorpout.proxy.bean.ProxyContractEntity;
import com.lorlalio.business.proequipmentcorpout.proxy.service.IProxyContractService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 代理租赁合同审批流回调
 **/
@Service("proxyContract")
public class ProxyContractBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only in beforeAbstainingProcessor, for the quote check on billTypeCode and billId.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Used only to load the contract whose sign status decides whether a withdrawal may go ahead.
     */
    @Autowired
    private IProxyContractService proxyContractService;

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

    /**
     * Runs two checks in order and stops at the first failure: first the contract's own sign
     * status, read locally, and then the remote quote check, which is called only when the first
     * check passes.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ProxyContractEntity proxyContractEntity = proxyContractService.selectById(billId);
        // billId is expected to identify an existing contract. A sign status of 2 refuses the
        // withdrawal with the downstream-reference message and skips the remote check.
        if (proxyContractEntity.getSignStatus() == 2) {
            return CommonResponse.error("被下游引用，无法撤回！");
        }
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        if (!resp.isSuccess()) {
            // The API's message is appended to the fixed prefix, so a failure message "X" becomes
            // "无法撤回！X".
            return CommonResponse.error("无法撤回！" + resp.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
