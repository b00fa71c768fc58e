/*
 * Service contract for LedgerDetailEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILedgerDetailService extends IBaseService<LedgerDetailEntity> {
}
