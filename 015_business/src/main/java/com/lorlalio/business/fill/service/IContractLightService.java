/*
 * Service contract for contract-light entities, adding one lookup that builds a ContractLightVO
 * from an id.
 */
package com.lorlalio.business.fill.service;

import com.lorlalio.business.fill.bean.ContractLightEntity;
import com.lorlalio.business.fill.vo.ContractLightVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractLightService extends IBaseService<ContractLightEntity> {
    ContractLightVO getContractLevelInfo(Long id);
}
