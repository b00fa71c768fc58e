/*
 * Spring service bean "ledgerSafetyService" with no members of its own. All of its behavior comes
 * from BaseServiceImpl, parameterized with LedgerSafetyMapper and LedgerSafetyEntity, and it
 * satisfies ILedgerSafetyService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerSafetyEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerSafetyMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerSafetyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerSafetyService")
public class LedgerSafetyServiceImpl extends BaseServiceImpl<LedgerSafetyMapper, LedgerSafetyEntity> implements ILedgerSafetyService {

}
