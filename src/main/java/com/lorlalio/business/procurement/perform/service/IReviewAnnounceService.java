/*
 * Service contract for ReviewAnnounceEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewAnnounceService extends IBaseService<ReviewAnnounceEntity> {
}
