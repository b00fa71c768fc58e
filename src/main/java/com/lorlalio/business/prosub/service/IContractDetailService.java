/*
 * Service type for ContractDetailEntity that adds a batch operation over ids and a lookup
 * returning view objects for a single contract.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.vo.ContractDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 合同清单条目 服务类
 * </p>
 *
 */
public interface IContractDetailService extends IBaseService<ContractDetailEntity> {
    void deleteByIds(List<Long> value);

    /**
     * Returns ContractDetailVO views rather than entities, selected by one contract id.
     */
    List<ContractDetailVO> listByContractId(Long contractId);
}
