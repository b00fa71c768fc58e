/*
 * Binds the generic IBaseService operations to RecordPaymentEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPaymentService extends IBaseService<RecordPaymentEntity> {

}
