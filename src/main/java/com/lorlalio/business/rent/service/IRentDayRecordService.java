/*
 * Binds IBaseService to RentDayRecordEntity with no further methods.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentDayRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDayRecordService extends IBaseService<RentDayRecordEntity> {

}
