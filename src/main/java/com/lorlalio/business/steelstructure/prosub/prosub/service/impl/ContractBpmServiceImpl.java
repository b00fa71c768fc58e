/*
 * Handles the workflow callbacks for subcontract contract bills. Each hook reloads the
 * ContractEntity by bill id through IContractService, checks it, adjusts its signature,
 * performance, push and commit fields, and saves it back. The submit and in-approval hooks block
 * online-drafted contracts whose contract file is missing or not synced with the bill. Final
 * approval repairs the stored file id from the file center, pushes the contract and, depending on
 * a system parameter, requests a watermarked copy. The withdraw and abandon-approval hooks share
 * bpmBackCheck, which undoes those approval effects as long as no signature process is running and
 * no downstream bill references the contract.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.enums.DraftTypeEnum;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractAsyncService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
 * Registered under the bean name "contract". Each overridden method is an ICommonBusinessService
 * hook that reports refusal as an error CommonResponse carrying a message; only the approval hook
 * throws instead.
 */
@Service("contract")
public class ContractBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractService contractService;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private SessionManager sessionManager;
    /**
     * Code of the system parameter read after approval. Only the value "0" triggers the watermark
     * request; any other non-blank value skips it.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";
    @Autowired
    private IContractAsyncService contractAsyncService;
    @Autowired
    ISignatureCommonApi signatureCommonApi;
    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        ContractEntity e = contractService.selectById(billId);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}", JSONObject.toJSONString(e));
        // Only the two online draft types need their contract file in sync with the bill, and a
        // false sync flag stops the step with an error response. Unlike the submit hook, this hook
        // does not check for a missing file id.
        if((DraftTypeEnum.线上起草.getCode().equals(e.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().equals(e.getDraftType())) && !e.getContractFileSyncFlag()){
            return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
        }
        return CommonResponse.success("审批处理成功！");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ContractEntity e = contractService.selectById(billId);
        if (DraftTypeEnum.线上起草.getCode().equals(e.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().equals(e.getDraftType())) {
            // The file id is checked before the sync flag, so a contract whose file was never
            // edited gets the message asking to edit and save the file first.
            if (null == e.getContractFileId()) {
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            }
            if (!e.getContractFileSyncFlag()) {
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        // The commit date and the committing user's code and name come from the current session.
        // They are saved only after both draft checks have passed.
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        contractService.saveOrUpdate(e,false);
        return CommonResponse.success("合同审批回调处理成功！");
    }

    /**
     * rollbackFor = Exception.class means a failed Assert, or a BusinessException thrown here or
     * in checkContractFile, undoes everything this transaction wrote.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ContractEntity contractEntity = contractService.selectById(billId);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}", JSONObject.toJSONString(contractEntity));
        if(contractEntity != null){
            if(DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().equals(contractEntity.getDraftType())){
                if(null == contractEntity.getContractFileId()){
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if(!contractEntity.getContractFileSyncFlag()){
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }

            // 线下签订 and 线上起草不使用电子签章 contracts have no electronic signing step. Approval therefore
            // marks them 已签章 and 履约中, with the current time as the effective date, and
            // bpmBackCheck later reverts both fields.
            if(DraftTypeEnum.线下签订.getCode().toString().equals(contractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())){
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中", billId);
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                contractEntity.setEffectiveDate(new Date());
            }
        }

        // Commit fields are stamped only when the incoming state equals the committed state code;
        // for any other state the earlier values stay.
        if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
            contractEntity.setCommitDate(new Date());
            contractEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            contractEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        // Runs before the push and the watermark request, so both of them use the repaired file id
        // and path.
        checkContractFile(contractEntity);
        //推送合同信息
        boolean pushResult = contractService.pushContract(BeanMapper.map(contractEntity, ContractVO.class));
        // A failed push does not stop approval. It is only recorded in the push flag, which is
        // saved further down.
        if (pushResult){
            contractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }else {
            contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        //获取水印系统参数
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);

        // The entity, including the repaired file and the push flag, is saved only on this branch.
        // A failed or empty parameter response throws instead and rolls the approval back.
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            // For example, the value "0" fetches the watermark config for the contract file. It
            // uses the bill type code of 劳务分包合同 when the contract type is 0 and 专业分包合同 otherwise.
            // The value "1" goes straight to the save.
            if ("0".equals(valueData)) {
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(
                        contractEntity.getContractFileId(),
                        contractEntity.getId(),
                        contractEntity.getBillCode(),
                        contractEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode() :
                                ProsubBillTypeEnum.专业分包合同.getBillTypeCode(),
                        "proSubContract");
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                // The caller's authority and ejc-token headers are copied out of the current HTTP
                // request into a plain map. That map is passed to fetchWatermarkAttachment, so the
                // call gets these header values without the request object.
                HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                contractAsyncService.fetchWatermarkAttachment(headers, watermarkVO, "contract");
            }
            contractService.saveOrUpdate(contractEntity);
            return CommonResponse.success("合同审批回调成功！");
        }else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
    }

    /**
     * 审批通过结束前检查合同文件id是否存在，不存在重新拉取文件附件id
     * @param contractEntity
     */
    private void checkContractFile(ContractEntity contractEntity) {
        // If the file center does not know the stored file id, the first attachment of this bill
        // is taken from a list queried in "desc" order. The source type is "subContractFile" for
        // draft types "2" and "3", otherwise "contractFile". If nothing is found, this throws and
        // the approval is rolled back. A contract without a file id (offline signed) is left as it is.
        if(null == contractEntity.getContractFileId()){
            return;
        }
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(contractEntity.getContractFileId().toString());
        if(!attachResp.isSuccess() || null == attachResp.getData()){
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息",contractEntity.getContractFileId(),
                    contractEntity.getId(),!"2".equals(contractEntity.getDraftType())&&!"3".equals(contractEntity.getDraftType())?"contractFile":"subContractFile",
                    contractEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(contractEntity.getId(),
                    contractEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同.getBillTypeCode(),
                    !"2".equals(contractEntity.getDraftType())&&!"3".equals(contractEntity.getDraftType())?"contractFile":"subContractFile","desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}",contractEntity.getId(),
                    !"2".equals(contractEntity.getDraftType())&&!"3".equals(contractEntity.getDraftType())?"contractFile":"subContractFile",
                    contractEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同.getBillTypeCode(),
                    JSONObject.toJSONString(attachListResp));
            if(!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())){
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}",contractEntity.getId(),contractEntity.getContractFileId(),attachmentVO.getId());
            // Only the in-memory entity changes here. afterApprovalProcessor persists the new id
            // and true path with its final saveOrUpdate.
            contractEntity.setContractFileId(attachmentVO.getId());
            contractEntity.setContractFilePath(attachmentVO.getTruePath());
        }
    }

    /**
     * Withdraw and abandon-approval run the same checks and the same rollback of approval state.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        ContractEntity contractEntity = contractService.selectById(billId);
        // These are the signature statuses that count as having no signing process running: 未签章,
        // 已退回, 已撤回 and 已过期.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // For 线上起草 and 上传合同 drafts, any other status, such as 已签章, refuses the operation. Other
        // draft types had their status set by approval, so they simply go from 已签章 back to 未签章.
        if (DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().equals(contractEntity.getDraftType())) {

            if(!statusList.contains(contractEntity.getSignatureStatus())){
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        } else {
            if(SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureStatus())){
                contractEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
            }
        }
        // 如果履约状态为履约中，本次操作修改为未签订
        if(PerformanceStatusEnum.履约中.getCode().equals(contractEntity.getPerformanceStatus())){
            contractEntity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
        }
        // A failed checkQuote answer is treated as downstream bills referencing this one, and the
        // operation is refused.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if(!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        // 从合同池删除合同信息
        if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(contractEntity.getBillState()) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(contractEntity.getBillState())){
            String delResult = contractService.delContractFromPool(contractEntity.getId());
            if(!StringUtils.isBlank(delResult)){
                logger.error("单据-【{}】从合同池删除失败！", JSONObject.toJSONString(contractEntity));
                return CommonResponse.error("操作失败，单据从合同池删除失败！");
            }
            contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            if(DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().equals(contractEntity.getDraftType())){
                contractEntity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
            }
        }
        // The watermarked copy is deleted, and its id is cleared only when the deletion reports
        // success. A failed delete keeps the stored reference.
        if(contractEntity.getWatermarkContractFileId() != null){
            boolean delWatermarkflag = contractService.delWatermarkContractFile(contractEntity.getWatermarkContractFileId());
            if(delWatermarkflag){
                contractEntity.setWatermarkContractFileId(null);
            }
        }

        contractService.saveOrUpdate(contractEntity, false);
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
