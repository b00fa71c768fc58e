/*
 * Service contract for allocation entities, with only the operations inherited from IBaseService.
 */
package com.lorlalio.business.bank.service;

import com.lorlalio.business.bank.bean.BankAllocateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBankAllocateService extends IBaseService<BankAllocateEntity> {
}
