/*
 * Service contract for delivery car rows on top of generic IBaseService operations: save-or-update
 * of one car, listing plate numbers already entered for a delivery and driver, and car details per
 * delivery and order.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.DeliveryCarEntity;
import com.lorlalio.business.supbusiness.vo.DeliveryCarVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDeliveryCarService extends IBaseService<DeliveryCarEntity> {

    DeliveryCarVO saveOrUpdate(DeliveryCarVO deliveryCarVO);

    /**
     * 根据回车钉查询出所有已经填写的车牌号
     * @param deliveryId
     * @param driverName
     */
    List<String> queryNumber(Long deliveryId,String driverName);

    List<DeliveryCarVO> queryDeliveryInfoCar(Long deliveryId,Long orderId);

}
