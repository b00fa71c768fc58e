/*
 * Spring service bean "ledgerQualityService" with no members of its own. All of its behavior comes
 * from BaseServiceImpl, parameterized with LedgerQualityMapper and LedgerQualityEntity, and it
 * satisfies ILedgerQualityService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerQualityEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerQualityMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerQualityService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerQualityService")
public class LedgerQualityServiceImpl extends BaseServiceImpl<LedgerQualityMapper, LedgerQualityEntity> implements ILedgerQualityService {

}
