/*
 * Service contract for delivery detail records, limited to the generic operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialDeliveryDetailService extends IBaseService<MaterialDeliveryDetailEntity> {
}
