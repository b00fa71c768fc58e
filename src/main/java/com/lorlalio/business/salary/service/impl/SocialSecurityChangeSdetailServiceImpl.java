/*
 * Persistence service for S-detail rows of a social security change bill. All behaviour is
 * inherited from BaseServiceImpl, bound to SocialSecurityChangeSdetailMapper and
 * SocialSecurityChangeSdetailEntity.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.SocialSecurityChangeSdetailEntity;
import com.lorlalio.business.salary.mapper.SocialSecurityChangeSdetailMapper;
import com.lorlalio.business.salary.service.ISocialSecurityChangeSdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("socialSecurityChangeSdetailService")
public class SocialSecurityChangeSdetailServiceImpl extends BaseServiceImpl<SocialSecurityChangeSdetailMapper, SocialSecurityChangeSdetailEntity> implements ISocialSecurityChangeSdetailService {

}
