/*
 * Service contract for PersonLoanEntity that adds a totals query and a bulk column update to
 * IBaseService.
 */
package com.lorlalio.business.profinance.person.service;

import com.lorlalio.business.profinance.person.bean.PersonLoanEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 *  个人借款单头表 服务类
 */
public interface IPersonLoanService extends IBaseService<PersonLoanEntity> {

    /**
     * Returns BigDecimal totals keyed by name for the given QueryParam.
     */
    Map<String, BigDecimal> fetchTotalMny(QueryParam param);

    /**
     * Takes the target loan ids and names a single column and its new value, both as strings.
     */
    void updateColumnValue(List<Long> loanIdList,String columnName,String columnValue);
}
