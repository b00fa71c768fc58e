/*
 * Generic CRUD service for the housing fund lines of a social security change bill, adding no
 * methods.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.SocialSecurityChangeAdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISocialSecurityChangeAdetailService extends IBaseService<SocialSecurityChangeAdetailEntity> {
}
