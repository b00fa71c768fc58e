/*
 * Service contract for delivery detail entities, adding nothing beyond the operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.service;

import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean.CorpRentDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICorpRentDeliveryDetailService extends IBaseService<CorpRentDeliveryDetailEntity> {

}
