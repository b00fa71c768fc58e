/*
 * Hooks rent order bills into the shared bill-state workflow callbacks as the Spring bean
 * "rentOrder". Most hooks return success without doing anything, and each hook that acts first
 * reloads the order by bill id. After submission it stores the current user as committer. After
 * approval it reads the order's contract and pushes the order to one of two downstream centres,
 * saving a reset receive state only when the push succeeds. Withdrawal is refused once receive
 * state is non-zero; otherwise the downstream order is removed by the before-hook or the
 * after-hook, depending on rent type.
 */
package com.lorlalio.business.order.service.impl;

import com.lorlalio.business.order.bean.RentOrderEntity;
import com.lorlalio.business.order.service.IRentOrderService;
import com.lorlalio.business.proequipmentcorpout.order.api.IOutCorpOrderApi;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderDetailVO;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderVO;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.service.IRentContractService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentOrder")
public class RentOrderBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IRentOrderService rentOrderService;

    @Autowired
    private IRentContractService rentContractService;

    @Autowired
    private IOutCorpOrderApi outCorpOrderApi;

    /**
     * Path handed to updatePushBill when a withdrawn order whose rent type is neither "1" nor
     * blank must be removed downstream; only afterAbstainingProcessor uses it.
     */
    private final  String DEL_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentOrder/deleteOrder";

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Assumes the bill exists; a null result would fail on the next line.
        RentOrderEntity orderEntity = rentOrderService.selectById(billId);
        orderEntity.setCommitId(InvocationInfoProxy.getUserid());
        rentOrderService.saveOrUpdate(orderEntity, false);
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
        RentOrderEntity orderEntity = rentOrderService.selectById(billId);
        // The contract is found through the order's contract id, so an order without a valid
        // contract cannot be routed.
        RentContractEntity rentContractEntity = rentContractService.getById(orderEntity.getContractId());
        logger.info("调用----{}", rentContractEntity.getRentHarborType());
        // rent harbor type 1 goes to the equipment company, everything else to the supplier
        if (rentContractEntity.getRentHarborType() == 1){
            return toBillToCorpCenter(orderEntity, state, billTypeCode);
        }
        return toBillToSupCenter(orderEntity, state, billTypeCode);
    }

    public CommonResponse<String> toBillToSupCenter(RentOrderEntity orderEntity, Integer state, String billTypeCode){
        // The push result decides everything: on false nothing is saved and the caller gets the
        // error response below.
        Boolean pushFlag = rentOrderService.pushBillToSupCenter(orderEntity, billTypeCode);
        logger.info("获取推送供方结果--" + pushFlag);
        if (pushFlag) {
            // The committer is overwritten only when the incoming state equals the committed code;
            // for any other state the stored commit id is kept.
            if (BillStateEnum.COMMITED_STATE.getBillStateCode() == state) {
                orderEntity.setCommitId(InvocationInfoProxy.getUserid());
            }
            // Setting receive state to 0 is what later lets beforeAbstainingProcessor allow a
            // withdrawal, until downstream marks the order with another value.
            orderEntity.setReceiveState(0);
            rentOrderService.saveOrUpdate(orderEntity, false);
            return CommonResponse.success();
        }
        return CommonResponse.error("推送供方失败");
    }

    /**
     * Mirrors toBillToSupCenter with the equipment-company push and its own error text; keep both
     * branches in step when changing either.
     */
    public CommonResponse<String> toBillToCorpCenter(RentOrderEntity orderEntity, Integer state, String billTypeCode){
        Boolean pushFlag = rentOrderService.pushBillToCorpCenter(orderEntity, billTypeCode);
        logger.info("获取推送设备公司结果--" + pushFlag);
        if (pushFlag) {
            if (BillStateEnum.COMMITED_STATE.getBillStateCode() == state) {
                orderEntity.setCommitId(InvocationInfoProxy.getUserid());
            }
            orderEntity.setReceiveState(0);
            rentOrderService.saveOrUpdate(orderEntity, false);
            return CommonResponse.success();
        }
        return CommonResponse.error("推送设备公司失败");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
          RentOrderEntity orderEntity = rentOrderService.selectById(billId);

        // Any non-zero receive state means downstream has acted, so withdrawal stops here before
        // anything is deleted.
        if(orderEntity.getReceiveState() != 0){
            return CommonResponse.error("该订单已被下游操作，不允许回退!");
        }

        // Rent type "1", or a null, empty or whitespace-only one, is mapped to an OutOrderVO and
        // deleted through the outbound corporate order API; the call's return value is not
        // checked.
        if ("1".equals(orderEntity.getRentType()) || StringUtils.isBlank(orderEntity.getRentType())) {
            OutOrderVO outOrderVO = BeanMapper.map(orderEntity, OutOrderVO.class);
            outOrderVO.setOutOrderDetailList(BeanMapper.mapList(outOrderVO.getOutOrderDetailList(), OutOrderDetailVO.class));
            outCorpOrderApi.deleteOrder(outOrderVO);
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        RentOrderEntity orderEntity = rentOrderService.selectById(billId);
        // Same rent-type test as the before-hook: those orders were already deleted there, so only
        // other types reach updatePushBill, whose response becomes this hook's result.
        if ("1".equals(orderEntity.getRentType()) || StringUtils.isBlank(orderEntity.getRentType())) {
            return CommonResponse.success();
        }
        return rentOrderService.updatePushBill(orderEntity, billTypeCode, DEL_BILL_SERVER_URL);
    }
}
