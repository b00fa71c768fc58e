/*
 * Service for QuoteDetailMeasureEntity, with no methods beyond those of IBaseService.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailMeasureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuoteDetailMeasureService extends IBaseService<QuoteDetailMeasureEntity> {
}
