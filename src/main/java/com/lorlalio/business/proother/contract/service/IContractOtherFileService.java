/*
 * Service for contract other-file rows, limited to IBaseService's generic operations.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractOtherFileService extends IBaseService<ContractOtherFileEntity> {
}
