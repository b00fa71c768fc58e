/*
 * Service for QuoteDetailCostEntity, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuoteDetailCostService extends IBaseService<QuoteDetailCostEntity> {
}
