/*
 * Service contract for risk-margin bills: base entity operations plus project cash-deposit totals,
 * summed deposits for a query, and bill listings.
 */
package com.lorlalio.business.riskmargin.service;

import com.lorlalio.business.riskmargin.bean.RiskMarginEntity;
import com.lorlalio.business.riskmargin.vo.RiskMarginVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IRiskMarginService extends IBaseService<RiskMarginEntity> {

    /**
     * Returns amounts keyed by name; the withdrawal check reads "totalDeductCashDeposit" and
     * "remremainingRefundableAmt".
     */
    Map<String,BigDecimal> getProjectCashDepositInfo(Long projectId);

    Map<String,BigDecimal> sumCashDeposit(QueryParam param);

    List<RiskMarginVO> freeBillListByPrjId(Long relationId, String type, Long billId);
}
