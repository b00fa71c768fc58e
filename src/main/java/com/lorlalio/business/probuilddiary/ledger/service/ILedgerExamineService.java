/*
 * Service contract for LedgerExamineEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerExamineEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILedgerExamineService extends IBaseService<LedgerExamineEntity> {
}
