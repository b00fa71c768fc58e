/*
 * Service contract for other-cost records. It adds two amount lookups to IBaseService, each
 * returning a string-keyed map of BigDecimal: one per project and bill type, one driven by a
 * QueryParam.
 */
package com.lorlalio.business.prjfinance.service;

import com.lorlalio.business.prjfinance.bean.OtherCostEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

public interface IOtherCostService extends IBaseService<OtherCostEntity> {

    Map<String, BigDecimal> queryCumAmount(Long projectId, String billType);

    Map<String, BigDecimal> queryCumAmountListAll(QueryParam queryParam);
}
