/*
 * Spring bean for an order bill's approval workflow. Most hooks approve without doing anything.
 * After approval, the order is pushed to the collaboration service and its receive state is set to
 * "0". Before approval is withdrawn, three checks must pass: the receive state must still be "0",
 * the platform must report no references, and the push must be cancelled. Then the receive state
 * is cleared. So withdrawal only works on an order that was approved and pushed but not yet
 * received.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.rmat.bean.OrderEntity;
import com.lorlalio.business.assist.rmat.service.IOrderService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("order")
public class OrderBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IOrderService service;

    /**
     * Each hook that just returns success lets that workflow step go ahead unchanged.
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

    /**
     * billId must point to an existing order, since its fields are used straight away.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 单据推送协同服务
        OrderEntity entity = service.selectById(billId);
        //审批回调,待接收
        entity.setReceiveState("0");
        boolean pushResult = service.pushBillToSupCenter(entity);
        if (!pushResult) {
            // If the push fails, the stored receive state is left as it was.
            return CommonResponse.error("审批回调失败，单据推送协同服务失败！");
        }
        // The update changes only the receive-state column of the row whose id is billId.
        LambdaUpdateWrapper<OrderEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.eq(BaseEntity::getId, billId);
        updateWrapper.set(OrderEntity::getReceiveState, "0");
        service.update(updateWrapper);
        return CommonResponse.success("审批回调成功！");
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        OrderEntity entity = service.selectById(billId);
        // A null state also fails this check, because "0".equals(null) is false.
        if (!"0".equals(entity.getReceiveState())) {
            return CommonResponse.error("供应商已接收，无法执行此操作！");
        }
        // 平台返回查询被引用情况
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // The platform's own message is returned so the caller sees why the reference check
        // failed.
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }
        // 单据作废协同服务
        boolean pushResult = service.delPushBill(entity);
        if (!pushResult) {
            return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
        }
        LambdaUpdateWrapper<OrderEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.eq(BaseEntity::getId, billId);
        // Clearing the state to null means a repeated withdrawal is refused by the check above
        // until a new approval sets "0" again.
        updateWrapper.set(OrderEntity::getReceiveState, null);
        service.update(updateWrapper);
        return CommonResponse.success("弃审前回调成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
