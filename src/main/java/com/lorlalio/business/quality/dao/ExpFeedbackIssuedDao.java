/*
 * Named ExpFeedbackIssued, but its entity is ExperienceFeedbackIssuedEntity; all of its methods
 * come from IBaseService.
 */
package com.lorlalio.business.quality.dao;

import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ExpFeedbackIssuedDao extends IBaseService<ExperienceFeedbackIssuedEntity> {
}
