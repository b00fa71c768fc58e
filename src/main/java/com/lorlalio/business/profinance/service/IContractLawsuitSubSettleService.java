/*
 * Service contract for ContractLawsuitSubSettleEntity, adding a delete of rows by a lawsuit id to
 * IBaseService.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.ContractLawsuitSubSettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractLawsuitSubSettleService extends IBaseService<ContractLawsuitSubSettleEntity> {

    void deleteByLawsuitId(Long id);
}
