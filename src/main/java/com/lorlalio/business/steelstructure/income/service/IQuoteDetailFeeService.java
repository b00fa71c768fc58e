/*
 * Service for QuoteDetailFeeEntity, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuoteDetailFeeService extends IBaseService<QuoteDetailFeeEntity> {
}
