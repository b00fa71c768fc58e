/*
 * Binds IBaseService to RentOtherRecordEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentOtherRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentOtherRecordService extends IBaseService<RentOtherRecordEntity> {

}
