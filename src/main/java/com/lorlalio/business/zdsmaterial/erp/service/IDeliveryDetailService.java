/*
 * Service over DeliveryDetailEntity with a read and a delete, each keyed by one Long delivery id.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDeliveryDetailService extends IBaseService<DeliveryDetailEntity> {

    List<DeliveryDetailEntity> getAllByDeliveryId(Long id);

    void deleteByDeliveryId(Long id);
}
