/*
 * Service contract for PersonRepayEntity that adds one totals query to IBaseService.
 */
package com.lorlalio.business.profinance.person.service;

import com.lorlalio.business.profinance.person.bean.PersonRepayEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

/**
 *  借款人还款表 服务类
 */
public interface IPersonRepayService extends IBaseService<PersonRepayEntity> {

    /**
     * Returns BigDecimal totals keyed by name for the given QueryParam.
     */
    Map<String, BigDecimal> fetchTotalMny(QueryParam param);
}
