/*
 * Service contract for bank account rows, adding nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.suppliercn15.service;

import com.lorlalio.business.suppliercn15.bean.CanInBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICanInBankService extends IBaseService<CanInBankEntity> {
}
