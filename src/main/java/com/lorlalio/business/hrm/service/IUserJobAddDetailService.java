/*
 * Service contract for UserJobAddDetailEntity, adding nothing beyond the methods IBaseService
 * provides.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserJobAddDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserJobAddDetailService extends IBaseService<UserJobAddDetailEntity> {

}
