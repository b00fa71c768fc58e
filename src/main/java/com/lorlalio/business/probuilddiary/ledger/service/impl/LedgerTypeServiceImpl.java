/*
 * Spring service bean "ledgerTypeService" with no members of its own. All of its behavior comes
 * from BaseServiceImpl, parameterized with LedgerTypeMapper and LedgerTypeEntity, and it satisfies
 * ILedgerTypeService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerTypeEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerTypeMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerTypeService")
public class LedgerTypeServiceImpl extends BaseServiceImpl<LedgerTypeMapper, LedgerTypeEntity> implements ILedgerTypeService {

}
