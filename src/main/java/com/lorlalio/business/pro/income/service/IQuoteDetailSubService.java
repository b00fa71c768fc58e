package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteDetailSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IQuoteDetailSubService
 * @Description: 预结算清单子表接口
 */
public interface IQuoteDetailSubService extends IBaseService<QuoteDetailSubEntity> {
}
