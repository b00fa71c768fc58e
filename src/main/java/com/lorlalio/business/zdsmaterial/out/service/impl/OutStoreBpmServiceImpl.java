/*
 * Connects workflow events on outbound store bills, registered under the bean name "outStore", to
 * stock and supplier actions in IOutStoreService. Submitting re-reads the bill, validates stock
 * and outbound quantities, and posts a stock movement that withdrawing rolls back. Approval
 * confirms the bill, pushes it to the supplier centre when claimType is 1, posts stock movements
 * depending on the incoming state, and stamps the approver. The before-hook rejects every
 * un-approval. The after-hook undoes the push and the stock movement and clears the approval
 * fields.
 */
package com.lorlalio.business.zdsmaterial.out.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdsmaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.zdsmaterial.out.service.IOutStoreService;
import com.lorlalio.business.zdsmaterial.out.vo.OutStoreVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outStore")
public class OutStoreBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IOutStoreService service;

    @Autowired
    private SessionManager sessionManager;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is read fresh from storage and mapped separately for each validation, and
        // either validation can throw to stop the submit.
        OutStoreEntity entity = service.selectById(billId);
        service.validateStoreNum(BeanMapper.map(entity, OutStoreVO.class));
        service.validateOutNum(BeanMapper.map(entity, OutStoreVO.class));
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        OutStoreEntity outStoreEntity = service.selectById(billId);
        // After submit, stock is posted with outEffectiveON set to false. afterHasBpmBack undoes
        // this with the same flag.
        service.inOutStore(outStoreEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        OutStoreEntity outStoreEntity = service.selectById(billId);
        service.inOutStoreRollback(outStoreEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        OutStoreEntity outStoreEntity = service.selectById(billId);
        // confirmState and the push flag are set only in memory here. They are saved by the
        // updateById at the end.
        outStoreEntity.setConfirmState("1");
        // If claimType is 1, the push result is recorded and stock is posted only with false, only
        // when state equals the committed code. Otherwise a committed state posts with false
        // first, and a posting with true always follows.
        if (Integer.valueOf(1).equals(outStoreEntity.getClaimType())) {
            boolean pushFlag = service.pushBillToSupCenter(outStoreEntity);
            logger.info("获取推送供方结果--" + pushFlag);
            if (!pushFlag) {
                outStoreEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            } else {
                outStoreEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            }
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)) {
                service.inOutStore(outStoreEntity, false);
            }
        } else {
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)) {
                service.inOutStore(outStoreEntity, false);
            }
            service.inOutStore(outStoreEntity, true);
        }
        outStoreEntity.setEffectDate(new Date());
        // The approver's id and name come from the current session's user context.
        outStoreEntity.setApproveUserId(sessionManager.getUserContext().getUserId());
        outStoreEntity.setApproveUserName(sessionManager.getUserContext().getUserName());
        service.updateById(outStoreEntity);
        return CommonResponse.success("");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The before-hook always returns an error, so un-approval is refused with the message
        // shown.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //取消推送供方弃审
        OutStoreEntity outStoreEntity = service.selectById(billId);
        // Only bills pushed successfully get a supplier update. If that update fails, the method
        // returns an error before any stock rollback or field reset.
        if(BillPushStatusEnum.推送成功.getStatus().equals(outStoreEntity.getBillPushFlag())){
            CommonResponse<String> commonResponse = service.updatePushBill(outStoreEntity);
            logger.info("供方结果"+ JSONObject.toJSONString(commonResponse));
            if(!commonResponse.isSuccess()){
                return CommonResponse.error("弃审推送供方失败,错误信息：" + commonResponse.getMsg());
            }
        }
        // Stock is rolled back with true when claimType is 2 or signStatus is 1, and with false
        // otherwise.
        if (Integer.valueOf(2).equals(outStoreEntity.getClaimType()) || Integer.valueOf(1).equals(outStoreEntity.getSignStatus())) {
            service.inOutStoreRollback(outStoreEntity, true);
        } else {
            service.inOutStoreRollback(outStoreEntity, false);
        }
        //处理推送状态
        LambdaUpdateWrapper<OutStoreEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, outStoreEntity.getId());
        updateWrapper.set(OutStoreEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());
        updateWrapper.set(OutStoreEntity::getEffectDate,null);
        updateWrapper.set(OutStoreEntity::getApproveUserId,null);
        updateWrapper.set(OutStoreEntity::getApproveUserName,null);
        service.update(updateWrapper);
        return CommonResponse.success();
    }
}
