/*
 * Workflow hooks for payment-application bills that check the contract's guarantee before a bill
 * is submitted. Only beforeSubmitProcessor does any work. It loads the bill, follows its contract
 * to the guarantee type looked up through the defdoc API, and refuses submission when that type
 * names a guarantee letter whose validity date has not yet to come. Each other hook returns
 * success without reading its arguments.
 */
package com.lorlalio.business.pay.service.impl;

import com.lorlalio.business.pay.bean.PaymentApplyEntity;
import com.lorlalio.business.pay.service.IPaymentApplyService;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paymentApply")
public class PaymentApplyBpmServiceImpl implements ICommonBusinessService {

    private static final long serialVersionUID = 1L;
    @Autowired
    private IPaymentApplyService service;

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IContractService contractService;


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        // A missing bill or a missing contract is thrown as BusinessException rather than returned
        // as an error response, so the exception propagates to the caller.
        PaymentApplyEntity paymentApplyEntity = service.selectById(billId);
        if(paymentApplyEntity == null) {
            throw new BusinessException("获取单据失败");
        }
        Long contractId = paymentApplyEntity.getContractId();
        // A bill with no contract skips the guarantee check entirely and passes.
        if(contractId != null) {
            ContractEntity contract = contractService.selectById(paymentApplyEntity.getContractId());
            if(contract == null) {
                throw new BusinessException("合同不存在");
            }
            Date validityOfGuarantee = contract.getValidityOfGuarantee();
            Long guaranteeId = contract.getGuaranteeId();
            // If this lookup fails or returns no data, the guarantee check is skipped and the bill
            // passes.
            CommonResponse<DefdocDetailVO> defDocById = defdocApi.getDefDocById(guaranteeId);
            if(defDocById.isSuccess() && null != defDocById.getData()) {
                // A type counts as a guarantee letter when its name contains "保函" but is neither
                // "无保函" nor "无担保". For example, a name such as "履约保函" is checked, while "无保函" is
                // not.
                if(defDocById.getData().getName().contains("保函") && !"无保函".equals(defDocById.getData().getName()) && !"无担保".equals(defDocById.getData().getName())) {
                    // a guarantee without a validity date counts as expired
                    if(validityOfGuarantee == null || !new Date().before(validityOfGuarantee)) {
                        // This case is an error response rather than an exception, unlike the
                        // missing-bill and missing-contract cases above.
                        return CommonResponse.error("保函已过期");
                    }
                }
            }
        }

        return CommonResponse.success();
    }

    /**
     * All hooks from here on leave the bill untouched and always report success.
     */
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
