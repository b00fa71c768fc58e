/*
 * Handles workflow callbacks for subcontract change bills: stamping submitter details on submit,
 * finalising on approval, reverting on withdrawal or abstention, and vetoing withdrawal once a
 * bill is in force or in signing. Approval first rejects bills whose main contract is not in the
 * 履约中 performance status. It then makes sure the bill's change file exists in the file centre and
 * reads a system parameter that decides whether a watermarked copy is requested asynchronously.
 * Finally it either hands offline-signed bills to changeService.effectiveSaveWriteContract or
 * saves the bill and marks the main contract's change as approved. Withdrawal and abstention share
 * doBpmBack, which deletes any watermark file, clears the commit fields and puts the main contract
 * back to 变更中.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.ChangeStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.enums.DraftTypeEnum;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractAsyncService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service("change")
public class ChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IChangeService changeService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private SessionManager sessionManager;
    /**
     * Code of the system parameter read in afterApprovalProcessor. A value of "0" turns on the
     * watermark request. Any other non-blank value skips it, and a failed lookup aborts approval.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    ISignatureCommonApi signatureCommonApi;
    @Autowired
    private IContractAsyncService contractAsyncService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Records the current session user and the current time as the bill's submitter and saves only
     * the bill. The state and billTypeCode arguments do not affect the result.
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ChangeEntity changeEntity = changeService.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        changeEntity.setCommitDate(new Date());
        changeEntity.setCommitUserCode(userContext.getUserCode());
        changeEntity.setCommitUserName(userContext.getUserName());
        changeService.saveOrUpdate(changeEntity, false);
        return CommonResponse.success("变更回调处理完成！");
    }

    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ChangeEntity changeEntity = changeService.selectById(billId);
        // contractEntity may be null. In that case the performance-status check and the
        // change-status update below are both skipped.
        ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        // Returns an error response instead of throwing. Nothing has been written yet at this
        // point, so no rollback is needed.
        if(null != contractEntity && !contractEntity.getPerformanceStatus().equals(PerformanceStatusEnum.履约中.getCode())){
            //当前变更合同所属的主合同状态不是履约中，该变更合同不能进行提交操作！
            return CommonResponse.error("当前变更合同所属的主合同状态不是履约中，该变更合同不能进行提交操作！");
        }
        // This must run before the watermark step. checkContractFile may replace the change file
        // id on this same entity object, so the watermark call uses the repaired id.
        checkContractFile(changeEntity);
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        // A failed or empty parameter response falls through to the exception in the else branch.
        // Because rollbackFor covers every Exception, that also rolls back any file-id repair
        // already saved by checkContractFile.
        if(response.isSuccess() && response.getData() != null){
            String valueDate = response.getData().getValueData();
            // A blank parameter value makes Assert throw IllegalArgumentException, which aborts
            // approval and rolls back the transaction.
            Assert.hasText(valueDate, "获取的水印系统参数不能为空!");
            logger.info("获取水印是否限制-valueDate:{}", valueDate);
            if("0".equals(valueDate)){
                //获取合同配置的水印配置信息
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(changeEntity.getChangeFileId(), changeEntity.getId(), changeEntity.getBillCode(), changeEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), "proSubChangeContract");
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                // This only works on a servlet request thread. RequestContextHolder returns null
                // when no request is bound, and the cast and getRequest call would then fail.
                HttpServletRequest request =((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
                //重新赋值合同申请单据对应的文件副本
                HashMap<String, String> headers = new HashMap<>();
                // The authority and ejc-token headers are copied into a plain map. Request
                // attributes are bound to the current thread, so the asynchronous fetch cannot
                // read them from the request itself.
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                logger.info("获取水印文件-watermarkVO：{}", JSONObject.toJSONString(watermarkVO));
                contractAsyncService.fetchWatermarkAttachment(headers,watermarkVO, "changeContract");
            }
            // commitState becomes true only when the callback's state equals the committed
            // bill-state code. It both drives the save below and is passed on to
            // effectiveSaveWriteContract.
            Boolean commitState = false;
            //判断单据是否为已提交状态
            if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
                commitState = true;
                changeEntity.setCommitDate(new Date());
                changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
                changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
            }
            // For offline-signed bills the result comes entirely from effectiveSaveWriteContract.
            // This method saves neither the commit fields set above nor the contract's change
            // status on this path.
            if(DraftTypeEnum.线下签订.getCode().toString().equals(changeEntity.getChangeDraftType())){
                return changeService.effectiveSaveWriteContract(billId, billTypeCode, commitState, false);
            }else{
                //判断单据是否为已提交状态
                if (commitState) {
                    // The entity is saved here only when the state is committed, so a
                    // non-committed approval leaves the bill row untouched on this path.
                    changeService.saveOrUpdate(changeEntity);
                }
                if (null != contractEntity) {
                    // Marks the main contract's change as approved (变更单据审批通过). doBpmBack later
                    // reverses this.
                    contractEntity.setChangeStatus(ChangeStatusEnum.变更单据审批通过.getCode());
                    contractService.saveOrUpdate(contractEntity, false);
                }
            }
        }else{
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
        return CommonResponse.success("审批回调合同成功！");
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal and abstention share identical revert logic in doBpmBack.
        return doBpmBack(billId, state, billTypeCode);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return doBpmBack(billId, state, billTypeCode);
    }

    /**
     * Vetoes withdrawal or abstention of a bill that is committed or passed and is either
     * offline-signed or an uploaded contract whose signature status is outside the four listed
     * codes. For example, a passed 上传合同 bill in 未签章 status may be withdrawn. The same bill with
     * any other signature status is refused. A bill in any other bill state is always allowed.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //判断是否已生效
        ChangeEntity changeEntity = changeService.selectById(billId);
        logger.info("变更合同信息：{}", JSONObject.toJSONString(changeEntity));
        // These four signature-status codes are the only ones that permit withdrawal of an
        // uploaded contract. doBpmBack builds the same list.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        if ((BillStateEnum.COMMITED_STATE.getBillStateCode().equals(changeEntity.getBillState()) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(changeEntity.getBillState()))
                && (DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType())
                || (DraftTypeEnum.上传合同.getCode().equals(changeEntity.getChangeDraftType()) && !statusList.contains(changeEntity.getSignatureStatus())))) {
            return CommonResponse.error("已生效或发起签章的变更合同不能撤回/弃审！");
        }
        return CommonResponse.success("执行变更单撤回前回调逻辑成功！");
    }

    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> doBpmBack(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> resp = null;
        ChangeEntity changeEntity = changeService.selectById(billId);
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        logger.info("变更合同信息：{}", JSONObject.toJSONString(changeEntity));
        if (DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType())
                || (statusList.contains(changeEntity.getSignatureStatus()))) {
            // The watermark id is cleared only when deletion reports success. After a failed
            // deletion the bill keeps pointing at the existing watermark file.
            if (changeEntity.getChangeWatermarkContractFileId() != null) {
                //删除对应的水印文件
                boolean delWatermarkflag = contractAsyncService.delWatermarkContractFile(changeEntity.getChangeWatermarkContractFileId());
                if (delWatermarkflag) {
                    changeEntity.setChangeWatermarkContractFileId(null);
                }
            }
            // Clears the submitter details written by afterSubmitProcessor and
            // afterApprovalProcessor, so a resubmission stamps them again.
            changeEntity.setCommitDate(null);
            changeEntity.setCommitUserCode(null);
            changeEntity.setCommitUserName(null);
            changeService.saveOrUpdate(changeEntity);
            logger.info("撤回更新变更表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(changeEntity));
            ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
            // The main contract is loaded by the bill's contract id and returned to 变更中, undoing
            // the approved status set on approval.
            contractEntity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
            contractService.saveOrUpdate(contractEntity, false);
            logger.info("撤回更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
            // Runs after both rows are saved, with the mode "back", so it sees the reverted bill.
            changeService.updateTotalChangeDataByContractId(changeEntity, "back");
            resp = CommonResponse.success("执行变更单撤回回调逻辑成功！");
        }else {
            // Returned as an error response rather than thrown, so the caller gets a message and
            // no data changes.
            resp = CommonResponse.error("当前单据已有签章流程，不能撤回！");
        }
        return resp;
    }

    /**
     * If the stored change file id is missing in the file center, falls back to the first
     * attachment listed by source id under "contractChangeFile" and stores it on the bill. Throws
     * when none exists.
     */
    private void checkContractFile(ChangeEntity changeEntity) {
        //校验合同对应的存储文件附件是否存在
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(changeEntity.getChangeFileId().toString());
        // The bill must already have a change file id, because it is converted with toString
        // before the lookup.
        if (!attachResp.isSuccess() || null == attachResp.getData()) {
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息",
                    changeEntity.getChangeFileId(), changeEntity.getId(),"contractChangeFile", changeEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode());
            // The fallback lists attachments under source id, bill type, the "contractChangeFile"
            // source type and "desc" ordering. The first entry in that ordering is the one
            // adopted.
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(changeEntity.getId(), changeEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), "contractChangeFile", "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}",
                    changeEntity.getId(), "contractChangeFile", changeEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), JSONObject.toJSONString(attachListResp));
            // With no fallback attachment, approval fails with a BusinessException, which rolls
            // back the surrounding approval transaction.
            if (!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())) {
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}", changeEntity.getId(), changeEntity.getChangeFileId(), attachmentVO.getId());
            // Both the id and the true path are taken from the fallback attachment and saved at
            // once. Because the caller's entity object is updated in place, the later watermark
            // request uses the new id.
            changeEntity.setChangeFileId(attachmentVO.getId());
            changeEntity.setChangeFilePath(attachmentVO.getTruePath());
            changeService.saveOrUpdate(changeEntity, false);
        }
    }
}
