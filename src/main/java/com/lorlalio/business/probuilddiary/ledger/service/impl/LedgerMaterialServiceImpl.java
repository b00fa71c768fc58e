/*
 * Spring service bean "ledgerMaterialService" with no members of its own. All of its behavior
 * comes from BaseServiceImpl, parameterized with LedgerMaterialMapper and LedgerMaterialEntity,
 * and it satisfies ILedgerMaterialService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerMaterialEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerMaterialMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerMaterialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerMaterialService")
public class LedgerMaterialServiceImpl extends BaseServiceImpl<LedgerMaterialMapper, LedgerMaterialEntity> implements ILedgerMaterialService {

}
