/*
 * Extends the generic base service for PromaterialContractClauseEntity and adds one delete that is
 * keyed by the owning contract's id.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractClauseService extends IBaseService<PromaterialContractClauseEntity> {
    void deleteByContractId(Long contractId);
}
