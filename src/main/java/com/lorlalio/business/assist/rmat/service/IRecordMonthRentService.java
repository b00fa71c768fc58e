/*
 * Binds the generic IBaseService operations to RecordMonthRentEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RecordMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordMonthRentService extends IBaseService<RecordMonthRentEntity> {

}
