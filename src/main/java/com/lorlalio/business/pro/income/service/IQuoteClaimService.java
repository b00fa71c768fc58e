/*
 * Service contract for QuoteClaimEntity records that adds nothing to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteClaimEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuoteClaimService extends IBaseService<QuoteClaimEntity> {

}
