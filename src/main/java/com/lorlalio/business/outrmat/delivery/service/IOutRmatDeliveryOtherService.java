/*
 * Service contract for OutRmatDeliveryOtherEntity. It adds no methods to IBaseService.
 */
package com.lorlalio.business.outrmat.delivery.service;

import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatDeliveryOtherService extends IBaseService<OutRmatDeliveryOtherEntity> {

}
