/*
 * Spring bean "userExperienceService" for UserExperienceEntity that adds no members. Everything it
 * does is inherited from BaseServiceImpl, typed with UserExperienceMapper.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserExperienceEntity;
import com.lorlalio.business.hrm.mapper.UserExperienceMapper;
import com.lorlalio.business.hrm.service.IUserExperienceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userExperienceService")
public class UserExperienceServiceImpl extends BaseServiceImpl<UserExperienceMapper, UserExperienceEntity> implements IUserExperienceService {

}
