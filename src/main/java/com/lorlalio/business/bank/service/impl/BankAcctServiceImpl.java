/*
 * Implements the account service by turning a generic query parameter into a MyBatis-Plus wrapper
 * and passing it to the mapper's sum query.
 */
package com.lorlalio.business.bank.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bank.bean.BankAcctEntity;
import com.lorlalio.business.bank.mapper.BankAcctMapper;
import com.lorlalio.business.bank.service.IBankAcctService;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;

import org.springframework.stereotype.Service;

@Service("bankAcctService")
public class BankAcctServiceImpl extends BaseServiceImpl<BankAcctMapper, BankAcctEntity> implements IBankAcctService {
    @Override
    public BigDecimal totalSurplusMny(QueryParam param) {
        // changeToQueryWrapper comes from BaseServiceImpl; the wrapper's conditions decide which
        // accounts enter the total.
        QueryWrapper<BankAcctEntity> wrapper = changeToQueryWrapper(param);
        // The mapper result is returned as is, so whatever the SQL yields when no rows match
        // reaches the caller unchanged.
        return baseMapper.totalSurplusMny(wrapper);
    }
}
