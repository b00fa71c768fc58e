/*
 * Service contract for DeliveryDetailEntity that declares nothing beyond what IBaseService
 * provides.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeliveryDetailService extends IBaseService<DeliveryDetailEntity> {

}
