package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the contract's other files, its child rows that the contract is read and saved with.
 */
public interface IContractOtherFileService extends IBaseService<ContractOtherFileEntity> {
}
