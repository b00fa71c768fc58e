/*
 * Service contract for LedgerMaterialEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerMaterialEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILedgerMaterialService extends IBaseService<LedgerMaterialEntity> {
}
