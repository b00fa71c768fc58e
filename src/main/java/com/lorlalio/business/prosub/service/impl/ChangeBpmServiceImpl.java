/*
 * Reacts to workflow events on a contract change bill and keeps the change record and its parent
 * contract in step. On submit it stamps the commit time and user from the session. On approval it
 * checks that the parent contract is in performance and makes sure the change file id points at a
 * file the file center can find. It can then request a watermarked PDF, and either marks the
 * contract's change as approved or hands offline-signed changes to the change service. Withdrawal
 * and abstention share doBpmBack, which undoes the commit stamps, removes any watermark file and
 * returns the contract to 变更中; beforeAbstainingProcessor runs first and refuses when the change is
 * already in effect or under signing.
 */
package com.lorlalio.business.prosub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.ChangeStatusEnum;
import com.lorlalio.business.prosub.enums.DraftTypeEnum;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.prosub.service.IChangeService;
import com.lorlalio.business.prosub.service.IContractAsyncService;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentMergeVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

/**
 * @ClassName: ChangeBpmServiceImpl
 * @Description: 处理Bpm回调接口
 */
@Service("change")
public class ChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IChangeService changeService;

    @Autowired
    private IContractService contractService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Code of the system parameter read on approval; only the value "0" triggers watermarking, and
     * a failed or empty lookup aborts the approval.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    ISignatureCommonApi signatureCommonApi;

    @Autowired
    private IContractAsyncService contractAsyncService;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 提交后处理
     *
     * @param billId
     * @param state
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Commit time and user come from the current session, so this needs a logged-in user
        // context and assumes the bill exists.
        ChangeEntity e = changeService.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        changeService.saveOrUpdate(e, false);
        return CommonResponse.success("变更回调处理完成！");
    }


    /**
     * 审批后处理
     *
     * @param billId
     * @param state
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ChangeEntity changeEntity = changeService.selectById(billId);
        ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        // A missing contract passes this check; only an existing contract whose performance status
        // differs from 履约中 is refused, and that is an error response rather than an exception, so
        // nothing is rolled back by it.
        if ((null != contractEntity && !contractEntity.getPerformanceStatus().equals(PerformanceStatusEnum.履约中.getCode()))) {
            return CommonResponse.error("当前变更合同所属的主合同状态不是履约中，该变更合同不能进行提交操作！");
        }
        // Runs before the watermark step because it may replace changeFileId, which becomes the
        // main file of the merge request below.
        checkContractFile(changeEntity);
        // 查询是否添加水印
        // 获取水印系统参数，该参数为0时生成水印
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        // A failed or empty parameter lookup falls to the else branch and throws, which under
        // rollbackFor = Exception.class rolls back work done in this transaction, including any
        // file rebinding made by checkContractFile.
        if (response.isSuccess() && response.getData() != null) {
            ParamRegisterSetVO paramRegisterSetVO = response.getData();
            String valueData = paramRegisterSetVO.getValueData();
            // A value that is present but blank throws IllegalArgumentException from Spring's
            // Assert, which also rolls back.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            logger.info("获取水印是否限制-valueDate:{}", valueData);
            if ("0".equals(valueData)) {
                // 获取文件水印
                ServletRequestAttributes attributes = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
                HttpServletRequest request = attributes.getRequest();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                // The mark is the contract bill code, an underscore and the current day as
                // yyyyMMdd in the server's default zone; for bill code "C1" it reads "C1_"
                // followed by eight digits.
                long timestamp = Instant.now().toEpochMilli();
                LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                String formattedDateTime = dateTime.format(formatter);

                String mark = contractEntity.getBillCode() + "_" + formattedDateTime;

                // 定义一个空的合并参数 合并参数类型
                Map<String, String> mergeSequence = new LinkedHashMap<>();

                // 生成AttachmentMergeVO
                AttachmentMergeVO mergeVO = new AttachmentMergeVO();
                mergeVO.setSourceId(String.valueOf(billId));
                mergeVO.setBillType(billTypeCode);
                mergeVO.setSourceType("contractWatermarkMergePdf");
                mergeVO.setMark(mark);
                mergeVO.setReplace("true");
                // The main file comes from the change entity's changeFileId checked above.
                mergeVO.setMainFileId(String.valueOf(changeEntity.getChangeFileId()));
                mergeVO.setMergeSequence(mergeSequence);
                contractAsyncService.addWatermarkAndMerge2Pdf(headers, mergeVO, "changeContract");
            }
            // Commit stamps are taken only when the callback reports COMMITED_STATE; for any other
            // state the commit fields stay as loaded.
            Boolean commitState = false;
            if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
                commitState = true;
                changeEntity.setCommitDate(new Date());
                changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
                changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
            }
            // Offline-signed changes return here through effectiveSaveWriteContract, so on that
            // path this method neither saves the stamped entity nor sets the contract's change
            // status.
            if (DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType())) {
                return changeService.effectiveSaveWriteContract(billId, billTypeCode, commitState, false);
            }
            if (commitState) {

                // Saved only when stamps were added; the file rebinding, if any, was already saved
                // by checkContractFile.
                changeService.saveOrUpdate(changeEntity);
            }
            // Marks the parent contract 变更单据审批通过, the status that doBpmBack later reverses to 变更中.
            contractEntity.setChangeStatus(ChangeStatusEnum.变更单据审批通过.getCode());
            contractService.saveOrUpdate(contractEntity, false);
            return CommonResponse.success("审批回调合同成功！");

        } else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Workflow return and abstention are handled identically by doBpmBack.
        return doBpmBack(billId, state, billTypeCode);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return doBpmBack(billId, state, billTypeCode);
    }

    /**
     * 变更单据撤回/弃审前回调逻辑:
     *      1、已生效或已发起签章流程的变更合同不能撤回/弃审
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ChangeEntity changeEntity = changeService.selectById(billId);
        logger.info("变更合同信息：{}", JSONObject.toJSONString(changeEntity));
        // A signature status in these four allows rollback; any other status counts as a signing
        // process under way.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // Refuses only when both hold: the bill is committed or passed, and it is either offline
        // signed or an uploaded contract whose signature status is outside the list. Example: a
        // passed 上传合同 bill with 已撤回 is allowed, the same bill with a status not in the list is
        // refused, and a bill of any other draft type is always allowed.
        if ((BillStateEnum.COMMITED_STATE.getBillStateCode().equals(changeEntity.getBillState()) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(changeEntity.getBillState())) &&
                (DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType()) || (DraftTypeEnum.上传合同.getCode().equals(changeEntity.getChangeDraftType()) && !statusList.contains(changeEntity.getSignatureStatus())))) {
            return CommonResponse.error("已生效或发起签章的变更合同不能撤回/弃审！");
        }
        return CommonResponse.success("执行变更单撤回前回调逻辑成功！");
    }

    /**
     * Unlike beforeAbstainingProcessor the bill state is not checked here: an offline-signed
     * change, or one whose signature status is in the list, is always rolled back, and every other
     * change gets an error response.
     */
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
        if (DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType()) || statusList.contains(changeEntity.getSignatureStatus())){
            // 删除水印文件
            if (changeEntity.getChangeWatermarkContractFileId() != null) {
                // The file id is cleared only when deletion reports success, so a failed deletion
                // leaves the reference on the saved record.
                boolean delWatermarkflag = contractAsyncService.delWatermarkContractFile(changeEntity.getChangeWatermarkContractFileId());
                if (delWatermarkflag){
                    changeEntity.setChangeWatermarkContractFileId(null);
                }
            }
            // Clearing the commit stamps reverses what afterSubmitProcessor and
            // afterApprovalProcessor set.
            changeEntity.setCommitDate(null);
            changeEntity.setCommitUserCode(null);
            changeEntity.setCommitUserName(null);
            changeService.saveOrUpdate(changeEntity);
            logger.info("撤回更新变更表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(changeEntity));
            ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
            // Returns the parent contract to 变更中, undoing the approved status set on approval.
            contractEntity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
            contractService.saveOrUpdate(contractEntity, false);
            logger.info("撤回更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
            // Called last, after both records are saved, with the "back" flag passed to the change
            // service's contract-level total update.
            changeService.updateTotalChangeDataByContractId(changeEntity, "back");
            return CommonResponse.success("执行变更单撤回回调逻辑成功！");
        }
        return CommonResponse.error("当前单据已有签章流程，不能撤回！");
    }

    /**
     * 校验合同文件（自动绑定）
     * @param changeEntity
     */
    private void checkContractFile(ChangeEntity changeEntity) {
        // The stored changeFileId is kept when the file center finds it; otherwise the file is
        // looked up by its owning bill instead.
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(changeEntity.getChangeFileId().toString());
        if (!attachResp.isSuccess() || null == attachResp.getData()){
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} "
                            + "查询对应文件信息",
                    changeEntity.getChangeFileId(), changeEntity.getId(), "contractChangeFile",
                    changeEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode());
            // The bill type depends on contractType: 0 selects 劳务分包合同变更 and any other value
            // 专业分包合同变更, while source type "contractChangeFile" and order "desc" are fixed.
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(
                    changeEntity.getId(), changeEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(),
                    "contractChangeFile", "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} "
                            + "查询对应文件信息结果：{}",
                    changeEntity.getId(), "contractChangeFile",
                    changeEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(),
                    JSONObject.toJSONString(attachListResp));
            // With no matching file the approval stops with a BusinessException and rolls back.
            if (!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())) {
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            // Only the first entry of the desc-ordered list is used, so with several files the
            // first one returned wins.
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}", changeEntity.getId(), changeEntity.getChangeFileId(), attachmentVO.getId());
            // Updates this object and stores the new file id and path.
            changeEntity.setChangeFileId(attachmentVO.getId());
            changeEntity.setChangeFilePath(attachmentVO.getTruePath());
            // The rebinding is saved at once, and the caller keeps using this same entity object,
            // so the merge request reads the new file id.
            changeService.saveOrUpdate(changeEntity, false);
        }
    }
}
