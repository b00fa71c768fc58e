/*
 * Spring service bean "ledgerEquipmentService" with no members of its own. All of its behavior
 * comes from BaseServiceImpl, parameterized with LedgerEquipmentMapper and LedgerEquipmentEntity,
 * and it satisfies ILedgerEquipmentService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEquipmentEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerEquipmentMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerEquipmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerEquipmentService")
public class LedgerEquipmentServiceImpl extends BaseServiceImpl<LedgerEquipmentMapper, LedgerEquipmentEntity> implements ILedgerEquipmentService {

}
