/*
 * Extends IBaseService for SupplierinvoiceInfoEntity with an empty body, so each of its operations
 * is inherited.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.SupplierinvoiceInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierinvoiceInfoService extends IBaseService<SupplierinvoiceInfoEntity> {
}
