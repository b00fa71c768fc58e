/*
 * Carries an expert application bill's approval workflow events into the expert records. It is
 * registered as the Spring bean "expertApply" and implements the common business service
 * callbacks. Most hooks return success and do nothing else. On approval, afterApprovalProcessor
 * looks for an expert whose source_id is the bill id. It then either updates that expert from the
 * application or inserts a new one, and in both cases copies five attachment categories from the
 * application bill to the expert. beforeAbstainingProcessor rejects un-approval with an error
 * response, and afterAbstainingProcessor marks the linked expert as withdrawn.
 */
package com.lorlalio.business.proexpert.expertApply.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proexpert.expert.bean.ExpertEntity;
import com.lorlalio.business.proexpert.expert.service.IExpertService;
import com.lorlalio.business.proexpert.expertApply.bean.ExpertApplyEntity;
import com.lorlalio.business.proexpert.expertApply.service.IExpertApplyService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expertApply")
public class ExpertApplyBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    // 要复制的文件
    private static final String EXPERT_SOURCETYPE = "attachMgr";
    private static final String EXPERT_Apply_SOURCETYPE = "expertApply";
    /**
     * Each of these keys names an attachment category. The same key is used for deletes and as
     * both the source and target category of a copy, so every category lands under the same key on
     * the expert.
     */
    private static final String IDFILES = "IDFILES";
    private static final String xlzs = "xlzs";
    private static final String zjz = "zjz";
    private static final String zjcns = "zjcns";
    /**
     * Bill type code of the expert record, always used on the target side of attachment deletes
     * and copies.
     */
    private static final String BILLTYPE_CODE = "BT202512000067";
    // 申请单
    private static final String APPLY_BILLTYPE_CODE = "EJCBT202603180002";

    @Autowired
    private IExpertApplyService expertApplyService;

    @Autowired
    private IExpertService expertService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Returning success here lets the submit and return steps go ahead without side effects.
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
        try {
            ExpertApplyEntity applyEntity = expertApplyService.selectById(billId);
            QueryWrapper<ExpertEntity> queryWrapper = new QueryWrapper<>();
            // The bill id, stored as text in source_id, is the only link used to find the expert
            // created from this application.
            queryWrapper.eq("source_id", billId);
            List<ExpertEntity> expertList = expertService.list(queryWrapper);
            // When several experts share the source id, only the first match is updated.
            if (expertList != null && expertList.size() > 0) { // 走修改
                logger.info("----------修改");
                // The mapping takes every matching field from the application, so the lines below
                // restore the existing expert's id, audit fields, version, change state and sync
                // flag. Otherwise the mapped values would replace them.
                ExpertEntity expert = BeanMapper.map(applyEntity, ExpertEntity.class);
                ExpertEntity old = expertList.get(0);
                expert.setId(old.getId());
                expert.setCreateTime(old.getCreateTime());
                expert.setCreateUserCode(old.getCreateUserCode());
                expert.setUpdateTime(old.getUpdateTime());
                expert.setUpdateUserCode(old.getUpdateUserCode());
                expert.setSourceId(billId.toString());
                expert.setChangeState(old.getChangeState());
                expert.setVersion(old.getVersion());
                expert.setSyncEsFlag(old.getSyncEsFlag());
                // Approval always reinstates the expert by clearing withdrawn and setting the
                // in-library flag. This undoes an earlier afterAbstainingProcessor.
                expert.setWithdrawn(false);
                expert.setInLibrary("是");
                expertService.saveOrUpdate(expert, true);
                // 删除旧文件
                attachmentApi.deleteFileByParam(old.getId(), BILLTYPE_CODE, EXPERT_SOURCETYPE);
                attachmentApi.deleteFileByParam(old.getId(), BILLTYPE_CODE, IDFILES);
                attachmentApi.deleteFileByParam(old.getId(), BILLTYPE_CODE, xlzs);
                attachmentApi.deleteFileByParam(old.getId(), BILLTYPE_CODE, zjz);
                attachmentApi.deleteFileByParam(old.getId(), BILLTYPE_CODE, zjcns);
                // 复制新文件
                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, EXPERT_SOURCETYPE,
                        old.getId().toString(), BILLTYPE_CODE, EXPERT_SOURCETYPE);

                // Deleting and then copying each category replaces the expert's files with the
                // application's current set. Files are read from the bill id under the application
                // bill type and written to the expert id under the expert bill type.
                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, IDFILES,
                        old.getId().toString(), BILLTYPE_CODE, IDFILES);

                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, xlzs,
                        old.getId().toString(), BILLTYPE_CODE, xlzs);

                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, zjz,
                        old.getId().toString(), BILLTYPE_CODE, zjz);
                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, zjcns,
                        old.getId().toString(), BILLTYPE_CODE, zjcns);

            } else { // 新增
                logger.info("--------------新增");
                ExpertEntity expert = BeanMapper.map(applyEntity, ExpertEntity.class);
                // Clearing the id and audit fields makes saveOrUpdate insert a new expert. Without
                // this, the mapped application values would be kept.
                expert.setId(null);
                expert.setCreateTime(null);
                expert.setCreateUserCode(null);
                expert.setUpdateTime(null);
                expert.setUpdateUserCode(null);
                expert.setSourceId(billId.toString());
                // New experts start with change state "1", while updates keep the old value.
                expert.setChangeState("1");
                expert.setWithdrawn(false);
                expert.setInLibrary("是");

                expertService.saveOrUpdate(expert, true);
                // The copies depend on saveOrUpdate filling in the new id. A null id would throw
                // here, and the catch below would rethrow it.
                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, EXPERT_SOURCETYPE,
                        expert.getId().toString(), BILLTYPE_CODE, EXPERT_SOURCETYPE);

                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, IDFILES,
                        expert.getId().toString(), BILLTYPE_CODE, IDFILES);

                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, xlzs,
                        expert.getId().toString(), BILLTYPE_CODE, xlzs);

                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, zjz,
                        expert.getId().toString(), BILLTYPE_CODE, zjz);
                attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), APPLY_BILLTYPE_CODE, zjcns,
                        expert.getId().toString(), BILLTYPE_CODE, zjcns);
            }
            return CommonResponse.success();
        } catch (Exception e) {
            // Any failure is logged with the bill id and rethrown as BusinessException with the
            // original message. This includes failures in attachment calls made after the save.
            // The caller therefore sees the approval hook fail instead of getting an error
            // response.
            logger.error("审批通过后同步专家数据失败，billId: {}", billId, e);
            throw new BusinessException("审批通过后同步专家数据失败: " + e.getMessage());
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Un-approval is refused for every bill by returning an error response, not by throwing.
        return CommonResponse.error("入库数据不允许弃审");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // If no expert came from this bill, nothing changes and success is still returned.
        QueryWrapper<ExpertEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_id", billId);
        List<ExpertEntity> expertList = expertService.list(queryWrapper);
        if (expertList != null && expertList.size() > 0) {
            ExpertEntity old = expertList.get(0);
            // The row is kept and only flagged as withdrawn, so a later approval finds it again
            // through source_id and takes the update path.
            old.setWithdrawn(true);
            expertService.saveOrUpdate(old, true);
        }
        return CommonResponse.success();
    }
}
