/*
 * Service contract for UserAddEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserAddEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserAddService extends IBaseService<UserAddEntity> {

}
