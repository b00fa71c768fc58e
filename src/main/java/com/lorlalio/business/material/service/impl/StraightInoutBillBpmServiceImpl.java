/*
 * Runs the approval-workflow hooks for a direct in-store bill; only three hooks do any work and
 * the rest return success at once. After approval it pushes the bill into in-store management
 * through instoreBillService. Before approval is revoked it asks the same service whether revoking
 * is allowed, and refuses with a message if not. After revoking it deletes the in-store bill. That
 * deletion makes no check of its own, so it depends on the before-revoke check having passed.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.service.IInstoreBillService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("straightInoutBill")
public class StraightInoutBillBpmServiceImpl implements ICommonBusinessService{
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IInstoreBillService instoreBillService;

    /**
     * Like the other empty hooks here, this returns success without reading the bill, so it never
     * blocks the step.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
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
        logger.info("审批通过后的回调开始-------------------");
        //库存管理 维护 1、出入库管理-直接入库单列表
        if (billId!=null) {
            // A null billId skips the push but still returns success.
            instoreBillService.pushInstoreManage(billId);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审前事件回调开始-------------------");
        //校验入库单能否弃审，不能弃审时返回提示信息
        boolean flag =  instoreBillService.instoreIsRevoke(billId);
        // A false result blocks the revoke with a fixed message; a true result lets it go on.
        if(flag){
            return CommonResponse.success();
        }else{
            return CommonResponse.error("该单据无法弃审！");
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审后的回调开始-------------------");
        // Called with billId as given, and reports success unless the call throws.
        instoreBillService.deleteInstoreBill(billId);
        return CommonResponse.success();
    }
}
