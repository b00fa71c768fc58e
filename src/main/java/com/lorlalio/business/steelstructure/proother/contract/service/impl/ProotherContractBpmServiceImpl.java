/*
 * Handles the workflow callbacks for an other-expense contract bill: the check before a node is
 * approved, stamping after submit, finalising after approval, and the checks before withdraw or
 * abstain. Every callback first reloads the entity by billId, works on that copy and writes it
 * back with saveOrUpdate. For 线上起草 and 线上起草不使用电子签章 bills, the submit and approval callbacks refuse
 * to go on until a contract file exists and its sync flag is set. After approval the contract is
 * pushed, the push outcome is recorded and the stored file id is repaired from the attachment
 * service if needed. Withdraw and abstain share one routine that checks the signature state, rolls
 * back performance, push and filing state, and removes the watermark file.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractAsyncService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.steelstructure.proother.enums.DraftTypeEnum;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.steelstructure.proother.enums.SignatureStatusEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 其他支出合同：审批流程回调处理
 **/
@Service("prootherContract")
public class ProotherContractBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IProotherContractService contractService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Autowired
    private ISignatureCommonApi signatureCommonApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IProotherContractAsyncService contractAsyncService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Called while a node is in approval; for online-drafted bills it checks only the sync flag,
     * not the file id, and blocks approval with an error response until the bill data has been
     * synced into the contract file.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        ProotherContractEntity e = contractService.selectById(billId);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}", JSONObject.toJSONString(e));
        if (DraftTypeEnum.线上起草.getCode().equals(e.getDraftType()) ||
                DraftTypeEnum.线上起草不使用电子签章.getCode().equals(e.getDraftType())) {
            if (!e.getContractFileSyncFlag()) {
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        return CommonResponse.success("审批处理成功！");
    }


    /**
     * Runs after submit. For online-drafted bills it first requires a saved contract file and a
     * set sync flag. It then stamps the commit date and the current session user as committer and
     * saves.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ProotherContractEntity e = contractService.selectById(billId);

        if (DraftTypeEnum.线上起草.getCode().equals(e.getDraftType()) ||
                DraftTypeEnum.线上起草不使用电子签章.getCode().equals(e.getDraftType())) {
            if (null == e.getContractFileId()) {
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            }
            if (!e.getContractFileSyncFlag()) {
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }

        // The committer is taken from the session, so this must run inside a request that has a
        // logged-in user context.
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        contractService.saveOrUpdate(e, false);
        return CommonResponse.success("合同审批回调处理成功！");
    }

    /**
     * Runs after approval. A BusinessException from checkContractFile aborts the method before
     * saveOrUpdate, and rollbackFor = Exception.class rolls back the database work of this
     * transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ProotherContractEntity prootherContractEntity = contractService.selectById(billId);
        if (prootherContractEntity != null) {
            if (DraftTypeEnum.线上起草.getCode().equals(prootherContractEntity.getDraftType()) ||
                    DraftTypeEnum.线上起草不使用电子签章.getCode().equals(prootherContractEntity.getDraftType())) {
                if (null == prootherContractEntity.getContractFileId()) {
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if (!prootherContractEntity.getContractFileSyncFlag()) {
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }

            // Offline-signed bills skip electronic signing, so approval alone marks them 已签章 and
            // 履约中 and sets the effective date to now.
            if (DraftTypeEnum.线下签订.getCode().toString().equals(prootherContractEntity.getDraftType())) {
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中", billId);
                prootherContractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                prootherContractEntity.setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());
                prootherContractEntity.setEffectiveDate(new Date());
            } else if (DraftTypeEnum.线上起草.getCode().equals(prootherContractEntity.getDraftType()) ||
                    DraftTypeEnum.线上起草不使用电子签章.getCode().equals(prootherContractEntity.getDraftType())) {
                if (null == prootherContractEntity.getContractFileId()) {
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if (!prootherContractEntity.getContractFileSyncFlag()) {
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }
        }
        // The commit stamp is refreshed only when the incoming workflow state is the committed
        // state code.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            prootherContractEntity.setCommitDate(new Date());
            prootherContractEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            prootherContractEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        // A failed push does not stop approval; the result is only kept as the push flag, so the
        // bill is still saved with 未成功推送.
        boolean pushResult = contractService.pushContract(BeanMapper.map(prootherContractEntity, ContractVO.class));
        if (pushResult) {
            prootherContractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        } else {
            prootherContractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        //若合同文件表id发生变化则对应修改支出合同文件
        if (null != prootherContractEntity.getContractFileId()) {
            checkContractFile(prootherContractEntity);
        }

        //支出合同需要归档
        prootherContractEntity.setFilingStatus(1);
        // The filing status set just above puts the approved bill into filing, and this single
        // save persists it together with the push flag and any corrected file id and path.
        contractService.saveOrUpdate(prootherContractEntity);

        return CommonResponse.success("合同审批回调成功！");
    }


    /**
     * Both the has-approval withdraw and the abstain callbacks delegate to the same check, so a
     * change there affects both paths.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Validates and undoes approval side effects before a withdraw or abstain. Every early error
     * return happens before saveOrUpdate, so state changed in memory up to that point is discarded
     * rather than saved.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        ProotherContractEntity prootherContractEntity = contractService.selectById(billId);
        // These four signature states are the only ones in which a 线上起草 or 上传合同 bill may still be
        // withdrawn; any other state means a signing flow is underway.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.待签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        if (DraftTypeEnum.线上起草.getCode().equals(prootherContractEntity.getDraftType()) ||
                DraftTypeEnum.上传合同.getCode().equals(prootherContractEntity.getDraftType())) {
            if (!statusList.contains(prootherContractEntity.getSignatureStatus())) {
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        } else if (SignatureStatusEnum.已签章.getCode().equals(prootherContractEntity.getSignatureStatus())) {
            prootherContractEntity.setSignatureStatus(SignatureStatusEnum.待签章.getCode());
        }
        //履约中撤回置为未签订
        if (ContractPerformanceStateEnum.履约中.getStateCode().equals(prootherContractEntity.getPerformanceStatus())) {
            prootherContractEntity.setPerformanceStatus(ContractPerformanceStateEnum.未签订.getStateCode());
        }
        //如果存在下游单据 提示相关单据编号活单号不能撤回
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        // Only committed or passed bills have been pushed into the contract pool, so only they are
        // removed from it here.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(prootherContractEntity.getBillState()) ||
                BillStateEnum.PASSED_STATE.getBillStateCode().equals(prootherContractEntity.getBillState())) {
            String delResult = contractService.delContractFromPool(prootherContractEntity.getId());
            // An empty or blank result from delContractFromPool means success; any other text is
            // treated as the failure reason and shown to the user.
            if (!StringUtils.isBlank(delResult)) {
                logger.error("合同-[{}]弃审，从合同池删除失败!", JSONObject.toJSONString(prootherContractEntity));
                return CommonResponse.error("操作失败，单据从合同池删除失败，原因：" + delResult);
            }
            // After removal from the pool the push flag is reset, so a later approval pushes the
            // contract again.
            prootherContractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            if (DraftTypeEnum.线上起草.getCode().equals(prootherContractEntity.getDraftType()) ||
                    DraftTypeEnum.上传合同.getCode().equals(prootherContractEntity.getDraftType())) {
                //弃审从待归档去掉
                prootherContractEntity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
            }
        }
        //删除水印文件
        if (prootherContractEntity.getWatermarkContractFileId() != null) {
            // The stored watermark file id is cleared only when deletion reports true; on failure
            // it is kept so it still points at the file.
            boolean delWatermarkflag = contractService.delWatermarkContractFile(prootherContractEntity.getWatermarkContractFileId());
            if (delWatermarkflag) {
                prootherContractEntity.setWatermarkContractFileId(null);
            }
        }
        // Persists the reverted signature, performance, push, filing and watermark state in one
        // save before reporting success.
        contractService.saveOrUpdate(prootherContractEntity, false);
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**
     * Makes sure the stored contract file id points at an attachment that the attachment service
     * can return. If it does not, the id and true path are replaced from the bill's own
     * attachments.
     */
    private void checkContractFile(ProotherContractEntity prootherContractEntity) {
        //验证附件是否存在
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(prootherContractEntity.getContractFileId().toString());
        //不存在时按来源单据重新查询合同文件
        if (!attachResp.isSuccess() || null == attachResp.getData()) {
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息", prootherContractEntity.getContractFileId(), prootherContractEntity.getId(), "2".equals(prootherContractEntity.getDraftType()) || "3".equals(prootherContractEntity.getDraftType()) ? "subContractFile" : "contractFile", ProotherBillTypeEnum.其他支出合同.getBillTypeCode());
            // The source type depends on draft type: "2" or "3" selects subContractFile, anything
            // else selects contractFile. For example, draft type "3" gives subContractFile, and
            // "1" or null gives contractFile. The list is requested with the "desc" argument.
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(prootherContractEntity.getId(), ProotherBillTypeEnum.其他支出合同.getBillTypeCode(), "2".equals(prootherContractEntity.getDraftType()) || "3".equals(prootherContractEntity.getDraftType()) ? "subContractFile" : "contractFile", "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}", prootherContractEntity.getId(), "2".equals(prootherContractEntity.getDraftType()) || "3".equals(prootherContractEntity.getDraftType()) ? "subContractFile" : "contractFile", ProotherBillTypeEnum.其他支出合同.getBillTypeCode(), JSONObject.toJSONString(attachListResp));
            // No attachment for this bill means approval cannot continue, so this throws and the
            // surrounding transaction rolls back instead of returning an error response.
            if (!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())) {
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            // The first entry of the list returned with the "desc" argument becomes the bill's
            // contract file.
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}", prootherContractEntity.getId(), prootherContractEntity.getContractFileId(), attachmentVO.getId());
            // The path is replaced together with the id so both fields describe the same
            // attachment when the bill is saved by the caller.
            prootherContractEntity.setContractFileId(attachmentVO.getId());
            prootherContractEntity.setContractFilePath(attachmentVO.getTruePath());
        }
    }
}
