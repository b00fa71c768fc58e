/*
 * Declares the data-access contract for ExperienceFeedbackIssuedDetailEntity by extending
 * IBaseService, with nothing beyond the inherited methods.
 */
package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ExperienceFeedbackIssuedDetailDao extends IBaseService<ExperienceFeedbackIssuedDetailEntity> {

}
