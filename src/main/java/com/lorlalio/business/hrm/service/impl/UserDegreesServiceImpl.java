/*
 * Spring bean "userDegreesService" for UserDegreesEntity with no members of its own. Its whole
 * behaviour is inherited from BaseServiceImpl, typed with UserDegreesMapper.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserDegreesEntity;
import com.lorlalio.business.hrm.mapper.UserDegreesMapper;
import com.lorlalio.business.hrm.service.IUserDegreesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userDegreesService")
public class UserDegreesServiceImpl extends BaseServiceImpl<UserDegreesMapper, UserDegreesEntity> implements IUserDegreesService {

}
