/*
 * Acts as the bill-workflow hook for supplier monthly evaluation bills and holds a bill back while
 * any of its detail rows is still unevaluated. afterSubmitProcessor runs that check on every
 * submit, and afterApprovalProcessor runs the same check only for state 1; all other hooks return
 * success unconditionally. A detail counts as pending when its evalStatus is null or 0.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalDetailEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalEntity;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierMonthlyEval")
public class SupplierMonthlyEvalBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ISupplierMonthlyEvalService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // A bill that cannot be loaded, or that has no details, passes the check.
        SupplierMonthlyEvalEntity entity = service.selectById(billId);
        if (entity != null) {
            List<SupplierMonthlyEvalDetailEntity> detailList = entity.getSupplierMonthlyEvalDetailEntities();
            if (CollectionUtils.isNotEmpty(detailList)) {
                // Example: details with statuses 1, null and 0 give a pending count of 2, so the
                // submit is refused with the error message.
                long pendingCount = detailList.stream()
                    .filter(d -> d.getEvalStatus() == null || d.getEvalStatus() == 0)
                    .count();
                if (pendingCount > 0) {
                    // The error is returned rather than thrown, so acting on it is left to the
                    // caller of this hook.
                    return CommonResponse.error("存在待评价数据，请完成评价后再提交");
                }
            }
        }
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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 仅 state 为 1 时校验是否存在待评价数据
        if (1 == state) {
            SupplierMonthlyEvalEntity entity = service.selectById(billId);
            if (entity != null) {
                List<SupplierMonthlyEvalDetailEntity> detailList = entity.getSupplierMonthlyEvalDetailEntities();
                if (CollectionUtils.isNotEmpty(detailList)) {
                    // This uses the same pending rule as afterSubmitProcessor, so a change to what
                    // counts as evaluated has to be made in both places.
                    long pendingCount = detailList.stream()
                        .filter(d -> d.getEvalStatus() == null || d.getEvalStatus() == 0)
                        .count();
                    if (pendingCount > 0) {
                        return CommonResponse.error("存在待评价数据，请完成评价后再提交");
                    }
                }
            }
        }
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
