/*
 * Hooks for the allot-in bill's workflow, giving a before and after step for submit, withdraw,
 * approval and un-approval through the common bill-state interface. Two steps do work. After
 * approval, the bill is loaded through IAllotInService and checked to have detail lines that each
 * name an incoming store. It is then stamped with the effect time and the session user and passed
 * to sureToReceive. Before un-approval, a bill whose receive state matches the RECEIVED code is
 * refused by throwing. The other hooks return success without reading the bill.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.business.proequipmentcorppur.consts.AllocationState;
import com.lorlalio.business.zdsstore.bean.AllotInDetailEntity;
import com.lorlalio.business.zdsstore.bean.AllotInEntity;
import com.lorlalio.business.zdsstore.service.IAllotInService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("allotIn")
public class AllotInBpmServiceImpl implements ICommonBusinessService {
    //调配入库
    @Autowired
    private IAllotInService service;



    /**
     * Source of the approver's id and name written onto the bill after approval.
     */
    @Autowired
    private SessionManager sessionManager;


    //提交前
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    //提交后
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    //撤回前
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    //撤回后
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    //撤回前
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    //审批前
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    //审批后
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is reloaded by id here, so the stamps below go onto the bill loaded in this
        // call.
        AllotInEntity allotInEntity = service.selectById(billId);
        // An empty or null detail list ends approval with an error response, not an exception, and
        // nothing is stamped or received.
        if (CollectionUtils.isEmpty(allotInEntity.getAllotInDetailList())) {
            return CommonResponse.error("物资明细为空，无法确认收料！");
        }
        List<AllotInDetailEntity> allotInDetailList = allotInEntity.getAllotInDetailList();
        // The first line with no store stops the loop; with lines A and B where only B lacks a
        // store, the error names B's material.
        for (AllotInDetailEntity detail : allotInDetailList) {
            if (null == detail.getDetailStoreId()){
                return CommonResponse.error("请填写物资："+detail.getMaterialName()+"调入仓库！");
            }
        }
        // Stamping happens only after every line passed, so a failed check leaves the loaded bill
        // unchanged.
        allotInEntity.setEffectDate(new Date());
        allotInEntity.setApproveUserId(sessionManager.getUserContext().getUserId());
        allotInEntity.setApproveUserName(sessionManager.getUserContext().getUserName());
        // The stamped bill, not the id, is passed on, so sureToReceive sees the effect date and
        // approver set just above.
        service.sureToReceive(allotInEntity);
        return CommonResponse.success();
    }

    //弃审前
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        AllotInEntity entity = service.selectById(billId);
        // The receive state is turned into a string to match the enum's code; this hook throws
        // BusinessException instead of returning an error response.
        if(AllocationState.RECEIVED.getCode().equals(entity.getReceiveState().toString())){
            throw new BusinessException("已收料无法测回！");
        }
        return CommonResponse.success();
    }
    //弃审后
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
