/*
 * Service contract for supply record detail rows, offering only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.DeliveryrecorddetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeliveryrecorddetailService extends IBaseService<DeliveryrecorddetailEntity> {
}
