/*
 * Binds IBaseService to SupplierinvoicedetialEntity and adds nothing, so callers have only the
 * inherited methods for it.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.SupplierinvoicedetialEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierinvoicedetialService extends IBaseService<SupplierinvoicedetialEntity> {
}
