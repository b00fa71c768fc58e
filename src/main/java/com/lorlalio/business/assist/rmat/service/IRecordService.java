/*
 * Binds the generic IBaseService operations to RecordEntity and adds nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordService extends IBaseService<RecordEntity> {

}
