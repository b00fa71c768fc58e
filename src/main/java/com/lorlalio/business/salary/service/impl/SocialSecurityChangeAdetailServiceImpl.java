/*
 * Registers the Spring bean socialSecurityChangeAdetailService, which persists
 * SocialSecurityChangeAdetailEntity rows through SocialSecurityChangeAdetailMapper; the class
 * declares nothing, so all of its behavior is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.SocialSecurityChangeAdetailEntity;
import com.lorlalio.business.salary.mapper.SocialSecurityChangeAdetailMapper;
import com.lorlalio.business.salary.service.ISocialSecurityChangeAdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("socialSecurityChangeAdetailService")
public class SocialSecurityChangeAdetailServiceImpl extends BaseServiceImpl<SocialSecurityChangeAdetailMapper, SocialSecurityChangeAdetailEntity> implements ISocialSecurityChangeAdetailService {

}
