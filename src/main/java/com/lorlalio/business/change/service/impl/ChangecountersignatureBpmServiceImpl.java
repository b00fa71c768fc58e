/*
 * When a countersignature change bill is approved, afterApprovalProcessor saves the current
 * countersignature as a new numbered record and copies its attachments to that record. It then
 * writes the change bill's fields over the countersignature while keeping the stored id, creator,
 * creation time, tenant, bill state and version, and copies the change bill's attachments onto the
 * countersignature. The snapshot must come first, since the record's fields and files both come
 * from the countersignature before the change is applied. Each remaining hook returns success
 * without touching data.
 */
package com.lorlalio.business.change.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.busniessplan.bean.CountersignatureEntity;
import com.lorlalio.business.busniessplan.service.ICountersignatureService;
import com.lorlalio.business.change.bean.ChangecountersignatureEntity;
import com.lorlalio.business.change.service.IChangecountersignatureService;
import com.lorlalio.business.record.bean.RecordcountersignatureEntity;
import com.lorlalio.business.record.service.IRecordcountersignatureService;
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
 * 会签单流程回调接口
 */
@Service("changecountersignature")
public class ChangecountersignatureBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Attachment owner keys for the countersignature, its change bill and its record; each one
     * goes into copy calls next to the bill type code of the same bill.
     */
    private static final String Countersignatur = "zjkj-countersignature";

    private static final String Countersignatur_CHANGE = "zjkj-countersignatureChange";

    private static final String Countersignatur_RECORD = "zjkj-countersignatureRecord";

    /**
     * Bill type codes for the three bill kinds, passed as the source and target types of the
     * attachment copies.
     */
    private static final String Countersignatur_BILLTYPE_CODE = "BT202202000018";

    private static final String Countersignatur_CHANGE_BILLTYPE_CODE = "BT202202000059";

    private static final String Countersignatur_RECORD_BILLTYPE_CODE = "BT202202000064";

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IChangecountersignatureService changecountersignatureService;

    @Autowired
    private ICountersignatureService countersignatureService;

    @Autowired
    private IRecordcountersignatureService recordcountersignatureService;

    /**
     * No-op hook that returns success; every hook in this class except afterApprovalProcessor
     * behaves the same way.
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
        // Set before each of the two attachment copies to the source and target pair that copy
        // uses.
        String sourceBillType = "";
        String targetBillType = "";
        // billId identifies the change bill. A lookup that finds no change bill or no
        // countersignature leads to a NullPointerException on the next dereference, before any
        // save.
        ChangecountersignatureEntity changeEntity = changecountersignatureService.selectById(billId);
        logger.info("变更单主表id=" + changeEntity.getCountersignatureId());
        CountersignatureEntity countersignatureEntity = countersignatureService.selectById(changeEntity.getCountersignatureId());
        logger.info("主单据id=" + changeEntity.getId() + "主单据创建人" + changeEntity.getCreateUserCode());
        QueryWrapper<RecordcountersignatureEntity> recordWrapper = new QueryWrapper<RecordcountersignatureEntity>();
        // Only records of this countersignature with dr = 0 are counted; the total numbers the new
        // record.
        recordWrapper.eq("countersignature_id", countersignatureEntity.getId());
        recordWrapper.eq("dr", 0);
        Integer count = (int) recordcountersignatureService.count(recordWrapper);
        logger.info("---------给变更记录表赋值--------");
        // Copies the countersignature's current, pre-change fields into the new record.
        RecordcountersignatureEntity recordcountersignatureEntity = BeanMapper.map(countersignatureEntity, RecordcountersignatureEntity.class);
        Long recordId = IdWorker.getId();
        // Clears the creator, tenant and timestamps inherited from the countersignature; the bill
        // state is nulled just after.
        this.clearBaseData(recordcountersignatureEntity);
        recordcountersignatureEntity.setBillState(null);
        recordcountersignatureEntity.setCountersignatureId(countersignatureEntity.getId());
        // The code is the bill code plus the live count plus one: code XYZ with no live records
        // yields XYZ-1, and with four yields XYZ-5.
        recordcountersignatureEntity.setCountersignatureCode(countersignatureEntity.getBillCode() + "-" + (count + 1));
        // A new id replaces the one the mapping copied from the countersignature; the attachment
        // copy below targets this id.
        recordcountersignatureEntity.setId(recordId);
        recordcountersignatureEntity.setBillCode(countersignatureEntity.getBillCode());
        recordcountersignatureEntity.setChangeReason(changeEntity.getChangeReason());
        // The effect time is set to when this approval callback runs.
        recordcountersignatureEntity.setEffectTime(new Date());
        logger.info("---------赋值附件信息--------");
        sourceBillType = Countersignatur_BILLTYPE_CODE;
        targetBillType = Countersignatur_RECORD_BILLTYPE_CODE;
        // Archives the countersignature's files under the record before the change bill's files
        // are copied onto the countersignature.
        attachmentApi.copyFilesFromSourceBillToTargetBill(countersignatureEntity.getId().toString(), sourceBillType, Countersignatur, recordId.toString(), targetBillType, Countersignatur_RECORD);
        recordcountersignatureService.saveOrUpdate(recordcountersignatureEntity, false);
        logger.info("---------修改当前单据状态--------");
        logger.info("创建人=" + countersignatureEntity.getCreateUserCode());
        // Starts from the change bill's fields, then restores identity and audit values from the
        // stored countersignature so the save updates that existing row.
        CountersignatureEntity newCountersignatureEntity = BeanMapper.map(changeEntity, CountersignatureEntity.class);
        // State "3" and a null changeId mark the change as done and unlink it from the
        // countersignature.
        newCountersignatureEntity.setChangeState("3");
        newCountersignatureEntity.setChangeId(null);
        // Preserves the countersignature's own bill state instead of taking the change bill's.
        newCountersignatureEntity.setBillState(countersignatureEntity.getBillState());
        newCountersignatureEntity.setId(countersignatureEntity.getId());
        newCountersignatureEntity.setCreateTime(countersignatureEntity.getCreateTime());
        newCountersignatureEntity.setCreateUserCode(countersignatureEntity.getCreateUserCode());
        newCountersignatureEntity.setTenantId(countersignatureEntity.getTenantId());
        newCountersignatureEntity.setVersion(countersignatureEntity.getVersion());
        logger.info("---------保存--------");
        countersignatureService.saveOrUpdate(newCountersignatureEntity, false);

        sourceBillType = Countersignatur_CHANGE_BILLTYPE_CODE;
        targetBillType = Countersignatur_BILLTYPE_CODE;
        // Copies the change bill's attachments onto the countersignature's id under the
        // countersignature's type and owner key.
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), sourceBillType, Countersignatur_CHANGE, countersignatureEntity.getId().toString(), targetBillType, Countersignatur);

        recordcountersignatureService.saveOrUpdate(recordcountersignatureEntity, false);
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
        // Clears only the creation, update and tenant fields; the caller sets the id, bill state
        // and the rest itself.
        entity.setCreateTime(null);
        entity.setCreateUserCode(null);
        entity.setTenantId(null);
        entity.setUpdateTime(null);
        entity.setUpdateUserCode(null);
    }
}
