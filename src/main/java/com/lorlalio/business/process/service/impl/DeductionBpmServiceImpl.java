/*
 * Handles bill-state callbacks for deduction bills, registered as the "deduction" bean under
 * ICommonBusinessService. After submit and after approval it stamps dates and the session user on
 * the stored entity and saves it. After approval it also looks up the cooperation config for the
 * bill type and pushes the bill to the supplier center only when that lookup succeeds. Recall and
 * abstain both run one shared guard, which refuses signed or downstream-referenced bills and
 * deletes an already pushed copy first. The entity's push flag is the state these steps share.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.DeductionEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.service.IDeductionService;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("deduction")
public class DeductionBpmServiceImpl implements ICommonBusinessService{

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IDeductionService service;

    @Autowired
    private IShareCooperateApi shareCooperateApi;
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Loads the bill, sets the commit date and the current session user's code and name, then
        // saves it.
        DeductionEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        //保存
        service.saveOrUpdate(e,false);
        return CommonResponse.success("扣奖罚单审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal uses the same guard as abstaining, so both are refused on a signed or
        // referenced bill and both undo a successful push.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 审核完成后回调处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        DeductionEntity deductionEntity = service.selectById(billId);
        if(deductionEntity != null){
            // The effective date is set on each approval callback and stored by the save further
            // down.
            deductionEntity.setEffectiveDate(new Date());
        }
        // Commit fields are refreshed only when the incoming state equals the committed state
        // code; for other states the earlier commit stamp stays.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            deductionEntity.setCommitDate(new Date());
            deductionEntity.setCommitUserCode(userContext.getUserCode());
            deductionEntity.setCommitUserName(userContext.getUserName());
        }
        // A failed config lookup is logged and recorded on the entity as not pushed, and no push
        // is attempted.
        CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
        if (!cooperateResp.isSuccess()) {
            logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
            deductionEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // The save runs before the push, so the effective date and push flag are stored even when
        // no push follows.
        service.saveOrUpdate(deductionEntity, false);
        if (cooperateResp.isSuccess()) {
            // The push receives a mapped copy of the entity, not the saved instance, together with
            // the cooperation config.
            service.pushBillToSupCenter(BeanMapper.map(deductionEntity, DeductionEntity.class), billTypeCode, cooperateResp.getData());
        }
        // Success is returned whether or not the config lookup worked.
        return CommonResponse.success("扣奖罚单审批回调成功！");
    }

    /**
     * 弃审前验证
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Returns an error to block the operation or success to allow it, checking supplier signature
     * first, then downstream references, then clearing a pushed bill.
     */
    private CommonResponse<String>  bpmBackCheck(Long billId, Integer state, String billTypeCode){
        DeductionEntity deductionEntity = service.selectById(billId);
        if(SupplierSignStatusEnum.乙方已签字.getCode().equals(deductionEntity.getSupplierSignStatus())){
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        //回调当前单据是否被下游业务引用
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // A failed reference check is treated as the bill being referenced downstream.
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        //判断单据是否已推送数据，且当前状态为推送成功
        if(BillPushStatusEnum.推送成功.getStatus().equals(deductionEntity.getBillPushFlag())){
            //已推送则需删除对应协同的服务单据
            boolean pushResult = service.delPushBill(deductionEntity, billTypeCode);
            // On a failed delete the flag stays at push success, so a retry attempts the delete
            // again.
            if (!pushResult) {
                return CommonResponse.error("扣奖罚单审批回调失败，删除协同服务单据失败！");
            }
            // Resetting the flag and saving stops a repeated check from deleting twice.
            deductionEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            //重新更新删除状态
            service.saveOrUpdate(deductionEntity,false);
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
