/*
 * Registers the Spring bean bankAllocateService; all its behaviour is inherited from
 * BaseServiceImpl over BankAllocateMapper, with no extra methods.
 */
package com.lorlalio.business.bank.service.impl;

import com.lorlalio.business.bank.bean.BankAllocateEntity;
import com.lorlalio.business.bank.mapper.BankAllocateMapper;
import com.lorlalio.business.bank.service.IBankAllocateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bankAllocateService")
public class BankAllocateServiceImpl extends BaseServiceImpl<BankAllocateMapper, BankAllocateEntity> implements IBankAllocateService {
}
