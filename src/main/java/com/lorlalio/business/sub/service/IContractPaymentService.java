/*
 * Service contract for ContractPaymentEntity that adds nothing beyond the inherited base service
 * methods.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractPaymentService extends IBaseService<ContractPaymentEntity> {

}
