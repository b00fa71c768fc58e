/*
 * Spring service bean "ledgerOtherService" with no members of its own. All of its behavior comes
 * from BaseServiceImpl, parameterized with LedgerOtherMapper and LedgerOtherEntity, and it
 * satisfies ILedgerOtherService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerOtherEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerOtherMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerOtherService")
public class LedgerOtherServiceImpl extends BaseServiceImpl<LedgerOtherMapper, LedgerOtherEntity> implements ILedgerOtherService {

}
