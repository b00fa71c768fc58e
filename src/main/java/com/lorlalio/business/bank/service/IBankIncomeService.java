/*
 * Service contract for income entities, with only the operations inherited from IBaseService.
 */
package com.lorlalio.business.bank.service;

import com.lorlalio.business.bank.bean.BankIncomeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBankIncomeService extends IBaseService<BankIncomeEntity> {
}
