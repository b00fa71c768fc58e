/*
 * Service for 个人借款 rows that inherits generic CRUD and adds a bulk update writing one value into
 * one column of many loans.
 */
package com.lorlalio.business.profinance.person.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.profinance.person.bean.PersonLoanEntity;
import com.lorlalio.business.profinance.person.mapper.PersonLoanMapper;
import com.lorlalio.business.profinance.person.service.IPersonLoanService;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 个人借款单 服务实现类
 */
@Service("personLoanService")
public class PersonLoanServiceImpl extends BaseServiceImpl<PersonLoanMapper, PersonLoanEntity> implements IPersonLoanService {

    /** No line of the program calls it. */
    @Override
    public Map<String, BigDecimal> fetchTotalMny(QueryParam param) {
        throw new UnsupportedOperationException("fetchTotalMny");
    }

    /**
     * Writes columnValue as text into columnName on every row whose id is in loanIdList.
     * UpdateWrapper puts columnName into the SQL as given, so it must be a database column such as
     * ref_status, not a property name.
     */
    @Override
    public void updateColumnValue(List<Long> loanIdList, String columnName, String columnValue) {
        UpdateWrapper<PersonLoanEntity> wrapper = new UpdateWrapper<>();
        wrapper.in("id", loanIdList);
        wrapper.set(columnName, columnValue);
        super.update(wrapper);
    }
}
