/*
 * Extends the generic service for ConcreteOrderEntity with loading and saving orders as
 * ConcreteOrderVO, setting the order flag, applying supplier-side receive and deliver updates, and
 * pushing or withdrawing an order with the supplier center.
 */
package com.lorlalio.business.promaterial.order.service;

import com.lorlalio.business.promaterial.order.bean.ConcreteOrderEntity;
import com.lorlalio.business.promaterial.order.vo.ConcreteOrderVO;
import com.lorlalio.business.promaterial.order.vo.OrderVO;
import com.lorlalio.business.promaterial.order.vo.SupConcreteOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IConcreteOrderService extends IBaseService<ConcreteOrderEntity> {
    ConcreteOrderVO queryDetail(Long orderId);

    ConcreteOrderVO saveOrUpdates(ConcreteOrderVO vo);
    CommonResponse<String> updateOrderFlag(ConcreteOrderVO vo);
    CommonResponse<OrderVO> updateReceived(SupConcreteOrderVO supOrderVO);
    CommonResponse<OrderVO> updateDeliverState(SupConcreteOrderVO supOrderVO);

    /**
     * ConcreteOrderBpmServiceImpl saves the approved order only when this returns true.
     */
    boolean pushBillToSupCenter(ConcreteOrderEntity model, String billTypeCode);

    /**
     * ConcreteOrderBpmServiceImpl passes its supplier delete path here after abstaining.
     */
    CommonResponse<String> updatePushBill(ConcreteOrderEntity model, String billTypeCode, String deleteUrl);

}
