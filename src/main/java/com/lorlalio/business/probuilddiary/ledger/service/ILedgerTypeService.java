package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerTypeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service contract for LedgerTypeEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
public interface ILedgerTypeService extends IBaseService<LedgerTypeEntity> {
}
