/*
 * Spring service bean "ledgerInformationService" with no members of its own. All of its behavior
 * comes from BaseServiceImpl, parameterized with LedgerInformationMapper and
 * LedgerInformationEntity, and it satisfies ILedgerInformationService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerInformationEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerInformationMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerInformationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerInformationService")
public class LedgerInformationServiceImpl extends BaseServiceImpl<LedgerInformationMapper, LedgerInformationEntity> implements ILedgerInformationService {

}
