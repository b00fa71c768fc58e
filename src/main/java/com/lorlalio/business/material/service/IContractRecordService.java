/*
 * Declares the service for ContractRecordEntity; it adds nothing to the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.ContractRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractRecordService extends IBaseService<ContractRecordEntity> {

}
