/*
 * Service contract for UserCertificateEntity, adding nothing beyond the methods IBaseService
 * provides.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.UserCertificateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUserCertificateService extends IBaseService<UserCertificateEntity> {

}
