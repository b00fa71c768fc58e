/*
 * Service contract for ReviewAnnounceSupplierEntity; it declares no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewAnnounceSupplierService extends IBaseService<ReviewAnnounceSupplierEntity> {
}
