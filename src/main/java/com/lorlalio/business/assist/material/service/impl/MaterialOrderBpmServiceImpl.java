/*
 * Workflow hooks for material purchase orders, in which only two callbacks do work. After
 * approval, the order is pushed to the supplier collaboration service, and on success its receive
 * state is saved as "0". Before un-approval, the order must still have receive state "0" and must
 * pass the platform's reference check. The push is then withdrawn and the receive state is cleared
 * to null. The receive state therefore links the two hooks: un-approval is possible only after a
 * successful approval push, and only while the supplier has not moved the state past "0". All
 * other hooks return success.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.material.bean.MaterialOrderEntity;
import com.lorlalio.business.assist.material.service.IMaterialOrderService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialOrder")
public class MaterialOrderBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IMaterialOrderService service;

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
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode , String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("我是周转材采购-采购订单！！！！！！");
        MaterialOrderEntity entity = service.selectById(billId);
        //标识 接收状态
        entity.setReceiveState("0");
        boolean pushResult = service.pushBillToSupCenter(entity);
        if (!pushResult) {
            // When the push fails, the error is returned and the stored receive state is left
            // unchanged.
            return CommonResponse.error("审批回调失败，单据推送协同服务失败！");
        }else {
            // Updates only the receive-state column, by id, instead of writing back the whole
            // entity.
            LambdaUpdateWrapper<MaterialOrderEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(MaterialOrderEntity::getId, billId);
            updateWrapper.set(MaterialOrderEntity::getReceiveState, "0");
            service.update(updateWrapper);
        }
        return CommonResponse.success("审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        MaterialOrderEntity entity = service.selectById(billId);
        // Any value other than "0" blocks the operation. For example, null (never pushed, or
        // already withdrawn) gives !"0".equals(null) = true, so an error is returned.
        if(!"0".equals(entity.getReceiveState())){
            return CommonResponse.error("供应商已接收，无法执行此操作！");
        }
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+ res.isSuccess() + "----"+ res.getMsg());
        // The platform's own message is passed back unchanged when the bill is referenced
        // elsewhere.
        if(!res.isSuccess()){
            return CommonResponse.error(res.getMsg());
        }
        boolean pushResult = service.delPushBill(entity);
        // When the withdrawal fails, the receive state stays "0", so a retry passes the first
        // check again.
        if (!pushResult) {
            return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
        }else {
            LambdaUpdateWrapper<MaterialOrderEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(MaterialOrderEntity::getId, billId);
            // Clearing the state to null means a second un-approval without a new approval fails
            // at the receive-state check.
            updateWrapper.set(MaterialOrderEntity::getReceiveState, null);
            service.update(updateWrapper);
        }
        return CommonResponse.success("弃审前回调成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
