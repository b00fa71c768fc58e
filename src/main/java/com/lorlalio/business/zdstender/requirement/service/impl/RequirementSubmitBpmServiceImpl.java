/*
 * Runs the approval-workflow hooks for the bill type registered as "requirementSubmit". Submission
 * is refused while the requirement has no detail rows. After approval, the submission is copied
 * into a new review bill with its own generated bill code and duplicated attachments. The review
 * bill and the updated submission are then saved together in one transaction. Withdrawing an
 * approval is always refused, and every other hook returns success without doing anything.
 */
package com.lorlalio.business.zdstender.requirement.service.impl;

import com.lorlalio.business.zdstender.requirement.bean.RequirementApprEntity;
import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitEntity;
import com.lorlalio.business.zdstender.requirement.constants.RequirementApprStatusEnums;
import com.lorlalio.business.zdstender.requirement.constants.RequirementConsts;
import com.lorlalio.business.zdstender.requirement.service.IRequirementApprService;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSubmitService;
import com.lorlalio.business.zdstender.requirement.vo.RequirementApprVO;
import com.lorlalio.business.zdstender.util.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Date;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * @Description: 需求提报流程服务实现
 */

@Service("requirementSubmit")
public class RequirementSubmitBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IRequirementSubmitService service;

    @Autowired
    private IRequirementApprService apprService;

    /**
     * Bill-code rule used to number the review bill created in afterApprovalProcessor, not the
     * submission itself.
     */
    private static final String BILL_CODE = "REQUIREMENT_APPR";

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String billtypeCode) {
        // The submission is loaded with its detail rows, and an error response stops the submit
        // when there are none.
        RequirementSubmitEntity submitEntity = service.selectById(billId);
        if (CollectionUtils.isEmpty(submitEntity.getDetailList())) {
            return CommonResponse.error("明细为空，当前单据不能提交！");
        }
        return CommonResponse.success("操作成功");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String billtypeCode, String approval) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer approvalStatus, String billtypeCode) {
        RequirementSubmitEntity submitEntity = service.selectById(billId);
        // The detail check and the commit date and user stamping run only when the incoming status
        // equals the committed state. Any other status goes straight on to building the review
        // bill.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(approvalStatus)){
            if (CollectionUtils.isEmpty(submitEntity.getDetailList())) {
                return CommonResponse.error("明细为空，当前单据不能提交！");
            }
            submitEntity.setCommitDate(new Date());
            // The commit user comes from the current session. The review bill's submitter, set
            // further down, comes from the submission's creator instead.
            submitEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
            submitEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
        }
        // The submission is set to pending review on every path that reaches this point.
        submitEntity.setApprStatus(RequirementApprStatusEnums.待审核.getStatusCode());
        // Setting sourceMainId on the submission's details before mapping means the mapped review
        // details carry it too.
        submitEntity.getDetailList().forEach(i -> i.setSourceMainId(submitEntity.getId()));
        // BeanMapper copies the submission, including its detail and file lists, into a review
        // entity. Each copied detail row records its original id as sourceId before it is passed
        // to CommonUtils.clearInvalidData.
        RequirementApprEntity apprEntity = BeanMapper.map(submitEntity, RequirementApprEntity.class);
        apprEntity.getDetailList().forEach(i -> {
            i.setSourceId(i.getId());
            i.setSourceMainId(submitEntity.getId());
            CommonUtils.clearInvalidData(i);
        });
        apprEntity.setSourceId(submitEntity.getId());
        apprEntity.setSourceBillCode(submitEntity.getBillCode());
        // The bill code is generated from the rule code, the current tenant id and a VO mapped
        // from the review entity as filled in so far.
        BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(apprEntity, RequirementApprVO.class));
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        // If code generation fails, the else branch throws a BusinessException. With rollbackFor =
        // Exception.class, this rolls back the transaction, so neither bill is saved.
        if (billCode.isSuccess()) {
            apprEntity.setBillCode(billCode.getData());
            apprEntity.setSubmitUserId(submitEntity.getCreateUserId());
            apprEntity.setSubmitUserCode(submitEntity.getCreateUserCode());
            apprEntity.setSubmitUserName(submitEntity.getCreateUserName());
            // The back reason is cleared and the status set to pending and uncommitted, so the
            // review bill starts its own workflow from the beginning.
            apprEntity.setApprBackReason(null);
            apprEntity.setApprStatus(RequirementApprStatusEnums.待审核.getStatusCode());
            apprEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            CommonUtils.clearInvalidData(apprEntity);
            // 为审核单复制一份附件
            apprEntity.getFileList().forEach(i->{
                i.setSourceId(i.getId());
                i.setSourceMainId(submitEntity.getId());
                CommonUtils.clearInvalidData(i);
                i.setId(IdWorker.getId());
                i.setRowState("add");
                CommonResponse<AttachmentVO> copyRes = attachmentApi.copyFile(i.getFileId().toString(), i.getId().toString(), RequirementConsts.BILL_TYPE_APPR, RequirementConsts.COMMON_FILE_SOURCE_TYPE, false);
                if (!copyRes.isSuccess()){
                    throw new BusinessException("文件处理失败！");
                }
                Long fileId = copyRes.getData().getId();
                i.setFileId(fileId);
            });
            // The review bill is saved before the submission, and both saves run inside the same
            // transaction.
            apprService.saveOrUpdate(apprEntity, false);
            service.saveOrUpdate(submitEntity, false);
        }else {
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String billtypeCode) {
        // Withdrawal is rejected unconditionally with an error response that points the user to
        // the change process instead.
        return CommonResponse.error("单据不允许弃审，请通过变更进行调整！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }
}
