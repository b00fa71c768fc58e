/*
 * Extends IBaseService for SalesreconciliationEntity and adds no methods, so every operation is
 * one it inherits.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.SalesreconciliationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISalesreconciliationService extends IBaseService<SalesreconciliationEntity> {
}
