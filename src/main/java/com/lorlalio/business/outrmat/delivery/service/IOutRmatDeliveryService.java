/*
 * Service contract for OutRmatDeliveryEntity. Its operations are only those of IBaseService.
 */
package com.lorlalio.business.outrmat.delivery.service;

import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatDeliveryService extends IBaseService<OutRmatDeliveryEntity> {

}
