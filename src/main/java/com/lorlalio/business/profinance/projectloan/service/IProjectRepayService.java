/*
 * Repayment-bill service contract that adds, to the base CRUD service, a query returning money
 * totals as a name-to-amount map for the bills matching a query parameter.
 */
package com.lorlalio.business.profinance.projectloan.service;

import com.lorlalio.business.profinance.projectloan.bean.ProjectRepayEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

/**
 * <p>
 * 项目还款单服务类
 * </p>
 *
 */
public interface IProjectRepayService extends IBaseService<ProjectRepayEntity> {

    Map<String, BigDecimal> fetchTotalMny(QueryParam param);
}
