/*
 * Turns a stored order into an unsaved delivery draft and stores deliveries. queryDetails copies
 * the order's header and detail rows into a delivery view object and links each row back to its
 * order detail. saveOrUpdate maps the view object to an entity and persists it. deliver and
 * unDeliver both go through changeDeliverState, which loads the record, sets the state and writes
 * it back.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.business.wzxt.bean.DeliveryEntity;
import com.lorlalio.business.wzxt.bean.OrderEntity;
import com.lorlalio.business.wzxt.mapper.DeliveryMapper;
import com.lorlalio.business.wzxt.service.IDeliveryService;
import com.lorlalio.business.wzxt.service.IOrderService;
import com.lorlalio.business.wzxt.vo.DeliveryDetailVO;
import com.lorlalio.business.wzxt.vo.DeliveryVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Deliveries of an order: a new one is drawn from the order, deliver and unDeliver set its
 * deliverState (1 delivered, 0 not).
 */
@Service("deliveryService")
public class DeliveryServiceImpl extends BaseServiceImpl<DeliveryMapper, DeliveryEntity> implements IDeliveryService {

    @Autowired
    private IOrderService orderService;

    @Override
    public DeliveryVO queryDetails(Long orderId) {
        OrderEntity order = orderService.selectById(orderId);
        DeliveryVO vo = BeanMapper.map(order, DeliveryVO.class);
        // Clearing these keeps the draft from carrying the order's own id and bill code.
        vo.setId(null);
        vo.setBillCode(null);
        vo.setOrderId(orderId);
        vo.setDeliveryDetail(BeanMapper.mapList(order.getPurchaseOrderDetail(), DeliveryDetailVO.class));
        // Each copied row's id is still the order detail id, so it is saved into orderDetailId
        // before id is cleared; swapping the two steps would lose the link.
        vo.getDeliveryDetail().forEach(d -> { d.setOrderDetailId(d.getId()); d.setId(null); });
        return vo;
    }

    @Override
    public CommonResponse<DeliveryVO> saveOrUpdate(DeliveryVO vo) {
        DeliveryEntity entity = BeanMapper.map(vo, DeliveryEntity.class);
        super.saveOrUpdate(entity, false);
        return CommonResponse.success("保存成功！", BeanMapper.map(entity, DeliveryVO.class));
    }

    @Override
    public CommonResponse<DeliveryVO> deliver(Long id) {
        return changeDeliverState(id, 1);
    }

    @Override
    public CommonResponse<DeliveryVO> unDeliver(Long id) {
        return changeDeliverState(id, 0);
    }

    private CommonResponse<DeliveryVO> changeDeliverState(Long id, int state) {
        DeliveryEntity entity = super.selectById(id);
        // An unknown id returns an error response instead of throwing, and nothing is written.
        if (entity == null) {
            return CommonResponse.error("运单不存在！");
        }
        entity.setDeliverState(state);
        super.updateById(entity);
        return CommonResponse.success("操作成功！", BeanMapper.map(entity, DeliveryVO.class));
    }
}
