package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteDetailMeasureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IQuoteDetailMeasureService
 * @Description: 措施计价记录接口
 */
public interface IQuoteDetailMeasureService extends IBaseService<QuoteDetailMeasureEntity> {
}
