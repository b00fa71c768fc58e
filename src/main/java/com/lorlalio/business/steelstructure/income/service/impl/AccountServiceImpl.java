/*
 * Spring service for account bills, named accountService; it declares nothing itself and inherits
 * data access from BaseServiceImpl over AccountMapper and AccountEntity, which
 * AccountBpmServiceImpl reads through.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.AccountEntity;
import com.lorlalio.business.steelstructure.income.mapper.AccountMapper;
import com.lorlalio.business.steelstructure.income.service.IAccountService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("accountService")
public class AccountServiceImpl extends BaseServiceImpl<AccountMapper, AccountEntity> implements IAccountService {
}
