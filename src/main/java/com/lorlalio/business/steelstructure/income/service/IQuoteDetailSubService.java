/*
 * Service for QuoteDetailSubEntity, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuoteDetailSubService extends IBaseService<QuoteDetailSubEntity> {
}
