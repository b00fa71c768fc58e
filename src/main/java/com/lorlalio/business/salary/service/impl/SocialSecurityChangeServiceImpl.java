/*
 * Persistence service for social security change bills. Everything comes from BaseServiceImpl,
 * bound to SocialSecurityChangeMapper and SocialSecurityChangeEntity, and
 * SocialSecurityChangeBpmServiceImpl loads bills through it.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.SocialSecurityChangeEntity;
import com.lorlalio.business.salary.mapper.SocialSecurityChangeMapper;
import com.lorlalio.business.salary.service.ISocialSecurityChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("socialSecurityChangeService")
public class SocialSecurityChangeServiceImpl extends BaseServiceImpl<SocialSecurityChangeMapper, SocialSecurityChangeEntity> implements ISocialSecurityChangeService {

}
