package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.AccountEntity;
import com.lorlalio.business.pro.income.mapper.AccountMapper;
import com.lorlalio.business.pro.income.service.IAccountService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: AccountServiceImpl
 */
@Service("accountService")
public class AccountServiceImpl extends BaseServiceImpl<AccountMapper, AccountEntity> implements IAccountService {

}
