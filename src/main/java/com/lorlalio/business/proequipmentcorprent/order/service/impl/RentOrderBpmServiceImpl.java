/*
 * Hooks rent orders into the shared bill workflow under the bean name "rentOrder", acting at
 * submit, approval and abstain time while the remaining hooks just return success. Approval pushes
 * the order to the supplier side and, only when that push succeeds, resets the receive state to 0.
 * The abstain steps rely on that field: rollback is allowed only while it is still 0, and
 * afterwards the pushed bill is updated through the delete-order path.
 */
package com.lorlalio.business.proequipmentcorprent.order.service.impl;

import com.lorlalio.business.proequipmentcorprent.order.bean.RentOrderEntity;
import com.lorlalio.business.proequipmentcorprent.order.service.IRentOrderService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 企业租赁订单BPM流程
 *
 */
@Service("rentOrder")
public class RentOrderBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IRentOrderService rentOrderService;

    /**
     * Relative path handed to updatePushBill after an abstain, so the order already pushed to the
     * supplier side is acted on through its delete endpoint.
     */
    private final String DEL_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/corpRentOrder/deleteOrder";


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Stores the current user as committer on every submit, whatever the state value, and saves
     * with the false flag as the approval hook also does.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        RentOrderEntity rentOrder = rentOrderService.selectById(billId);
        //记录提交人
        rentOrder.setCommitId(InvocationInfoProxy.getUserid());
        rentOrderService.saveOrUpdate(rentOrder,false);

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
     * Nothing is saved when the push fails, so the committer and receive state stay as they were
     * and the caller gets an error message instead.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        RentOrderEntity rentOrder = rentOrderService.selectById(billId);

        Boolean pushFlag = rentOrderService.pushBillToSupCenter(rentOrder,billTypeCode);
        logger.info("获取推送供方结果--"+pushFlag);
        // The committer is set only when the incoming state equals the committed-state code; other
        // approved states keep the existing committer.
        if(pushFlag){
            //如果审批状态是已提交，进行提交人设置(推送供方成功后才赋值提交人)
            if(BillStateEnum.COMMITED_STATE.getBillStateCode() == state){
                rentOrder.setCommitId(InvocationInfoProxy.getUserid());
            }

            //推送成功，接单状态置为未接单
            rentOrder.setReceiveState(0);

            rentOrderService.saveOrUpdate(rentOrder, false);

            return CommonResponse.success();
        }
        else {
            return CommonResponse.error("推送供方失败");
        }
    }

    /**
     * A receive state of 0, set after a successful push, means no downstream step has taken the
     * order; any other value blocks the rollback with an error.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        RentOrderEntity rentOrder = rentOrderService.selectById(billId);
        //接单状态为未接单的才允许回退
        if(rentOrder.getReceiveState() == 0){
            return CommonResponse.success();
        }else {
            return CommonResponse.error("该订单已被下游操作，不允许回退!");
        }
    }

    /**
     * The response from updatePushBill is returned as is, so its success or failure becomes the
     * result of this hook.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        RentOrderEntity rentOrder = rentOrderService.selectById(billId);
        return rentOrderService.updatePushBill(rentOrder,billTypeCode,DEL_BILL_SERVER_URL);
    }


}
