/*
 * Service contract for UserChangeJobDetailEntity, adding nothing beyond the methods IBaseService
 * provides.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserChangeJobDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserChangeJobDetailService extends IBaseService<UserChangeJobDetailEntity> {

}
