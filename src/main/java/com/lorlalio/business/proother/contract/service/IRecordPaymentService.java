/*
 * Service for snapshot payment rows, limited to the generic operations of IBaseService.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPaymentService extends IBaseService<RecordPaymentEntity> {
}
