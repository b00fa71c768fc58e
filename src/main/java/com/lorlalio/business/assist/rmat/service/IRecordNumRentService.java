/*
 * Binds the generic IBaseService operations to RecordNumRentEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RecordNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordNumRentService extends IBaseService<RecordNumRentEntity> {

}
