/*
 * Service contract for ContractOtherFileEntity records, adding no methods to IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractOtherFileService extends IBaseService<ContractOtherFileEntity> {

}
