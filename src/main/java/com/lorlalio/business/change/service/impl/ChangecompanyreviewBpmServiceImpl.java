/*
 * When a company review change bill is approved, afterApprovalProcessor archives the current
 * company review as a new numbered record and copies the review's attachments onto that record. It
 * then overwrites the review with the change bill's fields, keeping the review's id, creator,
 * creation time, tenant, bill state and version, and copies the change bill's attachments onto the
 * review. The archive has to be taken before the overwrite, because both the record's fields and
 * its files come from the review as it stood. Every other workflow hook here returns success and
 * changes nothing.
 */
package com.lorlalio.business.change.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.busniessplan.bean.CompanyReviewEntity;
import com.lorlalio.business.busniessplan.service.ICompanyReviewService;
import com.lorlalio.business.change.bean.ChangecompanyreviewEntity;
import com.lorlalio.business.change.service.IChangecompanyreviewService;
import com.lorlalio.business.record.bean.RecordcompanyreviewEntity;
import com.lorlalio.business.record.service.IRecordcompanyreviewService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 公司评审流程回调接口
 */
@Service("changecompanyreview")
public class ChangecompanyreviewBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Attachment owner keys for the three bill kinds (review, change, record); each one is passed
     * with its matching bill type code below in every copyFilesFromSourceBillToTargetBill call.
     */
    private static final String Companyreview = "zjkj-companyreview";

    private static final String Companyreview_CHANGE = "zjkj-companyreviewChange";

    private static final String Companyreview_RECORD = "zjkj-companyreviewRecord";

    /**
     * Bill type codes for the review, change and record bills, used as the source and target types
     * when attachments are copied.
     */
    private static final String Companyreview_BILLTYPE_CODE = "BT202202000019";

    private static final String Companyreview_CHANGE_BILLTYPE_CODE = "BT202202000056";

    private static final String Companyreview_RECORD_BILLTYPE_CODE = "BT202202000061";

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IChangecompanyreviewService changecompanyreviewService;

    @Autowired
    private ICompanyReviewService companyReviewService;

    @Autowired
    private IRecordcompanyreviewService recordcompanyreviewService;

    /**
     * Returns success without side effects, as does each hook in this class except
     * afterApprovalProcessor.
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
        // Reassigned before each of the two attachment copies, so they always hold the pair for
        // the copy that follows.
        String sourceBillType = "";
        String targetBillType = "";
        // billId is the change bill's id. If the change bill or its review is not found, the next
        // dereference throws NullPointerException before anything is saved.
        ChangecompanyreviewEntity changeEntity = changecompanyreviewService.selectById(billId);
        logger.info("变更单主表id=" + changeEntity.getCompanyReviewId());
        CompanyReviewEntity companyReviewEntity = companyReviewService.selectById(changeEntity.getCompanyReviewId());
        logger.info("主单据id=" + changeEntity.getId() + "主单据创建人" + changeEntity.getCreateUserCode());
        QueryWrapper<RecordcompanyreviewEntity> recordWrapper = new QueryWrapper<RecordcompanyreviewEntity>();
        // Counts this review's non-deleted (dr = 0) records; the count sets the sequence suffix of
        // the new record code.
        recordWrapper.eq("company_review_id", companyReviewEntity.getId());
        recordWrapper.eq("dr", 0);
        Integer count = (int) recordcompanyreviewService.count(recordWrapper);
        logger.info("---------给变更记录表赋值--------");
        // The record starts as a field copy of the review before the change is applied, so it
        // keeps the old values.
        RecordcompanyreviewEntity recordcompanyreviewEntity = BeanMapper.map(companyReviewEntity, RecordcompanyreviewEntity.class);
        Long recordId = IdWorker.getId();
        // Drops the creator, tenant and timestamp values copied from the review so the record does
        // not inherit them; the bill state is cleared next for the same reason.
        this.clearBaseData(recordcompanyreviewEntity);
        recordcompanyreviewEntity.setBillState(null);
        recordcompanyreviewEntity.setCompanyReviewId(companyReviewEntity.getId());
        // The suffix is the live count plus one: a review coded ABC with two live records gets the
        // record code ABC-3.
        recordcompanyreviewEntity.setCompanyReviewCode(companyReviewEntity.getBillCode() + "-" + (count + 1));
        // Replaces the review id that the mapping carried over, so each archive gets its own key;
        // the same id names the attachment target below.
        recordcompanyreviewEntity.setId(recordId);
        recordcompanyreviewEntity.setBillCode(companyReviewEntity.getBillCode());
        recordcompanyreviewEntity.setChangeReason(changeEntity.getChangeReason());
        // The effect time is the moment this approval callback runs.
        recordcompanyreviewEntity.setEffectTime(new Date());
        logger.info("---------赋值附件信息--------");
        sourceBillType = Companyreview_BILLTYPE_CODE;
        targetBillType = Companyreview_RECORD_BILLTYPE_CODE;
        // Copies the review's files to the new record before the change bill's files are copied
        // onto the review.
        attachmentApi.copyFilesFromSourceBillToTargetBill(companyReviewEntity.getId().toString(), sourceBillType, Companyreview, recordId.toString(), targetBillType, Companyreview_RECORD);
        recordcompanyreviewService.saveOrUpdate(recordcompanyreviewEntity, false);
        logger.info("---------修改当前单据状态--------");
        logger.info("创建人=" + companyReviewEntity.getCreateUserCode());
        // Builds the updated review from the change bill's fields. The setters that follow restore
        // the id, creation data, tenant and version from the stored review, so the save targets
        // the existing review row and not the change bill's id.
        CompanyReviewEntity newCompanyReviewEntity = BeanMapper.map(changeEntity, CompanyReviewEntity.class);
        // State "3" with a null changeId detaches the finished change; saveChange sets "2" and the
        // changeId while a change is open.
        newCompanyReviewEntity.setChangeState("3");
        newCompanyReviewEntity.setChangeId(null);
        // Keeps the review's own bill state, so approving the change does not copy the change
        // bill's state onto it.
        newCompanyReviewEntity.setBillState(companyReviewEntity.getBillState());
        newCompanyReviewEntity.setId(companyReviewEntity.getId());
        newCompanyReviewEntity.setCreateTime(companyReviewEntity.getCreateTime());
        newCompanyReviewEntity.setCreateUserCode(companyReviewEntity.getCreateUserCode());
        newCompanyReviewEntity.setTenantId(companyReviewEntity.getTenantId());
        newCompanyReviewEntity.setVersion(companyReviewEntity.getVersion());
        logger.info("---------保存--------");
        companyReviewService.saveOrUpdate(newCompanyReviewEntity, false);

        sourceBillType = Companyreview_CHANGE_BILLTYPE_CODE;
        targetBillType = Companyreview_BILLTYPE_CODE;
        // Copies the change bill's attachments to the review id, under the review's bill type and
        // owner key.
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), sourceBillType, Companyreview_CHANGE, companyReviewEntity.getId().toString(), targetBillType, Companyreview);

        recordcompanyreviewService.saveOrUpdate(recordcompanyreviewEntity, false);
        logger.info("---------结束--------");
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

    /**
     * 单据拷贝及版本管理时，清空基础信息
     *
     * @param entity
     */
    public void clearBaseData(BaseEntity entity) {
        // Nulls only the audit and tenant fields; the id, version and bill state are left to the
        // caller, which sets them itself.
        entity.setCreateTime(null);
        entity.setCreateUserCode(null);
        entity.setTenantId(null);
        entity.setUpdateTime(null);
        entity.setUpdateUserCode(null);
    }
}
