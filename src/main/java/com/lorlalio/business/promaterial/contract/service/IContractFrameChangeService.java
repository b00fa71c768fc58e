/*
 * Service contract for contract change records that adds nothing to IBaseService.
 */
package com.lorlalio.business.promaterial.contract.service;

import com.lorlalio.business.promaterial.contract.bean.ContractFrameChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractFrameChangeService extends IBaseService<ContractFrameChangeEntity> {

}
