package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteReplySubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IQuoteReplySubService
 * @Description: 计价回复内容接口
 */
public interface IQuoteReplySubService extends IBaseService<QuoteReplySubEntity> {
}
