/*
 * Binds the generic IBaseService operations to RecordScrapEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RecordScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordScrapService extends IBaseService<RecordScrapEntity> {

}
