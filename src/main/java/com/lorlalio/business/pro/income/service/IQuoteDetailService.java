/*
 * Declares the service for QuoteDetailEntity records, adding to the inherited base operations one
 * lookup that builds a QuoteDetailVO for an orgId.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteDetailEntity;
import com.lorlalio.business.pro.income.vo.QuoteDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IQuoteDetailService
 * @Description: 预结算清单列表接口
 */
public interface IQuoteDetailService extends IBaseService<QuoteDetailEntity> {
    QuoteDetailVO queryBudgetDetail(Long orgId);
}
