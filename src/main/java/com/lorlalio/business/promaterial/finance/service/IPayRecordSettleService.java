/*
 * Service contract for PayRecordSettleEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.PayRecordSettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayRecordSettleService extends IBaseService<PayRecordSettleEntity> {
}
