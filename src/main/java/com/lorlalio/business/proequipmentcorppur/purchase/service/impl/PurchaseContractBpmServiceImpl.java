/*
 * Implements the ICommonBusinessService workflow hooks for equipment purchase contracts. Each hook
 * loads the contract by bill id, checks or changes its draft, signature, performance and filing
 * fields, and saves it. Submit, in-approval and final-approval hooks refuse online-drafted
 * contracts whose file is missing or not synced with the bill. Final approval also repairs a stale
 * contract file id, may send watermark generation to the async service depending on a system
 * parameter, saves, and pushes the contract downstream. Withdrawal and abstaining share
 * bpmBackCheck, and getBpmVariable supplies a price-anomaly flag as a process variable.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.proequipmentcorppur.constants.PurCommonBillTypeEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.DraftTypeEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IContractAsyncService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * @ClassName PurchaseContractBpmServiceImpl
 * @Description 合同审批节点处理
 **/
@Service("purchaseContract")
public class PurchaseContractBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IPurchaseContractService contractService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IContractAsyncService purchaseContractAsyncService;
    /**
     * Code of the system parameter read in afterApprovalProcessor to decide whether a watermarked
     * copy of the contract file is requested.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";
    @Autowired
    ISignatureCommonApi signatureCommonApi;
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseContractEntity e = contractService.selectById(billId);
        // Only the two online-drafted types need a saved contract file synced with the bill; every
        // other draft type goes straight to recording the submitter.
        if(DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType())
                || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType())){
            if(null == e.getContractFileId()){
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            }
            if(!e.getContractFileSyncFlag()){
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        // Stamps submit time and user from the session onto the contract before saving it.
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        contractService.saveOrUpdate(e, false);
        return  CommonResponse.success("合同审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal uses the same check as abstaining, so a bill cannot be pulled back once its
        // signature status or downstream references forbid it.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * A contract without a file id is left as it is. If the file centre cannot return that id, the
     * contract's attachments are searched and the first result replaces the stored id and path.
     * The changes are in memory only and the caller saves them. Throws when no attachment is
     * found, which aborts approval.
     */
    private void checkContractFile(PurchaseContractEntity contractEntity){
        if (null == contractEntity.getContractFileId()) {
            return;
        }
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(contractEntity.getContractFileId().toString());
        if (!attachResp.isSuccess() || null == attachResp.getData()) {
            String sourceType = "contractFile";
            // The fallback search uses source type equipPurchaseContract for draft type codes "2"
            // and "3" and contractFile for all others.
            if("2".equals(contractEntity.getDraftType())
                    || "3".equals(contractEntity.getDraftType())){
                sourceType = "equipPurchaseContract";
            }
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息",
                    contractEntity.getContractFileId(), contractEntity.getId(), sourceType,
                    PurCommonBillTypeEnum.设备公司设备采购合同.getBillTypeCode());
            CommonResponse<List<AttachmentVO>> attachListResp =
                    attachmentApi.queryListBySourceId(contractEntity.getId(), PurCommonBillTypeEnum.设备公司设备采购合同.getBillTypeCode(),
                            sourceType, "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}",
                    contractEntity.getId(),  sourceType,
                    PurCommonBillTypeEnum.设备公司设备采购合同.getBillTypeCode(), JSONObject.toJSONString(attachListResp));
            if(!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())){
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            // Results are requested with "desc" order and the first entry is taken; with three
            // matching attachments, only the head of the returned list is used.
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}",contractEntity.getId(), contractEntity.getContractFileId(), attachmentVO.getId());
            contractEntity.setContractFileId(attachmentVO.getId());//更新合同文件id
            contractEntity.setContractFilePath(attachmentVO.getTruePath());//更新合同文件路径
        }
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        PurchaseContractEntity e = contractService.selectById(billId);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}",JSONObject.toJSONString(e));
        // Mid-approval checks only the sync flag, not the file id; an error response here blocks
        // the node's approval.
        if((DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType())
                || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType()))
                && !e.getContractFileSyncFlag()){
            return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
        }
        return CommonResponse.success("审批处理成功！");
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseContractEntity contractEntity = contractService.selectById(billId);
        if(contractEntity!=null){
            // Offline-signed contracts, and online drafts without e-signature that are already
            // synced, become stamped and in performance with today as effective date; online
            // drafts with e-signature keep their signature status.
            if(DraftTypeEnum.线下签订.getCode().toString().equals(contractEntity.getDraftType())){//线下合同
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中",billId);
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                contractEntity.setEffectiveDate(new Date());
            } else if(DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())
                    && contractEntity.getContractFileSyncFlag()) {//线上起草不使用电子签章且已同步单据信息到合同文件
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中",billId);
                contractEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                contractEntity.setEffectiveDate(new Date());
            } else if(DraftTypeEnum.线上起草.getCode().toString().equals(contractEntity.getDraftType())
                    || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())){
                if(null == contractEntity.getContractFileId()){
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if(!contractEntity.getContractFileSyncFlag()){
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }
        }
        // Runs before the watermark config is fetched because fetchWatermarkConfig is given the
        // contract file id, which may be replaced here.
        checkContractFile(contractEntity);
        // When the incoming state equals the committed state code, the submitter fields are
        // restamped from the session.
        if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
            contractEntity.setCommitDate(new Date());
            contractEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            contractEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        // 是否启动水印系统参数值：0：启用
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        // A failed or empty parameter lookup throws instead of returning an error, and
        // Assert.hasText throws IllegalArgumentException for a null or blank value.
        if (!response.isSuccess() || response.getData() == null) {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
        String valueData = response.getData().getValueData();
        Assert.hasText(valueData, "获取的水印系统参数不能为空!");
        // Any value other than "0" skips the watermark step entirely.
        if ("0".equals(valueData)) {
            // 获取水印相关配置信息
            WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(contractEntity.getContractFileId(), contractEntity.getId(),
                                                contractEntity.getBillCode(), PurCommonBillTypeEnum.设备公司设备采购合同.getBillTypeCode(),
                                                    ContractTypeEnum.设备公司设备采购合同.getTypeCode());
            Assert.notNull(watermarkVO, "获取水印系统参数失败!");
            // 生成水印pdf
            HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
            HashMap<String, String> headers = new HashMap<>();
            // The authority and ejc-token headers are copied into a map passed to the async
            // service with the watermark config.
            headers.put("authority", request.getHeader("authority"));
            headers.put("ejc-token", request.getHeader("ejc-token"));
            purchaseContractAsyncService.fetchWatermarkAttachment(headers, watermarkVO);
        }
        // Saving after checkContractFile persists any repaired file id and path; pushContract then
        // receives a mapped VO copy of the saved entity.
        contractService.saveOrUpdate(contractEntity);
        contractService.pushContract(BeanMapper.map(contractEntity, PurchaseContractVO.class));
        return CommonResponse.success("合同审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining runs the same checks and resets as withdrawal.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * For online-drafted and uploaded contracts, only the four listed signature statuses allow
     * backing out, and any other status returns an error before anything is saved. For other draft
     * types a stamped contract is reset to unsigned and not-signed performance. After saving,
     * checkQuote refuses when a downstream bill references this one; otherwise the watermark file
     * is removed and performance and filing states are reset.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode){
        PurchaseContractEntity contractEntity = contractService.selectById(billId);
        List<String> statusList = new ArrayList<String>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        if(DraftTypeEnum.线上起草.getCode().toString().equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().toString().equals(contractEntity.getDraftType())){
            if(statusList.contains(contractEntity.getSignatureStatus())){
            }else {
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        }else {
            if(SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureStatus())){
                contractEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.未签订.getCode());
            }
        }
        // This save happens before the reference check, so the signature reset above is stored
        // even when checkQuote then refuses.
        contractService.saveOrUpdate(contractEntity);
        CommonResponse<String> res=billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if(!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        //删除水印合同文件
        if(contractEntity.getWatermarkContractFileId()!=null){
            boolean delWatermarkflag = contractService.delWatermarkContractFile(contractEntity.getWatermarkContractFileId());
            if(delWatermarkflag){
                contractEntity.setWatermarkContractFileId(null);
            }
        }
        // These two resets apply to every draft type that reaches this point, whatever its
        // previous performance or filing state.
        contractEntity.setContractPerformanceState(PerformanceStatusEnum.未签订.getCode());
        //合同归档状态
        contractEntity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
        contractService.saveOrUpdate(contractEntity, false);
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    @Override
    public CommonResponse<JSONObject> getBpmVariable(Long billId, String billTypeCode) {
        PurchaseContractEntity e = contractService.selectById(billId);
        // The contract is mapped to a VO and checked against historical price control; only the
        // first result is inspected below.
        List<ParamsCheckVO>  paramsCheckVO = contractService.historyPriceCtrlContractPrice(BeanMapper.map(e, PurchaseContractVO.class));
        JSONObject object = new JSONObject();
        // priceFlag is "是" when the first check result has any data source entries and "否"
        // otherwise, including an empty result list; for example one result with two data source
        // entries gives "是".
        if (paramsCheckVO.size()>0 && paramsCheckVO.get(0).getDataSource().size()>0){
            logger.info("单价异常");
            object.put("priceFlag", "是");
        }else {
            logger.info("单价正常");
            object.put("priceFlag", "否");
        }
        return CommonResponse.success(object);
    }
}
