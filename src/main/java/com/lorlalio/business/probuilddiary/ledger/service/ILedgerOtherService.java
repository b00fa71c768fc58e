/*
 * Service contract for LedgerOtherEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILedgerOtherService extends IBaseService<LedgerOtherEntity> {
}
