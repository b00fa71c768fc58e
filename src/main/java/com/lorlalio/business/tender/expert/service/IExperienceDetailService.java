/*
 * Service contract for experience detail rows, adding nothing beyond the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExperienceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExperienceDetailService extends IBaseService<ExperienceDetailEntity> {

}
