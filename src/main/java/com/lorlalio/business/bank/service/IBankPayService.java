/*
 * Service contract for pay entities, with only the operations inherited from IBaseService.
 */
package com.lorlalio.business.bank.service;

import com.lorlalio.business.bank.bean.BankPayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBankPayService extends IBaseService<BankPayEntity> {
}
