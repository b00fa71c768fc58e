/*
 * Service interface for TransporterpaymentEntity with no methods of its own beyond those in
 * IBaseService.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITransporterpaymentService extends IBaseService<TransporterpaymentEntity> {
}
