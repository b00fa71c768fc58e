package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteDetailCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IQuoteDetailCostService
 * @Description: 清单计价-隐蔽计价记录接口
 */
public interface IQuoteDetailCostService extends IBaseService<QuoteDetailCostEntity> {
}
