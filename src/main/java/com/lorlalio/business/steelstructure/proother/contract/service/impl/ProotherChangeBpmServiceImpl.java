/*
 * Workflow callbacks for change bills of "other" contracts. On submit, the current user is stamped
 * as the committer. On approval, the code checks that the parent contract is still performing and
 * that the change file can be found. It then reads a system parameter that decides whether a
 * watermark job runs asynchronously, and either hands offline-signed changes to the change
 * service's write-through or saves commit data and marks the parent contract's change as approved.
 * Withdrawal and abstention both go through doBpmBack, which refuses once a change is effective or
 * signing has started, and otherwise resets the change and puts the parent contract back into the
 * changing state.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherChangeEntity;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangeService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractAsyncService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.proother.enums.ChangeStatusEnum;
import com.lorlalio.business.steelstructure.proother.enums.DraftTypeEnum;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.steelstructure.proother.enums.SignatureStatusEnum;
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

/**
 * The bean name is the key under which this implementation is registered in the Spring context.
 */
@Service("prootherChange")
public class ProotherChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IProotherChangeService changeService;
    @Autowired
    private IProotherContractService contractService;
    @Autowired
    private SessionManager sessionManager;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Code of the system parameter read during approval; a value of "0" turns on the watermark
     * fetch, and any other non-blank value skips it.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";
    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ISignatureCommonApi signatureCommonApi;
    @Autowired
    private IProotherContractAsyncService contractAsyncService;
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Only stamps the commit date and committer from the session user, then persists the change
     * bill; no status is touched here.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String formRequestId) {
        ProotherChangeEntity e = changeService.selectById(id);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        changeService.saveOrUpdate(e, false);
        return CommonResponse.success("变更回调处理完成！");
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String formRequestId) {
        ProotherChangeEntity prootherChangeEntity = changeService.selectById(id);
        ProotherContractEntity prootherContractEntity = contractService.selectById(prootherChangeEntity.getContractId());
        // The performance check only applies when the parent contract exists; with a null contract
        // the approval continues, and the later change-status update is skipped too.
        if(null != prootherContractEntity && !prootherContractEntity.getPerformanceStatus().equals(ContractPerformanceStateEnum.履约中.getStateCode())){
            return CommonResponse.error("当前变更合同所属的主合同状态不是履约中，该变更合同不能进行提交操作！");
        }
        //校验变更附件是否存在
        this.checkContractFile(prootherChangeEntity);

        //通过水印参数控制
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        // A failed call or empty data falls to the else branch, which throws BusinessException,
        // and rollbackFor = Exception rolls back the whole approval.
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            // Assert.hasText throws IllegalArgumentException on a null or blank value, which also
            // rolls the transaction back.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            if("0".equals(valueData)) {
                WatermarkVO watermarkVO  = signatureCommonApi.fetchWatermarkConfig(prootherChangeEntity.getChangeFileId(), prootherChangeEntity.getId(), prootherChangeEntity.getBillCode(), ProotherBillTypeEnum.其他合同变更.getBillTypeCode(), "proOtherContractChange");
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                // 将审批请求header中的token信息传递给异步处理
                ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
                HttpServletRequest request = attributes.getRequest();
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("authority",request.getHeader("authority"));
                headerMap.put("ejc-token",request.getHeader("ejc-token"));
                contractAsyncService.fetchWatermarkAttachment(headerMap, watermarkVO);
            }

            // commitState is true only when the incoming state equals the committed bill state
            // code; in that case the commit date and user are refreshed from the session before
            // saving.
            Boolean commitState = false;
            if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
                commitState = true;
                prootherChangeEntity.setCommitDate(new Date());
                prootherChangeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
                prootherChangeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
            }
            // Offline-signed changes return the response of effectiveSaveWriteContract directly,
            // so the parent contract status update and log below are not run for them. The file id
            // and path corrected by checkContractFile sit only on the in-memory entity, and the
            // save below runs only when commitState is true.
            if(DraftTypeEnum.线下签订.getCode().equals(prootherChangeEntity.getChangeDraftType())){
                return changeService.effectiveSaveWriteContract(id, formRequestId,commitState,false);
            } else if(commitState){
                changeService.saveOrUpdate(prootherChangeEntity);
            }
            //审批成功改状态
            if(null != prootherContractEntity){
                prootherContractEntity.setChangeStatus(ChangeStatusEnum.变更单据审批通过.getCode());
                contractService.saveOrUpdate(prootherContractEntity, false);
            }
            logger.info("更新合同表数据成功,contractEntity---------->: {}",JSONObject.toJSONString(prootherContractEntity));
        } else {
            // 参数不存在或者调用服务失败需要中断操作
            throw new BusinessException("获取水印系统参数请求失败，失败原因："+response.getMsg());
        }
        return CommonResponse.success("审批回调合同成功！");
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String formRequestId) {
        // Returning the process and abstaining share the same rollback rules in doBpmBack.
        return doBpmBack(id, state, formRequestId);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String formRequestId) {
        return doBpmBack(id, state, formRequestId);
    }

    /**
     * Returns an error response instead of throwing when the change may not be withdrawn, so
     * nothing is written in that case.
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> doBpmBack(Long id, Integer state, String formRequestId) {
        CommonResponse<String> resp = null;
        ProotherChangeEntity prootherChangeEntity = changeService.selectById(id);
        // Signature states in which signing is not under way: pending, returned, withdrawn and
        // expired. An uploaded-contract change in any of these can still be withdrawn.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.待签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        logger.info("进入变更撤回！");
        logger.info("变更合同信息：{}", JSONObject.toJSONString(prootherChangeEntity));
        // Rejects only when the bill is committed or passed and is either offline-signed or an
        // uploaded contract whose signature status is outside the list. Example: passed, uploaded
        // and pending is allowed; committed and offline-signed is rejected; any other draft type
        // is always allowed.
        if((BillStateEnum.COMMITED_STATE.getBillStateCode().equals(prootherChangeEntity.getBillState()) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(prootherChangeEntity.getBillState())) && (DraftTypeEnum.线下签订.getCode().equals(prootherChangeEntity.getChangeDraftType()) || (DraftTypeEnum.上传合同.getCode().equals(prootherChangeEntity.getChangeDraftType()) && !statusList.contains(prootherChangeEntity.getSignatureStatus())))){
            return CommonResponse.error("已生效或已发起签章的变更合同不能撤回/弃审！");
        }else{
            // Resetting to pending and clearing the commit fields puts the change back into its
            // pre-submission shape.
            prootherChangeEntity.setSignatureStatus(SignatureStatusEnum.待签章.getCode());
            prootherChangeEntity.setCommitDate(null);
            prootherChangeEntity.setCommitUserCode(null);
            prootherChangeEntity.setCommitUserName(null);
            changeService.saveOrUpdate(prootherChangeEntity);
            logger.info("撤回更新变更表数据成功,contractEntity---------->: {}",JSONObject.toJSONString(prootherChangeEntity));

            // The parent contract is put back into the "changing" state so the change bill can be
            // edited and resubmitted.
            ProotherContractEntity prootherContractEntity = contractService.selectById(prootherChangeEntity.getContractId());
            prootherContractEntity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
            contractService.saveOrUpdate(prootherContractEntity, false);
            logger.info("撤回更新合同表数据成功,contractEntity---------->: {}",JSONObject.toJSONString(prootherContractEntity));
            return CommonResponse.success("执行变更单撤回回调逻辑成功！");
        }
    }

    /**
     * Checks that the attachment referenced by changeFileId exists. If it does not, the code falls
     * back to the attachments stored for this change under source type "contractChangeFile", and
     * throws BusinessException if none are found.
     */
    private void checkContractFile(ProotherChangeEntity prootherChangeEntity){
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(prootherChangeEntity.getChangeFileId().toString());
        if(!attachResp.isSuccess() || null == attachResp.getData()){
            logger.info("合同存储变更文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息", prootherChangeEntity.getChangeFileId(), prootherChangeEntity.getId(), "contractChangeFile", ProotherBillTypeEnum.其他合同变更.getBillTypeCode());
            // The "desc" argument asks for descending order, and the first element of the result
            // is used as the newest file.
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(prootherChangeEntity.getId(), ProotherBillTypeEnum.其他合同变更.getBillTypeCode(), "contractChangeFile", "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应变更文件信息结果：{}", prootherChangeEntity.getId(), "contractChangeFile", ProotherBillTypeEnum.其他合同变更.getBillTypeCode(), JSONObject.toJSONString(attachListResp));
            if(!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())){
                throw new BusinessException("审批失败，获取合同变更文件信息失败, 请检查合同变更文件！");
            }else{
                //获取到最新的合同变更文件，进行覆盖
                AttachmentVO attachmentVO = attachListResp.getData().get(0);
                // Only the entity in memory is repointed to the found attachment's id and real
                // path; persisting it depends on the caller's later save.
                logger.info("将合同id-{}对应合同变更文件Id-{}改为{}", prootherChangeEntity.getId(), prootherChangeEntity.getChangeFileId(), attachmentVO.getId());
                prootherChangeEntity.setChangeFileId(attachmentVO.getId());
                prootherChangeEntity.setChangeFilePath(attachmentVO.getTruePath());
            }
        }
    }
}
