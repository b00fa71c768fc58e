/*
 * Service contract for RecordPaymentEntity records, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPaymentService extends IBaseService<RecordPaymentEntity> {

}
