/*
 * Extends the base service for RecipetApplyEntity with query totals returned as named BigDecimal
 * values, an amount write-back per bill, and a contract check keyed by contract id and bill id.
 */
package com.lorlalio.business.pro.recipetApply.service;

import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

/**
 * @Description: service接口
 */
public interface IRecipetApplyService extends IBaseService<RecipetApplyEntity> {


    Map<String, BigDecimal> getTotalMny(QueryParam queryParam);
    String wbActualReceivedMny(Long id , boolean ifFrontFlush);

    String validateContract(Long contractId, Long id);
}
