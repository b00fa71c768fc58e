/*
 * Service contract for LedgerSafetyEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerSafetyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILedgerSafetyService extends IBaseService<LedgerSafetyEntity> {
}
