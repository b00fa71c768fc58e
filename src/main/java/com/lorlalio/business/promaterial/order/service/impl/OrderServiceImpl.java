/*
 * Turns a supplier's reply to a material order into stored state. updateReceived loads the order
 * by id, refuses it when it has already been answered, then writes the reply state and sets each
 * stored row's received and delivered quantities. updateDeliver later changes only the delivery
 * state. Both load the order, change it in memory and write it back through the base service. When
 * the id matches nothing, they return an error response instead of throwing, so callers must check
 * the response.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.lorlalio.business.promaterial.order.bean.OrderDetailEntity;
import com.lorlalio.business.promaterial.order.bean.OrderEntity;
import com.lorlalio.business.promaterial.order.mapper.OrderMapper;
import com.lorlalio.business.promaterial.order.service.IOrderService;
import com.lorlalio.business.promaterial.order.vo.OrderVO;
import com.lorlalio.business.promaterial.order.vo.SupOrderDetailVO;
import com.lorlalio.business.promaterial.order.vo.SupOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 材料订单: the suppliers' answers to an order (receipt, refusal, delivery state). Its other members
 * have no caller in the program.
 */
@Service("orderService")
public class OrderServiceImpl extends BaseServiceImpl<OrderMapper, OrderEntity> implements IOrderService {

    @Override
    public CommonResponse<OrderVO> saveOrUpdate(OrderVO orderVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public CommonResponse<OrderVO> queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public CommonResponse<String> delete(List<OrderVO> list) {
        throw new UnsupportedOperationException("delete");
    }

    @Override
    public Map<String, Object> savaHintFlag(OrderVO vo) {
        throw new UnsupportedOperationException("savaHintFlag");
    }

    /**
     * 供方接收订单：全部接收时各行接收数量为订货数量，部分接收时为供方所报数量，拒绝接收时为零并记下原因；
     * 已答复过的订单不再接收（状态 4 除外）
     */
    @Override
    public CommonResponse<OrderVO> updateReceived(SupOrderVO supOrderVO) {
        // An unknown id returns an error response rather than an exception.
        OrderEntity order = selectById(supOrderVO.getId());
        if (order == null) {
            return CommonResponse.error("订单不存在");
        }
        // Only an order whose stored receiveState is null or not above 0 can be answered. For
        // example, with stored 1 a new reply of 2 is refused, while a reply of 4 passes whatever
        // is stored.
        if (order.getReceiveState() != null && order.getReceiveState() > 0 && !Integer.valueOf(4).equals(supOrderVO.getReceiveState())) {
            return CommonResponse.error("该订单已被操作,请刷新后重试");
        }
        // Maps each submitted row id to the quantity the supplier reports. A repeated id keeps its
        // last value, and a null list leaves the map empty.
        Map<Long, BigDecimal> received = new HashMap<>();
        if (supOrderVO.getMaterialOrderDetailList() != null) {
            for (SupOrderDetailVO detail : supOrderVO.getMaterialOrderDetailList()) {
                received.put(detail.getId(), detail.getReceiveNumsSum());
            }
        }
        order.setReceiveState(supOrderVO.getReceiveState());
        // A refusal (3) keeps its reason and leaves deliverState as stored. Every other reply, 4
        // and null included, resets deliverState to 0.
        if (Integer.valueOf(3).equals(supOrderVO.getReceiveState())) {
            order.setReceiveReason(supOrderVO.getReceiveReason());
        } else {
            order.setDeliverState(0);
        }
        if (order.getOrderDetailList() != null) {
            for (OrderDetailEntity detail : order.getOrderDetailList()) {
                // Reply 1 copies each row's ordered quantity. Values other than 1, 2 or 3 leave
                // receiveNumsSum as stored.
                if (Integer.valueOf(1).equals(supOrderVO.getReceiveState())) {
                    detail.setReceiveNumsSum(detail.getOrderNumsSum());
                } else if (Integer.valueOf(2).equals(supOrderVO.getReceiveState())) {
                    // Partial receipt takes the submitted quantity for this row's id, so a stored
                    // row the supplier did not list gets null. For example, with rows 11 and 12
                    // and only 11 sent, row 12 is left null.
                    detail.setReceiveNumsSum(received.get(detail.getId()));
                } else if (Integer.valueOf(3).equals(supOrderVO.getReceiveState())) {
                    detail.setReceiveNumsSum(BigDecimal.ZERO);
                }
                // Every row's delivered quantity restarts at zero on any reply, refusal included.
                detail.setDeliverNumsSum(BigDecimal.ZERO);
            }
        }
        saveOrUpdate(order, false);
        return CommonResponse.success("操作成功");
    }

    @Override
    public boolean pushBillToSupCenter(OrderEntity order, String billTypeCode) {
        throw new UnsupportedOperationException("pushBillToSupCenter");
    }

    @Override
    public CommonResponse<String> close(Long id) {
        throw new UnsupportedOperationException("close");
    }

    @Override
    public CommonResponse<String> updatePushBill(OrderEntity model, String billTypeCode, String deleteUrl) {
        throw new UnsupportedOperationException("updatePushBill");
    }

    /**
     * 供方送货后订单的送货状态
     */
    @Override
    public CommonResponse<String> updateDeliver(Long id, Integer deliverState) {
        // Only deliverState is changed; the other fields keep their loaded values when written
        // back.
        OrderEntity order = getById(id);
        if (order == null) {
            return CommonResponse.error("订单不存在");
        }
        order.setDeliverState(deliverState);
        updateById(order);
        return CommonResponse.success("操作成功");
    }

    @Override
    public BigDecimal getSurplusNumsSum(Long conDetailId, Long contractId, Long planId) {
        throw new UnsupportedOperationException("getSurplusNumsSum");
    }
}
