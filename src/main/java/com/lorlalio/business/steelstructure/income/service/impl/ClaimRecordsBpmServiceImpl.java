/*
 * Hooks claim record bills, under the bean name "claimRecords", into the same bill-state workflow,
 * using the record's quote status as the only shared state. Approval sets it to
 * CommonConstants.WYY, and the claim hooks later overwrite it with CommonConstants.YSL when a
 * claim linked to the record is approved. Un-approval is allowed only while the status still
 * equals WYY, and afterwards the status is cleared to null. The remaining hooks do nothing and
 * return success.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.bean.ClaimRecordsEntity;
import com.lorlalio.business.steelstructure.income.cons.CommonConstants;
import com.lorlalio.business.steelstructure.income.service.IClaimRecordsService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimRecords")
public class ClaimRecordsBpmServiceImpl implements ICommonBusinessService {

    /**
     * Reads and updates claim record rows by id.
     */
    @Autowired
    private IClaimRecordsService service;

    /**
     * 提交前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No checks before submit; the workflow always proceeds.
        return CommonResponse.success();
    }

    /**
     * 提交后业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * [撤回]操作前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * [撤回]操作后业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * [撤销]操作前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批后业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        // Writes WYY by id in a single update without reading the row first; the hook returns
        // success whatever the update matched.
        LambdaUpdateWrapper<ClaimRecordsEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(ClaimRecordsEntity::getId, billId);
        updateWrapper.set(ClaimRecordsEntity::getQuoteStatus, CommonConstants.WYY);
        service.update(updateWrapper);

        return CommonResponse.success();
    }

    /**
     * 弃审前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // The row is loaded to check its status; YSL, set when a linked claim was approved, and
        // null, left by a previous un-approval, both fail the WYY check and return the error.
        ClaimRecordsEntity claimRecordsEntity = service.selectById(billId);
        if (!CommonConstants.WYY.equals(claimRecordsEntity.getQuoteStatus())) {
            return CommonResponse.error("此单据已被其它单据引用，无法撤回！");
        }

        return CommonResponse.success();
    }

    /**
     * 弃审后业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        LambdaUpdateWrapper<ClaimRecordsEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(ClaimRecordsEntity::getId, billId);
        // Clearing the status to null means the record must be approved again before it can pass
        // the un-approval check once more.
        updateWrapper.set(ClaimRecordsEntity::getQuoteStatus, null);
        service.update(updateWrapper);

        return CommonResponse.success();
    }
}
