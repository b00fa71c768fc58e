package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherRecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service for payment-term rows of a contract record; base CRUD only.
 */
public interface IProotherRecordPaymentService extends IBaseService<ProotherRecordPaymentEntity> {
}
