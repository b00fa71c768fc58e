/*
 * Empty service type for TransportationacceptanceEntity, implemented by
 * TransportationacceptanceServiceImpl through BaseServiceImpl with no code added.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.TransportationacceptanceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITransportationacceptanceService extends IBaseService<TransportationacceptanceEntity> {
}
