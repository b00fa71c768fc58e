/*
 * Service type for ContractTwoEntity that adds, to the inherited IBaseService operations, one
 * method taking an id, a ContractVO and a boolean flag.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ContractTwoEntity;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ContractTwoService extends IBaseService<ContractTwoEntity> {
    ContractTwoEntity saveOrUpdateContractTwo(Long id, ContractVO contractVO, boolean flag);
}
