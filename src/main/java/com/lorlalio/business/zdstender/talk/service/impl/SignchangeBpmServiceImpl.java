/*
 * Implements the bill-state hooks for the bean named signchange, whose bills record a change of
 * deal unit and contact on a report. Most hooks do nothing and return success. After approval, the
 * bill is loaded by id, and the report-sign row that still holds the original recommended unit and
 * contact is rewritten to the changed unit and contact. Before withdrawal, an error response is
 * returned, so this bill type refuses withdrawal.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.zdstender.talk.bean.ReportSignEntity;
import com.lorlalio.business.zdstender.talk.bean.SignchangeEntity;
import com.lorlalio.business.zdstender.talk.service.IReportSignService;
import com.lorlalio.business.zdstender.talk.service.ISignchangeService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name is the key Spring registers this hook set under; the file variant uses
 * signchangeFile instead.
 */
@Service("signchange")
public class SignchangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ISignchangeService signchangeService;

    @Autowired
    private IReportSignService reportSignService;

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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * Loads the signchange bill by billId, then looks up one report-sign row by the bill's report
     * id, recommended deal unit id and contact id, and overwrites its supplier and contact. Each
     * missing piece ends in success with no update, so a bill without a report, or a row that no
     * longer matches, is left as it is.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 审批通过后，将报告签约记录中的供应商及联系人更新为变更后的单位
        SignchangeEntity signchange = signchangeService.getById(billId);
        // A missing bill or report id leaves nothing to point at, so success is returned instead
        // of an error.
        if (signchange == null || signchange.getReportId() == null) {
            return CommonResponse.success();
        }

        LambdaQueryWrapper<ReportSignEntity> queryWrapper = new LambdaQueryWrapper<>();
        // All three conditions must match. For example, a row whose supplier was already switched
        // to the changed unit no longer matches, so approving the bill again updates nothing.
        queryWrapper.eq(ReportSignEntity::getReportId, signchange.getReportId())
                .eq(ReportSignEntity::getSupplierId, signchange.getRecommendDealUnitId())
                .eq(ReportSignEntity::getSupplierLinkId, signchange.getDealUnitContactId());
        ReportSignEntity reportSign = reportSignService.getOne(queryWrapper);
        if (reportSign == null) {
            return CommonResponse.success();
        }
        // Ids and display names are copied together, so the ids and names written here stay in
        // step.
        reportSign.setSupplierId(signchange.getChangedDealUnitId());
        reportSign.setSupplierName(signchange.getChangedDealUnitName());
        reportSign.setSupplierLinkId(signchange.getChangedDealUnitContactId());
        reportSign.setSupplierLinkName(signchange.getChangedDealUnitContactName());
        // Writes by the row's own primary key. The returned flag is not checked, and success is
        // returned either way.
        reportSignService.updateById(reportSign);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns an error response with a refusal message, so withdrawal is rejected for every
        // signchange bill.
        return CommonResponse.error("不允许撤回!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


}
