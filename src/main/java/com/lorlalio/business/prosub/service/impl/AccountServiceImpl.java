/*
 * Spring service bean named accountService that serves AccountEntity through AccountMapper; all of
 * its behaviour comes from BaseServiceImpl, and it declares no methods of its own.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.AccountEntity;
import com.lorlalio.business.prosub.mapper.AccountMapper;
import com.lorlalio.business.prosub.service.IAccountService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("accountService")
public class AccountServiceImpl extends BaseServiceImpl<AccountMapper, AccountEntity> implements IAccountService {

}
