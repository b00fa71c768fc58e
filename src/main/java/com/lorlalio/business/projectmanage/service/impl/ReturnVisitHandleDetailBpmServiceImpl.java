/*
 * Holds the bill-lifecycle hooks for a return-visit handle-detail bill. Only
 * afterApprovalProcessor does real work: it loads the detail by billId and follows its recordId to
 * a return-visit record. It then copies the detail's handle flag and last handle date onto that
 * record and saves it through the record service. Every other hook returns success at once, so
 * none of them blocks or changes the bill. The two injected services are used only inside that one
 * method.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ReturnVisitHandleDetailEntity;
import com.lorlalio.business.projectmanage.bean.ReturnVisitRecordEntity;
import com.lorlalio.business.projectmanage.service.IReturnVisitHandleDetailService;
import com.lorlalio.business.projectmanage.service.IReturnVisitRecordService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean "returnVisitHandleDetail" so it can be injected under that name as
 * an ICommonBusinessService.
 */
@Service("returnVisitHandleDetail")
public class ReturnVisitHandleDetailBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IReturnVisitRecordService recordService;
    @Autowired
    private IReturnVisitHandleDetailService handleDetailService;

    /**
     * Returns success with no check, so submission is never refused by this hook.
     */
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
        // billId is the handle-detail's own id, and the loaded entity is used directly.
        ReturnVisitHandleDetailEntity handleDetailEntity = handleDetailService.selectById(billId);
        // With no recordId there is no record to sync, so an error response is returned and
        // nothing is saved.
        if (handleDetailEntity.getRecordId() == null) {
            return CommonResponse.error("请先关联回访记录！");
        }
        else {
            ReturnVisitRecordEntity recordEntity = recordService.selectById(handleDetailEntity.getRecordId());
            // A recordId that matches no row is also refused, again before any write.
            if (recordEntity == null) {
                return CommonResponse.error("关联的回访记录不存在！");
            }
            // Only the handle flag and the last handle date are overwritten, and every other
            // record field keeps its loaded value. For example, a detail with handleFlag F and
            // lastHandleDate D leaves the saved record holding F and D.
            recordEntity.setHandleFlag(handleDetailEntity.getHandleFlag());
            recordEntity.setLastHandleDate(handleDetailEntity.getLastHandleDate());
            // saveOrUpdate writes back the same record instance that was loaded and modified
            // above.
            recordService.saveOrUpdate(recordEntity);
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
