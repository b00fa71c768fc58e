/*
 * Binds IBaseService to RentChangeContractPaymentEntity, so every operation it offers comes from
 * that base interface.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentChangeContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeContractPaymentService extends IBaseService<RentChangeContractPaymentEntity> {

}
