/*
 * Service contract for ReviewAnnounceConfirmEntity; it declares no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceConfirmEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewAnnounceConfirmService extends IBaseService<ReviewAnnounceConfirmEntity> {
}
