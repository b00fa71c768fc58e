/*
 * Spring service bean "ledgerTemplateService" with no members of its own. All of its behavior
 * comes from BaseServiceImpl, parameterized with LedgerTemplateMapper and LedgerTemplateEntity,
 * and it satisfies ILedgerTemplateService.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerTemplateEntity;
import com.lorlalio.business.probuilddiary.ledger.mapper.LedgerTemplateMapper;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerTemplateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ledgerTemplateService")
public class LedgerTemplateServiceImpl extends BaseServiceImpl<LedgerTemplateMapper, LedgerTemplateEntity> implements ILedgerTemplateService {

}
