/*
 * Service interface for ReceivingaddressEntity; it declares nothing and relies entirely on
 * IBaseService.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.ReceivingaddressEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReceivingaddressService extends IBaseService<ReceivingaddressEntity> {
}
