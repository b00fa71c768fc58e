/*
 * Binds IBaseService to RentContractOtherFileEntity, so all its operations come from that base
 * interface.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentContractOtherFileService extends IBaseService<RentContractOtherFileEntity> {

}
