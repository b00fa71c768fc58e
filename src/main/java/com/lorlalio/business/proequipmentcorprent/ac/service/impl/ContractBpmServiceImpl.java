/*
 * Workflow callbacks for the equipment rental contract bill, registered as bean contract. They
 * check the contract file before submit and withdrawal, complete the contract after final
 * approval, and undo signing, push and watermark state before abstaining. Submit refuses 线上起草 and
 * 线上起草不使用电子签章 contracts that lack a file id or a true sync flag. Final approval marks 线下签订
 * contracts, and synced 线上起草不使用电子签章 ones, as signed and in performance. It may also start the
 * asynchronous watermark job, then pushes the contract and saves the push result. The abstain
 * pre-check runs bpmBackCheck, which reverses those effects, and each acting callback reloads the
 * contract by id and writes back through IContractService.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractAsyncService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.business.proequipmentcorprent.rent.enums.DraftTypeEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.sealm.api.IInstoreApi;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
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

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service("contract")
public class ContractBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IContractService contractService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IContractAsyncService contractAsyncService;

    //是否获取水印文件附件信息(控制是否触发Retryable)
    private final static String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    /**
     * Supplies the watermark settings that final approval hands to the async watermark job.
     */
    @Autowired
    ISignatureCommonApi signatureCommonApi;
    /**
     * Reads the system parameter named by WATERMARK_CHECK_PARAM_NAME, which decides whether final
     * approval starts the watermark job.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;



    @Autowired
    private IInstoreApi iInstoreApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    /**
     * Runs after submit. For both online draft types, a missing file id or a false sync flag
     * returns an error response and nothing is saved. Every other draft type goes straight to
     * recording the committing user and time.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String relatedParams) {
        ContractEntity e = contractService.selectById(id);
        // The draft type is stored as text, so enum codes are compared via toString, and calling
        // equals on the constant side makes a null draft type simply match neither type.
        if(DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType())){
            if(null == e.getContractFileId()){
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            }
            if(!e.getContractFileSyncFlag()){
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        // Commit date and user are taken from the current session at the moment the callback runs.
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        contractService.saveOrUpdate(e,false);
        return CommonResponse.success("合同审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    /**
     * Pre-check for withdrawal while in approval. Online drafts pass only when the sync flag is
     * true, and unlike afterSubmitProcessor a missing file id is not checked here. Other draft
     * types always pass.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String relatedParams, String s) {
        ContractEntity e = contractService.selectById(id);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}", JSONObject.toJSONString(e));
        if(DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType())){
            if(e.getContractFileSyncFlag()){
                return CommonResponse.success("审批处理成功！");
            }else {
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        return CommonResponse.success("审批处理成功！");
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    /**
     * Final-approval callback, where branch order matters. A 线上起草不使用电子签章 contract with a true sync
     * flag is caught by the second branch and marked signed. One whose flag is false falls to the
     * third branch and gets the sync error. 线上起草 contracts are only validated and keep their
     * signature status.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id,Integer status, String relatedParams) {
        ContractEntity contractEntity = contractService.selectById(id);
        if (contractEntity != null) {
            if(DraftTypeEnum.线下签订.getCode().toString().equals(contractEntity.getDraftType())){
                //合同不走签章直接改为已签章并设置为履约中
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中", id);
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                // The effective date is the moment of final approval.
                contractEntity.setEffectiveDate(new Date());
            }else if (DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType()) && contractEntity.getContractFileSyncFlag()) {
                //若选择不使用电子签章合同不走签章直接改为已签章并设置为履约中
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中", id);
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                contractEntity.setEffectiveDate(new Date());
            } else if (DraftTypeEnum.线上起草.getCode().toString().equals(contractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())) {
                if(null == contractEntity.getContractFileId()){
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if(!contractEntity.getContractFileSyncFlag()){
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }
        }

        //校验是否进行水印文件信息处理
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        if(response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            // An existing parameter with a blank value fails here with IllegalArgumentException.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            // Only the value "0" starts the watermark job. Any other non-blank value skips it but
            // still pushes and saves the contract.
            if ("0".equals(valueData)){
                //获取配置需要传递的信息
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(contractEntity.getContractFileId(),contractEntity.getId(),contractEntity.getBillCode(),"EJCBT202204000008","contractAC");
                // A null config aborts with IllegalArgumentException before any async job is
                // queued.
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                //异步方法中的 RequestContextHolder.getRequestAttributes() 返回的 requestAttributes 是 null
                HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
                // The async call below returns at once, and the watermark file id is written later
                // by the async service, not by the save further down.
                HashMap<String, String> hm = new HashMap();
                hm.put("authority",request.getHeader("authority"));
                hm.put("ejc-token",request.getHeader("ejc-token"));
                //异步获取水印文件附件信息
                contractAsyncService.fetchWatermarkAttachment(hm,watermarkVO);
            }

            // Commit user and date are overwritten only when the incoming status equals the
            // committed state code; the session is read once per field.
            if(status.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
                //合同终审时记录提交操作人及提交日期
                contractEntity.setCommitDate(new Date());
                contractEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
                contractEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
            }

            // A failed push does not stop approval; it is only recorded in the push flag, which
            // the single save below persists together with the status changes made above.
            boolean pushResult = contractService.pushContract(BeanMapper.map(contractEntity, ContractVO.class));
            if (pushResult){
                contractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            }else{
                contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            }
            contractService.saveOrUpdate(contractEntity);
            logger.info("机械设备租赁合同：{终审审核完回调}");
            return CommonResponse.success("合同审批回调成功！");
        }else{
            // Thrown rather than returned, so the error propagates to the caller and carries the
            // lookup's own failure message.
            throw new BusinessException("获取水印系统参数请求失败，失败原因："+response.getMsg());
        }

    }

    /**
     * Abstaining proceeds only if bpmBackCheck passes, and that check also resets contract state
     * before the abstain goes ahead.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String relatedParams) {
        return bpmBackCheck(id,status,relatedParams);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    /**
     * 弃审前校验签章状态，并删除签章平台中的合同数据
     */
    private CommonResponse<String> bpmBackCheck(Long id, Integer status, String billTypeCode) {
        ContractEntity contractEntity = contractService.selectById(id);
        // 允许撤回的签章状态
        ArrayList<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // 线上起草 和 上传合同 数据需要进行信息同步至印章平台，然后需要判断印章平台的印章状态
        if (DraftTypeEnum.线上起草.getCode().toString().equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().toString().equals(contractEntity.getDraftType())) {
            // Example: an uploaded contract in 已签章 status is not in the allowed list, so it is
            // refused before any data changes.
            if (!statusList.contains(contractEntity.getSignatureStatus())){
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        } else {
            // 其他起草类型
            if (SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureStatus())) {
                contractEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
                contractEntity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
            }
        }
        // Removal from the contract pool runs for every contract that passed the check, and the
        // push flag is reset and saved only when removal reports success.
        boolean delResult = contractService.delContractFromPool(contractEntity.getId());
        if(delResult){
            contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            contractService.saveOrUpdate(contractEntity,false);
        }
        // The watermark id is cleared only when the file deletion succeeds, so a failed delete
        // keeps the reference.
        if (contractEntity.getWatermarkContractFileId() != null) {
            boolean delWatermarkflag = contractService.delWatermarkContractFile(contractEntity.getWatermarkContractFileId());
            if (delWatermarkflag) {
                contractEntity.setWatermarkContractFileId(null);
            }
        }
        // Filing status returns to 未归档 only for 线上起草 and 上传合同, the same two types checked above.
        if (DraftTypeEnum.线上起草.getCode().toString()
                .equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().toString().equals(contractEntity.getDraftType()) ) {
            contractEntity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
        }
        // The final save persists the watermark and filing changes, so when pool removal succeeded
        // the entity is saved twice.
        contractService.saveOrUpdate(contractEntity, false);
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
