/*
 * Service contract for RecordPaymentEntity that adds nothing beyond the inherited base service.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPaymentService extends IBaseService<RecordPaymentEntity> {

}
