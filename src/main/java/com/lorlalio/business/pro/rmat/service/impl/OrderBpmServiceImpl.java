/*
 * Runs approval hooks for OrderEntity bills, routing each one by rentType. A blank or "0" rentType
 * goes to the supplier center through IOrderService; any other value is mapped to OutRmatOrderVO
 * and sent to IOutRmatApi. After approval the bill is published to its target and receiveState is
 * set to "0". Before abstaining, the hook refuses unless receiveState is still "0" and the
 * reference check passes. It then withdraws the published copy and clears receiveState to null.
 * Both hooks depend on receiveState "0", so the approval and abstain hooks must keep this value in
 * agreement.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.outrmat.api.IOutRmatApi;
import com.lorlalio.business.outrmat.order.vo.OutRmatOrderVO;
import com.lorlalio.business.pro.rmat.bean.OrderEntity;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
import com.lorlalio.business.pro.rmat.service.IOrderService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.apache.commons.lang3.StringUtils;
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

    @Autowired
    private IOutRmatApi outRmatApi;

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
        OrderEntity entity = service.selectById(billId);
        // Set before publishing, so the entity handed to pushBillToSupCenter or BeanMapper already
        // carries "0". The database column is written only by the update at the end.
        entity.setReceiveState("0");
        // Example: rentType null, "" or "0" takes the supplier-center branch; "1" takes the
        // external-service branch.
        if ("0".equals(entity.getRentType()) || StringUtils.isBlank(entity.getRentType())) {
            // 推送至供应商协同服务
            boolean pushResult = service.pushBillToSupCenter(entity);
            if (!pushResult) {
                // Returning here skips the update below, so a failed publish leaves the stored
                // receiveState unchanged.
                return CommonResponse.error("审批回调失败，单据推送协同服务失败！");
            }
        } else {
            // 其余租赁类型同步至外部租赁订单服务
            OutRmatOrderVO orderVO = BeanMapper.map(entity, OutRmatOrderVO.class);
            // Every order sent on this branch carries the ReceiptsEnum.租赁订单 code as its
            // sourceBillCode; deleteOrder below sets the same value.
            orderVO.setSourceBillCode(ReceiptsEnum.租赁订单.getCode());
            CommonResponse<String> response = outRmatApi.saveOrder(orderVO);
            if (!response.isSuccess()) {
                return CommonResponse.error(response.getMsg());
            }
        }
        // A targeted single-column update by id, rather than saving the whole entity, so only
        // receiveState changes in the database.
        LambdaUpdateWrapper<OrderEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(OrderEntity::getId, billId);
        updateWrapper.set(OrderEntity::getReceiveState, "0");
        service.update(updateWrapper);
        return CommonResponse.success("审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        OrderEntity entity = service.selectById(billId);
        // Any receiveState other than "0" blocks abstaining, and so does null, since
        // "0".equals(null) is false. The two messages differ only by the target the bill was sent
        // to.
        if (!"0".equals(entity.getReceiveState())) {
            if ("0".equals(entity.getRentType()) || StringUtils.isBlank(entity.getRentType())) {
                return CommonResponse.error("供应商已接收，无法执行此操作！");
            } else {
                return CommonResponse.error("已接收，无法执行此操作！");
            }
        }

        // The reference check runs before anything is withdrawn, so a referenced bill keeps its
        // published copy.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }

        // Withdrawal uses the same rentType routing as afterApprovalProcessor, so the copy is
        // removed from wherever it was sent.
        if ("0".equals(entity.getRentType()) || StringUtils.isBlank(entity.getRentType())) {
            boolean pushResult = service.delPushBill(entity);
            if (!pushResult) {
                return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
            }
        } else {
            OutRmatOrderVO orderVO = BeanMapper.map(entity, OutRmatOrderVO.class);
            orderVO.setSourceBillCode(ReceiptsEnum.租赁订单.getCode());
            CommonResponse<String> response = outRmatApi.deleteOrder(orderVO);
            if (!response.isSuccess()) {
                return CommonResponse.error(response.getMsg());
            }
        }
        LambdaUpdateWrapper<OrderEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(OrderEntity::getId, billId);
        // Setting null rather than "0" means a second abstain attempt is refused by the
        // receiveState check above until approval sets "0" again.
        updateWrapper.set(OrderEntity::getReceiveState, null);
        service.update(updateWrapper);
        return CommonResponse.success("弃审前回调成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
