/*
 * Generic CRUD service for social security change bill headers, adding no methods.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.SocialSecurityChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISocialSecurityChangeService extends IBaseService<SocialSecurityChangeEntity> {
}
