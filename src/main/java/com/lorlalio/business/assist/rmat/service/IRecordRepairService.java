/*
 * Binds the generic IBaseService operations to RecordRepairEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RecordRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordRepairService extends IBaseService<RecordRepairEntity> {

}
