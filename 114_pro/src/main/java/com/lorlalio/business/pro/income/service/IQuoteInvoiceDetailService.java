package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IQuoteInvoiceDetailService
 * @Description: 报价来源接口
 */
public interface IQuoteInvoiceDetailService extends IBaseService<QuoteInvoiceDetailEntity> {
}
