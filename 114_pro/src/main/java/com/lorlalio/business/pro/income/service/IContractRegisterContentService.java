/*
 * Service contract for ContractRegisterContentEntity records that adds nothing to the IBaseService
 * operations.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractRegisterContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractRegisterContentService extends IBaseService<ContractRegisterContentEntity> {

}
