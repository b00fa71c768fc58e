package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteDetailOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IQuoteDetailOtherService
 * @Description: 其他记录接口
 */
public interface IQuoteDetailOtherService extends IBaseService<QuoteDetailOtherEntity> {
}
