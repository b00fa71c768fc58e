/*
 * Service over ContractManagerEntity with reads by one contract id or a set of ids, each paired
 * with a type string.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractManagerEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractManagerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;
import java.util.Set;

public interface IContractManagerService extends IBaseService<ContractManagerEntity> {
    Long getContractOperator(Long id, String type);

    /**
     * Results come back in a map keyed by Long id, one ContractManagerVO per key.
     */
    Map<Long,ContractManagerVO> getByContractIds(Set<Long> contractIds, String type);
}
