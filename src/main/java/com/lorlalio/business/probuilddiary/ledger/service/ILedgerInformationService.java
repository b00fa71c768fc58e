/*
 * Service contract for LedgerInformationEntity that declares nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerInformationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILedgerInformationService extends IBaseService<LedgerInformationEntity> {
}
