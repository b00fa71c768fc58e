/*
 * Workflow callbacks for rent contracts, registered under the bean name "rentContract" and called
 * before and after submission, approval, withdrawal and abandonment. The hooks guard each step:
 * online-drafted contracts need a saved contract file with its sync flag set, and withdrawal is
 * refused once signing has started or a downstream bill references the contract. After approval,
 * the signature and performance states are updated, a lost contract file id is repaired, and the
 * contract is saved, queued for watermarking and pushed. bpmBackCheck is shared by both "before"
 * withdrawal hooks and undoes the effects of approval. getBpmVariable supplies a price-flag
 * workflow variable.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.enums.DraftTypeEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractAsyncService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractVO;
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

@Service("rentContract")
public class RentContractBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IRentContractService rentContractService;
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
    private IRentContractAsyncService rentContractAsyncService;

    @Autowired
    private IInstoreApi iInstoreApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 送审前的业务处理
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billCode) {
        // No checks are run before submission, so this hook always succeeds.
        return CommonResponse.success();
    }


    /**
     * 送审后的业务处理
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billCode) {
        //如果是线上发起，判断合同编辑word同步单据信息标识
        RentContractEntity e = rentContractService.selectById(billId);
        // Only the two online-draft types need a contract file and a sync flag. Enum codes are
        // converted to strings because the entity stores the draft type as a string.
        if (DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType())) {
            if (null == e.getContractFileId()) {
                return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
            }
            if (!e.getContractFileSyncFlag()) {
                return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
            }
        }
        //设置送审信息
        UserContext userContext = sessionManager.getUserContext();
        // Records who submitted the contract and when, taken from the current session user, and
        // saves it on the entity.
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        rentContractService.saveOrUpdate(e,false);
        return CommonResponse.success("合同审批回调处理成功！");
    }

    /**
     * 回退前的业务处理
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billCode) {
        // Delegates to bpmBackCheck, which may reset and save the contract before the framework
        // performs the withdrawal.
        return bpmBackCheck(billId, state, billCode);
    }


    /**
     * 回退后的业务处理
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billCode) {
        RentContractEntity contractEntitiy = rentContractService.selectById(billId);
        //如果已有签章流程 不允许回退
        if (!SignatureStatusEnum.未签章.getCode().equals(contractEntitiy.getSignatureState())){
            return CommonResponse.error("当前单据已有签章流程，不能撤回！");
        }
        //如果单据被下游单据引用 不允许回退
          CommonResponse<String> res = billTypeApi.checkQuote(billCode,billId);
          logger.info("平台返回查询被引用情况" + res.isSuccess() + "----"+res.getMsg());
          if(!res.isSuccess()){
              return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
          }
        return CommonResponse.success();
    }


    /**
     * 审批中节点审批前的业务处理
     *
     * @param oper     操作类型
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billCode, String oper) {
        RentContractEntity e = rentContractService.selectById(billId);
        logger.info("审批节点审批中时节点审批前回调:  当前数据-{}", JSONObject.toJSONString(e));
        //如果是线上发起，判断合同编辑word同步单据信息标识
        if ((DraftTypeEnum.线上起草.getCode().toString().equals(e.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(e.getDraftType()))
                && !e.getContractFileSyncFlag()) {
            return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
        }
        return CommonResponse.success("审批处理成功！");
    }


    /**
     * 审批前的业务处理
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billCode) {
        return CommonResponse.success();
    }

    /**
     * 审批后的业务处理
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billCode) {
        RentContractEntity contractEntity = rentContractService.selectById(billId);
        if (contractEntity != null) {
            //如果是线下签订的直接更改为已签章 签订状态为履约中
            if(DraftTypeEnum.线下签订.getCode().toString().equals(contractEntity.getDraftType())){
                logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中",billId);
                contractEntity.setSignatureState(SignatureStatusEnum.已签章.getCode());
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                contractEntity.setEffectiveDate(new Date());
            }
            else if(DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())){
                // This type is moved on only when a file exists and is synced. Otherwise the check
                // below returns an error before saving, so the state changes made in memory are
                // never persisted.
                if(contractEntity.getContractFileId() != null && contractEntity.getContractFileSyncFlag()){
                    logger.info("合同id-{}为线上起草不使用电子签章直接修改为签章状态并设置为履约中",billId);
                    contractEntity.setSignatureState(SignatureStatusEnum.已签章.getCode());
                    contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                    contractEntity.setEffectiveDate(new Date());
                }
            }

            //如果是线上起草，判断合同编辑word同步单据信息标识
            if (DraftTypeEnum.线上起草.getCode().toString().equals(contractEntity.getDraftType()) || DraftTypeEnum.线上起草不使用电子签章.getCode().toString().equals(contractEntity.getDraftType())) {
                if (null == contractEntity.getContractFileId()) {
                    return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
                }
                if (!contractEntity.getContractFileSyncFlag()) {
                    return CommonResponse.error("请重新进行合同编辑，同步单据信息到合同文件！");
                }
            }
            //单据为已提交状态时更新送审信息
            if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
                contractEntity.setCommitDate(new Date());
                contractEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
                contractEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
            }
            // 检查合同文件是否存在，不存在根据业务数据重新加载附件
            checkContractFile(contractEntity);
        }
        // This saves first, then requests watermarking by id, then pushes the VO mapped from the
        // entity with the states set above.
        rentContractService.saveOrUpdate(contractEntity);

        // 异步获取合同添加水印
        rentContractService.asyncWatermarkById(billId);

        //合同回调推送
        rentContractService.pushContract(BeanMapper.map(contractEntity, RentContractVO.class));
        return CommonResponse.success("合同审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billCode) {
        // Abandonment uses the same checks and reset as withdrawal.
        return bpmBackCheck(billId, state, billCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billCode) {
        // This repeats the checks of afterHasBpmBack and then pushes a delete. bpmBackCheck has
        // already pushed one in the "before" hook, so a delete is pushed from both hooks.
        RentContractEntity contractEntitiy = rentContractService.selectById(billId);
        //如果已有签章流程 不允许弃审
        if (!SignatureStatusEnum.未签章.getCode().equals(contractEntitiy.getSignatureState())){
            return CommonResponse.error("当前单据已有签章流程，不能撤回！");
        }
        //如果单据被下游单据引用 不允许弃审
        CommonResponse<String> res = billTypeApi.checkQuote(billCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        // 推送合同删除
        rentContractService.pushDelContract(BeanMapper.map(contractEntitiy, RentContractVO.class));
        return CommonResponse.success();
    }

    /**
     * Shared check for withdrawal and abandonment. It returns an error without saving when the
     * contract is blocked; otherwise it undoes approval side effects and saves once.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billCode) {
        // 允许撤回的签章状态
        List<String> statusList = new ArrayList<>();
        // These are the signature states that still allow withdrawal. Any other state, such as
        // 已签章, blocks it for the checked draft types.
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());

        RentContractEntity contractEntity = rentContractService.selectById(billId);
        // 线上起草或上传合同校验签章状态，其他类型已签章时重置为未签章
        if(DraftTypeEnum.线上起草.getCode().toString().equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().toString().equals(contractEntity.getDraftType())){
            if (!statusList.contains(contractEntity.getSignatureState())) {
                return CommonResponse.error("当前单据已有签章流程，不能撤回！");
            }
        } else if(SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureState())){
            contractEntity.setSignatureState(SignatureStatusEnum.未签章.getCode());
        }
        //如果单据被下游单据引用 不允许回退
        CommonResponse<String> res = billTypeApi.checkQuote(billCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        // 推送合同删除
        rentContractService.pushDelContract(BeanMapper.map(contractEntity, RentContractVO.class));
        // Performance goes back to 未签订, so the contract is no longer in performance.
        contractEntity.setContractPerformanceState(PerformanceStatusEnum.未签订.getCode());
        //存在水印文件时删除水印文件信息
        if(contractEntity.getWatermarkContractFileId()!=null){
            boolean delWatermarkflag=rentContractService.delWatermarkContractFile(contractEntity.getWatermarkContractFileId());
            if(delWatermarkflag){
                contractEntity.setWatermarkContractFileId(null);
            }
        }
        //重置归档状态为未归档
        if((BillStateEnum.COMMITED_STATE.getBillStateCode().equals(contractEntity.getBillState()) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(contractEntity.getBillState()))
                && (DraftTypeEnum.线上起草.getCode().toString().equals(contractEntity.getDraftType()) || DraftTypeEnum.上传合同.getCode().toString().equals(contractEntity.getDraftType()))){
            contractEntity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
        }
        // This single save persists every change made above.
        rentContractService.saveOrUpdate(contractEntity,false);
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**
     * 检查合同文件是否存在，不存在根据业务数据重新加载附件
     * @param contractEntity 合同实体
     */
    private void checkContractFile(RentContractEntity contractEntity) {
        // 合同文件是否存在
        if (null == contractEntity.getContractFileId()) {
            // Without a stored file id there is nothing to verify or repair.
            return;
        }
        CommonResponse<AttachmentVO> attachResp = attachmentApi.queryDetail(contractEntity.getContractFileId().toString());
        // The file counts as missing when the lookup fails or returns no data.
        if(!attachResp.isSuccess() || null == attachResp.getData()){
            // 不存在根据业务数据重新加载附件
            String sourceType = "proRentContractFile";
            String billType = "EJCBT202210000034";
            logger.info("合同存储文件Id-{}在文件中心不存在，根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息", contractEntity.getContractFileId(),contractEntity.getId(), sourceType, billType);
            // Attachments are looked up by contract id with fixed bill and source types, and the
            // first entry of the "desc"-ordered list is taken.
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryListBySourceId(contractEntity.getId(), billType, sourceType, "desc");
            logger.info("根据参数sourceId-{}, sourceType-{}, billType-{} 查询对应文件信息结果：{}", contractEntity.getId(), sourceType, billType, JSONObject.toJSONString(attachListResp));
            if(!attachListResp.isSuccess() || CollectionUtils.isEmpty(attachListResp.getData())){
                // Throwing here makes the approval fail instead of saving a contract that points
                // to a missing file.
                throw new BusinessException("审批失败，获取合同文件信息失败, 请检查合同文件！");
            }
            AttachmentVO attachmentVO = attachListResp.getData().get(0);
            logger.info("将合同id-{}对应合同文件Id-{}改为{}", contractEntity.getId(), contractEntity.getContractFileId(), attachmentVO.getId());
            contractEntity.setContractFileId(attachmentVO.getId());
        }
    }

    /**
     * priceFlag is "是" only when the first check result has a non-empty data source, and "否"
     * otherwise. Only the first element is inspected, so an empty result list yields "否".
     */
    @Override
    public CommonResponse<JSONObject> getBpmVariable(Long id, String billCode) {
        RentContractEntity e = rentContractService.selectById(id);
        List<ParamsCheckVO> paramsCheckVO = rentContractService.historyPriceCtrlContractPrice(BeanMapper.map(e, RentContractVO.class));
        JSONObject object = new JSONObject();
        if(paramsCheckVO.size()>0 && paramsCheckVO.get(0).getDataSource().size()>0){
            logger.info("单价异常");
            object.put("priceFlag","是");
        }else{
            logger.info("单价正常");
            object.put("priceFlag","否");
        }
        return CommonResponse.success(object);
    }

}
