/*
 * Declares the data-access contract for ExperienceFeedbackIssuedEntity by extending IBaseService,
 * and adds no methods of its own.
 */
package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ExperienceFeedbackIssuedDao extends IBaseService<ExperienceFeedbackIssuedEntity> {

}
