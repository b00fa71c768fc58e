/*
 * Base CRUD service for contract clause entities, declaring no methods of its own.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractClauseService extends IBaseService<ContractClauseEntity> {

}
