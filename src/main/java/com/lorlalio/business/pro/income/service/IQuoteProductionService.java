/*
 * Service contract for QuoteProductionEntity records that adds nothing to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteProductionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuoteProductionService extends IBaseService<QuoteProductionEntity> {

}
