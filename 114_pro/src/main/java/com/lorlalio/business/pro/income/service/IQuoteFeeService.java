/*
 * Service contract for QuoteFeeEntity records that adds nothing to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuoteFeeService extends IBaseService<QuoteFeeEntity> {

}
