/*
 * Service contract for UserJobDeductDetailEntity, adding nothing beyond the methods IBaseService
 * provides.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserJobDeductDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserJobDeductDetailService extends IBaseService<UserJobDeductDetailEntity> {

}
