/*
 * Service contract for SupDeliveryDetailEntity that adds a batch fetch of details across several
 * delivery ids.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.SupDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupDeliveryDetailService extends IBaseService<SupDeliveryDetailEntity> {

    List<SupDeliveryDetailEntity> getAllByDeliveryIds(List<Long> deliveryIds);
}
