/*
 * Handles the workflow callbacks for a temporary-contract change bill, keeping the bill's submit
 * fields and the parent contract's change status in step with the approval flow. Each callback
 * that does work loads the change bill by billId through the change service. Final approval and
 * withdrawal also load the parent contract by the bill's contractId and write a ChangeStatusEnum
 * code back through the contract service. Final approval sets ChangeStatusEnum.变更单据审批通过, unless
 * the bill's draft type is DraftTypeEnum.线下签订, in which case effectiveSaveWriteContract takes
 * over. Withdrawal clears the submit fields and sets ChangeStatusEnum.变更中, but only while the bill
 * is still SignatureStatusEnum.未签章.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.enums.ChangeStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.DraftTypeEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractChangeService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 合同变更单
 */
@Service("temporaryContractChange")
public class TemporaryContractChangeBpmServiceImpl implements ICommonBusinessService {

    /**
     * Reads and saves the parent contract whose changeStatus the approval and withdrawal callbacks
     * move.
     */
    @Autowired
    private ITemporaryContractService contractService;
    @Autowired
    private ITemporaryContractChangeService temporaryContractChangeService;
    @Autowired
    private SessionManager sessionManager;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Accepts every submission without checks; the submit fields are stamped after submission
     * instead.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Stamps the current session user's code and name and the current time on the change bill,
        // then saves it; state and billTypeCode are not used.
        TemporaryContractChangeEntity e = temporaryContractChangeService.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        temporaryContractChangeService.saveOrUpdate(e, false);
        return CommonResponse.success("变更回调处理完成！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

        // All withdrawal work, including the signature check, is done in doBpmBack.
        return doBpmBack(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Refuses final approval when the bill has moved on: if the bill exists and its billState
        // is neither UNCOMMITED_STATE nor UNAPPROVED, an error is returned. A bill that cannot be
        // found passes this check.
        TemporaryContractChangeEntity changeEntity = temporaryContractChangeService.selectById(billId);
        logger.info("变更单终审审批前变更表数据------------->: {}", JSONObject.toJSONString(changeEntity));
        if(null != changeEntity && !changeEntity.getBillState().equals(BillStateEnum.UNCOMMITED_STATE.getBillStateCode()) && !changeEntity.getBillState().equals(BillStateEnum.UNAPPROVED.getBillStateCode())){
            return CommonResponse.error("该单据已被修改，请勿重复提交！");
        }
        return CommonResponse.success("变更单终审审批前回调处理成功！");
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Runs after final approval: it checks the parent contract, optionally stamps submit
        // fields, then either hands off for offline-signed bills or marks the contract's change as
        // approved.
        TemporaryContractChangeEntity changeEntity = temporaryContractChangeService.selectById(billId);
        TemporaryContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        // Only a parent contract in PerformanceStatusEnum.履约中 may take the change; any other
        // performance state returns an error before anything is saved.
        if (null != contractEntity && !contractEntity.getContractPerformanceState().equals(PerformanceStatusEnum.履约中.getCode())) {
            return CommonResponse.error("当前变更合同所属的主合同状态不是履约中，该变更合同不能进行提交操作！");
        }
        Boolean commitState = false;
        // The submit fields are stamped in memory only when the callback's state equals
        // COMMITED_STATE; commitState then tells the later steps whether the bill has anything new
        // to save.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            commitState = true;
            changeEntity.setCommitDate(new Date());
            changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        // For a bill whose changeDraftType matches DraftTypeEnum.线下签订, all remaining writes go to
        // effectiveSaveWriteContract with commitState. In that case this method neither saves the
        // stamped fields itself nor sets the contract's change status below.
        if (DraftTypeEnum.线下签订.getCode().toString().equals(changeEntity.getChangeDraftType())) {
            return temporaryContractChangeService.effectiveSaveWriteContract(billId, billTypeCode, commitState);
        }
        // The bill is saved only when it was stamped above; otherwise it is left untouched.
        if (commitState) {
            temporaryContractChangeService.saveOrUpdate(changeEntity);
        }
        //合同表 变更状态置为变更单据审批通过
        contractEntity.setChangeStatus(ChangeStatusEnum.变更单据审批通过.getCode());
        contractService.saveOrUpdate(contractEntity, false);
        logger.info("更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
        return CommonResponse.success("审批回调合同成功！");
    }

    /**
     * Abstaining needs no extra handling for change bills, so both abstaining hooks return
     * success.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * 撤回回调
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> doBpmBack(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> resp = null;
        // Withdrawal is allowed only while the bill's signatureState equals
        // SignatureStatusEnum.未签章. In any other signature state an error is returned and nothing
        // is written.
        TemporaryContractChangeEntity changeEntity = temporaryContractChangeService.selectById(billId);
        if (SignatureStatusEnum.未签章.getCode().equals(changeEntity.getSignatureState())) {
            //合同变更表 清空提交信息
            changeEntity.setCommitDate(null);
            changeEntity.setCommitUserCode(null);
            changeEntity.setCommitUserName(null);
            temporaryContractChangeService.saveOrUpdate(changeEntity);
            logger.info("撤回更新变更表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(changeEntity));
            //合同表 变更状态回到变更中
            TemporaryContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
            contractEntity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
            contractService.saveOrUpdate(contractEntity, false);
            logger.info("撤回更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
            return CommonResponse.success("执行变更单撤回回调逻辑成功！");
        }
        return CommonResponse.error("当前单据已有签章流程，不能撤回！");
    }

}
