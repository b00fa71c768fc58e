/*
 * Service contract for RentChangeContractPaymentEntity that adds no members to those IBaseService
 * declares for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeContractPaymentService extends IBaseService<RentChangeContractPaymentEntity> {

}
