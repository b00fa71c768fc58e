/*
 * Extends the generic base service for PromaterialContractFeeEntity and adds one delete that is
 * keyed by the owning contract's id.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractFeeService extends IBaseService<PromaterialContractFeeEntity> {
    void deleteByContractId(Long contractId);
}
