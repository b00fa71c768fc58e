/*
 * Empty service contract for SupplierinvoiceEntity; its methods all come from IBaseService.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.SupplierinvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierinvoiceService extends IBaseService<SupplierinvoiceEntity> {
}
