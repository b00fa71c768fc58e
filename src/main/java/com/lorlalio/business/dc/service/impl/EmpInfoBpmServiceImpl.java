/*
 * Moves a staff info bill through its approval flow. On submit it copies the bill into the staff
 * pool. On some returns during approval it pushes newly supplied attachments into the pool. On
 * final approval it checks two qualification states and then copies the bill into the entry table.
 * Pool and entry rows share the info bill's id, so each step looks them up by billId to choose
 * between insert and update. Data always goes one way: from the info entity through BeanMapper
 * into a fresh pool or entry entity, with attachments copied under the same bill id.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.EmpEntryEntity;
import com.lorlalio.business.dc.bean.EmpInfoEntity;
import com.lorlalio.business.dc.bean.EmpPoolEntity;
import com.lorlalio.business.dc.service.IEmpEntryService;
import com.lorlalio.business.dc.service.IEmpInfoService;
import com.lorlalio.business.dc.service.IEmpPoolService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description "台账信息"审批流
 */
@Service("empInfo")
public class EmpInfoBpmServiceImpl implements ICommonBusinessService{
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Reads the info bill by id; it is the source for every hook that writes data.
     */
    @Autowired
    private IEmpInfoService iEmpInfoService;

    /**
     * Target of the final approval step; entry rows are looked up by the info bill's id.
     */
    @Autowired
    private IEmpEntryService iEmpentryService;

    /**
     * Holds the pool copy that is written at submit and refreshed on returns during approval; pool
     * rows are looked up by the info bill's id.
     */
    @Autowired
    IEmpPoolService iEmpPoolService;

    /**
     * Every call here passes billId as both source and target id and the same field name on both
     * sides; only the type code differs.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * No check before submit, so submission always proceeds.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * After submit, mirrors the info bill into the pool. Whether a pool row exists under the same
     * id decides insert or update, and either way the pool entity is rebuilt from the info entity.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        EmpInfoEntity empInfoEntity = iEmpInfoService.selectById(billId);
        //判断当前单据在人员池中是否存在，不存在则新增，存在则更新
        EmpPoolEntity empPoolEntity = iEmpPoolService.selectById(billId);
        // First submit: the three flags start at 0, and photo, signature and ID attachments are
        // copied only in this branch, so a resubmit does not copy them again.
        if(empPoolEntity == null){
            empPoolEntity = BeanMapper.map(empInfoEntity, EmpPoolEntity.class);
            //设置单据状态为未提交
            empPoolEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            //设置人员正式状态
            empPoolEntity.setStatus(0);
            //设置人员新入状态未未入职  0：未入职 1：已入职
            empPoolEntity.setEmpNormalState(0);
            //设置人员展示状态未未展示  0：未展示  1：展示
            empPoolEntity.setDisplayStatus(0);
            //照片附件
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "photoAttachment", String.valueOf(billId), "BT230831000000001", "photoAttachment");
            //待业人员反馈签名
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "signatureAttachment", String.valueOf(billId), "BT230831000000001", "signatureAttachment");
            //身份证附件上传
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "idAttachment", String.valueOf(billId), "BT230831000000001", "idAttachment");
            // Reached only after all three copies return; if a copy throws, no pool row is saved.
            iEmpPoolService.save(empPoolEntity);
        }else{
            // The fetched pool entity serves only as an existence check and is discarded. Unlike
            // the insert branch, this branch neither sets displayStatus nor copies attachments.
            empPoolEntity = BeanMapper.map(empInfoEntity, EmpPoolEntity.class);
            //设置单据状态为未提交
            empPoolEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            //设置人员正式状态
            empPoolEntity.setStatus(0);
            //设置人员新入状态未未入职  0：未入职 1：已入职
            empPoolEntity.setEmpNormalState(0);
            // Nulls the version carried over from the info entity, so the info bill's version
            // value is not what the update sends for the pool row.
            empPoolEntity.setVersion(null);
            iEmpPoolService.updateById(empPoolEntity);
        }
        // Returns success on both paths; the results of save and updateById are not checked.
        return CommonResponse.success();
    }

    /**
     * No work before or after the has-bpm-back hooks; both return success.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * Runs when the bill is sent back during approval. sign picks which attachments go to the
     * pool, and the pool row is then rebuilt from the info entity. sign must be non-null because
     * equals is called on it; an unmatched sign changes nothing and still returns success.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        EmpInfoEntity empInfoEntity = iEmpInfoService.selectById(billId);
        EmpPoolEntity empPoolEntity = iEmpPoolService.selectById(billId);
        // Without a pool row there is nothing to update, so the return is refused before any copy.
        // afterSubmitProcessor must therefore have run first.
        if(empPoolEntity==null){
            return CommonResponse.error("该单据不存在");
        }
        // The three sign checks compare against distinct literals, so at most one branch runs per
        // call.
        if(sign.equals("physical_mark")){
            //体检报告
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "medicalreportAttachment", String.valueOf(billId), "BT230831000000001", "medicalreportAttachment");
            // Status is left as mapped from the info entity here, whereas the two safety branches
            // force it to 1.
            empPoolEntity = BeanMapper.map(empInfoEntity, EmpPoolEntity.class);
            empPoolEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            empPoolEntity.setVersion(null);
            iEmpPoolService.updateById(empPoolEntity);
        }

        // Copies the two safety videos and, unlike the physical branch, sets status to 1.
        if(sign.equals("safety_learn_mark")){
            //家属安全学习视频
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "safetyLearnAttachment", String.valueOf(billId), "BT230831000000001", "safetyLearnAttachment");
            //实操视频
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "practiceOperationAttachment", String.valueOf(billId), "BT230831000000001", "practiceOperationAttachment");
            empPoolEntity = BeanMapper.map(empInfoEntity, EmpPoolEntity.class);
            empPoolEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            empPoolEntity.setStatus(1);
            empPoolEntity.setVersion(null);
            iEmpPoolService.updateById(empPoolEntity);
        }

        // Does the copies of both other branches and, like the safety branch, sets status to 1.
        if(sign.equals("safe_and_physical_mark")){
            //体检报告
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "medicalreportAttachment", String.valueOf(billId), "BT230831000000001", "medicalreportAttachment");

            //家属安全学习视频
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "safetyLearnAttachment", String.valueOf(billId), "BT230831000000001", "safetyLearnAttachment");
            //实操视频
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "practiceOperationAttachment", String.valueOf(billId), "BT230831000000001", "practiceOperationAttachment");

            empPoolEntity = BeanMapper.map(empInfoEntity, EmpPoolEntity.class);
            empPoolEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            empPoolEntity.setStatus(1);
            empPoolEntity.setVersion(null);
            iEmpPoolService.updateById(empPoolEntity);
        }


        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * On final approval, checks two qualification states on the info bill, then mirrors the bill
     * into the entry table, inserting or updating by the shared id. Unlike submit, both branches
     * copy all six attachment groups to the entry bill type.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        EmpInfoEntity empInfoEntity = iEmpInfoService.selectById(billId);
        EmpEntryEntity empEntryEntity = iEmpentryService.selectById(billId);

        // Both states must equal their fixed id values. If either differs, the error returns
        // before any copy or write; for example, a passing safety state with any other exam state
        // still fails.
        if(empInfoEntity.getSafetyLearnAttachmentState() != 1696489989719724034L || empInfoEntity.getPhyexamState() != 1696708367025704962L){
            return CommonResponse.error("体检或安全教育未合格");
        }

        // New entry row: its version stays as mapped, whereas the update branch clears it.
        if(empEntryEntity == null){
            empEntryEntity = BeanMapper.map(empInfoEntity, EmpEntryEntity.class);
            //设置单据状态为未提交
            empEntryEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            //照片附件
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "photoAttachment", String.valueOf(billId), "BT230830000000001", "photoAttachment");
            //待业人员反馈签名
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "signatureAttachment", String.valueOf(billId), "BT230830000000001", "signatureAttachment");
            //身份证附件上传
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "idAttachment", String.valueOf(billId), "BT230830000000001", "idAttachment");
            //    家属安全学习视频
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "safetyLearnAttachment", String.valueOf(billId), "BT230830000000001", "safetyLearnAttachment");
            //实操视频
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "practiceOperationAttachment", String.valueOf(billId), "BT230830000000001", "practiceOperationAttachment");
            //体检报告
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "medicalreportAttachment", String.valueOf(billId), "BT230830000000001", "medicalreportAttachment");
            // Saved only after all six copies return.
            iEmpentryService.save(empEntryEntity);
        }else{
            // The fetched entry serves only as an existence check; the update is rebuilt from the
            // info entity.
            empEntryEntity = BeanMapper.map(empInfoEntity, EmpEntryEntity.class);
            //设置单据状态为未提交
            empEntryEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // Clears the version carried over from the info entity, as in the pool updates.
            empEntryEntity.setVersion(null);
            //照片附件
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "photoAttachment", String.valueOf(billId), "BT230830000000001", "photoAttachment");
            //待业人员反馈签名
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "signatureAttachment", String.valueOf(billId), "BT230830000000001", "signatureAttachment");
            //身份证附件上传
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "idAttachment", String.valueOf(billId), "BT230830000000001", "idAttachment");
            //    家属安全学习视频
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "safetyLearnAttachment", String.valueOf(billId), "BT230830000000001", "safetyLearnAttachment");
            //实操视频
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "practiceOperationAttachment", String.valueOf(billId), "BT230830000000001", "practiceOperationAttachment");
            //体检报告
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT230807000000001", "medicalreportAttachment", String.valueOf(billId), "BT230830000000001", "medicalreportAttachment");

            iEmpentryService.updateById(empEntryEntity);
        }
        return CommonResponse.success();
    }

    /**
     * The abstaining hooks do nothing for this bill; both return success.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
