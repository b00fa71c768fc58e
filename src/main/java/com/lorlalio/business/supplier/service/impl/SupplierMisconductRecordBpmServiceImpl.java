/*
 * Workflow hooks for misconduct record bills, registered as supplierMisconductRecord. All hooks
 * return success except beforeAbstainingProcessor. That hook first asks the bill type API to check
 * quotes for this bill. If the check passes, it loads course misconduct evaluations and refuses
 * when any of them points back at this record. Either refusal comes back to the caller as an error
 * response carrying a message.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.SupplierCourseMisconductEvaluateEntity;
import com.lorlalio.business.supplier.service.ISupplierCourseMisconductEvaluateService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierMisconductRecord")
public class SupplierMisconductRecordBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only for the checkQuote call in beforeAbstainingProcessor.
     */
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Source of the evaluations whose misconductRecordId links back to these records.
     */
    @Autowired
    private ISupplierCourseMisconductEvaluateService courseMisconductService;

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

    // Abandoning is refused when the record is referenced or already used by a quarterly evaluation
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // A failed quote check returns its own message unchanged and skips the evaluation scan
        // entirely.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        if(res.isSuccess()){
            // list() is called with no condition, and the ids are then compared in memory. Each
            // abstain therefore costs one query plus a linear scan over the returned evaluations.
            List<SupplierCourseMisconductEvaluateEntity> list = courseMisconductService.list();
            List<Long> ids = list.stream().map(SupplierCourseMisconductEvaluateEntity::getMisconductRecordId).collect(Collectors.toList());
            // Example: if evaluations reference records 5 and 9, abstaining bill 9 returns the
            // error while bill 7 passes. An empty list skips the contains test. Null
            // misconductRecordId values in ids match only a null billId.
            if(CollectionUtils.isNotEmpty(ids) && ids.contains(billId)){
                return CommonResponse.error("做过季度评价的不良行为记录不允许弃审");
            }
        }else {
            return CommonResponse.error(res.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
