/*
 * Service contract for UserDegreesEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserDegreesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserDegreesService extends IBaseService<UserDegreesEntity> {

}
