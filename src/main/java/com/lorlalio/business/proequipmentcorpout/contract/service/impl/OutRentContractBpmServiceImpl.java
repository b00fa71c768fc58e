/*
 * Runs the workflow callbacks for an outbound rental contract bill. Each hook loads the contract
 * by bill id through outRentContractService, checks it, updates its signature, performance, filing
 * or commit fields, and saves it back. The submit and approval hooks require contracts of draft
 * type 线上起草 or 线上起草不使用电子签章 to have a contract file that is synced with the bill. The withdraw and
 * abandon-approval hooks share bpmBackCheck, which refuses when signing has begun or when
 * billTypeApi reports downstream references. Approval and abandon-approval call pushContractToRent
 * for 线下签订 and 线上起草不使用电子签章 contracts, with add and delete operation types respectively.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.proequipmentcorpout.constants.OutRentConstants;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.enums.DraftTypeEnum;
import com.lorlalio.business.proequipmentcorpout.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorpout.contract.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractAsyncService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractVO;
import com.lorlalio.business.sealm.api.IInstoreApi;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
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

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outRentContract")
public class OutRentContractBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IOutRentContractService outRentContractService;

    @Autowired
    private SessionManager sessionManager;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IParamConfigApi paramConfigApi;
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    @Autowired
    ISignatureCommonApi signatureCommonApi;

    @Autowired
    private IOutRentContractAsyncService outRentContractAsyncService;

    @Autowired
    private IInstoreApi iInstoreApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Accepts every submit without checks; the file and sync checks run in afterSubmitProcessor
     * instead.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        OutRentContractEntity e = outRentContractService.selectById(billId);
        //线上起草的合同只允许在上传合同文件后提交，线上起草不使用电子签章的合同必须为必输字段
        if (DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType())||
                DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType())) {
            // A missing file id is reported before the sync flag, so a contract whose file was
            // never saved gets the edit-and-save message rather than the resync one.
            if(null == e.getContractFileId()){
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            }
            if(!e.getContractFileSyncFlag()){
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        // The committer comes from the current session, so this hook needs a user context to be
        // present.
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        // The commit date and user are written only after both file checks pass; an error return
        // leaves the stored record untouched.
        outRentContractService.saveOrUpdate(e, false);
        return CommonResponse.success("合同审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal here is allowed only while the signature state is exactly 未签章, which is
        // narrower than the four states bpmBackCheck accepts.
        OutRentContractEntity contractEntitiy = outRentContractService.selectById(billId);
        if (!SignatureStatusEnum.未签章.getCode().equals(contractEntitiy.getSignatureState())) {
            return CommonResponse.error("当前单据已有签章流程，不能撤回！");
        }
        // A failed checkQuote means another bill references this one; the contract is not changed
        // in that case.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
        OutRentContractEntity e = outRentContractService.selectById(billId);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}",JSONObject.toJSONString(e));
        //线上起草的合同只允许在上传合同文件后提交，线上起草不使用电子签章的合同必须为必输字段
        if ((DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType())||
                DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType()))&& !e.getContractFileSyncFlag()) {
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
        OutRentContractEntity contractEntity = outRentContractService.selectById(billId);
        logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中",billId);
        if(contractEntity != null){
            // For 线下签订 contracts, approval counts as signing: the signature state becomes 已签章,
            // performance becomes 履约中, and the effective date is set to now.
            if(DraftTypeEnum.线下签订.getCode().toString().equals(contractEntity.getDraftType())){
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中",billId);
                contractEntity.setSignatureState(SignatureStatusEnum.已签章.getCode());
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                contractEntity.setEffectiveDate(new Date());
            }else if(DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())&& contractEntity.getContractFileId() != null && contractEntity.getContractFileSyncFlag()){
                logger.info("合同id-{}为线上起草不使用电子签章直接修改为签章状态并设置为履约中",billId);
                contractEntity.setSignatureState(SignatureStatusEnum.已签章.getCode());
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                contractEntity.setEffectiveDate(new Date());
            }
            //线上起草的合同只允许在上传合同文件后提交，线上起草不使用电子签章的合同必须为必输字段
            if (DraftTypeEnum.线上起草.getCode().toString().equals(contractEntity.getDraftType())||
                    DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())) {
                // These returns come before saveOrUpdate, so the signature and performance changes
                // made above are not saved.
                if(null == contractEntity.getContractFileId()){
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if(!contractEntity.getContractFileSyncFlag()){
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }
            // The commit fields are stamped only when the incoming state equals the committed
            // state code.
            if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
                contractEntity.setCommitDate(new Date());
                contractEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
                contractEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
            }
            // May swap in a different contract file id, or throw BusinessException and abort
            // before anything is saved.
            this.checkContractFile(contractEntity);
        }
        outRentContractService.saveOrUpdate(contractEntity);
        // The watermark job is started after the save, so it runs against the updated record.
        outRentContractAsyncService.asyncWatermarkById(billId);
        //线下签订的合同审批通过后推送租赁集团
        //线上起草不使用电子签章的合同审批通过后推送租赁集团
        if( DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())||
                DraftTypeEnum.线下签订.getCode().toString().equals(contractEntity.getDraftType())){
            // The contract is re-read by id, so the pushed JSON carries the saved fields,
            // including any file id replaced by checkContractFile.
            outRentContractService.pushContractToRent(JSONObject.toJSONString(outRentContractService.selectById(billId)), OutRentConstants.PUSH_RENT_OPT_TYPE_ADD,"contract") ;
        }
        return CommonResponse.success("合同审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        OutRentContractEntity contractEntitiy = outRentContractService.selectById(billId);
        // The reference check runs before the delete push, so a referenced contract is never
        // removed from the rental side.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        //推送租赁集团
        if( DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntitiy.getDraftType())||
                DraftTypeEnum.线下签订.getCode().toString().equals(contractEntitiy.getDraftType())){
            // The delete push sends the contract as it was loaded; this hook changes no fields
            // itself.
            outRentContractService.pushContractToRent(JSONObject.toJSONString(contractEntitiy), OutRentConstants.PUSH_RENT_OPT_TYPE_DEL,"contract") ;
        }
        return CommonResponse.success();
    }

    /**
     * Shared by the withdraw and abandon-approval pre-hooks. It rejects when signing is in
     * progress or the bill is referenced, and otherwise resets performance, watermark and filing
     * state before saving.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        // The signature states from which a 线上起草 or 上传合同 contract may still be withdrawn.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        OutRentContractEntity contractEntity = outRentContractService.selectById(billId);
        if(DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType())||DraftTypeEnum.上传合同.getCode().equals(contractEntity.getDraftType())){
            if (!statusList.contains(contractEntity.getSignatureState())) {
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        }
        else{
            //重置签章状态
            if (SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureState())) {
                contractEntity.setSignatureState(SignatureStatusEnum.未签章.getCode());
            }
        }
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // Returning here skips the save, so the signature reset above is not persisted for a
        // referenced bill.
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        //修改合同履约状态为未签订
        contractEntity.setContractPerformanceState(PerformanceStatusEnum.未签订.getCode());
        //删除生成的水印文件
        if (contractEntity.getWatermarkContractFileId() != null) {
            // The id is cleared only when deletion reports success, so after a failed deletion the
            // record still points to the watermark file.
            boolean delWatermarkflag = outRentContractService.delWatermarkContractFile(contractEntity.getWatermarkContractFileId());
            if (delWatermarkflag) {
                contractEntity.setWatermarkContractFileId(null);
            }
        }
        // The filing status is reset only for bills in the committed or passed state whose draft
        // type is 线上起草 or 上传合同.
        if ((BillStateEnum.COMMITED_STATE.getBillStateCode().equals(contractEntity.getBillState()) ||
                BillStateEnum.PASSED_STATE.getBillStateCode().equals(contractEntity.getBillState())) &&
                (DraftTypeEnum.线上起草.getCode().equals(contractEntity.getDraftType())||
                      DraftTypeEnum.上传合同.getCode().toString().equals(contractEntity.getDraftType()))) {
            //更改单据归档状态为：在审批抛弃或弃审时更改归档状态为未归档
            contractEntity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
        }
        outRentContractService.saveOrUpdate(contractEntity, false);
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }


    /**
     * 合同文件id在文件中心不存在时，按单据id查询合同文件，并改用查到的第一个文件id
     *
     * @param contractEntity
     */
    private void checkContractFile(OutRentContractEntity contractEntity) {
        // Without a file id there is nothing to verify, and the later null-id checks in the caller
        // have already handled that case.
        if (contractEntity.getContractFileId() == null) {
            return;
        }
        // A failed response and an empty data payload are both treated as the file being absent
        // from the file center.
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(contractEntity.getContractFileId().toString());
        if(!attachResp.isSuccess() || null == attachResp.getData()){
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息",
                    contractEntity.getContractFileId(),contractEntity.getId(),"proRentContractFile","EJCBT202210000058");
            // The list is requested with "desc" ordering and the first entry is used. For example,
            // if file id 101 is missing and the list returns ids 205 and 198, the contract's file
            // id becomes 205.
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(contractEntity.getId(),"EJCBT202210000058","proRentContractFile" ,"desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}",contractEntity.getId(),"proRentContractFile","EJCBT202210000058",JSONObject.toJSONString(attachListResp));
            if(!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())){
                // The thrown exception aborts the approval callback before the contract is saved
                // or pushed.
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}",contractEntity.getId(),contractEntity.getContractFileId(),attachmentVO.getId());
            contractEntity.setContractFileId(attachmentVO.getId());
        }
    }

    /**
     * 按历史价格校验合同单价，设置流程变量priceFlag供流程判断走哪个审批节点
     */
    @Override
    public CommonResponse<JSONObject> getBpmVariable(Long billId, String billTypeCode) {
        OutRentContractEntity e = outRentContractService.selectById(billId);
        // The entity is mapped to a VO because the price check takes the VO type.
        List<ParamsCheckVO> paramsCheckVO = outRentContractService.historyPriceCtrlContractPrice(BeanMapper.map(e, OutRentContractVO.class));
        JSONObject object = new JSONObject();
        // Only the first check result is examined. A list whose first element has two dataSource
        // entries gives priceFlag 是, while an empty list or an empty first dataSource gives 否.
        if (paramsCheckVO.size() > 0 && paramsCheckVO.get(0).getDataSource().size() > 0) {
            logger.info("单价异常");
            object.put("priceFlag", "是");
        } else {
            logger.info("单价正常");
            object.put("priceFlag", "否");
        }
        return CommonResponse.success(object);
    }
}
