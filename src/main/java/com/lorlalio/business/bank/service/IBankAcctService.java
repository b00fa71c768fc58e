/*
 * Service contract for bank accounts: the inherited base operations plus a summed-balance query
 * driven by the framework's generic QueryParam filter.
 */
package com.lorlalio.business.bank.service;

import com.lorlalio.business.bank.bean.BankAcctEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;

public interface IBankAcctService extends IBaseService<BankAcctEntity> {
    /**
     *
     * <pre>根据查询条件查询余额汇总金额</pre>
     *
     * @param queryParam
     * @return
     */
    BigDecimal totalSurplusMny(QueryParam queryParam);

}
