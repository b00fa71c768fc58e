/*
 * Service contract for LedgerScheduleEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerScheduleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILedgerScheduleService extends IBaseService<LedgerScheduleEntity> {
}
