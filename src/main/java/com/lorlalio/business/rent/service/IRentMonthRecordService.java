/*
 * Binds IBaseService to RentMonthRecordEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentMonthRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentMonthRecordService extends IBaseService<RentMonthRecordEntity> {

}
