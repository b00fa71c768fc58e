/*
 * Binds IBaseService to RentContractPaymentRecordEntity, so all its operations come from that base
 * interface.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentContractPaymentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentContractPaymentRecordService extends IBaseService<RentContractPaymentRecordEntity> {

}
