/*
 * Spring service bean "ledgerDetailService" with no members of its own. All of its behavior comes
 * from BaseServiceImpl, parameterized with LedgerDetailMapper and LedgerDetailEntity, and it
 * satisfies ILedgerDetailService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerDetailEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerDetailMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerDetailService")
public class LedgerDetailServiceImpl extends BaseServiceImpl<LedgerDetailMapper, LedgerDetailEntity> implements ILedgerDetailService {

}
