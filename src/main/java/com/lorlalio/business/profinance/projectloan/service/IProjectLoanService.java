/*
 * Loan-bill service contract that extends the base CRUD service with a money-sum query and a bulk
 * update of one column.
 */
package com.lorlalio.business.profinance.projectloan.service;

import com.lorlalio.business.profinance.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 借款单服务类
 * </p>
 *
 */
public interface IProjectLoanService extends IBaseService<ProjectLoanEntity> {

    Map<String, BigDecimal> fetchTotalMny(QueryParam param);

    /**
     * Sets one named column to newValue on each loan bill whose id is in ids, in a single bulk
     * update.
     */
    void updateColumnValue(List<Long> ids, String coulumnName, String newValue);

}
