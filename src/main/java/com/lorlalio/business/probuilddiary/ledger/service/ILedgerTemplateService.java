package com.lorlalio.business.probuilddiary.ledger.service;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerTemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service contract for LedgerTemplateEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
public interface ILedgerTemplateService extends IBaseService<LedgerTemplateEntity> {
}
