/*
 * Service contract for UserTurnBaseEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserTurnBaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserTurnBaseService extends IBaseService<UserTurnBaseEntity> {

}
