/*
 * Binds the generic IBaseService operations to RecordDailyRentEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RecordDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordDailyRentService extends IBaseService<RecordDailyRentEntity> {

}
