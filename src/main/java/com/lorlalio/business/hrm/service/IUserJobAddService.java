/*
 * Service contract for UserJobAddEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserJobAddEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserJobAddService extends IBaseService<UserJobAddEntity> {

}
