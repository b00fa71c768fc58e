/*
 * Runs the workflow callbacks for a material contract bill, and each active hook first loads the
 * contract by billId through contractService. The submit and in-approval hooks only check that
 * contracts of draft type 线上起草 or 线上起草不使用电子签章 have a synced contract file. After approval,
 * signature and performance status move forward by draft type, a stale file id is replaced from
 * the attachment service, and the contract is saved and pushed. Before withdrawal, signature
 * status, bill references and organisation scope are checked, the push record is deleted and the
 * statuses are reset. The other hooks return success and do nothing.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.BillTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.DraftTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.MaterialContractTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.PurchaseTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractAsyncService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("promaterialContract")
public class PromaterialContractBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Autowired
    private IPromaterialContractAsyncService contractAsyncService;
    @Autowired
    ISignatureCommonApi signatureCommonApi;
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IPromaterialContractService contractService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PromaterialContractEntity e = contractService.selectById(billId);
        // Draft types are stored as strings, so each enum code is turned into a string before
        // comparing. Because the constant's equals is called, a null draft type fails both tests
        // and the hook returns success.
        if(DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType())){
            // The missing-file check comes before the sync-flag check, so a contract with no file
            // gets the missing-file error rather than the sync error.
            if(null == e.getContractFileId()){
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            }
            if(!e.getContractFileSyncFlag()){
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String billTypeCode, String conclusion) {
        PromaterialContractEntity e = contractService.selectById(billId);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}", JSONObject.toJSONString(e));
        //线上起草和线上起草不使用电子签章 需校验合同文件是否已同步
        if(DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType())){
            // 未同步时要求重新编辑合同文件
            if(!e.getContractFileSyncFlag()){
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        // Unlike afterSubmitProcessor, this in-approval hook does not check that a contract file
        // exists. Only an unset sync flag can block the step, and then only for the two online
        // draft types.
        return CommonResponse.success("审批处理成功！");
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PromaterialContractEntity promaterialContractEntity = contractService.selectById(billId);
        // If selectById finds no row, all status and file handling below is skipped.
        if(promaterialContractEntity != null){
            // 线下签订直接修改为已签章 并设置为履约中
            if(DraftTypeEnum.线下签订.getCode().toString().equals(promaterialContractEntity.getDraftType())){
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中",billId);
                promaterialContractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                promaterialContractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                // The effective date is the server time at the moment the approval callback runs.
                promaterialContractEntity.setEffectiveDate(new Date());
            } else if(DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(promaterialContractEntity.getDraftType())
                    // 上传合同文件且文件与单据同步 更改为已签章
                    && promaterialContractEntity.getContractFileId() != null && promaterialContractEntity.getContractFileSyncFlag()){
                // For 线上起草 neither branch matches, so its signature and performance status are
                // left as they were. For 线上起草不使用电子签章 the status changes only once a synced file is
                // present.
                logger.info("合同id-{}为线上起草不使用电子签章直接修改为签章状态并设置为履约中",billId);
                promaterialContractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                promaterialContractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                promaterialContractEntity.setEffectiveDate(new Date());
            }
            //线上起草走合同文件
            if(DraftTypeEnum.线上起草.getCode().toString().equals(promaterialContractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(promaterialContractEntity.getDraftType())){
                if(null == promaterialContractEntity.getContractFileId()){
                    // Returning an error here stops the callback before saveOrUpdate and
                    // pushContract, so nothing from this approval is saved or pushed.
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if(!promaterialContractEntity.getContractFileSyncFlag()){
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }
            // 判断contractFileId文件是否存在，不存在 根据合同主表id 去查附件数据
            if(promaterialContractEntity.getContractFileId() != null){
                // checkContractFile may overwrite the entity's file id and path in memory, and
                // saveOrUpdate below stores them. If no fallback file is found it throws
                // BusinessException, which ends this callback before the save.
                checkContractFile(promaterialContractEntity);
            }
        }
        // Filing status is set with the literal 1 here, while the withdrawal hook resets it with
        // FilingStatusEnum.未归档.getTypeCode().
        promaterialContractEntity.setFilingStatus(1);
        // Saving before mapping to the VO means pushContract sees the updated statuses, effective
        // date and any replaced file id.
        contractService.saveOrUpdate(promaterialContractEntity);
        contractService.pushContract(BeanMapper.map(promaterialContractEntity, PromaterialContractVO.class));
        return CommonResponse.success("合同审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PromaterialContractEntity promaterialContractEntity = contractService.selectById(billId);
        // These are the signature states in which a 线上起草 or 上传合同 contract may still be withdrawn.
        // Any other state means a signature process has already moved past them.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // For all other draft types withdrawal is never blocked here. A 已签章 status, such as the
        // one a 线下签订 contract gets in afterApprovalProcessor, is reset to 未签章 in memory and saved
        // only if the later checks pass.
        if(DraftTypeEnum.线上起草.getCode().toString().equals(promaterialContractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().toString().equals(promaterialContractEntity.getDraftType())){
            if(!statusList.contains(promaterialContractEntity.getSignatureStatus())){
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        } else {
            if(SignatureStatusEnum.已签章.getCode().equals(promaterialContractEntity.getSignatureStatus())){
                promaterialContractEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
            }
        }
        // If checkQuote returns a failed response, withdrawal stops and the platform's message is
        // passed back unchanged.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if(res.isSuccess()){
            Long conorgid = promaterialContractEntity.getParentOrgId();
            // The organisation is looked up by parentOrgId. A failed or empty lookup aborts the
            // withdrawal before any state changes.
            CommonResponse<OrgVO> conResp = orgApi.getOneById(conorgid);
            if(!conResp.isSuccess() || conResp.getData() == null){
                return CommonResponse.error("查询合同组织信息失败！");
            } else {
                Long currentOrg = InvocationInfoProxy.getOrgId();
                String innerCode = conResp.getData().getInnerCode();
                // 公司集采不允许跨组织撤回
                if(PurchaseTypeEnum.公司集采.getCode().equals(promaterialContractEntity.getPurchaseType()) && !innerCode.contains(String.valueOf(currentOrg))){
                    return CommonResponse.error("当前集采合同编制组织是【" + promaterialContractEntity.getParentOrgName() + "】，不可撤回！");
                }
                // 删除合同推送记录
                contractService.pushDelContract(BeanMapper.map(promaterialContractEntity, PromaterialContractVO.class));
                if(promaterialContractEntity.getWatermarkContractFileId() != null){}
                // Performance and filing status go back to their starting values, so a later
                // approval can set them again through afterApprovalProcessor.
                promaterialContractEntity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
                promaterialContractEntity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
                contractService.saveOrUpdate(promaterialContractEntity, false);
            }

        } else {
            return CommonResponse.error(res.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Checks whether the stored contract file id still resolves in the attachment service. Only
     * when the detail query fails or returns no data does it look up files attached to this
     * contract by its id, and it then changes the entity in memory only, leaving the save to the
     * caller.
     */
    private void checkContractFile(PromaterialContractEntity promaterialContractEntity) {
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(promaterialContractEntity.getContractFileId().toString());
        if(!attachResp.isSuccess() || null == attachResp.getData()){
            String sourceType = "mContractFile";
            String billType = BillTypeEnum.消耗材合同.getCode();
            // sourceType is "mContractFile" in both branches. Only the bill type changes: 混凝土合同
            // for a 混凝土 contract type, 消耗材合同 for any other.
            if(MaterialContractTypeEnum.混凝土.getCode().equals(promaterialContractEntity.getContractType())){
                sourceType = "mContractFile";
                billType = BillTypeEnum.混凝土合同.getCode();
            }
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息",promaterialContractEntity.getContractFileId(),promaterialContractEntity.getId(),sourceType,billType);
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(promaterialContractEntity.getId(), billType, sourceType, "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}",promaterialContractEntity.getId(), sourceType, billType, JSONObject.toJSONString(attachListResp));
            // This throws instead of returning an error response, so afterApprovalProcessor ends
            // before saveOrUpdate and pushContract run.
            if(!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())){
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            // The first entry of the list queried with the "desc" order argument is taken. Its id
            // and true path replace the entity's stored file id and path.
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}",promaterialContractEntity.getId(),promaterialContractEntity.getContractFileId(),attachmentVO.getId());
            promaterialContractEntity.setContractFileId(attachmentVO.getId());
            promaterialContractEntity.setContractFilePath(attachmentVO.getTruePath());
        }
    }

}
