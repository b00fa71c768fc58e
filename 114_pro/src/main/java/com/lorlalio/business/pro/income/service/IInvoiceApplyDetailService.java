/*
 * Service contract for InvoiceApplyDetailEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.InvoiceApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInvoiceApplyDetailService extends IBaseService<InvoiceApplyDetailEntity> {
}
