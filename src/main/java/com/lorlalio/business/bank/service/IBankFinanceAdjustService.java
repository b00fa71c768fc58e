/*
 * Service contract for balance adjustment bills, with only the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.bank.service;

import com.lorlalio.business.bank.bean.BankFinanceAdjustEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBankFinanceAdjustService extends IBaseService<BankFinanceAdjustEntity> {
}
