/*
 * Service contract for RecordPaymentEntity, adding nothing to what IBaseService provides.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPaymentService extends IBaseService<RecordPaymentEntity> {

}
