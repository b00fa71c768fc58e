/*
 * Handles workflow callbacks for a contract change bill: stamping who submitted it, running
 * approval-time checks and side effects, and undoing a submission on withdrawal or abandonment. On
 * approval it first requires the parent contract to be in performance. It then makes sure the
 * change file still exists in the file center, relinking to one found by source if not. Next it
 * reads a system parameter that decides whether to queue an asynchronous watermark-and-merge of
 * that file. Finally it either hands offline-signed changes to the change service or marks the
 * contract's change as approved. Withdrawal and abandonment share one routine that refuses
 * effective or signing changes, clears the commit fields and returns the contract to 变更中.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.proother.contract.bean.ChangeEntity;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.service.IChangeService;
import com.lorlalio.business.proother.contract.service.IContractAsyncService;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.enums.ChangeStatusEnum;
import com.lorlalio.business.proother.enums.DraftTypeEnum;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.proother.enums.SignatureStatusEnum;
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
 * Bean name "change" sets this ICommonBusinessService implementation apart from others in the same
 * context.
 */
@Service("change")
public class ChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IChangeService changeService;

    @Autowired
    private IContractService contractService;

    @Autowired
    private SessionManager sessionManager;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    
    /**
     * Code of the system parameter read on approval; value "0" queues the watermark-and-merge, any
     * other non-blank value skips it, and a blank value aborts approval.
     */
    private final static String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ISignatureCommonApi signatureCommonApi;

    @Autowired
    private IContractAsyncService contractAsyncService;

    @Autowired
    private IAttachmentApi attachmentApi;
  
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Stamps the commit date and the current session user onto the change bill; state and
        // billTypeCode are not used here.
        ChangeEntity e = changeService.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        changeService.saveOrUpdate(e, false);
        return CommonResponse.success("变更回调处理完成！");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ChangeEntity changeEntity = changeService.selectById(billId);
        ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        // Returns an error response instead of throwing, so nothing is rolled back by this check;
        // when the contract is not found the check is skipped.
        if(null  != contractEntity && !contractEntity.getPerformanceStatus().equals(ContractPerformanceStateEnum.履约中.getStateCode())){
            return CommonResponse.error("当前变更合同所属的主合同状态不是履约中，该变更合同不能进行提交操作！");
        }
        // Runs before watermarking because it may replace the change file id that becomes the
        // merge's main file below.
        checkContractFile(changeEntity);
        // An unsuccessful lookup or a response without data reaches the else branch and throws
        // BusinessException, which rolls back any file relink made just above.
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            // A blank value throws IllegalArgumentException, which also rolls back the
            // transaction.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            if ("0".equals(valueData)) {
                // 获取当前登录用户的请求信息（token）
                ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
                // Header values are read now, on the request thread, and passed to the
                // asynchronous call as a plain map.
                HttpServletRequest request = attributes.getRequest();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                
                long timestamp = Instant.now().toEpochMilli();
                LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                String formattedDateTime = dateTime.format(formatter);
                // For example, bill code BG001 gives "BG001_" followed by today's eight-digit
                // yyyyMMdd date in the server's default time zone.
                String mark = changeEntity.getBillCode() + "_" + formattedDateTime;
                
                // Left empty, so the merge request names only the main change file.
                Map<String, String> mergeSequence = new LinkedHashMap<>();
                AttachmentMergeVO mergeVO = new AttachmentMergeVO();
                mergeVO.setSourceId(String.valueOf(billId));
                mergeVO.setBillType(billTypeCode);
                mergeVO.setSourceType("contractWatermarkMergePdf");
                mergeVO.setMark(mark);
                mergeVO.setReplace("true");
                mergeVO.setMainFileId(String.valueOf(changeEntity.getChangeFileId()));
                mergeVO.setMergeSequence(mergeSequence);

                // 调用异步方法进行处理
                contractAsyncService.addWatermarkAndMerge2Pdf(headers, mergeVO, "changeContract");
            }
            // Commit fields are restamped only when the callback state equals the committed state
            // code; that flag also controls the save below.
            Boolean commitState = false;
            if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
                commitState = true;
                changeEntity.setCommitDate(new Date());
                changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
                changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
            }
            // Offline-signed changes return here, so the contract's change status is not set by
            // this method for them.
            if(DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType())){
                // 线下签订的变更交由变更服务生效并回写合同
                return changeService.effectiveSaveWriteContract(billId, billTypeCode, commitState, false);
            }else if(commitState){
                // For other draft types the change bill is saved only when commit fields were
                // restamped; otherwise it is left unchanged.
                changeService.saveOrUpdate(changeEntity);
            }
            // Marks the contract's change as approved so the contract record reflects the finished
            // change workflow.
            contractEntity.setChangeStatus(ChangeStatusEnum.变更单据审批通过.getCode());
            contractService.saveOrUpdate(contractEntity,false);
            logger.info("更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
            return CommonResponse.success("审批回调合同成功！");
        } else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal after workflow back-off uses the same checks and reset as abandonment.
        return doBpmBack(billId, state, billTypeCode);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abandonment shares the withdrawal logic, so both callbacks reject the same bills.
        return doBpmBack(billId, state, billTypeCode);
    }

    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> doBpmBack(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> resp = null;
        ChangeEntity changeEntity = changeService.selectById(billId);
        // Signature statuses in which an uploaded-contract change may still be withdrawn: not yet
        // signing, or signing returned, revoked or expired.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.待签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        logger.info("进入变更撤回！");
        logger.info("变更合同信息：{}", JSONObject.toJSONString(changeEntity));
        // Blocks when the bill is committed or passed and either drafted as 线下签订, or drafted as
        // 上传合同 with a signature status outside the list. For example, a committed 上传合同 bill in 已退回
        // may be withdrawn, while a passed 线下签订 bill may not; other draft types are never blocked
        // here.
        if ((BillStateEnum.COMMITED_STATE.getBillStateCode().equals(changeEntity.getBillState()) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(changeEntity.getBillState()))
                && (DraftTypeEnum.线下签订.getCode().equals(changeEntity.getChangeDraftType()) ||
                (DraftTypeEnum.上传合同.getCode().equals(changeEntity.getChangeDraftType()) && !(statusList.contains(changeEntity.getSignatureStatus()))))) {
            return CommonResponse.error("已生效或已发起签章的变更合同不能撤回/弃审！");
        }
        // Signature status returns to 待签章 and the commit stamp is cleared, undoing what the submit
        // and approval callbacks set.
        changeEntity.setSignatureStatus(SignatureStatusEnum.待签章.getCode());
        changeEntity.setCommitDate(null);
        changeEntity.setCommitUserCode(null);
        changeEntity.setCommitUserName(null);
        changeService.saveOrUpdate(changeEntity);
        logger.info("撤回更新变更表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(changeEntity));
        // The contract is reloaded by the change's contract id and marked 变更中 again.
        ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        contractEntity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
        contractService.saveOrUpdate(contractEntity,false);
        logger.info("撤回更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
        resp = CommonResponse.success("执行变更单撤回回调逻辑成功！");
        return resp;
    }

    /**
     * 校验变更文件在文件中心是否存在，不存在时按来源查询最新的变更文件并替换
     * @param changeEntity
     */
    private void checkContractFile(ChangeEntity changeEntity) {
        // The stored change file id is converted to text for the lookup.
        CommonResponse<AttachmentVO> attachResp = this.attachmentApi.queryDetail(changeEntity.getChangeFileId().toString());
        if (!attachResp.isSuccess() || null == attachResp.getData()) {
            logger.info("合同存储变更文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息", changeEntity.getChangeFileId(), changeEntity.getId(), "contractChangeFile", ProotherBillTypeEnum.其他合同变更.getBillTypeCode());
            // Falls back to files registered under this change's id, source type
            // contractChangeFile and the other-contract-change bill type, requested in "desc"
            // order.
            CommonResponse<List<AttachmentVO>> attachListResp = this.attachmentApi.queryListBySourceId(changeEntity.getId(), ProotherBillTypeEnum.其他合同变更.getBillTypeCode(), "contractChangeFile", "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应变更文件信息结果：{}", changeEntity.getId(), "contractChangeFile", ProotherBillTypeEnum.其他合同变更.getBillTypeCode(), JSONObject.toJSONString(attachListResp));
            if (attachListResp.isSuccess() && !CollectionUtils.isEmpty(attachListResp.getData())) {
                // The first entry of the descending list is taken as the replacement file.
                AttachmentVO attachmentVO = attachListResp.getData().get(0);
                logger.info("将合同id-{}对应合同变更文件Id-{}改为{}", changeEntity.getId(), changeEntity.getChangeFileId(), attachmentVO.getId());
                changeEntity.setChangeFileId(attachmentVO.getId());
                changeEntity.setChangeFilePath(attachmentVO.getTruePath());
                // Saved at once so later steps in the approval use the new id and path; a later
                // exception rolls this back with the rest.
                changeService.saveOrUpdate(changeEntity, false);
            } else {
                // Thrown when neither the stored id nor any file found by source resolves,
                // aborting the approval.
                throw new BusinessException("审批失败，获取合同变更文件信息失败, 请检查合同变更文件！");
            }
        }
    }


}
