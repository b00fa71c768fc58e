/*
 * Service for record payment entities; it declares nothing beyond the generic base service it
 * extends.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProotherRecordPaymentService extends IBaseService<RecordPaymentEntity> {
}
