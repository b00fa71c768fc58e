/*
 * Service interface for SupplierinformationEntity that adds no methods; callers use only what
 * IBaseService declares for it.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.SupplierinformationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierinformationService extends IBaseService<SupplierinformationEntity> {
}
