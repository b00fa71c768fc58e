/*
 * Delivery service over DeliveryEntity. It saves a DeliveryVO and returns one, updates an Integer
 * accept status by delivery id, and reads by source id or per order. Deleting or updating a
 * delivery reports a String result.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.DeliveryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDeliveryService extends IBaseService<DeliveryEntity> {
    DeliveryVO saveSupDelivery(DeliveryVO delivery);

    void updateAcceptStatus(Long deliveryId, Integer acceptStatus);

    DeliveryEntity getBySourceId(String id);

    String billDel(DeliveryEntity delivery);

    String updateSupDelivery(DeliveryEntity delivery);

    List<DeliveryVO> getAllByOrderId(Long orderId);
}
