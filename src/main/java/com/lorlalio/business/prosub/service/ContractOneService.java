/*
 * Service type for ContractOneEntity that adds, to the inherited IBaseService operations, one
 * method taking an id, a ContractVO and a boolean flag.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ContractOneEntity;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ContractOneService extends IBaseService<ContractOneEntity> {
    ContractOneEntity saveOrUpdateContractOne(Long id, ContractVO contractVO, boolean flag);
}
