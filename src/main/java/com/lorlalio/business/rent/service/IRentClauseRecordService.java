/*
 * Binds IBaseService to RentClauseRecordEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentClauseRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentClauseRecordService extends IBaseService<RentClauseRecordEntity> {

}
