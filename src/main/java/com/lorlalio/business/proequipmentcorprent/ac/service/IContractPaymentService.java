/*
 * Service for contract payment entities that adds deleteByIds, with the same List<Long> signature
 * as the clause service.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 合同付款条款子表
 */
public interface IContractPaymentService extends IBaseService<ContractPaymentEntity> {

    void deleteByIds(List<Long> ids);
}
