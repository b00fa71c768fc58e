/*
 * Binds IBaseService to RentContractRecordEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentContractRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentContractRecordService extends IBaseService<RentContractRecordEntity> {

}
