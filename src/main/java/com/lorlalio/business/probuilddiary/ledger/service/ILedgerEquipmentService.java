/*
 * Service contract for LedgerEquipmentEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEquipmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILedgerEquipmentService extends IBaseService<LedgerEquipmentEntity> {
}
