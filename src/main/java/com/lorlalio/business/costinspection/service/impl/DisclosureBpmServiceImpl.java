/*
 * Bill workflow hooks for disclosures, registered as bean "disclosure". Eight of the nine hooks
 * just return success, and afterApprovalProcessor is the only one with an effect. It loads the
 * approved disclosure by billId through the disclosure service. When that disclosure names an
 * application, it loads the application through the apply service, sets its used flag to 1 and
 * saves it.
 */
package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.DisclosureApplyEntity;
import com.lorlalio.business.costinspection.bean.DisclosureEntity;
import com.lorlalio.business.costinspection.service.IDisclosureApplyService;
import com.lorlalio.business.costinspection.service.IDisclosureService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 交底流程方法
 */
@Service("disclosure")
public class DisclosureBpmServiceImpl implements ICommonBusinessService {
    /**
     * Reads and saves the disclosure application linked from an approved disclosure.
     */
    @Autowired
    private IDisclosureApplyService applyService;
    /**
     * Loads the disclosure itself, using billId as its key.
     */
    @Autowired
    private IDisclosureService service;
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

    /**
     * As in every other hook here, the arguments, including sign, are not read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批通过后，将关联的交底申请标记为已使用
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        DisclosureEntity disclosureEntity = service.selectById(billId);
        // A disclosure without an applyId is approved with no further work.
        if(disclosureEntity.getApplyId()!=null){
            DisclosureApplyEntity disclosureApplyEntity = applyService.selectById(disclosureEntity.getApplyId());
            // The flag is set whatever its earlier value, so approving twice still leaves it at 1.
            disclosureApplyEntity.setUsedFlag(1);
            applyService.saveOrUpdate(disclosureApplyEntity);
        }
        // Success is returned in both branches.
        return CommonResponse.success();
    }

    /**
     * Abstaining does not clear the used flag that approval set.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
