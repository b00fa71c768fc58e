/*
 * Service contract for LedgerQualityEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerQualityEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILedgerQualityService extends IBaseService<LedgerQualityEntity> {
}
