/*
 * Service contract for UserExperienceEntity, adding nothing beyond the methods IBaseService
 * provides.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserExperienceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserExperienceService extends IBaseService<UserExperienceEntity> {

}
