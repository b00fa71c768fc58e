/*
 * Workflow callbacks for claim record bills, registered as the Spring bean "claimRecords". Most
 * hooks return success and change nothing. After approval, the bill's quote status is set to
 * CommonConstants.WYY. Before a withdrawal, the record is read, and the withdrawal is refused
 * unless its quote status still equals WYY. After a withdrawal, the quote status is cleared to
 * null.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.income.bean.ClaimRecordsEntity;
import com.lorlalio.business.pro.income.cons.CommonConstants;
import com.lorlalio.business.pro.income.service.IClaimRecordsService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 工程变更索赔记录单业务关联pc
 */
@Service("claimRecords")
public class ClaimRecordsBpmServiceImpl implements ICommonBusinessService {

    /**
     * Claim record service used here both to read a record by id and to run column updates on it.
     */
    @Autowired
    private IClaimRecordsService service;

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
        // The wrapper matches the row by id, and only the columns named in set() are written, so
        // the record's other fields stay untouched.
        LambdaUpdateWrapper<ClaimRecordsEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.eq(BaseEntity::getId, billId);
        updateWrapper.set(ClaimRecordsEntity::getQuoteStatus, CommonConstants.WYY);
        service.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ClaimRecordsEntity claimRecordsEntity = service.selectById(billId);
        // WYY.equals(...) is used so that a null status does not throw. A null status, such as the
        // one left by afterAbstainingProcessor, therefore fails the check and blocks the
        // withdrawal just like a referenced record does.
        if(!CommonConstants.WYY.equals(claimRecordsEntity.getQuoteStatus())){
            return CommonResponse.error("此单据已被其它单据引用，无法撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        LambdaUpdateWrapper<ClaimRecordsEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.eq(BaseEntity::getId, billId);
        // The status is cleared to null rather than reset to WYY, so it stays empty until a later
        // approval sets it again.
        updateWrapper.set(ClaimRecordsEntity::getQuoteStatus, null);
        service.update(updateWrapper);
        return CommonResponse.success();
    }
}
