/*
 * Base CRUD service for contract detail entities, declaring no methods of its own.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.ContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractDetailService extends IBaseService<ContractDetailEntity> {

}
