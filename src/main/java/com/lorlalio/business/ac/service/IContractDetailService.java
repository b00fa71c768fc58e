/*
 * Service contract for ContractDetailEntity records, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractDetailService extends IBaseService<ContractDetailEntity> {

}
