/*
 * Workflow hooks for the project overview change bill. All hooks return success except
 * afterApprovalProcessor, which applies an approved change bill to its main bill. It first
 * snapshots the current main bill into a new record row, numbered from the count of live records,
 * and copies the main bill's attachments to it. It then overwrites the main bill with the change
 * bill's fields while keeping its identity and creation data, and copies the change bill's
 * attachments onto the main bill. The three attachment source-type and bill-type constant pairs
 * decide which bill each copy reads from and writes to.
 */
package com.lorlalio.business.change.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.busniessplan.bean.ProjoverviewEntity;
import com.lorlalio.business.busniessplan.service.IProjoverviewService;
import com.lorlalio.business.change.bean.ChangeProjoverviewEntity;
import com.lorlalio.business.change.service.IChangeProjoverviewService;
import com.lorlalio.business.record.bean.RecordProjoverviewEntity;
import com.lorlalio.business.record.service.IRecordProjoverviewService;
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
 * Bean name without the Service suffix, alongside the injected changeProjoverviewService.
 */
@Service("changeProjoverview")
public class ChangeProjoverviewBpmServiceImpl implements ICommonBusinessService {
    /**
     * logger
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    //附件来源类型及单据类型编码
    private  final static String Projoverview = "zjkj-projoverview";
    /**
     * Attachment source type of the change bill; used as the source when change attachments are
     * copied onto the main bill.
     */
    private  final static String Projoverview_CHANGE = "zjkj-projoverviewChange";
    /**
     * Attachment source type of the record bill; used as the target when the main bill's
     * attachments are snapshotted.
     */
    private  final static String Projoverview_RECORD = "zjkj-projoverviewRecord";
    /**
     * Main bill type code: the source in the first attachment copy and the target in the second.
     */
    private  final static String Projoverview_BILLTYPE_CODE = "BT202202000009";
    /**
     * Change bill type code: the source when the change bill's attachments move to the main bill.
     */
    private  final static String Projoverview_CHANGE_BILLTYPE_CODE = "BT202202000050";
    /**
     * Record bill type code: the target when the main bill's attachments are copied into the new
     * record.
     */
    private  final static String Projoverview_RECORD_BILLTYPE_CODE = "BT202202000051";

    /**
     * 附件远程服务类
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 变更Api
     */
    @Autowired
    private IChangeProjoverviewService changeProjoverviewService;
    /**
     * Loads the main bill before the change is applied and saves its overwritten state.
     */
    @Autowired
    private IProjoverviewService projoverviewService;
    /**
     * Counts existing records to number the next one and saves the new record.
     */
    @Autowired
    private IRecordProjoverviewService recordProjoverviewService;

    /**
     * Only afterApprovalProcessor has logic in this class; this and the other hooks return success
     * without touching any bill.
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
     * Runs after approval of change bill billId. The change bill is loaded, and its originalId
     * selects the main bill. If either lookup yields null, the next dereference throws and the
     * method ends before anything is saved. The record is written before the main bill is
     * overwritten, so it holds the pre-change values.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ChangeProjoverviewEntity changeEntity = changeProjoverviewService.selectById(billId);
        logger.info("变更单主表id="+changeEntity.getOriginalId());
        //更新主单据
        ProjoverviewEntity projoverviewEntity = projoverviewService.selectById(changeEntity.getOriginalId());
        logger.info("主单据id="+changeEntity.getId()+"主单据创建人"+changeEntity.getCreateUserCode());
        //更新 变更记录单据
        //1 给变更记录表赋值
        //获取已有变更记录次数
        QueryWrapper<RecordProjoverviewEntity> recordWrapper = new QueryWrapper<>();
        // Only live records are counted: those linked to this main bill with dr equal to 0.
        recordWrapper.eq("original_id",projoverviewEntity.getId());recordWrapper.eq("dr",0);
        // The long count is cast to int; with no prior records it is 0, so the first record gets
        // suffix -1.
        Integer count = (int) recordProjoverviewService.count(recordWrapper);

        logger.info("---------给变更记录表赋值--------");
        // 所有字段直接拷过去，然后修改重复部分即可
        RecordProjoverviewEntity recordProjoverviewEntity = BeanMapper.map(projoverviewEntity, RecordProjoverviewEntity.class);
        // The id is generated first because it serves both as the record's primary key and as the
        // target bill id for the attachment copy.
        Long recordId =IdWorker.getId();
        //清空基础信息
        clearBaseData(recordProjoverviewEntity);
        //修改状态
        recordProjoverviewEntity.setBillState(null);
        //记录原id
        recordProjoverviewEntity.setOriginalId(projoverviewEntity.getId());
        //记录编号
        recordProjoverviewEntity.setProjoverviewCode(projoverviewEntity.getBillCode()+"-"+(count+1));
        //记录id
        recordProjoverviewEntity.setId(recordId);
        //主单据编号
        recordProjoverviewEntity.setBillCode(projoverviewEntity.getBillCode());
        //记录变更原因
        recordProjoverviewEntity.setChangeReason(changeEntity.getChangeReason());
        //记录生效时间
        recordProjoverviewEntity.setEffectDate(new Date());
        // 2 附件信息赋值：原单据附件复制到变更记录单据
        logger.info("---------赋值附件信息--------");
        // The source is the main bill's type; the target assigned below is the record bill's type.
        String sourceBillType = "";
        sourceBillType = Projoverview_BILLTYPE_CODE;
        String targetBillType = "";
        targetBillType = Projoverview_RECORD_BILLTYPE_CODE;
        // Copies the main bill's current attachments to the new record, keyed by recordId, so the
        // snapshot keeps the pre-change files.
        attachmentApi.copyFilesFromSourceBillToTargetBill(projoverviewEntity.getId().toString(),sourceBillType,Projoverview,recordId.toString(),targetBillType,Projoverview_RECORD);
        // Persists the snapshot; its billState was nulled and its audit and tenant fields cleared
        // above.
        recordProjoverviewService.saveOrUpdate(recordProjoverviewEntity, false);


        // 变更记录单据保存完成


        //变更单据数据带入主单据,除开基础信息 其他字段更新
        ProjoverviewEntity newQuotaanalysisEntity = BeanMapper.map(changeEntity, ProjoverviewEntity.class);
        //修改变更状态
        newQuotaanalysisEntity.setChangeState("3");
        //重置变更单id
        newQuotaanalysisEntity.setChangeId(null);
        //id、单据状态、创建信息、租户、version 保持不变
        newQuotaanalysisEntity.setBillState(projoverviewEntity.getBillState());
        // Restoring id makes the save update the existing main row instead of inserting a row
        // under the change bill's id.
        newQuotaanalysisEntity.setId(projoverviewEntity.getId());
        // Creation time, creator, tenant and version come from the main bill, not the change bill,
        // so ownership and version continue unchanged.
        newQuotaanalysisEntity.setCreateTime(projoverviewEntity.getCreateTime());
        newQuotaanalysisEntity.setCreateUserCode(projoverviewEntity.getCreateUserCode());
        newQuotaanalysisEntity.setTenantId(projoverviewEntity.getTenantId());
        newQuotaanalysisEntity.setVersion(projoverviewEntity.getVersion());

        // Saves the merged main bill before the change bill's attachments are copied onto it.
        projoverviewService.saveOrUpdate(newQuotaanalysisEntity, false);
        // Reuses the two variables for the reverse direction: from the change bill type to the
        // main bill type.
        sourceBillType = Projoverview_CHANGE_BILLTYPE_CODE;
        targetBillType = Projoverview_BILLTYPE_CODE;
        // Copies the change bill's attachments onto the main bill's id, using the change and main
        // source types as source and target.
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(),sourceBillType,Projoverview_CHANGE,projoverviewEntity.getId().toString(),targetBillType,Projoverview);
        recordProjoverviewService.saveOrUpdate(recordProjoverviewEntity, false);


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
     * 清空实体多余字段
     * @param obj
     */
    public void clearBaseData(BaseEntity obj){
        // Used on the record copy so that it does not inherit the main bill's audit and tenant
        // values from the mapping.
        obj.setCreateTime(null);
        obj.setCreateUserCode(null);
        obj.setTenantId(null);
        obj.setUpdateTime(null);
        obj.setUpdateUserCode(null);
    }
}
