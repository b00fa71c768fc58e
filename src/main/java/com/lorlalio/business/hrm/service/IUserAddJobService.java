/*
 * Service contract for UserAddJobEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserAddJobEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserAddJobService extends IBaseService<UserAddJobEntity> {

}
