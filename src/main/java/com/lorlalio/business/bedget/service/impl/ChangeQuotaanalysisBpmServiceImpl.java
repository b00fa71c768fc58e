/*
 * Runs the workflow hooks for a quota analysis change bill. When the change is approved,
 * afterApprovalProcessor first archives the current quota analysis as a numbered record, with its
 * detail rows and attachments. It then rewrites the quota analysis from the change bill, keeping
 * its id, creation data, tenant, version and bill state. The old detail rows go into the saved
 * list next to the changed rows, marked "del", and the change bill's attachments are copied onto
 * the quota analysis. Every other hook returns success and does nothing.
 */
package com.lorlalio.business.bedget.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bedget.bean.ChangeQuotaanalysisEntity;
import com.lorlalio.business.bedget.bean.ChangeQuotaanalysisdetailEntity;
import com.lorlalio.business.bedget.bean.QuotaanalysisEntity;
import com.lorlalio.business.bedget.bean.QuotaanalysisdetailEntity;
import com.lorlalio.business.bedget.bean.RecordQuotaanalysisEntity;
import com.lorlalio.business.bedget.bean.RecordQuotaanalysisdetailEntity;
import com.lorlalio.business.bedget.service.IChangeQuotaanalysisService;
import com.lorlalio.business.bedget.service.IQuotaanalysisService;
import com.lorlalio.business.bedget.service.IRecordQuotaanalysisService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changeQuotaanalysis")
public class ChangeQuotaanalysisBpmServiceImpl implements ICommonBusinessService {

    /**
     * Attachment module names, one each for the quota analysis, change and record bills, passed as
     * source and target names to copyFilesFromSourceBillToTargetBill.
     */
    private static final String Quotaanalysis = "zjkj-quotaanalysis";
    private static final String QuotaanalysisT_CHANGE = "zjkj-quotaanalysisChange";
    private static final String Quotaanalysis_RECORD = "zjkj-quotaanalysisRecord";


    /**
     * Bill type codes for the same three bills, passed with the module names when attachments are
     * copied.
     */
    private static final String Quotaanalysis_BILLTYPE_CODE = "BT202202000006";
    private static final String Quotaanalysis_CHANGE_BILLTYPE_CODE = "BT202202000007";
    private static final String Quotaanalysis_RECORD_BILLTYPE_CODE = "BT202202000008";

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IChangeQuotaanalysisService changeQuotaanalysisService;

    @Autowired
    private IQuotaanalysisService quotaanalysisService;

    @Autowired
    private IRecordQuotaanalysisService recordQuotaanalysisService;

    /**
     * Like every hook in this class except afterApprovalProcessor, this returns success without
     * reading or changing data.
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

    /**
     * After the change is approved: archive the current bill as a record,
     * then overwrite the bill with the changed data.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		// The change bill is loaded by the workflow's billId, and the quota analysis it changes is
		// found through its quotaanalysisId.
		ChangeQuotaanalysisEntity changeEntity = changeQuotaanalysisService.selectById(billId);
		QuotaanalysisEntity quotaanalysisEntity = quotaanalysisService.selectById(changeEntity.getQuotaanalysisId());
		QueryWrapper<RecordQuotaanalysisEntity> recordWrapper = new QueryWrapper<>();
		recordWrapper.eq("quotaanalysis_id", quotaanalysisEntity.getId());
		recordWrapper.eq("dr", 0);
		// Counts the archived, non-deleted records of this quota analysis so each new record gets
		// the next suffix.
		Integer count = (int) recordQuotaanalysisService.count(recordWrapper);
		RecordQuotaanalysisEntity recordQuotaanalysisEntity = BeanMapper.map(quotaanalysisEntity,RecordQuotaanalysisEntity.class);
		// The id is generated before the detail rows are mapped because each record detail row
		// must point at it.
		Long recordId = IdWorker.getId();
		// The record does not keep the source bill's create, update or tenant values.
		clearBaseData(recordQuotaanalysisEntity);
		recordQuotaanalysisEntity.setBillState(null);
		recordQuotaanalysisEntity.setQuotaanalysisId(quotaanalysisEntity.getId());
		// The record code is the bill code plus a 1-based sequence, e.g. bill code Q with two
		// earlier records gives "Q-3".
		recordQuotaanalysisEntity.setQuotaanalysisCode(quotaanalysisEntity.getBillCode()+"-"+(count+1));
		recordQuotaanalysisEntity.setId(recordId);
		recordQuotaanalysisEntity.setBillCode(quotaanalysisEntity.getBillCode());
		recordQuotaanalysisEntity.setChangeReason(changeEntity.getChangeReason());
		recordQuotaanalysisEntity.setEffectDate(changeEntity.getEffectDate());
		List<QuotaanalysisdetailEntity> quotaanalysisdetailEntities = quotaanalysisEntity.getQuotaanalysisdetailEntities();
		// With no detail rows the record is saved without any, and the overwrite later adds no old
		// rows.
		if(quotaanalysisdetailEntities != null && quotaanalysisdetailEntities.size() > 0){
			List<RecordQuotaanalysisdetailEntity> recordQuotaanalysisdetailEntities = new ArrayList<>();
			for(QuotaanalysisdetailEntity entity : quotaanalysisdetailEntities){
				RecordQuotaanalysisdetailEntity reEntity = BeanMapper.map(entity,RecordQuotaanalysisdetailEntity.class);
				clearBaseData(reEntity);
				reEntity.setQuotaanalysisId(recordId);
				recordQuotaanalysisdetailEntities.add(reEntity);
				// old detail rows are removed when the bill is saved with the changed rows
				entity.setRowState("del");
			}
			recordQuotaanalysisEntity.setRecordQuotaanalysisdetailEntities(recordQuotaanalysisdetailEntities);
		}

		String sourceBillType = "" ;
		sourceBillType=Quotaanalysis_BILLTYPE_CODE;
		String targetBillType="";
		targetBillType= Quotaanalysis_RECORD_BILLTYPE_CODE;
		// Attachments are copied to the record before the quota analysis is overwritten, so the
		// record keeps the files as they were.
		attachmentApi.copyFilesFromSourceBillToTargetBill(quotaanalysisEntity.getId().toString(), sourceBillType, Quotaanalysis, recordId.toString(), targetBillType, Quotaanalysis_RECORD);
		recordQuotaanalysisService.saveOrUpdate(recordQuotaanalysisEntity,false);

		// The new state comes from the change bill, but id, creation data, tenant and version are
		// taken from the stored quota analysis, so the save targets the existing row rather than a
		// new one.
		QuotaanalysisEntity newQuotaanalysisEntity = BeanMapper.map(changeEntity,QuotaanalysisEntity.class);
		// "3" replaces the "2" that saveChange set when the change bill was created.
		newQuotaanalysisEntity.setChangeState("3");
		// Clears the link to the change bill that saveChange stored on the quota analysis.
		newQuotaanalysisEntity.setChangeId(null);
		// The bill state of the quota analysis is kept rather than taken from the change bill.
		newQuotaanalysisEntity.setBillState(quotaanalysisEntity.getBillState());

		newQuotaanalysisEntity.setId(quotaanalysisEntity.getId());
		newQuotaanalysisEntity.setCreateTime(quotaanalysisEntity.getCreateTime());
		newQuotaanalysisEntity.setCreateUserCode(quotaanalysisEntity.getCreateUserCode());
		newQuotaanalysisEntity.setTenantId(quotaanalysisEntity.getTenantId());
		newQuotaanalysisEntity.setVersion(quotaanalysisEntity.getVersion());
		List<ChangeQuotaanalysisdetailEntity> changeQuotaanalysisdetailList = changeEntity.getChangeQuotaanalysisdetailEntities();
		// The new list holds the changed rows followed by the old rows marked "del". The old
		// rows are attached even when the change bill has no detail rows.
		List<QuotaanalysisdetailEntity> newQuotaanalysisdetailList = new ArrayList<>();
		if(changeQuotaanalysisdetailList != null && changeQuotaanalysisdetailList.size() > 0){
			newQuotaanalysisdetailList.addAll(BeanMapper.mapList(changeQuotaanalysisdetailList,QuotaanalysisdetailEntity.class));
		}
		if(quotaanalysisdetailEntities != null){
			newQuotaanalysisdetailList.addAll(quotaanalysisdetailEntities);
		}
		// The detail list is set only when it has rows, so an empty list is never assigned.
		if(!newQuotaanalysisdetailList.isEmpty()){
			newQuotaanalysisEntity.setQuotaanalysisdetailEntities(newQuotaanalysisdetailList);
		}

		quotaanalysisService.saveOrUpdate(newQuotaanalysisEntity,false);

		// The same variables are reused with the direction reversed: files now go from the change
		// bill to the quota analysis.
		sourceBillType=Quotaanalysis_CHANGE_BILLTYPE_CODE;
		targetBillType= Quotaanalysis_BILLTYPE_CODE;
		attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), sourceBillType, QuotaanalysisT_CHANGE, quotaanalysisEntity.getId().toString(), targetBillType, Quotaanalysis);
		recordQuotaanalysisService.saveOrUpdate(recordQuotaanalysisEntity,false);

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
	 * Nulls only the audit and tenant fields. Id, version and bill state are left as they are, so
	 * callers set those themselves.
	 */
	public void clearBaseData(BaseEntity entity){
		entity.setCreateTime(null);
		entity.setCreateUserCode(null);
		entity.setTenantId(null);
		entity.setUpdateTime(null);
		entity.setUpdateUserCode(null);
	}
}
