/*
 * Generic CRUD service for the social insurance lines of a social security change bill, adding no
 * methods.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.SocialSecurityChangeSdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISocialSecurityChangeSdetailService extends IBaseService<SocialSecurityChangeSdetailEntity> {
}
