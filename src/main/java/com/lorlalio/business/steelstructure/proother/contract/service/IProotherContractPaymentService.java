/*
 * Service for contract payment-term entities. Beyond the generic base service, it adds deleting
 * many records by a list of ids.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 合同付款条件
 */
public interface IProotherContractPaymentService extends IBaseService<ContractPaymentEntity> {

    void deleteByIds(List<Long> ids);
}
