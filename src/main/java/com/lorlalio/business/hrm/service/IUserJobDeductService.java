/*
 * Service contract for UserJobDeductEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserJobDeductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserJobDeductService extends IBaseService<UserJobDeductEntity> {

}
