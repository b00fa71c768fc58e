/*
 * Contract payment stage service. deleteByIds lets an effective change drop the old stages before
 * it reinserts its own.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IContractPaymentService extends IBaseService<ContractPaymentEntity> {

    void deleteByIds(List<Long> ids);
}
