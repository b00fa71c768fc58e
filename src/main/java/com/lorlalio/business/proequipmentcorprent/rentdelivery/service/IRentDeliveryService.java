package com.lorlalio.business.proequipmentcorprent.rentdelivery.service;

import com.lorlalio.business.proequipmentcorprent.rentdelivery.bean.RentDeliveryEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentAcceptanceVO;
import com.lorlalio.business.proequipmentcorprent.rentdelivery.vo.RentDeliveryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDeliveryService extends IBaseService<RentDeliveryEntity> {

    /**
     * Saves a delivery that the supplier pushes: the one of the same source id is replaced.
     */
    RentDeliveryVO saveOrUpdates(RentDeliveryVO vo);

    /**
     * An acceptance bill filled in from the delivery.
     */
    RentAcceptanceVO queryDetailToCheck(Long id);

    /**
     * Closes the delivery: no more acceptance is made from it.
     */
    RentDeliveryVO closeDelivery(Long id);
}
