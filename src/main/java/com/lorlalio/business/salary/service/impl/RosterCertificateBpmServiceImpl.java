/*
 * Supplies the rosterCertificate bean for the ICommonBusinessService hooks run around submit, BPM
 * back, in-approval back, approval and abstaining. All nine hooks return CommonResponse.success()
 * straight away and never touch billId, openStyle, formId or nodeName, so no data is read,
 * validated or modified at any of these points.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * rosterCertificate differs from the CRUD bean name rosterCertificateService, since two Spring
 * beans cannot share one name; keep the names apart if either is renamed.
 */
@Service("rosterCertificate")
public class RosterCertificateBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer openStyle, String formId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer openStyle, String formId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer openStyle, String formId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer openStyle, String formId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId,Integer openStyle,String formId, String nodeName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer openStyle, String formId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer openStyle, String formId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer openStyle, String formId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer openStyle, String formId) {
        return CommonResponse.success();
    }
}
