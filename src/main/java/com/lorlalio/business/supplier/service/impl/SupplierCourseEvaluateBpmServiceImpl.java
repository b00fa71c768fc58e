/*
 * Workflow hooks for course evaluation bills, registered as the bean "supplierCourseEvaluate".
 * Every hook returns success except beforeAbstainingProcessor. That hook first asks the bill type
 * service whether the bill is referenced. It then refuses when any yearly evaluation record points
 * at this bill through its yearEvaluateId. The two injected services are used only by that hook.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.SupplierYearCourseEvaluateEntity;
import com.lorlalio.business.supplier.service.ISupplierYearCourseEvaluateService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierCourseEvaluate")
public class SupplierCourseEvaluateBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used for the reference check on the bill before abstaining.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Supplies the yearly evaluation records whose yearEvaluateId links back to these bills.
     */
    @Autowired
    private ISupplierYearCourseEvaluateService yearCourseEvaluateService;
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // If the reference check fails, its message is passed back unchanged as the error, and the
        // yearly records are never loaded.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        if (res.isSuccess()) {
            // Loads every yearly record through list() with no filter, then collects their
            // yearEvaluateId values.
            List<SupplierYearCourseEvaluateEntity> list = yearCourseEvaluateService.list();
            List<Long> ids = list.stream().map(SupplierYearCourseEvaluateEntity::getYearEvaluateId).collect(Collectors.toList());
            // For example, with billId 42 and any yearly record whose yearEvaluateId is 42,
            // abstaining is refused. If no record points at it, success is returned.
            if (CollectionUtils.isNotEmpty(ids) && ids.contains(billId)) {
                return CommonResponse.error("做过年度评价的季度评价不允许弃审");
            }
            return CommonResponse.success();
        } else {
            return CommonResponse.error(res.getMsg());
        }
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
