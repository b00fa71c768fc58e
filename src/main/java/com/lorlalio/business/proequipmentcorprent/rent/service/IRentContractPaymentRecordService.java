/*
 * Service contract for RentContractPaymentRecordEntity that adds no members to those IBaseService
 * declares for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractPaymentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentContractPaymentRecordService extends IBaseService<RentContractPaymentRecordEntity> {

}
