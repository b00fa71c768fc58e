/*
 * Data service for bank account entities. Adds one lookup of bank codes that AccessServiceImpl
 * uses in its duplicate check on save.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.BankAccountEntity;
import com.lorlalio.business.supplier.mapper.BankAccountMapper;
import com.lorlalio.business.supplier.service.IBankAccountService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("bankAccountService")
public class BankAccountServiceImpl extends BaseServiceImpl<BankAccountMapper, BankAccountEntity> implements IBankAccountService {

    /**
     * Passes the tenant, the new/existing flag and the record id straight to the mapper query and
     * returns its list as is.
     */
    @Override
    public List<String> queryBankCode(Long tenantId, Integer flag, Long id) {
        return baseMapper.queryBankCode(tenantId, flag, id);
    }
}
