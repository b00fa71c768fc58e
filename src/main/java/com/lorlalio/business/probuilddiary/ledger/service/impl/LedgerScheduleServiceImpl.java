/*
 * Spring service bean "ledgerScheduleService" with no members of its own. All of its behavior
 * comes from BaseServiceImpl, parameterized with LedgerScheduleMapper and LedgerScheduleEntity,
 * and it satisfies ILedgerScheduleService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerScheduleEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerScheduleMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerScheduleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerScheduleService")
public class LedgerScheduleServiceImpl extends BaseServiceImpl<LedgerScheduleMapper, LedgerScheduleEntity> implements ILedgerScheduleService {

}
