/*
 * Spring bean bankFinanceAdjustService giving inherited CRUD over adjustment bills; the workflow
 * callbacks load bills through it by id after approval and after withdrawal.
 */
package com.lorlalio.business.bank.service.impl;

import com.lorlalio.business.bank.bean.BankFinanceAdjustEntity;
import com.lorlalio.business.bank.mapper.BankFinanceAdjustMapper;
import com.lorlalio.business.bank.service.IBankFinanceAdjustService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bankFinanceAdjustService")
public class BankFinanceAdjustServiceImpl extends BaseServiceImpl<BankFinanceAdjustMapper, BankFinanceAdjustEntity> implements IBankFinanceAdjustService {
}
