/*
 * Service for QuoteDetailOtherEntity, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuoteDetailOtherService extends IBaseService<QuoteDetailOtherEntity> {
}
