/*
 * Supplies the bill-state hooks for concrete orders under the bean name concreteOrder, each
 * reloading the order by id through IConcreteOrderService. Submit stamps the current user as
 * committer; approval pushes the order to the supplier center and saves it only if the push
 * succeeds; abstaining is allowed only while receive state is 0 and is then followed by
 * withdrawing the pushed bill. The remaining hooks return success unchanged.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.lorlalio.business.promaterial.order.bean.ConcreteOrderEntity;
import com.lorlalio.business.promaterial.order.service.IConcreteOrderService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("concreteOrder")
public class ConcreteOrderBpmServiceImpl implements ICommonBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IConcreteOrderService concreteOrderService;
    /**
     * Passed unchanged to updatePushBill in afterAbstainingProcessor.
     */
    private final String  DEL_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/concreteOrder/deleteOrder";
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billCode) {
        ConcreteOrderEntity orderEntity = concreteOrderService.selectById(id);
        // The committer is whoever triggers the submit, as read from the current invocation
        // context.
        orderEntity.setCommitId(InvocationInfoProxy.getUserid());
        concreteOrderService.saveOrUpdate(orderEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billCode, String agent) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billCode) {
        ConcreteOrderEntity orderEntity = concreteOrderService.selectById(id);
        //推送到供方
        Boolean pushFlag = concreteOrderService.pushBillToSupCenter(orderEntity,billCode);
        logger.info("获取推送供方结果--"+pushFlag);
        // A failed push saves nothing, so the order keeps its earlier receive state and the caller
        // gets an error.
        if(pushFlag){
            // The committer is reset only when billState equals the committed-state code.
            if (BillStateEnum.COMMITED_STATE.getBillStateCode()==billState){
                orderEntity.setCommitId(InvocationInfoProxy.getUserid());
            }
            // 0 is the code of ReceiveStateEnum.待接收, and beforeAbstainingProcessor only permits
            // rollback while it stays 0.
            orderEntity.setReceiveState(0);
            concreteOrderService.saveOrUpdate(orderEntity, false);
        }else{
            return CommonResponse.error("推送供方失败");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billCode) {
        //仅待接收的订单允许回退
        ConcreteOrderEntity orderEntity = concreteOrderService.selectById(id);
        // Any other value, such as 1 or 2, refuses the rollback with an error.
        if(orderEntity.getReceiveState()==0){
            return CommonResponse.success();
        }else{
            return CommonResponse.error("该订单已被下游操作，不允许回退!");
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billCode) {
        ConcreteOrderEntity orderEntity = concreteOrderService.selectById(id);
        // The service's response is returned as is, so a failed withdrawal becomes this hook's
        // error.
        return concreteOrderService.updatePushBill(orderEntity,billCode, DEL_BILL_SERVER_URL);
    }
}
