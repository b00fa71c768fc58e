package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteDetailFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IQuoteDetailFeeService
 * @Description: 费用计价记录接口
 */
public interface IQuoteDetailFeeService extends IBaseService<QuoteDetailFeeEntity> {
}
