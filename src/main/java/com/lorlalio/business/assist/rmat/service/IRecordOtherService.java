/*
 * Binds the generic IBaseService operations to RecordOtherEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RecordOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordOtherService extends IBaseService<RecordOtherEntity> {

}
