/*
 * Service for PayContractDeductionEntity records that adds nothing to IBaseService.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayContractDeductionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayContractDeductionService extends IBaseService<PayContractDeductionEntity> {
}
