/*
 * Service contract for CostReimburseInvoiceEntity that adds no methods beyond those of
 * IBaseService.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.CostReimburseInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostReimburseInvoiceService extends IBaseService<CostReimburseInvoiceEntity> {
}
