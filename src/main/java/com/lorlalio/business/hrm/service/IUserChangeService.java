/*
 * Service contract for UserChangeEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserChangeService extends IBaseService<UserChangeEntity> {

}
