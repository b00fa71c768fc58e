package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.ContractChangeEntity;
import com.lorlalio.business.material.vo.ContractChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Its save takes and returns the VO rather than the entity.
 */
public interface IContractChangeService extends IBaseService<ContractChangeEntity> {

	public ContractChangeVO save(ContractChangeVO contractChangeVO);

	public void deleteById(Long id, boolean isValid);
}
