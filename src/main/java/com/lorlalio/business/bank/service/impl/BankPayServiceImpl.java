/*
 * Registers the Spring bean bankPayService; all behaviour is inherited from BaseServiceImpl over
 * BankPayMapper, with no extra methods.
 */
package com.lorlalio.business.bank.service.impl;

import com.lorlalio.business.bank.bean.BankPayEntity;
import com.lorlalio.business.bank.mapper.BankPayMapper;
import com.lorlalio.business.bank.service.IBankPayService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bankPayService")
public class BankPayServiceImpl extends BaseServiceImpl<BankPayMapper, BankPayEntity> implements IBankPayService {
}
