/*
 * Service base for ExperienceFeedbackIssuedDetailEntity, despite the shorter Dao name, with no
 * methods added.
 */
package com.lorlalio.business.quality.dao;

import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ExpFeedbackIssuedDetailDao extends IBaseService<ExperienceFeedbackIssuedDetailEntity> {
}
