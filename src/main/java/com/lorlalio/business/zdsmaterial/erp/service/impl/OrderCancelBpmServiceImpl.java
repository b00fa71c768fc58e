/*
 * Workflow callbacks for order-cancellation bills, registered under the bean name "orderCancel".
 * Only two hooks do any work: before submit, the bill is checked by
 * IOrderCancelService.checkCancel, and after final approval, the linked order is marked as
 * cancelled. Every other hook just returns success, so rollback, in-approval return and abstain
 * steps leave both the bill and the order unchanged.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderCancelEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderCancelService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("orderCancel")
public class OrderCancelBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IOrderCancelService service;
    @Autowired
    private IOrderService orderService;

    /**
     * 业务单据触发类定为orderCancel
     * 业务单据提交时的校验逻辑
     * @param billId
     * @param state 非单据真实状态，流程节点
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The stored record is passed in with its id, so checkCancel skips it in its duplicate
        // search. Any BusinessException it throws stops the submit before the success response.
        service.checkCancel(service.selectById(billId));
        return CommonResponse.success();
    }

    /**
     * 业务单据提交后的处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * This hook and the remaining ones are no-ops that always report success.
     */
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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The cancel bill must exist, because its orderId picks the order row to update.
        OrderCancelEntity orderCancelEntity = service.selectById(billId);
        // Sets cancel_status to 1 on the order whose id equals the bill's orderId, and changes no
        // other column.
        orderService.update((Wrapper) ((UpdateWrapper) new UpdateWrapper().eq("id",orderCancelEntity.getOrderId())).
                set("cancel_status",1));
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
