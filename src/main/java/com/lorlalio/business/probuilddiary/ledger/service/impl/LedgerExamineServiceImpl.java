/*
 * Spring service bean "ledgerExamineService" with no members of its own. All of its behavior comes
 * from BaseServiceImpl, parameterized with LedgerExamineMapper and LedgerExamineEntity, and it
 * satisfies ILedgerExamineService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerExamineEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerExamineMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerExamineService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerExamineService")
public class LedgerExamineServiceImpl extends BaseServiceImpl<LedgerExamineMapper, LedgerExamineEntity> implements ILedgerExamineService {

}
