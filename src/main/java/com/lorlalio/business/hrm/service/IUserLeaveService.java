/*
 * Service contract for UserLeaveEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserLeaveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserLeaveService extends IBaseService<UserLeaveEntity> {

}
