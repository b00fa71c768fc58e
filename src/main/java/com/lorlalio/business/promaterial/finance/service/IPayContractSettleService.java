/*
 * Service contract for PayContractSettleEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.PayContractSettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayContractSettleService extends IBaseService<PayContractSettleEntity> {
}
