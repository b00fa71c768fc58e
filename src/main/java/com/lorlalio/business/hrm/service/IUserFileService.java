/*
 * Service contract for UserFileEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserFileService extends IBaseService<UserFileEntity> {

}
