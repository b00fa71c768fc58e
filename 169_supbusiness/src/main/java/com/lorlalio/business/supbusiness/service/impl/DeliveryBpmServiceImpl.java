/*
 * Provides the bill-workflow hooks for delivery bills, registered as the Spring bean named
 * delivery, and uses the delivery and order services for its only real checks. Submit hooks and
 * every after-hook except the approval one return success without reading their arguments. Each
 * recall-related before-hook returns an error, so a delivery bill can never be pulled back. Before
 * approval, the order linked to the delivery is loaded and a closed order stops the step. After
 * approval, a committed or passed state runs the delivery service's post-commit save.
 */
package com.lorlalio.business.supbusiness.service.impl;

import com.lorlalio.business.supbusiness.bean.DeliveryEntity;
import com.lorlalio.business.supbusiness.bean.OrderEntity;
import com.lorlalio.business.supbusiness.enums.CloseFlagEnum;
import com.lorlalio.business.supbusiness.service.IDeliveryService;
import com.lorlalio.business.supbusiness.service.IOrderService;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("delivery")
public class DeliveryBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOrderService orderService;
    @Autowired
    private IDeliveryService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state , String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        // Returns an error for any arguments, so recalling a delivery bill that has already been
        // processed is always refused.
        return CommonResponse.error("无法撤回！");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
        return CommonResponse.error("无法撤回！");
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The delivery is loaded first because only it holds the order id. The order's flag is
        // then checked with the CLOSE code as the receiver of equals, so a null flag does not
        // count as closed.
        DeliveryEntity deliveryEntity = service.selectById(billId);
        OrderEntity orderEntity = orderService.selectById(deliveryEntity.getOrderId());
        if(CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())){
            return CommonResponse.error("该送货单对应订单已关闭，不允许提交!");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state , String billTypeCode) {
        // Integer.equals compares values, so a null state or any other state code skips the
        // post-commit save and still returns success.
        if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(state)){
            logger.info("---------------------开始终审审核完回调-------------------");
            service.saveCommitAfter(billId);
            logger.info("---------------------结束终审审核完回调-------------------");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state , String billTypeCode){
        return CommonResponse.error("无法撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state , String billTypeCode){
        return CommonResponse.success();
    }




}
