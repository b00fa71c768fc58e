/*
 * Extends the generic base service for PromaterialContractStageEntity and adds one delete that is
 * keyed by the owning contract's id.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractStageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialContractStageService   extends IBaseService<PromaterialContractStageEntity>{

    void deleteByContractId(Long contractId);
}
