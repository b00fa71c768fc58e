/*
 * Binds IBaseService to RentContractFreezeEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentContractFreezeService extends IBaseService<RentContractFreezeEntity> {

}
