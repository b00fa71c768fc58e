/*
 * Registers the Spring bean bankIncomeService; all its behaviour is inherited from BaseServiceImpl
 * over BankIncomeMapper, with no extra methods.
 */
package com.lorlalio.business.bank.service.impl;

import com.lorlalio.business.bank.bean.BankIncomeEntity;
import com.lorlalio.business.bank.mapper.BankIncomeMapper;
import com.lorlalio.business.bank.service.IBankIncomeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bankIncomeService")
public class BankIncomeServiceImpl extends BaseServiceImpl<BankIncomeMapper, BankIncomeEntity> implements IBankIncomeService {
}
